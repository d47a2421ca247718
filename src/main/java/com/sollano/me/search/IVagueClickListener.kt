/*
 * Callback that takes the `VagueBean` for a clicked item.
 */
package com.sollano.me.search

import com.sollano.me.category.VagueBean

interface IVagueClickListener {
    fun vagueItemClick(dataBean: VagueBean)
}
