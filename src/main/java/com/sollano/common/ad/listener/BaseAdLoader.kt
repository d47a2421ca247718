/*
 * Holds the state that ad loaders share: request settings, a load-timeout timer and the listener
 * that receives results. loadAd checks the request, copies positive config values over the current
 * ones and, when req_timeout is positive, starts a timer. A subclass calls onSdkLoadFinished when
 * its SDK answers, which stops the timer and sets isAdFinish. If the timer fires first, isTimeout
 * is set and a timeout failure is reported, and the subclass must discard the late result. destroy
 * disposes both timers and drops the listener, so later calls made through getListener()?. do
 * nothing.
 */
package com.sollano.common.ad.listener

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.adTools.AdConstants
import com.obleza.db.bean.AdInfoEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

abstract class BaseAdLoader {
    /**
     * 广告类型
     */
    protected var adType = 0

    /**
     * 是否超时了
     */
    @get:JvmName("timeoutReached") @set:JvmName("timeoutReached")
    protected var isTimeout = false

    /**
     * 广告是否已加载完毕 (用来判断超时)
     */
    var isAdFinish = false

    /**
     * 广告自动关闭时间
     */
    @get:JvmName("autoClose") @set:JvmName("autoClose")
    protected var autoCloseTime = 4

    /**
     * 广告手动关闭时间
     */
    @get:JvmName("manualClose") @set:JvmName("manualClose")
    protected var manualCloseTime = 0

    /**
     * 广告超时时间
     */
    var timeout = 10

    /**
     * 超时监听器
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * 广告自动关闭时间监听器
     */
    @get:JvmName("countDown") @set:JvmName("countDown")
    protected var countDownDisposable: Disposable? = null

    /**
     * 广告加载事件回调
     */
    @get:JvmName("loadListener") @set:JvmName("loadListener")
    protected var listener: OnLoadAdCallback? = null

    /**
     * Preconditions are a non-null callback and a non-empty advertising_id: a null callback is
     * dropped without notice, and an empty id fails with code 0; both paths call destroy, so the
     * listener stays null.
     */
    open fun loadAd(adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        if (callback == null) {
            destroy()
            return
        }
        if (TextUtils.isEmpty(adInfo.advertising_id)) {
            callback.onAdLoadFailed(0)
            destroy()
        } else {
            listener = callback
            isTimeout = false
            isAdFinish = false
            adType = adInfo.adType
            // Zero or negative values keep the current settings; for example, an auto_close of 0
            // leaves autoCloseTime at 4.
            if (adInfo.auto_close > 0) autoCloseTime = adInfo.auto_close
            if (adInfo.manual_close > 0) manualCloseTime = adInfo.manual_close
            // Without a positive req_timeout no timer starts, so this load can never report a
            // timeout.
            if (adInfo.req_timeout > 0) {
                timeout = adInfo.req_timeout
                // Cancels the previous load's timer so only one can fire. The Activity overload
                // below does the same.
                timeoutDisposable?.dispose()
                timeoutController()
            }
        }
    }

