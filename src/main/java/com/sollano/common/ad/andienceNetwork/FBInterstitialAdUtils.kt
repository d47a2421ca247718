/*
 * Loads and shows an Audience Network interstitial. Unlike the banner, the callback is stored in
 * the base loader through setListener and read back with getListener. Because of this, display,
 * dismissal, click and load events stop reaching it once destroy clears the listener. showAd
 * requires a finished, still-valid load and reports failure code 1 otherwise. Late results after a
 * timeout are discarded the same way as for banners.
 */
package com.sollano.common.ad.andienceNetwork

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.obleza.db.bean.AdInfoEntity

class FBInterstitialAdUtils: BaseAdLoader() {
    private var interstitialAd: InterstitialAd? = null
    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, callback)
        loadAd(adInfo, callback)
    }


    override fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        super.showAd(adRoot, *type)
        // Both checks fail when interstitialAd is null, since null is neither true nor false. For
        // example, calling showAd before onAdLoaded reports failure 1 and destroys the ad.
        if (interstitialAd?.isAdLoaded != true || interstitialAd?.isAdInvalidated != false) {
            getListener()?.onAdLoadFailed(1)
            destroy()
            return
        }
        interstitialAd?.show()
        reportAdShow()
    }

    override fun loadAd(adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(adInfo, callback)
        setListener(callback)
        interstitialAd =
            InterstitialAd(BaseApplication.getApplication(), getAdvertisingId(adInfo))
        val loadAdConfig: InterstitialAd.InterstitialLoadAdConfig? = interstitialAd
            ?.buildLoadAdConfig()
            ?.withAdListener(object : InterstitialAdListener {
                override fun onInterstitialDisplayed(p0: Ad?) {
                    getListener()?.onAdOpened()
                }

                override fun onInterstitialDismissed(p0: Ad?) {
                    getListener()?.onAdComplete()
                }

                override fun onError(p0: Ad?, p1: AdError?) {
                    // A result arriving after the timeout flag is set is dropped. The flag is
                    // reset and the ad destroyed without notifying the listener.
                    if (isTimeout()){
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    // A missing error code defaults to 1 before mapping. Only the SDK ad object is
                    // destroyed here, and the stored listener is kept.
                    getListener()?.onAdLoadFailed(AdUtils.getFbErrorCode(p1?.errorCode?:1))
                    p0?.destroy()
                }

                override fun onAdLoaded(p0: Ad?) {
                    if (isTimeout()){
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    getListener()?.onAdLoaded(p0)
                }

                override fun onAdClicked(p0: Ad?) {
                    getListener()?.onAdClicked()
                }

                override fun onLoggingImpression(p0: Ad?) {
                }


            })?.withCacheFlags(CacheFlag.ALL)
            ?.build()
        interstitialAd?.loadAd(loadAdConfig)
    }

    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        setListener(null)
    }
}
