package com.sollano.common.ad

import android.view.View
import android.view.ViewGroup

import com.sollano.common.R
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetRequestUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity

class InstreamAdUtils private constructor(){
    private var instreamAdUtils: AdUtils? = null//广告工具
    private var InstreamAdInfo: AdContentEntity? = null//广告内容
    private var isLoadingAd = false//是否是在加载中
    private var callback:OnLoadAdCallback?=null


    /***
     * 展示插播广告
     */
    fun showAd(adRoot: ViewGroup?) {
        LogCat.d("instreamAd -> 展示广告")
        if (adRoot != null && instreamAdUtils != null) {
            try {
                adRoot.visibility = View.VISIBLE
                instreamAdUtils?.showAd(adRoot, AdConstants.ADTYPE_INSTREAM_VIDEO)
                val layoutClose = adRoot.findViewById<View>(R.id.layoutClose)
                if (layoutClose != null && !layoutClose.hasOnClickListeners()) {
                    layoutClose.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            callback?.onAdComplete()
                        }
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                clearAdRoot(adRoot)
            }
        }
    }

    /***
     * 清除广告视图
     */
    private fun clearAdRoot(adRoot: ViewGroup?) {
        if (adRoot != null) {
            adRoot.visibility = View.GONE
        }
        if (adRoot != null) {
            adRoot.removeAllViews()
        }
    }

    //自定义一个单例类，直接管理
    companion object {
        @Volatile
        private var instance: InstreamAdUtils? = null
        fun getInstance(): InstreamAdUtils {
            return instance ?: synchronized(this) {
                instance
                    ?: InstreamAdUtils().also { instance = it }
            }
        }
    }

    /***
     * 是否有缓存
     */
    fun isAdCached(): Boolean {
        return (InstreamAdInfo != null && instreamAdUtils != null && !isLoadingAd)
    }

    /***
     * 是否广告加载中
     */
    fun isAdLoading(): Boolean {
        return isLoadingAd
    }

    /**
     * 加载广告
     */
    fun loadAd(adContent: AdContentEntity, callback: OnLoadAdCallback?) {
        InstreamAdInfo=adContent
        this.callback=callback
        //是否关闭广告
        val vipInfo = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(
            NetRequestUtils.fetchAppNetVersion()
        )
        if (vipInfo != null && !vipInfo!!.isOpenAdvertising) {
            callback?.onAdLoadFailed(1)
            return
        }

        if (isLoadingAd) {
            LogCat.d("instreamAd -> 正在加载广告")
            return
        }

        if (instreamAdUtils == null) {
            LogCat.d("instreamAd -> 加载一个新的广告")
            loadInstreamAd()
        } else {
            LogCat.d("instreamAd -> 有广告缓存")
            callback?.onAdLoaded(null)
        }
    }

    /***
     * 加载广告
     */
    private fun loadInstreamAd() {
        try {
            isLoadingAd = true
            instreamAdUtils = AdUtils()
            instreamAdUtils?.let {
                it.loadMultipleAd(InstreamAdInfo!!, object : OnLoadAdCallback() {
                    override fun onAdComplete() {
                        super.onAdComplete()
                        callback?.onAdComplete()
                    }

                    override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                        LogCat.d("instreamAd -> onAdLoaded")
                        isLoadingAd = false
                        callback?.onAdLoaded(ad)
                    }

                    override fun onAdLoadFailed(errorCode: Int) {
                        isLoadingAd = false
                        callback?.onAdLoadFailed(errorCode)
                        LogCat.d("instreamAd -> onAdLoadFailed=$errorCode")
                        isLoadingAd = false
                        instreamAdUtils?.destroy()
                        instreamAdUtils = null
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onAdLoadFailed(1)
        }
    }


    /***
     * 关闭广告
     */
    fun closeAd(isUseCache: Boolean) {
        try {
            if (InstreamAdInfo == null) {
                return
            }
            if (isLoadingAd) {
                LogCat.d("instreamAd -> 当前有广告请求，只关闭广告视图")
                return
            }

            LogCat.d("instreamAd -> 关闭广告")
            isLoadingAd = false
            instreamAdUtils?.destroy()
            instreamAdUtils?.destroy()
            instreamAdUtils = null
        } catch (e: Exception) {
            e.printStackTrace()
            isLoadingAd = false
            instreamAdUtils?.destroy()
        }
    }

    /**
     * 销毁广告
     */
    fun destroy() {
        LogCat.e("插播广告 destroy")
        isLoadingAd = false
        callback=null
        instreamAdUtils?.destroy()
        instreamAdUtils = null
        InstreamAdInfo = null
    }

}
