/*
 * Loads and shows an AdMob rewarded video through the SDK's per-activity RewardedVideoAd instance.
 * The activity overload of loadAd creates that instance, registers a listener that turns SDK
 * events into OnLoadAdCallback calls, and starts loading. showAd plays the video only once
 * isLoaded reports true. Earned rewards are passed on as the reward amount only.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.LogCat
import com.obleza.db.bean.AdInfoEntity

class AdmobRewardedAdUtils : BaseAdLoader() {
    var rewardedAd: RewardedVideoAd? = null

    override fun destroy() {
        super.destroy()
        rewardedAd?.destroy()
    }

    override fun loadAd(activity: Activity, ad: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, ad, listener)
        setListener(listener)
        // The instance is obtained per activity, and in this class only this overload sets up
        // loading.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity)
        rewardedAd?.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewarded(reward: RewardItem?) {
                getListener()?.onUserEarnedReward(reward?.amount)

            }

            override fun onRewardedVideoStarted() {
            }

            override fun onRewardedVideoAdClosed() {
                getListener()?.onAdComplete()
                // Closing releases the SDK instance with the same activity it was created from.
                destroy(activity)
            }

            override fun onRewardedVideoAdLeftApplication() {
                // Leaving the application is reported to the listener as a click.
                getListener()?.onAdClicked()
            }

            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                LogCat.d("MultipleAd -> rewardAd -> fail -> $errorCode")

                // After a timeout the result is dropped: the flag is reset and only the SDK
                // instance is released, and the listener is not notified.
                if (isTimeout()) {
                    setIsTimeout(false)
                    destroy(activity)
                    return
                }
                onSdkLoadFinished()
                getListener()?.onAdLoadFailed(errorCode)
                destroy()
            }

            override fun onRewardedVideoAdLoaded() {
                LogCat.d("MultipleAd -> rewardAd -> success")
                if (isTimeout()) {
                    setIsTimeout(false)
                    destroy(activity)
                    return
                }
                onSdkLoadFinished()
                getListener()?.onAdLoaded(rewardedAd)
            }

            override fun onRewardedVideoCompleted() {
            }

            override fun onRewardedVideoAdOpened() {
                getListener()?.onAdOpened()
            }
        })
        val request = AdUtils.getAdRequest()
        rewardedAd?.loadAd(getAdvertisingId(ad), request)
    }

    override fun showAd(adRoot: ViewGroup?, vararg layoutType: Int) {
        super.showAd(adRoot, *layoutType)
        // With no listener, nothing would receive the reward or completion, so the ad is torn down
        // instead of shown.
        if (getListener() == null) {
            destroy()
            return
        }
        if (rewardedAd != null && rewardedAd!!.isLoaded()) {
            rewardedAd!!.show()
            reportAdShow()
        } else {
            // An ad that was never created or is not yet loaded counts as failure code 1.
            getListener()?.onAdLoadFailed(1)
            destroy()
        }
    }

    private fun destroy(activity: Activity) {
        rewardedAd?.destroy(activity)
    }
}
