/*
 * Loads one ad slot by trying its configured advertiser entries in order, falling back to the next
 * entry on failure, and passes load, click, open, reward and complete events on to the caller
 * while recording analytics. loadMultipleAd checks the subscription state and the stored
 * advertising switch, copies the slot's entries into cacheAds and calls excLoadAds. excLoadAds
 * takes the head entry, picks an AdMob or Audience Network loader by template and advertiser, and
 * starts the load with a wrapping listener. That listener's failure handler calls excLoadAds again
 * while entries remain, so the queue is used up one request at a time. showAd and destroy act on
 * whichever loader was created last, and the companion holds the SDK setup and lookups shared by
 * all instances.
 */
package com.sollano.common.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.adTools.FBInitUtils
import com.sollano.common.ad.admob.AdmobBannerUtils
import com.sollano.common.ad.admob.AdmobInstreamAdUtils
import com.sollano.common.ad.admob.AdmobInterstitalAdUtils
import com.sollano.common.ad.admob.AdmobNativeAdUtils
import com.sollano.common.ad.admob.AdmobOpenAdUtils
import com.sollano.common.ad.admob.AdmobRewardedAdUtils
import com.sollano.common.ad.andienceNetwork.FBBannerUtils
import com.sollano.common.ad.andienceNetwork.FBInterstitialAdUtils
import com.sollano.common.ad.andienceNetwork.FBNativeAdUtils
import com.sollano.common.ad.andienceNetwork.FBNativeBannerAdUtils
import com.sollano.common.ad.andienceNetwork.FBRewardedAdUtils
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity

/**
 * Each instance handles one load at a time, because adType, cacheAds, callback and adContent are
 * overwritten by every loadMultipleAd call.
 */
class AdUtils() {
    /**
     * Loader for the latest queue entry; it is replaced on each attempt and used by showAd and
     * destroy.
     */
    var adLoader: BaseAdLoader? = null
    /**
     * Wrapping callback from getAdListener; destroy sets it to null.
     */
    var listener: OnLoadAdCallback? = null

    companion object {

        /**
         * A new AdRequest is built on every read, so callers never share an instance; JvmName
         * exposes it to Java as adRequest().
         */
        @get:JvmName("adRequest")
        val adRequest: AdRequest
            get() = AdRequest.Builder().build()
        @JvmStatic
        fun getAdRequest() = adRequest

        /**
         * MobileAds initializes asynchronously, so success runs later inside the completion
         * listener, just before app-wide muting. The Audience Network setup starts right away
         * without waiting for it.
         */
        fun init(context: Context, success: () -> Unit) {
            MobileAds.initialize(context, object : OnInitializationCompleteListener {
                override fun onInitializationComplete(status: InitializationStatus?) {
                    LogCat.e("openAd...初始化..." + status?.adapterStatusMap)
                    success.invoke()
                    MobileAds.setAppMuted(true)
                }
            })

            FBInitUtils.initialize(context)

            addTestDevices()
        }

        private fun addTestDevices() {

        }

        /**
         * 获取fb error code
         */
        fun getFbErrorCode(errorCode: Int): Int {
            return when (errorCode) {
                1000 -> 2
                1001 -> 3
                1002, 2000, 2001, 2002, 3001 -> 0
                else -> 1
            }
        }

        fun getRewardedAd() = rewardedAd

        @get:JvmName("rewardedAd")
        val rewardedAd: AdContentEntity?
            get() {
                // Subscribers get null. Advertising also yields null when the login row for the
                // current app version has it turned off, but a missing row does not block it.
                if (SPUtils.getInstance().isSubscribed) return null
                val login = RoomDatabaseUtils.getInstance().loginDao()
                    .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
                if (login != null && !login.isOpenAdvertising) return null
                val rewardedAd =
                    RoomDatabaseUtils.getInstance().adContentDao()
                        .query(1600000008L)
                // The stored rewarded slot is returned only if it has at least one advertiser
                // entry; an empty or null list gives null.
                return if (rewardedAd != null && rewardedAd.advertises != null && rewardedAd.advertises!!.size > 0) rewardedAd else null
            }
    }

    /**
     * Uptime in milliseconds, set just before each load attempt; while it is 0, analysisAdLoad
     * leaves out the duration.
     */
    private var adLoadStartTime: Long = 0

