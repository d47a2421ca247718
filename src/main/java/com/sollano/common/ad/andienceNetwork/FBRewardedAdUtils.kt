/*
 * Loads and shows a rewarded video through the Audience Network SDK, using BaseAdLoader for
 * request checks, the load-timeout timer and the listener. loadAd stores the callback through the
 * base class, then creates the SDK ad and attaches a listener that relays SDK events. showAd fails
 * with code 14 unless the SDK ad exists, is loaded and is not invalidated. Each failure path
 * reports to the listener where one exists and calls destroy, which clears both the SDK ad and the
 * base state.
 */
package com.sollano.common.ad.andienceNetwork

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.ActivityUtils
import com.obleza.db.bean.AdInfoEntity

class FBRewardedAdUtils : BaseAdLoader() {

    /**
     * Created anew by each loadAd and set to null by destroy; showAd treats null as a failure.
     */
    private var rewardedVideoAd: RewardedVideoAd? = null

    override fun destroy() {
        super.destroy()
        // Releases the SDK ad before the reference is dropped; super.destroy has already disposed
        // the timers and cleared the listener.
        rewardedVideoAd?.destroy()
        rewardedVideoAd = null
    }

    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        // The base call checks the request, stores the callback and starts the timeout timer when
        // req_timeout is positive.
        super.loadAd(adInfo, callback)
        rewardedVideoAd =
            RewardedVideoAd(BaseApplication.getApplication(), getAdvertisingId(adInfo))
        val addListener = object : RewardedVideoAdListener {
            override fun onAdClicked(ad: Ad?) {
                getListener()?.onAdClicked()
            }

            override fun onAdLoaded(ad: Ad?) {
                // A load that arrives after the base timer fired is discarded, because the
                // listener already received the timeout failure; for example, with req_timeout 5
                // and a load at 7 s, the flag is cleared and the loader destroyed.
                if (isTimeout()) {
                    setIsTimeout(false)
                    destroy()
                } else {
                    // Stops the timer and marks the load finished before notifying, so the timer
                    // cannot also report a failure.
                    onSdkLoadFinished()
                    getListener()?.onAdLoaded(ad)
                }
            }

            override fun onError(ad: Ad?, error: AdError?) {
                if (isTimeout()) {
                    setIsTimeout(false)
                    destroy()
                } else {
                    onSdkLoadFinished()
                    // A null error is passed as code 1 before AdUtils.getFbErrorCode translates
                    // it.
                    getListener()?.onAdLoadFailed(AdUtils.getFbErrorCode(error?.errorCode ?: 1))
                    ad?.destroy()
                    destroy()
                }
            }

            override fun onLoggingImpression(ad: Ad?) {

            }

            override fun onRewardedVideoClosed() {
                // Closing the video is reported as completion, whether or not a reward was earned.
                getListener()?.onAdComplete()
            }

            override fun onRewardedVideoCompleted() {
                // The reward amount is always the fixed value 10.
                getListener()?.onUserEarnedReward(10)
            }
        }
        val loadAdConfig = rewardedVideoAd?.buildLoadAdConfig()?.withAdListener(addListener)?.build()
        // The event listener reaches the SDK only through this load config.
        rewardedVideoAd?.loadAd(loadAdConfig)
    }

    override fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        super.showAd(adRoot, *type)
        // Showing needs both a callback and a container; without them the loader is torn down and
        // nothing is notified.
        if (getListener() != null && adRoot != null) {
            adRoot.context?.let {
                val act = ActivityUtils.findAppCompatActivity(it)
                // Showing over a finishing activity fails with code 14 instead of displaying.
                if (act != null && act.isFinishing) {
                    getListener()?.onAdLoadFailed(14)
                    destroy()
                    return
                }
            }
            try {
                // Three guards that each fail with code 14: no ad, not loaded yet, or invalidated
                // since loading.
                if (rewardedVideoAd == null) {
                    getListener()?.onAdLoadFailed(14)
                    destroy()
                    return
                }
                if (rewardedVideoAd !=null && !rewardedVideoAd!!.isAdLoaded){
                    getListener()?.onAdLoadFailed(14)
                    destroy()
                    return
                }

                if (rewardedVideoAd !=null && rewardedVideoAd!!.isAdInvalidated){
                    getListener()?.onAdLoadFailed(14)
                    destroy()
                    return
                }

                val showAdConfig =
                    rewardedVideoAd?.buildShowAdConfig()?.withAppOrientation(Configuration.ORIENTATION_PORTRAIT)?.build()
                // Falls back to the default show when the portrait config could not be built.
                if (showAdConfig == null) rewardedVideoAd?.show()
                else rewardedVideoAd?.show(showAdConfig)
                // Counted only when show returns without throwing.
                reportAdShow()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception on the show path is reported as the same code 14 failure.
                getListener()?.onAdLoadFailed(14)
                destroy()
            }
        } else {
            destroy()
        }
    }

}
