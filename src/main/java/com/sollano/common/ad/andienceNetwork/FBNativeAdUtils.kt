/*
 * Loads a Facebook Audience Network native ad, renders it into a caller-supplied container in one
 * of several layouts, and runs on-screen countdowns that end the ad. loadAd creates the NativeAd
 * and registers a listener that forwards load, click, impression and error events to the callback.
 * It drops results that arrive after the inherited timeout flag is set. showAd must follow a
 * successful load: it checks the ad, clears the container, then renders either the stock template
 * or an FBViewTools layout chosen by the first type argument. The countdowns keep their
 * subscription in the inherited countDownDisposable and finish by notifying the listener and
 * calling destroy.
 */
package com.sollano.common.ad.andienceNetwork

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes
import com.sollano.common.R
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.adTools.FBViewTools
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.obleza.db.bean.AdInfoEntity

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/*FB封装过的视频native广告*/
class FBNativeAdUtils : BaseAdLoader() {

    /**
     * Replaced by each loadAd call and released by destroy; showAd bails out when it is absent,
     * not loaded or invalidated.
     */
    var nativeAd: NativeAd? = null

    /**
     * Runs the base cleanup first, then releases the SDK ad; the field keeps its reference until
     * the next loadAd replaces it.
     */
    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
    }

    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, callback)
        // The Activity goes only to the base class; the SDK ad itself is built against the
        // application context in the two-argument overload.
        loadAd(adInfo, callback)
    }

    override fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        super.showAd(adRoot, *type)
        //如果是广告view是null或者广告是null直接destroy
        if (nativeAd == null || adRoot == null) {
            listener?.onAdComplete()
            destroy()
            return
        }

        // A not-yet-loaded or invalidated ad is handled like a missing one: the caller still gets
        // onAdComplete so it can move on, and the loader is torn down.
        if (nativeAd != null && !nativeAd!!.isAdLoaded) {
            listener?.onAdComplete()
            destroy()
            return
        } else if (nativeAd != null && nativeAd!!.isAdInvalidated) {
            listener?.onAdComplete()
            destroy()
            return
        }
        // Old content is cleared so ads do not stack, and the show is reported only once every
        // check has passed.
        adRoot.removeAllViews()
        reportAdShow()

        if (type.isEmpty()) {
            val adViewAttributes =
                NativeAdViewAttributes(adRoot.context).setBackgroundColor(Color.parseColor("#DEEAFD"))
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                800
            )
            adRoot.addView(
                NativeAdView.render(adRoot.context, nativeAd, adViewAttributes),
                params
            )
            //原生广告大图本身有点击事件的，所以需要在加一层自己的 布局来消费它
            val flEvent = FrameLayout(adRoot.context)
            // The overlay has the same 800-pixel height as the template, so it covers exactly that
            // area and swallows touches while visible.
            val param1 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                800
            )
            flEvent.isClickable = true
            flEvent.isFocusable = true
            adRoot.addView(flEvent, param1)
            // Hidden after 500 ms, or 5000 ms in debuggable builds, after which clicks reach the
            // ad.
            flEvent.postDelayed({
                flEvent.visibility = View.GONE
            }, if (AppUtils.isDebuggable()) 5000L else 500L)
        } else {
            // Only the first type value picks the layout; a value matching no branch leaves the
            // container empty although the show was already reported.
            when (type[0]) {
                AdConstants.ADTYPE_NATIVE_VIDEO -> {
                    // The callback given to FBViewTools forwards its completion to the listener
                    // and destroys this loader, while the countdown runs on the same container.
                    FBViewTools.getVideoAdView(adRoot, nativeAd, object : OnLoadAdCallback() {
                        override fun onAdComplete() {
                            super.onAdComplete()
                            listener?.onAdComplete()
                            destroy()
                        }
                    })
                    countDown(adRoot, type[0])
                }
                AdConstants.ADTYPE_NATIVE_VIDEO_NO_TIME -> {
                    FBViewTools.getVideoNoTimeAdView(adRoot, nativeAd)
                }
                AdConstants.ADTYPE_OPEN -> {
                    FBViewTools.getOpenAdView(adRoot, nativeAd)
                    countDown(adRoot, type[0])
                }
                AdConstants.ADTYPE_NATIVE_CLIP -> {
                    FBViewTools.getVideoClipAdView(adRoot, nativeAd)
                }
                AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO -> {
                    FBViewTools.getPauseVideoAdView(adRoot, nativeAd)
                    // The close control is wired only if the layout has one without a listener, so
                    // an existing handler is kept; it reports completion but does not destroy the
                    // loader.
                    adRoot.findViewById<View>(R.id.layoutClose)?.let {
                        if (!it.hasOnClickListeners()) {
                            it.setOnClickListener {
                                listener?.onAdComplete()
                            }
                        }
                    }
                }
                AdConstants.ADTYPE_NATIVE_LIST_GRID -> {
                    FBViewTools.getImageGridAdView(adRoot, nativeAd)
                }
                AdConstants.ADTYPE_NATIVE_LIST_H -> {
                    FBViewTools.getImageHAdView(adRoot, nativeAd)
                }
                AdConstants.ADTYPE_INSTREAM_VIDEO -> {
                    FBViewTools.getInstreamAdView(adRoot, nativeAd, object : OnLoadAdCallback() {
                        override fun onAdComplete() {
                            super.onAdComplete()
                            listener?.onAdComplete()
                            destroy()
                        }
                    })
                    countInstreamDown(adRoot)
                }
            }
        }
    }

    override fun loadAd(adInfo: AdInfoEntity, adCallback: OnLoadAdCallback?) {
        super.loadAd(adInfo,adCallback)
        // A fresh SDK ad is created on every load with the application context and the ID resolved
        // from adInfo.
        this.nativeAd = NativeAd(BaseApplication.application, getAdvertisingId(adInfo))
        val loadAdConfig = nativeAd?.buildLoadAdConfig()
            ?.withAdListener(object : NativeAdListener {
                override fun onMediaDownloaded(p0: Ad?) {}
                override fun onAdLoaded(p0: Ad?) {
                    // A result arriving after the timeout flag was set is dropped: the flag is
                    // reset for the next attempt and the ad destroyed without telling the
                    // callback.
                    if (isTimeout) {
                        isTimeout = false
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    adCallback?.onAdLoaded(p0, adInfo.auto_close)

                }

                override fun onAdClicked(p0: Ad?) {
                    adCallback?.onAdClicked()
                }

                // The SDK impression event is reported to the callback as the ad being opened.
                override fun onLoggingImpression(p0: Ad?) {
                    adCallback?.onAdOpened()
                }

                override fun onError(p0: Ad?, adError: AdError?) {

                    if (isTimeout) {
                        isTimeout = false
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    // SDK error codes are mapped through AdUtils.getFbErrorCode, falling back to
                    // code 1 when the error is null.
                    adCallback?.onAdLoadFailed(
                        AdUtils.getFbErrorCode(adError?.errorCode ?: 1)
                    )
                    //如果加载失败了，需要把对象给回收了。
                    p0?.destroy()
                    destroy()
                }

            })
            ?.build()
        nativeAd?.loadAd(loadAdConfig)
    }

    //视频广告倒计时
    private fun countDown(adRoot: ViewGroup, type: Int) {
        // Emits 0, 1, 2, … once a second starting immediately; with autoCloseTime 5 the open ad
        // gets ticks 0–4 and other types get 0–5, the extra tick being the one that switches to
        // the skip state.
        countDownDisposable = Flowable.intervalRange(
            0,
            if (type == AdConstants.ADTYPE_OPEN) autoCloseTime.toLong() else autoCloseTime + 1L,
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ time ->
                val timeView = adRoot.findViewById(R.id.tvTime) as TextView?
                if (timeView == null) {
                    // Without a tvTime view the countdown cannot be shown, so the ad is reported
                    // as a failed load with code 0 and the loader destroyed.
                    listener?.onAdLoadFailed(0)
                    destroy()
                    return@subscribe
                }
                timeView.visibility = View.VISIBLE
                if (type == AdConstants.ADTYPE_OPEN) {
                    timeView.text = String.format(
                        "关闭(%d秒)",
                        autoCloseTime - time
                    )
                    // With autoCloseTime 5 the label reads 5, 4, 3, 2, 1 and tick 4 ends the ad,
                    // so 0 is never shown; tapping the label ends it early.
                    if (time >= autoCloseTime - 1) {
                        listener?.onAdComplete()
                        destroy()
                    }
                    if (!timeView.hasOnClickListeners()) {
                        timeView.setOnClickListener {
                            listener?.onAdComplete()
                            countDownDisposable?.dispose()
                            destroy()
                        }
                    }
                } else {
                    // Video ads are not tappable while counting: with autoCloseTime 5, ticks 0–4
                    // count down 5 to 1 and tick 5 shows the skip text and installs the closing
                    // handler.
                    timeView.setOnClickListener(null)
                    timeView.text = String.format(
                        "还剩(%d秒)跳过广告",
                        autoCloseTime - time
                    )
                    if (time >= autoCloseTime) {
                        timeView.text = "跳过广告"
                        timeView.setOnClickListener {
                            listener?.onAdComplete()
                            countDownDisposable?.dispose()
                            destroy()
                        }
                    }
                }

            }, { throwable ->
                throwable.printStackTrace()
                // On a stream error the subscription is disposed and the ad reported as a failed
                // load with code 0.
                countDownDisposable?.dispose()
                listener?.onAdLoadFailed(0)
                destroy()
            })
    }

    //视频插播广告倒计时
    private fun countInstreamDown(adRoot: ViewGroup) {
        // Runs autoCloseTime + 1 ticks so the last one, where time equals autoCloseTime, triggers
        // the automatic close below.
        countDownDisposable = Flowable.intervalRange(
            0,
            autoCloseTime + 1L,
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ time ->
                val timeView = adRoot.findViewById(R.id.tvTime) as TextView?
                val timeViewM = adRoot.findViewById(R.id.tvTimeM) as TextView?
                val adLinearLayout = adRoot.findViewById(R.id.adLinearTime) as LinearLayout?
                if (timeView == null || timeViewM == null || adLinearLayout == null) {
                    //失败了,关闭没毛病
                    listener?.onAdLoadFailed(0)
                    destroy()
                    return@subscribe
                }
                timeViewM.visibility = View.VISIBLE
                timeView.visibility = View.VISIBLE
                // Clearing the listener on every tick means the hasOnClickListeners check below
                // finds none and reattaches it each second once the manual delay is over.
                adLinearLayout.setOnClickListener(null)//禁用点击事件
                // This local shadows the inherited manualCloseTime with the seconds left: with
                // manualCloseTime 3, ticks 0–2 show 3, 2, 1 and from tick 3 the label shows the
                // close text and becomes tappable.
                val manualCloseTime = manualCloseTime - time
                if (manualCloseTime > 0) {
                    timeView.text = String.format(
                        "你可在%ds后关闭",
                        manualCloseTime
                    )
                } else {
                    timeView.text = "关闭广告"
                    if (!adLinearLayout.hasOnClickListeners()) {
                        adLinearLayout.setOnClickListener {
                            listener?.onAdComplete()
                            countDownDisposable?.dispose()
                            destroy()
                        }
                    }
                }
                // Seconds to the automatic close, e.g. autoCloseTime 10 at tick 4 gives "6s | ".
                val otherTime = String.format("%ds | ", autoCloseTime - time)
                timeViewM.text = otherTime
                //自动关闭
                if (time >= autoCloseTime) {
                    // Reaching autoCloseTime ends the ad whether or not the user tapped close.
                    listener?.onAdComplete()
                    countDownDisposable?.dispose()
                    destroy()
                }

            }, { throwable ->
                throwable.printStackTrace()
                countDownDisposable?.dispose()
                listener?.onAdLoadFailed(0)
                destroy()
            })
    }
}