    /**
     * 分析广告请求结果
     */
    private fun analysisAdLoad(loadResult: Int) {
        // The duration is bucketed by AnalyseUtils.getTimeRange. The result string comes from
        // getAdResult, and the event name comes from the slot's adType.
        val map = HashMap<String, Any>()
        if (adLoadStartTime > 0) {
            val adLoadDuration = SystemClock.uptimeMillis() - adLoadStartTime
            val timeRange = AnalyseUtils.getTimeRange(adLoadDuration)
            map["adLoadDuration"] = timeRange
        }
        map["adLoadResult"] = getAdResult(loadResult)
        AnalyseUtils.onEventObject(getAdEventByAdvertise(), map)
    }

    private fun analysisAdRequestTimes() {
        val map: MutableMap<String, Any> = HashMap()
        // Sent once per attempt, so a slot that falls back through three entries records three
        // requests.
        map["adRequestTimes"] = 1
        AnalyseUtils.onEventObject(getAdEventByAdvertise(), map)
    }

    private fun analysisClick() {
        AnalyseUtils.analysisObject(getAdEventByAdvertise(), "adClick", 1)
        // Every click goes to the internal analytics, AppsFlyer and Firebase; rewarded slots also
        // log a separate reward-click event to the last two.
        appsFlyerAdClick()
        firebaseAdClick()
        // 激励广告
        if (adType == AdConstants.ADTYPE_REWARDED) {
            appsFlyerRewardAdClick()
            firebaseRewardAdClick()
        }
    }

    /**
     * SDK展示
     */
    private fun analysisSDKShowAd() {
        AnalyseUtils.analysisObject(getAdEventByAdvertise(), "adSDKShowTimes", 1)
    }

    private fun analysisStartLoad() {
        adLoadStartTime = SystemClock.uptimeMillis()
    }

    private fun analysisUserEarnedReward() {
        AnalyseUtils.analysisObject(getAdEventByAdvertise(), "adUserEarnedReward", 1)
        appsFlyerRewardAdPlay()
        firebaseRewardAdPlay()
    }

    private fun appsFlyerAdClick() {
        val map: MutableMap<String, Any?> = HashMap()
        map["click"] = 1
        AppsFlyerUtils.trackEvent("adClickEvent", map)
    }

    private fun appsFlyerRewardAdClick() {
        val map: MutableMap<String, Any?> = HashMap()
        map["rewardAdClick"] = 1
        AppsFlyerUtils.trackEvent("rewardAdEvent", map)
    }

    private fun appsFlyerRewardAdPlay() {
        val map: MutableMap<String, Any?> = HashMap()
        map["rewardAdPlay"] = 1
        AppsFlyerUtils.trackEvent("rewardAdEvent", map)
    }

    /**
     * Set from the slot template in loadMultipleAd; it picks the loader classes and the analytics
     * event name.
     */
    private var adType = 0
    /**
     * Queue of advertiser entries not yet tried; the head is tried first, and each attempt removes
     * one entry.
     */
    private var cacheAds = arrayListOf<AdInfoEntity>()
    private var callback: OnLoadAdCallback? = null
    private var adContent: AdContentEntity? = null

