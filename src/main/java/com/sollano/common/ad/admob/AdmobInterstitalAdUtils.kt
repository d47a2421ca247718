/*
 * Loads and shows a full-screen AdMob interstitial through one InterstitialAd kept across loads.
 * loadAd either reuses or replaces that instance, installs a fresh AdListener that forwards SDK
 * events to the listener stored on the base loader, and then requests an ad. showAd displays the
 * ad only once the SDK reports it as loaded.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.obleza.db.bean.AdInfoEntity

class AdmobInterstitalAdUtils : BaseAdLoader() {
    private var interstitialAd: InterstitialAd? = null

    override fun loadAd(adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(adInfo, listener)
        // Reuses the existing instance while its unit id matches; a new one is made after destroy()
        // has cleared it or when the unit id differs.
        val adUnitId = getAdvertisingId(adInfo)
        if (interstitialAd == null || interstitialAd?.adUnitId != adUnitId) {
            // Detaches the old instance's listener so callbacks from the replaced ad do not reach
            // the current listener.
            interstitialAd?.adListener = null
            interstitialAd = InterstitialAd(BaseApplication.getApplication())
            interstitialAd?.adUnitId = adUnitId
        }
        setListener(listener)
        interstitialAd?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                getListener()?.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                getListener()?.onAdComplete()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                // A late failure after a timeout clears the flag and drops the instance without
                // informing the listener.
                if (isTimeout) {
                    setIsTimeout(false)
                    destroy()
                    return
                }
                onSdkLoadFinished()
                getListener()?.onAdLoadFailed(errorCode)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (isTimeout) {
                    setIsTimeout(false)
                    destroy()
                    return
                }
                onSdkLoadFinished()
                getListener()?.onAdLoaded(interstitialAd)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                getListener()?.onAdOpened()
            }
        }
        val request = AdUtils.getAdRequest()
        interstitialAd?.loadAd(request)
    }

    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, listener)
        loadAd(adInfo, listener)
    }

    override fun showAd(root: ViewGroup?, vararg type: Int) {
        super.showAd(root, *type)
        // show is called only when the SDK reports a loaded ad; otherwise the listener receives
        // onAdLoadFailed with code 1.
        if (interstitialAd != null && interstitialAd!!.isLoaded) {
            interstitialAd?.show()
            reportAdShow()
        } else {
            getListener()?.onAdLoadFailed(1)
        }
    }

    override fun destroy() {
        super.destroy()
        // Unhooks the callbacks first so the dropped instance can no longer notify the listener.
        interstitialAd?.adListener = null
        interstitialAd = null
    }
}
