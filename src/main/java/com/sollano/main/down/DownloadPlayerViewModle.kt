/*
 * Carries out the two delayed steps of casting through LelinkHelper. It connects to a chosen
 * device after 650 ms. It starts a local file and, one second later, seeks to the earlier
 * position.
 */
package com.sollano.main.down

import androidx.lifecycle.ViewModel
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.share.LelinkHelper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DownloadPlayerViewModle : ViewModel(){

     fun performThrowTv(path :String , currentSeekToThrow: Int) {
        LelinkHelper.getInstance().playLocalMedia(path,102,null)
        // A position of zero or less needs no seek, so the cast file plays from its start.
        if(currentSeekToThrow <= 0) return
        val seekToSubscribe = Observable.just(1)
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                LelinkHelper.getInstance().seekTo(currentSeekToThrow)
            }
        seekToSubscribe.isDisposed

    }

    fun connectTv(event : LelinkServiceInfo) {
        val disposable = Observable.just(1).delay(650,TimeUnit.MILLISECONDS).subscribe {
            LelinkHelper.getInstance().connect(event)

        }
        disposable.isDisposed

    }


}
