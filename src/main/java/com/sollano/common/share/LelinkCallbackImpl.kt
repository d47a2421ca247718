/*
 * Receives Lelink SDK UI and connection callbacks, logs each one, and republishes it on the
 * default EventBus as a ThrowDataEvent or ThrowConncetEvent. Screens can then follow casting
 * through subscriptions instead of registering SDK listeners themselves.
 */
package com.sollano.common.share

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.ThrowTvC
import com.sollano.common.tools.LogCat
import org.greenrobot.eventbus.EventBus

/**
 * 乐播回调接口实现类
 */
class LelinkCallbackImpl : IUIUpdateListener, ITvConnectListener {

    companion object {
        const val TAG = "LelinkCallbackImpl"
    }

    override fun onUpdateText(msg: String) {
        LogCat.d("$TAG-->onUpdateText: msg=$msg")
    }

    override fun onUpdateState(state: Int, info: Any) {
        LogCat.d("$TAG-->onUpdateState: state= $state,info=$info")

        // Posted before the stop check, so subscribers also receive the stop state before the
        // helper is released.
        EventBus.getDefault().post(ThrowDataEvent(state, info))

        // on state 23 stop playback and release all connections
        if (state == LelinkHelper.STATE_STOP) {
            // The teardown runs inside the callback itself, so any stop state reported by the SDK
            // ends the whole session without a subscriber acting.
            LelinkHelper.getInstance().stop()
            LelinkHelper.getInstance().disConnectAll()
            LelinkHelper.getInstance().deleteAll()
            LelinkHelper.getInstance().release()
        }
    }

    override fun onConnect(serviceInfo: LelinkServiceInfo, extra: Int) {
        LogCat.d("$TAG-->onConnect: serviceInfo $serviceInfo extra: $extra")
        // onConnect supplies no what code, so ThrowTvC.NOTHING fills that slot in the success
        // event.
        EventBus.getDefault().post(ThrowConncetEvent(ThrowTvC.EVENT_CONNECT_SUCCESS, serviceInfo, ThrowTvC.NOTHING, extra))
    }

    override fun onDisconnect(serviceInfo: LelinkServiceInfo, what: Int, extra: Int) {
        LogCat.d("$TAG-->onDisconnect: serviceInfo =$serviceInfo,what=$what ,extra= $extra")
        // Both SDK codes are forwarded unchanged so subscribers can tell disconnect reasons apart.
        EventBus.getDefault().post(ThrowConncetEvent(ThrowTvC.EVENT_DISCONNECTED, serviceInfo, what, extra))
    }

    override fun onStartConnecting(info: LelinkServiceInfo) {
        LogCat.d("$TAG-->onStartConnecting: info=$info")
        // This hook has no codes, so both what and extra are ThrowTvC.NOTHING.
        EventBus.getDefault().post(ThrowConncetEvent(ThrowTvC.EVENT_CONNECTING, info, ThrowTvC.NOTHING, ThrowTvC.NOTHING))
    }
}
