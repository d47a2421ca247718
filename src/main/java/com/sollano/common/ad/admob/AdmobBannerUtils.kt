/*
 * Loads an AdMob banner into one AdView held by the loader and later places it in a caller's
 * container. Either loadAd overload builds a fresh AdView on the application context, sets its
 * size and unit id, and forwards SDK callbacks to the listener passed to that load. Results that
 * arrive after the base loader's timeout flag is set are dropped and the view is destroyed. showAd
 * only acts once a view exists, so it must follow loadAd, and destroy releases the view.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.obleza.db.bean.AdInfoEntity

class AdmobBannerUtils : BaseAdLoader() {

    private var adView: AdView? = null
    /**
     * Returns an anchored adaptive banner size for the current orientation, using the screen width
     * converted to dp. For example, widthPixels 1080 at density 2.75 gives 392.7, which is
     * truncated to 392 dp.
     */
    private fun getAdSize(activity: Activity): AdSize {
        val window = activity.windowManager
        val display = window.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels.toFloat()

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity?.application, adWidth)
    }

    /**
     * Variant without an Activity: the banner gets the fixed smart size, because the adaptive size
     * in getAdSize is measured from an Activity's window.
     */
    override fun loadAd(adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(adInfo, listener)

        adView = AdView(BaseApplication.getApplication())
        adView?.adSize = AdSize.SMART_BANNER
        adView?.adUnitId = getAdvertisingId(adInfo)
        val request = AdUtils.getAdRequest()
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
            }
            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdComplete()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                // A load that already timed out is not reported: the view is destroyed and the
                // listener is not called.
                if (isTimeout) {
                    destroy()
                    return
                }
                onSdkLoadFinished()
                listener?.onAdLoadFailed(errorCode)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (isTimeout) {
                    destroy()
                    return
                }
                onSdkLoadFinished()
                listener?.onAdLoaded(adView)
            }

        }
        adView?.loadAd(request)
    }

    /**
     * Same flow as the other overload, but the banner is sized to the Activity's screen width
     * through getAdSize.
     */
    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, listener)

        adView = AdView(BaseApplication.getApplication())
        adView?.adSize = getAdSize(activity)
        adView?.adUnitId = getAdvertisingId(adInfo)
        val request = AdUtils.getAdRequest()
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
            }
            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdComplete()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                if (isTimeout) {
                    destroy()
                    return
                }
                onSdkLoadFinished()
                listener?.onAdLoadFailed(errorCode)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                if (isTimeout) {
                    destroy()
                    return
                }
                onSdkLoadFinished()
                listener?.onAdLoaded(adView)
            }
        }
        adView?.loadAd(request)
    }

    override fun showAd(root: ViewGroup?, vararg type: Int) {
        super.showAd(root, *type)
        if (adView != null && root != null) {
            // Clears whatever the container held before, so only this banner and its overlay
            // remain in it.
            root.removeAllViews()
            root.visibility = View.VISIBLE
            root.addView(adView)

            // Overlay that swallows taps on the ad for a short moment after it is shown
            val clickView = FrameLayout(root.context)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clickView.isClickable = true
            clickView.isFocusable = true
            // Added after the ad so it sits above it and takes every touch until it is hidden.
            root.addView(clickView, params)
            // The overlay stays 5000 ms in debuggable builds and 500 ms otherwise; after that it
            // is hidden and taps reach the ad.
            val time = if (AppUtils.isDebuggable()) 5000L else 500L

            clickView.postDelayed({ clickView.visibility = View.GONE }, time)
            // The show is reported only when both the view and the container exist; otherwise
            // nothing happens and no callback fires.
            reportAdShow()
        }
    }

    /**
     * Releases the current AdView, but the field keeps the destroyed reference, so loadAd has to
     * run again before the next showAd.
     */
    override fun destroy() {
        super.destroy()
        adView?.destroy()
    }
}
