/*
 * Callback interface that hands one LelinkServiceInfo to its implementer.
 */
package com.sollano.main.tv

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

interface ITvSelected {
    fun onTvSelect(info: LelinkServiceInfo)
}
