package com.sollano.common.share

import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

/**
 * 乐播连接回调
 */

interface ITvConnectListener : IConnectListener {

    /**
     * 开始连接
     */
    fun onStartConnecting(info: LelinkServiceInfo)
}
