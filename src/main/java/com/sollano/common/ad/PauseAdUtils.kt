/*
 * Manages a single pause-screen native ad as a singleton, loaded ahead of time and drawn into a
 * ViewGroup the caller supplies. loadAd applies the same ads-off check and in-flight guard, then
 * either reuses the held AdUtils or calls loadPauseAd. showAd renders the ad and wires the close
 * button to the listener. closeAd, called by the caller or after the ad completes, releases the ad
 * and may preload the next one. destroy is the shared reset of the loading flag, listener and
 * AdUtils.
 */
package com.sollano.common.ad

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import com.sollano.common.R
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetRequestUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity

/**
 * @describe 暂停广告
 */
class PauseAdUtils private constructor() {
    private var pauseAdInfo: AdContentEntity? = null//广告内容
    private var pauseAdUtils: AdUtils? = null//广告工具
    /**
     * Uptime in ms of the first show; it is set only while still zero, so later shows keep the
     * first time.
     */
    private var adShowTime = 0L//广告展示时间

    private var isLoadingAd = false//是否是在加载中
    private var listener: OnLoadAdCallback? = null//广告加载状态回调


    fun loadAd(adContent: AdContentEntity, callback: OnLoadAdCallback?) {
        this.pauseAdInfo=adContent
        listener=callback
        //是否关闭广告
        val vipInfo = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(
            NetRequestUtils.fetchAppNetVersion()
        )
        // Code 1 reports that ads are off; the callback may be null, hence the safe call.
        if (vipInfo != null && !vipInfo!!.isOpenAdvertising) {
            callback?.onAdLoadFailed(1)
            return
        }

       //正在加载中
        if (isLoadingAd) {
            LogCat.d("pauseAd -> 正在加载广告")
            return
        }

        // A held pauseAdUtils is treated as ready and reported as loaded with a null payload.
        if (pauseAdUtils == null) {
            LogCat.d("pauseAd -> 加载一个新的广告")
            loadPauseAd()
        } else {
            LogCat.d("pauseAd -> 有广告缓存")
            callback?.onAdLoaded(null)
        }


    }

    /***
     * 展示暂停广告
     */
    fun showAd(adRoot: ViewGroup?) {
        LogCat.d("pauseAd -> 展示广告")
        // Does nothing without both a container and a held ad; any exception while showing hides
        // the container.
        if (adRoot != null && pauseAdUtils != null) {
            try {
                adRoot.visibility = View.VISIBLE
                pauseAdUtils?.showAd(adRoot, AdConstants.ADTYPE_NATIVE_PAUSE_VIDEO)
                val layoutClose = adRoot.findViewById<View>(R.id.layoutClose)
                // The hasOnClickListeners check stops repeat shows from replacing the handler. The
                // click reads the listener field at click time, so after destroy it does nothing.
                if (layoutClose != null && !layoutClose.hasOnClickListeners()) {
                    layoutClose.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            listener?.onAdComplete()
                        }
                    })
                }
                if (adShowTime <= 0L) {
                    adShowTime = SystemClock.uptimeMillis()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                clearAdRoot(adRoot)
            }
        }
    }

    /***
     * 关闭广告
     */
    fun closeAd() {
        LogCat.d("pauseAd -> closeAd")
        try {
            // There is nothing to close until loadAd has stored content.
            if (pauseAdInfo == null) {
                return
            }
            // An in-flight load is left alone so its AdUtils isn't destroyed mid-request.
            if (isLoadingAd) {
                LogCat.d("pauseAd -> 当前有广告请求，只关闭广告视图")
                return
            }


                // Releasing first means any preload below starts from an empty slot, with no
                // listener until the next loadAd.
                destroy()
                //是否继续缓存下一个广告
                val num = if ((pauseAdInfo?.advertises?.size ?: 0) > 0) {
                    pauseAdInfo?.advertises?.get(0)
                } else null
                num?.let { next ->
                    pauseAdInfo?.advertises?.get(0)?.let { first ->
                        if (first != null && first.cache_next) {
                            LogCat.d("pauseAd -> 请求缓存")
                            loadPauseAd()
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            destroy()
        }
    }

    /***
     * 销毁
     */
    fun destroy() {
        isLoadingAd = false
        listener = null
        pauseAdUtils?.destroy()
        pauseAdUtils=null
    }


    /***
     * 清除广告
     */
    private fun clearAdRoot(adRoot: ViewGroup?) {
        if (adRoot != null) {
            adRoot.visibility = View.GONE
        }
    }

    /***
     * 加载广告
     */
    private fun loadPauseAd() {
        try {
            isLoadingAd = true
            pauseAdUtils = AdUtils()
            pauseAdUtils?.let {
                // pauseAdInfo is non-null here, because loadAd sets it and closeAd returns early
                // when it is null.
                it.loadMultipleAd(pauseAdInfo!!, object : OnLoadAdCallback() {

                    override fun onAdComplete() {
                        super.onAdComplete()
                        LogCat.d("pauseAd -> onAdComplete")
                        listener?.onAdComplete()
                        // The listener is told first because closeAd calls destroy, which clears
                        // it.
                        closeAd()
                    }


                    override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                        super.onAdLoaded(ad, *tag)
                        LogCat.d("pauseAd -> onAdLoaded")
                        isLoadingAd = false
                        listener?.onAdLoaded(ad)
                    }

                    // A failure is not passed to the listener; destroy clears it and frees the
                    // slot so the next loadAd starts fresh.
                    override fun onAdLoadFailed(errorCode: Int) {
                        super.onAdLoadFailed(errorCode)
                        isLoadingAd = false
                        LogCat.d("pauseAd -> onAdLoadFailed")
                        destroy()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isLoadingAd = false
            // If starting the load throws, code 1 is reported while the listener is still set.
            listener?.onAdLoadFailed(1)
        }
    }


    //自定义一个单例类，直接管理
    companion object {
        @Volatile
        private var instance: PauseAdUtils? = null
        fun getInstance(): PauseAdUtils {
            return instance ?: synchronized(this) {
                instance
                    ?: PauseAdUtils().also { instance = it }
            }
        }
    }
}