    /**
     * 执行加载广告
     */
    private fun excLoadAds(activity: Activity?) {
        try {
            if (cacheAds.size > 0) {
                // The head is removed before loading, so a failed entry is never retried. The
                // queue size left over is what the listener checks to decide on fallback.
                val adInfoEntity = cacheAds.removeAt(0)
                Log.e(
                    "MultipleAd",
                    "remove头部第一个广告内容，剩余 ${cacheAds.size} 个广告, type=" + adType + ", advertiser=" + adInfoEntity.advertisers + ", timeout=" + adInfoEntity.req_timeout
                )
                // The entry's adType is overwritten with the slot template, so getAdLoader chooses
                // by slot rather than by entry.
                adInfoEntity.adType = adType
                adLoader = this.getAdLoader(adInfoEntity)

                if (adLoader == null) {
                    // An unmatched template fails with code 5 at once, without trying the
                    // remaining entries.
                    callback?.onAdLoadFailed(5)
                    return
                }
                // A new listener is made for each attempt and captures the activity, so a fallback
                // load reuses the same activity.
                listener = getAdListener(activity)
                analysisStartLoad()
                analysisAdRequestTimes()
                // A null activity selects the loadAd overload that takes no activity.
                if (activity == null)
                    adLoader?.loadAd(adInfoEntity, listener)
                else
                    adLoader?.loadAd(activity, adInfoEntity, listener)
            } else {
                Log.e("MultipleAd", "所有广告都尝试失败，返回失败回调")
                // This is reached on the first call when the slot's advertiser list is empty.
                callback?.onAdLoadFailed(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception ends the load with code 1, and the entries still queued are not tried.
            callback?.onAdLoadFailed(1)
        }
    }

    private fun firebaseAdClick() {
        val bundle = Bundle()
        bundle.putInt("click", 1)
        FireBaseUtils.analytics("adClickEvent", bundle)
    }

    private fun firebaseRewardAdClick() {
        val bundle = Bundle()
        bundle.putInt("rewardAdClick", 1)
        FireBaseUtils.analytics("rewardAdEvent", bundle)
    }

    private fun firebaseRewardAdPlay() {
        val bundle = Bundle()
        bundle.putInt("rewardAdPlay", 1)
        FireBaseUtils.analytics("rewardAdEvent", bundle)
    }

    private fun getAdEventByAdvertise(): String {
        // Templates not listed below report under this fallback name.
        var eventName = "event_unknown_ad"
        when (adType) {
            AdConstants.ADTYPE_NATIVE_LIST -> {
                eventName = "event_nativeListAd"
            }
            AdConstants.ADTYPE_NATIVE_VIDEO -> {
                eventName = "event_nativeVideoAd"
            }
            AdConstants.ADTYPE_NATIVE_BANNER -> {
                eventName = "event_nativeBannerAd"
            }
            AdConstants.ADTYPE_INTERSTITIAL -> {
                eventName = "event_interstitial_ad"
            }
            AdConstants.ADTYPE_REWARDED -> {
                eventName = "event_rewarded_ad"
            }
            AdConstants.ADTYPE_BANNER -> {
                eventName = "event_bannerAd"
            }
            AdConstants.ADTYPE_OPEN -> {
                eventName = "event_openAd"
            }
            AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO -> {
                eventName = "event_pauseAd"
            }
            AdConstants.ADTYPE_INSTREAM_VIDEO -> {
                eventName = "event_insert_ad"
            }
        }
        return eventName
    }

    fun loadMultipleAd(
        adContent: AdContentEntity,
        callback: OnLoadAdCallback?,
        vararg activitys: Activity
    ) {
        // adContent is stored before the callback check so isGoldAd can read its id.
        this.adContent = adContent
        if (callback == null) return
        //已订阅，不请求广告
        if (SPUtils.getInstance().isSubscribed && !isGoldAd()) {
            callback.onAdLoadFailed(999)
            return
        }

        val login = RoomDatabaseUtils.getInstance().loginDao()
            .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        val adContent = adContent
        val advertises: ArrayList<AdInfoEntity>?
        advertises = adContent.advertises
        // Fails with code 1 when the slot has no advertiser list or advertising is switched off
        // for this app version; a missing login row counts as allowed.
        if (advertises == null || login != null && !login.isOpenAdvertising) {
            callback.onAdLoadFailed(1)
            return
        }
        adType = adContent.template
        this.callback = callback
        // The queue is refilled from the slot's own list, so each call starts again from the first
        // entry.
        resetCacheAds()

        if (activitys.isEmpty())
            excLoadAds(null)
        else
            excLoadAds(activitys[0])
    }

    private fun getAdListener(context: Activity?): OnLoadAdCallback {
        return object : OnLoadAdCallback() {
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                Log.e("MultipleAd", "type=" + adType + " onAdLoaded " + (callback == null))
                analysisAdLoad(0)
                // Only the first tag, if any, is passed on to the caller.
                if (tag.isEmpty())
                    callback?.onAdLoaded(ad)
                else
                    callback?.onAdLoaded(ad, tag[0])
            }

            override fun onAdLoadFailed(errorCode: Int) {
                Log.e(
                    "MultipleAd",
                    "type=" + adType + " onAdLoadFailed " + errorCode + " " + (callback == null)
                )
                // Every failed attempt is recorded, but the caller only hears about the last one.
                // For example, with entries AdMob then Audience Network, AdMob failing with 3
                // starts the second load, and if that fails with 2, the caller receives 2.
                analysisAdLoad(errorCode)
                if (cacheAds.size > 0) {
                    Log.e("MultipleAd", "还有其他广告可供选择，继续执行加载")
                    excLoadAds(context)
                } else {
                    Log.e("MultipleAd", "广告都已经执行，依然失败，不在请求，给返回失败回调")
                    callback?.onAdLoadFailed(errorCode)
                    // destroy empties the queue and tears down the last loader; callback is kept.
                    destroy()
                }
            }

            override fun onAdClicked() {
                // The caller is notified before the click analytics run.
                super.onAdClicked()
                callback?.onAdClicked()
                analysisClick()
            }

            override fun onUserEarnedReward(amount: Int?) {
                super.onUserEarnedReward(amount)
                callback?.onUserEarnedReward(amount)
                analysisUserEarnedReward()
            }

            override fun onAdOpened() {
                super.onAdOpened()
                callback?.onAdOpened()
                analysisSDKShowAd()
            }

            override fun onAdComplete() {
                super.onAdComplete()
                callback?.onAdComplete()
            }
        }
    }

    private fun getAdLoader(adInfoEntity: AdInfoEntity): BaseAdLoader? {
        // Any advertiser other than ADVERTISER_ADMOB gets the Audience Network class. For the
        // open, pause-video and in-stream templates that class is FBNativeAdUtils, and an unknown
        // template leaves the result null.
        var adLoader: BaseAdLoader? = null
        when (adInfoEntity.adType) {
            AdConstants.ADTYPE_NATIVE_LIST -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobNativeAdUtils()
                else
                    FBNativeAdUtils()
            }
            AdConstants.ADTYPE_NATIVE_VIDEO -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobNativeAdUtils()
                else
                    FBNativeAdUtils()
            }

            AdConstants.ADTYPE_NATIVE_BANNER -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobNativeAdUtils()
                else FBNativeBannerAdUtils()
            }

