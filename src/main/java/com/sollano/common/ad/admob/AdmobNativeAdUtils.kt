/*
 * Loads an AdMob unified native ad through AdLoader and renders it into a ViewGroup the caller
 * supplies, either in a reusable template or in one of several AdmobViewTools layouts chosen by a
 * type constant. loadAd must deliver an ad before showAd does anything, because showAd returns
 * early while unifiedNativeAd is null. SDK callbacks are passed on to the OnLoadAdCallback, and
 * the base class's timeout flag decides whether a late result is dropped. The full video layout
 * also runs a one-second countdown on the main thread that turns the tvTime view into a skip
 * control.
 */
package com.sollano.common.ad.admob

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.sollano.common.R
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.adTools.AdmobViewTools
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.ad.widget.TemplateView
import com.sollano.common.base.BaseApplication
import com.obleza.db.bean.AdInfoEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AdmobNativeAdUtils : BaseAdLoader() {
    /**
     * Set only by the load callback; showAd renders this instance and destroy releases it.
     */
    var unifiedNativeAd: UnifiedNativeAd? = null

    override fun destroy() {
        super.destroy()
        // Base cleanup runs first, then the SDK native ad is released if one was loaded.
        unifiedNativeAd?.destroy()
    }

    override fun loadAd(activity: Activity, ad: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(activity, ad, listener)
        // Delegates to the overload without an activity; the loader is built with the application
        // context, so the activity is not used for loading here.
        loadAd(ad, listener)
    }

    override fun showAd(adRoot: ViewGroup?, vararg layoutType: Int) {
        super.showAd(adRoot, *layoutType)
        // Nothing is shown, and no show is reported, until an ad has loaded and a container is
        // given.
        if (unifiedNativeAd == null || adRoot == null) {
            return
        }
        adRoot.visibility = View.VISIBLE
        reportAdShow()
        if (layoutType.isEmpty()) {
            // The template is looked up by id before inflating so that repeated calls on the same
            // container do not stack a second template.
            var templateView: TemplateView? = adRoot.findViewById(R.id.my_template)
            if (templateView == null) {
                // attachToRoot is false so the cast applies to the template itself, which is then
                // added explicitly.
                templateView = LayoutInflater.from(adRoot.context).inflate(R.layout.admob_native_list_ad, adRoot, false) as TemplateView
                adRoot.addView(templateView)
            }
            templateView.setNativeAd(unifiedNativeAd)
        } else {
            // Only the first vararg value selects the layout; a value that matches no branch
            // leaves the container visible with the show reported but no ad drawn.
            when (layoutType[0]) {
                AdConstants.ADTYPE_NATIVE_BANNER -> AdmobViewTools.showBannerAd(adRoot, unifiedNativeAd!!)
                AdConstants.ADTYPE_NATIVE_VIDEO -> {
                    AdmobViewTools.showVideoAd(adRoot, unifiedNativeAd!!)
                    // Only the full video layout gets the skip countdown.
                    countDown(adRoot)
                }
                AdConstants.ADTYPE_NATIVE_CLIP -> AdmobViewTools.showVideoClipAd(adRoot, unifiedNativeAd!!)
                AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO -> AdmobViewTools.showPauseVideoAd(adRoot, unifiedNativeAd!!)
                AdConstants.ADTYPE_NATIVE_LIST_H -> AdmobViewTools.showListAdH(adRoot, unifiedNativeAd!!)
                AdConstants.ADTYPE_NATIVE_LIST_GRID -> AdmobViewTools.showListAdGrid(adRoot, unifiedNativeAd!!)
                AdConstants.ADTYPE_NATIVE_VIDEO_NO_TIME -> AdmobViewTools.showVideoNoTimeAd(adRoot, unifiedNativeAd!!)
            }
        }
    }

    override fun loadAd(ad: AdInfoEntity, listener: OnLoadAdCallback?) {
        super.loadAd(ad, listener)
        setListener(listener)
        // Video in native ads starts with sound on.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()
        val builder = AdLoader.Builder(BaseApplication.application, getAdvertisingId(ad))
        builder.forUnifiedNativeAd { unified ->
            if (isTimeout()) {
                destroy()
                return@forUnifiedNativeAd
            }
            onSdkLoadFinished()
            unifiedNativeAd = unified
            // The ad's auto_close value is passed along with the loaded ad.
            listener?.onAdLoaded(unifiedNativeAd, ad.auto_close)
        }
        var adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                if (isTimeout()) {
                    destroy()
                    return
                }
                onSdkLoadFinished()

                // Failure is reported with the SDK error code, then the loader is torn down.
                listener?.onAdLoadFailed(errorCode)
                destroy()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdComplete()
                destroy()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                listener?.onAdClicked()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Impressions are reported to the listener as opened.
                listener?.onAdOpened()
            }
        }).withNativeAdOptions(adOptions).build()
        adLoader.loadAd(AdUtils.getAdRequest())
    }

    /**
     * 倒计时
     * @param adRoot ViewGroup
     */
    private fun countDown(adRoot: ViewGroup) {
        // intervalRange emits count values starting at 0, so for autoCloseTime = 5 the ticks are 0
        // through 5 and the label counts 5 down to 0.
        val count = (autoCloseTime + 1).toLong()
        setCountDownDisposable(
            Flowable.intervalRange(
                0,
                count,
                0,
                1,
                TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ times ->
                    val tvTime = adRoot.findViewById<TextView>(R.id.tvTime)
                    // The video layout must contain tvTime; without it the countdown stops and the
                    // ad is reported as failed with code 0.
                    if (tvTime == null) {
                        getCountDownDisposable()?.dispose()
                        getListener()?.onAdLoadFailed(0)
                        destroy()
                        return@subscribe
                    } else {
                        tvTime.visibility = View.VISIBLE
                    }
                    // The subscriber runs every second, so the skip listener is attached only on
                    // the first tick; tapping it at any point completes and tears down the ad.
                    if (!tvTime.hasOnClickListeners()) {
                        tvTime.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                getListener()?.onAdComplete()
                                getCountDownDisposable()?.dispose()
                                destroy()
                            }

                        })
                    }
                    tvTime.text = String.format(
                        "还剩(%d秒)跳过广告",
                        autoCloseTime - times
                    )
                    // On the last tick (times equals autoCloseTime) the remaining-time text is
                    // replaced by the plain skip label.
                    if (times >= autoCloseTime) {
                        tvTime.text = "跳过广告"
                    }
                }, { it ->
                    it.printStackTrace()
                    // A stream error is handled like a missing label: stop the countdown, report
                    // failure 0, destroy.
                    getCountDownDisposable()?.dispose()
                    getListener()?.onAdLoadFailed(0)
                    destroy()
                })
        )
    }
}
