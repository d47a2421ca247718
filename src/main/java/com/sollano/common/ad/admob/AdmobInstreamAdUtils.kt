/*
 * Loads one AdMob in-stream video ad and plays it inside a caller's container. loadAd stores the
 * listener on the base loader and keeps the loaded ad in instreamAd. showAd builds an
 * InstreamAdView, starts playback unmuted and reports completion when the video ends. A failed
 * load, a timed-out result and a finished video each call destroy, which drops both the ad and the
 * listener.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.instream.InstreamAd
import com.google.android.gms.ads.instream.InstreamAdView
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.obleza.db.bean.AdInfoEntity

class AdmobInstreamAdUtils : BaseAdLoader() {
    override fun loadAd(adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(adInfo, listener)
        // The listener is kept on the base loader rather than captured by the callback, so destroy
        // can clear it and later callbacks find none.
        setListener(listener)
        InstreamAd.load(
            BaseApplication.getApplication(),
            getAdvertisingId(adInfo),
            AdUtils.getAdRequest(),
            2,
            object : InstreamAd.InstreamAdLoadCallback() {
                override fun onInstreamAdLoaded(loadedAd: InstreamAd?) {
                    super.onInstreamAdLoaded(loadedAd)
                    if (isTimeout) {
                        // Clears the timeout flag before discarding the late result, so the next
                        // load on this loader does not see the flag still set.
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    instreamAd = loadedAd
                    getListener()?.onAdLoaded(loadedAd)
                }

                override fun onInstreamAdFailedToLoad(errorCode: Int) {
                    super.onInstreamAdFailedToLoad(errorCode)
                    if (isTimeout) {
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    getListener()?.onAdLoadFailed(errorCode)
                    // Failure ends this load: the ad and the listener are released after the
                    // listener has been told.
                    destroy()
                }
            }
        )
    }

    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, listener)
        // The Activity is not used for in-stream ads; this overload just delegates to the
        // application-context load.
        loadAd(adInfo, listener)
    }

    override fun showAd(root: ViewGroup?, vararg type: Int) {
        super.showAd(root, *type)
        if (instreamAd != null && root != null) {
            root.removeAllViews()
            root.visibility = View.VISIBLE
            val adView = InstreamAdView(root.context)
            adView.layoutParams = root.layoutParams
            root.addView(adView)
            instreamAd?.videoController?.setVideoLifecycleCallbacks(object :
                VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                    // Completion fires when the video ends, and the destroy that follows clears
                    // the listener and the ad.
                    getListener()?.onAdComplete()
                    destroy()
                }
            })
            instreamAd?.videoController?.mute(false)
            instreamAd?.videoController?.play()
            adView.setInstreamAd(instreamAd)

            // Overlay that swallows taps on the ad for a short moment after it is shown
            val clickView = FrameLayout(root.context)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clickView.isClickable = true
            clickView.isFocusable = true
            root.addView(clickView, params)
            val time = if (AppUtils.isDebuggable()) 5000L else 500L

            clickView.postDelayed({ clickView.visibility = View.GONE }, time)
            reportAdShow()
        } else {
            // With no loaded ad or no container, the listener is told the load failed with code 1
            // and nothing is shown.
            getListener()?.onAdLoadFailed(1)
        }
    }

    /**
     * Set only by a successful load that has not timed out, and cleared by destroy.
     */
    private var instreamAd: InstreamAd? = null
    override fun destroy() {
        super.destroy()
        instreamAd?.destroy()
        instreamAd = null
        setListener(null)
    }
}
