/*
 * Loads a portrait AdMob app-open ad and later shows it by placing an AppOpenAdView into a
 * supplied container. loadAd stores the ad and the time it loaded. isAdAvailable uses both to
 * treat ads older than four hours as unusable. showAd displays the stored ad, and destroy clears
 * it. Each load and close outcome goes to the base class listener, and a result that arrives after
 * a timeout is dropped and the timeout flag is reset.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback
import com.google.android.gms.ads.appopen.AppOpenAdView
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.obleza.db.bean.AdInfoEntity
import java.util.Date

class AdmobOpenAdUtils : BaseAdLoader() {
    var appOpenAd: AppOpenAd? = null
    /**
     * Epoch milliseconds of the last successful load; stays 0 until one occurs.
     */
    var loadTime: Long = 0

    override fun destroy() {
        super.destroy()
        appOpenAd = null
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Example: an ad loaded three hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
     * so it is still available.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = (3600 * 1000).toLong()
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun loadAd(activity: Activity, ad: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, ad, listener)
        loadAd(ad, listener)
    }

    override fun showAd(adRoot: ViewGroup?, vararg layoutType: Int) {
        // Showing without a loaded ad or a container reports failure code 1 and resets the loader.
        if (appOpenAd == null || adRoot == null) {
            getListener()?.onAdLoadFailed(1)
            destroy()
            return
        }
        val appOpenAdView = AppOpenAdView(adRoot.context)
        appOpenAdView.setAppOpenAd(appOpenAd)
        appOpenAdView.setAppOpenAdPresentationCallback(object : AppOpenAdPresentationCallback() {
            override fun onAppOpenAdClosed() {
                super.onAppOpenAdClosed()
                getListener()?.onAdComplete()
                destroy()
            }
        })
        // The container is cleared first so that only this ad view is shown in it.
        adRoot.removeAllViews()
        adRoot.visibility = View.VISIBLE
        adRoot.addView(appOpenAdView)
        reportAdShow()
    }

    override fun loadAd(ad: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(ad, listener)
        setListener(listener)
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAppOpenAdFailedToLoad(errorCode: Int) {
                super.onAppOpenAdFailedToLoad(errorCode)
                if (isTimeout()) {
                    // The late result is discarded, and the timeout flag is reset so it does not
                    // stay set on this loader.
                    setIsTimeout(false)
                    destroy()
                    return
                }
                onSdkLoadFinished()
                getListener()?.onAdLoadFailed(errorCode)
                destroy()
            }

            override fun onAppOpenAdLoaded(ad: AppOpenAd?) {
                super.onAppOpenAdLoaded(ad)
                if (isTimeout()) {
                    setIsTimeout(false)
                    destroy()
                    return
                }
                onSdkLoadFinished()
                // The timestamp is taken here, so the four-hour availability window runs from the
                // moment of loading.
                loadTime = Date().time
                appOpenAd = ad
                getListener()?.onAdLoaded(appOpenAd)
            }
        }
        val request: AdRequest = AdUtils.getAdRequest()
        AppOpenAd.load(
            BaseApplication.application,
            getAdvertisingId(ad),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )
    }
}