            AdConstants.ADTYPE_INTERSTITIAL -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobInterstitalAdUtils()
                else
                    FBInterstitialAdUtils()
            }

            AdConstants.ADTYPE_REWARDED -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobRewardedAdUtils()
                else
                    FBRewardedAdUtils()
            }
            AdConstants.ADTYPE_BANNER -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobBannerUtils()
                else
                    FBBannerUtils()
            }
            AdConstants.ADTYPE_OPEN -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobOpenAdUtils()
                else
                    FBNativeAdUtils()
            }

            AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobNativeAdUtils()
                else
                    FBNativeAdUtils()
            }
            AdConstants.ADTYPE_INSTREAM_VIDEO -> {
                adLoader = if (adInfoEntity.advertisers == AdConstants.ADVERTISER_ADMOB)
                    AdmobInstreamAdUtils()
                else
                    FBNativeAdUtils()
            }
        }
        return adLoader
    }

    /**
     * 判断是不是会员广告，专属于高级会员
     */
    private fun isGoldAd(): Boolean {
        // True only for the three listed ad ids; a null adContent gives false.
        when (adContent?.ad_id) {
            1600000018L,
            1600000020L,
            1600000019L -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 获取广告加载的结果
     */
    private fun getAdResult(loadResult: Int): String {
        var result = "fail"
        // 0 maps to "ok", the timeout code maps to "timeout", and any other code stays "fail".
        when (loadResult) {
            0 -> {
                result = "ok"
            }
            AdConstants.ERROR_CODE_AD_OUT_OF_TIME -> {
                result = "timeout"
            }
        }
        return result

    }

    private fun resetCacheAds() {
        val advertises = adContent?.advertises
        // A null list leaves the queue as it was; a non-null list replaces it, including with
        // nothing when empty.
        if (advertises != null) {
            cacheAds.clear()
            if (advertises.size > 0) {
                cacheAds.addAll(advertises)
            }
        }
    }

    fun destroy() {
        // With the queue emptied, a later failure reaches the caller instead of starting another
        // fallback load.
        cacheAds.clear()
        adLoader?.destroy()
        listener = null
    }

    fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        // Does nothing when no loader was created; only the first type value is passed on.
        if (type.isEmpty())
            adLoader?.showAd(adRoot)
        else
            adLoader?.showAd(adRoot, type[0])
    }

}