    /**
     * Same steps as the two-argument overload; the activity is not used here.
     */
    open fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        if (callback == null) {
            destroy()
            return
        }
        if (TextUtils.isEmpty(adInfo.advertising_id)) {
            callback.onAdLoadFailed(0)
            destroy()
        } else {
            listener = callback
            isTimeout = false
            isAdFinish = false
            adType = adInfo.adType
            if (adInfo.auto_close > 0) autoCloseTime = adInfo.auto_close
            if (adInfo.manual_close > 0) manualCloseTime = adInfo.manual_close
            if (adInfo.req_timeout > 0) {
                timeout = adInfo.req_timeout
                timeoutDisposable?.dispose()
                timeoutController()
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to display the loaded ad.
     */
    open fun showAd(adRoot: ViewGroup?, vararg type: Int) {

    }

    /**
     * 第三方广告加载完毕
     */
    open fun onSdkLoadFinished() {
        // The logged flag is true when the listener has already been cleared.
        Log.e(
            "MultipleAd",
            "adType -> $adType, sdkLoadFinish ${(listener == null)}"
        )
        // Disposing the timer here prevents a timeout report after the SDK has answered.
        timeoutDisposable?.dispose()
        isAdFinish = true
    }

    /**
     * 超时监听器
     */
    private fun timeoutController() {
        // Emits once after timeout seconds and is observed on the main thread, so the listener
        // calls below happen there.
        timeoutDisposable =
            Flowable.timer(timeout.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long?> {
                    // Set before the check so that an SDK event arriving later sees the timeout
                    // and discards its result.
                    isTimeout = true
                    if (!isAdFinish) {
                        Log.e(
                            "MultipleAd",
                            "adType -> $adType, timeout ${(listener == null)}"
                        )
                        listener?.onAdLoadFailed(AdConstants.ERROR_CODE_AD_OUT_OF_TIME)
                    } else {
                        // When the load had already finished, only isAdFinish is reset and no
                        // failure is reported.
                        isAdFinish = false
                    }
                }, Consumer<Throwable?> {
                    it?.printStackTrace()
                    // A timer error is treated as a timeout, but unlike the normal path it also
                    // destroys the loader.
                    if (!isAdFinish) {
                        Log.e(
                            "MultipleAd",
                            "timeoutController -> $adType ${it?.localizedMessage}"
                        )
                        listener?.onAdLoadFailed(AdConstants.ERROR_CODE_AD_OUT_OF_TIME)
                        destroy()
                    }
                })
    }

    /**
     * 返回广告资源id
     * 可在子类重写
     * @param entity 请求的广告参数
     */
    open fun getAdvertisingId(entity: AdInfoEntity): String = entity.advertising_id

    fun setIsTimeout(isTimeout: Boolean) {
        this.isTimeout = isTimeout
    }

    /**
     * The property accessors are renamed with JvmName so that this function and the other explicit
     * accessors do not clash with Kotlin's generated JVM accessor names.
     */
    fun isTimeout() = isTimeout

    fun getAutoCloseTime() = autoCloseTime

    fun getManualCloseTime() = manualCloseTime

    fun getListener() = listener

    fun setListener(listener: OnLoadAdCallback?) {
        this.listener = listener
    }

    /**
     * 按照广告类型上报广告展示数
     */
    protected fun reportAdShow() {
        // Counts one show under the event name that adType selects.
        AnalyseUtils.analysisObject(
            getAdEventByAdvertise(),
            "adShowTimes",
            1
        )
    }

    /**
     * 上报的广告类型事件名
     */
    private fun getAdEventByAdvertise() = when (adType) {
        // For example, ADTYPE_REWARDED reports under event_rewarded_ad, and an unmatched adType
        // falls through to event_unknown_ad.
        AdConstants.ADTYPE_NATIVE_LIST -> "event_nativeListAd"
        AdConstants.ADTYPE_NATIVE_VIDEO -> "event_nativeVideoAd"
        AdConstants.ADTYPE_NATIVE_BANNER -> "event_nativeBannerAd"
        AdConstants.ADTYPE_INTERSTITIAL -> "event_interstitial_ad"
        AdConstants.ADTYPE_REWARDED -> "event_rewarded_ad"
        AdConstants.ADTYPE_BANNER -> "event_bannerAd"
        AdConstants.ADTYPE_OPEN -> "event_openAd"
        AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO -> "event_pauseAd"
        AdConstants.ADTYPE_INSTREAM_VIDEO -> "event_insert_ad"
        else -> "event_unknown_ad"
    }

    fun setManualCloseTime(manualCloseTime: Int) {
        this.manualCloseTime = manualCloseTime
    }

    fun setAutoCloseTime(autoCloseTime: Int) {
        this.autoCloseTime = autoCloseTime
    }

    /**
     * A registered auto-close countdown is disposed by destroy along with the timeout timer.
     */
    fun setCountDownDisposable(countDownDisposable: Disposable?) {
        this.countDownDisposable = countDownDisposable
    }

    fun getCountDownDisposable(): Disposable? {
        return countDownDisposable
    }

    /**
     * Does not reset isTimeout or isAdFinish; loadAd resets them on the next request.
     */
    open fun destroy() {
        timeoutDisposable?.dispose()
        countDownDisposable?.dispose()
        // With the listener null, SDK callbacks relayed through getListener()?. are dropped.
        listener = null
    }
}
