/*
 * Keeps a pool of preloaded AdUtils objects for one advertiser, position and type, shared through
 * a lazily created singleton. initAdRequest empties the pool and, after 500 ms, asks for ten ads.
 * fetchAdRequest hands out the oldest pooled ad and schedules a refill: one ad when the pool holds
 * ten or more, otherwise enough to bring it back toward ten. Each load wraps one AdInfoEntity in
 * an AdContentEntity and calls AdUtils.loadMultipleAd inside an Observable on the IO scheduler.
 * Only loads whose callback gets a non-null ad are emitted, and each is appended to the list on
 * the main thread.
 */
package com.sollano.main.clip

import android.os.Handler
import android.os.Looper

import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ClipAdUtils {

    // 创建一个列表保存请求对象,保持广告预加载
    var adUtilsList: ArrayList<AdUtils> = ArrayList<AdUtils>()

    // 定义一个私有静态的ClipAdUtils类型的变量_instance
    // 该变量为懒加载，初始为null
    companion object {
        private var _instance: ClipAdUtils? = null

        // 定义一个get()方法，获取_instance的值
        // 如果_instance为null，则创建一个新的ClipAdUtils类型的变量，并赋值给_instance
        // 最后返回_instance的值
        val instance: ClipAdUtils
            get() {
                return _instance ?: ClipAdUtils().also {
                    _instance = it
                }
            }
    }

    // 异步加载广告
    private fun loadAd(advertiser: Int, adPosition: String, adType: Int) {
        // 创建一个Observable并订阅
        Observable.create(ObservableOnSubscribe<AdUtils> {
            // 创建一个AdUtils对象
            val adUtils = AdUtils()
            // 真实地加载广告
            realLoadAd(adUtils, advertiser, adPosition, adType, object : OnLoadAdCallback() {
                // 加载广告成功
                override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                    // 如果广告不为空，且没有被发射器释放，则将adUtils对象发射出去
                    ad?.apply { if (!it.isDisposed) it.onNext(adUtils) }
                }

                // 加载广告失败
                override fun onAdLoadFailed(errorCode: Int) {
                }
            })
        })
            .subscribeOn(Schedulers.io()) // 将发射器的操作切换到IO线程
            .observeOn(AndroidSchedulers.mainThread()) // 将消费者的操作切换到主线程
            .subscribe(object : Consumer<AdUtils> {
                // 接收到发射器发射的数据后，将其添加到adUtilsList中
                override fun accept(t: AdUtils?) {
                    // Appending at the end means fetchAdRequest, which takes index 0, always
                    // serves the oldest loaded ad first.
                    t?.let { adUtilsList.add(it) }
                }
            }).isDisposed // 判断是否释放加载广告的资源

    }

    // 真实地加载广告
    private fun realLoadAd(adUtils: AdUtils, advertiser: Int, adPosition: String, adType: Int, objectDataListener: OnLoadAdCallback) {
        // 创建一个调用API接口参数
        val adContentBean = AdContentEntity()
        adContentBean.template = adType
        // This list must exist before the safe-call add below; without it, adInfo would be skipped
        // silently.
        adContentBean.advertises = ArrayList()

        // 创建一个广告信息对象
        val adInfo = AdInfoEntity()
        adInfo.advertisers = advertiser
        adInfo.advertising_id = adPosition

        // 将广告信息对象添加到AdContentBean的advertises列表中
        adContentBean.advertises?.add(adInfo)
        // 调用加载多广告的方法
        adUtils.loadMultipleAd(adContentBean, objectDataListener)
    }

    /**
     * 获取广告
     */
    fun fetchAdRequest(advertiser: Int, adPosition: String, adType: Int): AdUtils? {
        // 获取广告请求
        if (adUtilsList.size >= 10) {
            // 如果广告请求列表大于等于10，则补充加载一条广告
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // The pool already holds at least ten, so only one ad is requested, 500 ms
                    // after the ad below has been removed.
                    loadAd(advertiser, adPosition, adType)
                }
            }, 500)
            // 获取广告请求列表的第一条广告
            val adRequestBean = adUtilsList[0]
            // 移除广告请求列表的第一条广告
            adUtilsList.removeAt(0)
            // 返回广告请求对象
            return adRequestBean
        } else {
            // 不足10条时补齐广告请求列表
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    // The size is read when the runnable runs, after the removal below. For
                    // example, with a pool of 3, removal leaves 2, so loadAdMore(8) issues 9
                    // requests, giving up to 11 ads if all succeed.
                    loadAdMore(10 - adUtilsList.size, advertiser, adPosition, adType)
                }
            }, 500)
            // 如果广告请求列表不为空，则取出第一条广告
            if (adUtilsList.size >= 1) {
                val adRequestBean = adUtilsList[0]
                adUtilsList.removeAt(0)
                return adRequestBean
            } else {
                // Null means nothing has loaded yet; the refill posted above still runs, so a
                // later call may get an ad.
                return null
            }
        }
    }

    /**
     * 初始化广告
     */
    fun initAdRequest(advertiser: Int, adPosition: String, adType: Int) {
        // Drops ads preloaded for earlier parameters, so only ads matching the new advertiser,
        // position and type remain in the pool.
        adUtilsList.clear()
        Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                // Passing 9 gives ten requests, because loadAdMore loops over 0..number inclusive.
                loadAdMore(9, advertiser, adPosition, adType)
            }
        }, 500)
    }

    /**
     * Issues number + 1 requests (0..number inclusive) for the given advertiser, position and type.
     */
    fun loadAdMore(number: Int, advertiser: Int, adPosition: String, adType: Int) {
        // 创建一个Observable，并订阅它，订阅后在子线程中进行操作
        Observable.create(ObservableOnSubscribe<AdUtils> {
            // 循环请求广告，请求number + 1次
            for (i in 0..number) {
                // 创建一个AdUtils对象
                val adUtils = AdUtils()
                // 真实地加载广告，调用realLoadAd方法
                realLoadAd(adUtils, advertiser, adPosition, adType, object : OnLoadAdCallback() {
                    // 加载成功时，调用onAdLoaded方法
                    override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                        // 如果ad不为空且发射器未释放，则将adUtils发射出去
                        ad?.apply { if (!it.isDisposed) it.onNext(adUtils) }
                    }

                    // 加载失败时，调用onAdLoadFailed方法
                    override fun onAdLoadFailed(errorCode: Int) {
                    }
                })
            }
        })
            // 将Observable订阅到IO线程
            .subscribeOn(Schedulers.io())
            // 将Observable的观察者订阅到主线程
            .observeOn(AndroidSchedulers.mainThread())
            // 订阅Observable，订阅时调用accept方法
            .subscribe(object : Consumer<AdUtils> {
                // Runs on the main thread once per successful load; failed loads emit nothing, so
                // fewer than number + 1 ads may arrive.
                override fun accept(t: AdUtils?) {
                    // 将adUtils添加到adUtilsList中
                    t?.let { adUtilsList.add(it) }
                }
            }).isDisposed // 判断Observable是否已经释放资源
    }

}
