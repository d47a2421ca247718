/*
 * Loads an Audience Network 50dp-high banner and places it in a caller-supplied container. loadAd
 * builds a fresh AdView on the application context, and its listener forwards clicks, failures and
 * successful loads to the given callback. If the base loader has already flagged a timeout, a late
 * result is dropped and the view is released instead. showAd puts the banner in the container
 * under a transparent overlay that absorbs taps briefly, and destroy releases the AdView.
 */
package com.sollano.common.ad.andienceNetwork

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.obleza.db.bean.AdInfoEntity

class FBBannerUtils: BaseAdLoader() {
    private var adView: AdView? = null

    /**
     * The activity is only handed to the base loader, and the actual load runs through the
     * activity-free overload.
     */
    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, callback)
        loadAd(adInfo, callback)
    }

    override fun loadAd(adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(adInfo, callback)
        adView = AdView(
            BaseApplication.getApplication(),
            getAdvertisingId(adInfo),
            AdSize.BANNER_HEIGHT_50
        )
        val loadAdConfig: AdView.AdViewLoadConfig? = adView?.buildLoadAdConfig()
            ?.withAdListener(object : AdListener {
                override fun onAdClicked(p0: Ad?) {
                    callback?.onAdClicked()
                }
                override fun onError(p0: Ad?, p1: AdError?) {
                    // A result that arrives after the timeout flag is set is discarded. The flag
                    // is reset so the next load starts clean, and the callback is never told.
                    if (isTimeout()){
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    // A missing error or error code falls back to 1 before it is mapped to the
                    // app's own failure code.
                    callback?.onAdLoadFailed(AdUtils.getFbErrorCode(p1?.errorCode?:1))
                    p0?.destroy()
                    destroy()
                }
                override fun onAdLoaded(p0: Ad?) {
                    if (isTimeout()){
                        setIsTimeout(false)
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    callback?.onAdLoaded(p0)

                }
                override fun onLoggingImpression(p0: Ad?) {
                }
            })?.build()

        adView?.loadAd(loadAdConfig)

    }

    override fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        super.showAd(adRoot, *type)
        if (adRoot == null) return
        // Clearing the container first means repeated show calls replace the banner rather than
        // stacking copies.
        adRoot.removeAllViews()
        adRoot.visibility = View.VISIBLE
        adRoot.addView(adView)
        // Transparent overlay that swallows clicks on the banner for a short time after it is shown
        val clickableLayout = FrameLayout(adRoot.context)
        val overlayLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        clickableLayout.isClickable = true
        clickableLayout.isFocusable = true
        // The overlay is added after the banner, so it sits on top and, being clickable, consumes
        // any tap meant for the banner.
        adRoot.addView(clickableLayout, overlayLayoutParams)

        // Release builds hide the overlay after 500 ms, so taps reach the banner from then on.
        // Debuggable builds keep it for 5000 ms.
        val time = if (AppUtils.isDebuggable()) 5000L else 500L
        clickableLayout.postDelayed({
            clickableLayout.visibility = View.GONE
        }, time)

        reportAdShow()
    }

    override fun destroy() {
        super.destroy()
        adView?.destroy()
    }
}
