/*
 * Keeps one interstitial ad at a time behind a process-wide singleton. loadAd reuses a held
 * AdUtils, starts a new load, or stops early when ads are off for this app version or a load is
 * already running. The wrapped AdUtils callback clears the loading flag and passes results to
 * whichever caller registered last. On completion or failure it releases the AdUtils, so the next
 * loadAd fetches a fresh ad. showAd needs a successful load first; with no held ad it only records
 * an analytics event.
 */
package com.sollano.common.ad

import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetRequestUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity

/**
 * 新的插屏广告
 */
class InterstitialAdUtils private constructor() {
    /**
     * Non-null means an ad is loaded or still loading; null makes the next loadAd fetch one.
     */
    private var adUtils: AdUtils? = null//广告工具
    private var adContent: AdContentEntity? = null//广告内容

    private var isAdLoading = false//是否正在执行广告
    private var listener: OnLoadAdCallback? = null//广告加载状态回调


    //自定义一个单例类，直接管理
    companion object {
        @Volatile
        private var instance: InterstitialAdUtils? = null
        fun getInstance(): InterstitialAdUtils {
            // Double-checked locking: the volatile read skips the lock once built, and the recheck
            // inside synchronized stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance
                    ?: InterstitialAdUtils().also { instance = it }
            }
        }
    }

    /*********加载广告 */
    /**
     * 加载广告
     * @param adContent 广告内容
     * @param callback 回调
     */
    fun loadAd(adContent: AdContentEntity, callback: OnLoadAdCallback) {
        // Stored before the early returns, so a caller arriving during an in-flight load still
        // gets that load's result through this newer callback.
        this.listener = callback
        this.adContent = adContent

        //是否关闭广告
        val vipInfo = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(
            NetRequestUtils.fetchAppNetVersion()
        )
        // When ads are off in the stored login record for this app version, the call fails at once
        // with code 1 and never creates an AdUtils.
        if (vipInfo != null && !vipInfo!!.isOpenAdvertising) {
            callback.onAdLoadFailed(1)
            return
        }

       //是否加载中
        if (isAdLoading) {
            LogCat.d("newAd -> 广告请求中...")
            return
        }

        if (adUtils == null) {
            LogCat.d("newAd -> 加载一个新的广告")
            loadAd()
        } else {
            LogCat.d("newAd -> 有广告缓存")
            // A held AdUtils counts as ready, so the caller is told "loaded" immediately with an
            // empty payload.
            callback.onAdLoaded("")
        }


    }

    /*************展示广告 */
    fun showAd() {
        if (adUtils == null) {
            analysisLoadedNotShow()
            return
        }

        // A throw while showing is logged as loaded-not-shown and reported with code 0.
        adUtils?.apply {
            try {
                showAd(null)
            } catch (e: Exception) {
                e.printStackTrace()
                analysisLoadedNotShow()
                listener?.onAdLoadFailed(0)
            }
        }
    }



    /*********************************销毁数据 */
    /**
     * 销毁数据
     */
    fun destroy() {
        listener = null
        adUtils?.destroy()
        adUtils = null
    }

    /********************************* 分析 */
    fun analysisLoadedNotShow() {
        AnalyseUtils.analysisObject("event_interstitial_ad", "adLoadedNotShow", 1)
    }

    /**
     * Needs adContent from an earlier public loadAd; every call replaces adUtils with a new
     * AdUtils.
     */
    fun loadAd() {
        LogCat.d("newAd -> excLoadAd -> start")
        isAdLoading=true
        adUtils = AdUtils()
        adUtils?.let {
            it.loadMultipleAd(adContent!!, object : OnLoadAdCallback() {
                override fun onAdComplete() {
                    super.onAdComplete()
                    isAdLoading=false
                    LogCat.d("newAd -> onAdComplete")
                    listener?.onAdComplete()
                    // Frees the spent ad and clears the listener, so loadAd no longer sees a
                    // cached ad.
                    this@InterstitialAdUtils.destroy()
                    listener = null
                    //是否继续缓存下一个广告
                    val num = if ((adContent?.advertises?.size ?: 0) > 0) {
                        adContent?.advertises?.first()
                    } else null

                    num?.let { next ->
                        adContent?.advertises?.first()
                            ?.let { first ->
                                if (first != null && first.cache_next) {
                                    LogCat.d("newAd -> 请求缓存")
                                    isAdLoading=true
                                    loadAd()
                                }
                            }
                    }
                }

                override fun onAdLoadFailed(errorCode: Int) {
                    super.onAdLoadFailed(errorCode)
                    isAdLoading=false
                    LogCat.d("newAd -> onAdLoadFailed -> $errorCode")
                    listener?.onAdLoadFailed(errorCode)
                    // A failure also drops the AdUtils, so the next loadAd retries from scratch.
                    this@InterstitialAdUtils.destroy()
                }

                override fun onAdLoaded(data: Any?, vararg tag: Int) {
                    super.onAdLoaded(data, *tag)
                    isAdLoading=false
                    LogCat.d("newAd -> onAdLoaded ")
                    listener?.onAdLoaded(data)
                }
            })

        }
    }


}
