/*
 * Shows the TV devices found by LelinkHelper's browse in a list, and may first put a dialog in
 * front of it that asks the user to watch an ad. onCreate binds the layout, then initView builds
 * the list that is shared with the adapter, then initData shows the ad dialog, registers the
 * browse listener, starts browsing and arms a 15-second stop timer. The refresh button clears the
 * list, restarts browsing and resets the timer. Tapping a device posts it on the default EventBus
 * and closes the screen. In the ad flow a rewarded ad is tried before an interstitial ad, and
 * closing the dialog without loading an ad or earning a reward finishes the activity.
 */
package com.sollano.main.tv

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.IUBrowseListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.databinding.ActivitySearchTvBinding
import com.sollano.main.dialog.CastScreenDialog
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.dao.AdContentDao

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

@Route(path = "/video_activity/throw_tv")
class SearchTvActivity : BaseActivity(), OnClickListener {

    /**
     * Assigned first in onCreate; every other init step and callback reads it, so it must not be
     * used before setContentView runs.
     */
    private lateinit var binding: ActivitySearchTvBinding

    /**
     * Its list is the same instance as tvInfos, so any change to tvInfos must be followed by a
     * notify call on this adapter.
     */
    var adapter: SearchTvAdapter? = null

    /**
     * Holds the pending 15-second stop of browsing; browseTimer replaces it and onDestroy disposes
     * it.
     */
    var browseDisposable: Disposable? = null

    /**
     * Spins the refresh icon; it is cancelled before a new one is made and again in onDestroy.
     */
    var animator: ValueAnimator? = null

    var tvInfos: ArrayList<LelinkServiceInfo>? = null

    private var downloadAdDialog: CastScreenDialog? = null

    private var interstitialAdContent: AdContentEntity? = null // 插屏广告信息

    private var rewardedAdContent: AdContentEntity? = null // 激励广告信息

    /**
     * Set to true by loadDownloadAd just before it dismisses the dialog, so the dismiss listener
     * resets the flag instead of finishing the activity.
     */
    private var isLoadAd = false // 是否加载广告

    /**
     * Reset to false when a rewarded ad starts loading and set to true only in onUserEarnedReward;
     * the dismiss listener and onAdComplete read it.
     */
    private var isUserEarnedReward = false // 激励广告是否领取奖励

    /**
     * initView must run before initData, because the browse listener writes tvInfos and adapter;
     * initClick must run after initView, because it sets the callback on the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_tv)
        initView()
        initData()
        initClick()
    }

    /**
     * Stops browsing, the spin and the pending timer, so that the timer's callback no longer runs
     * against this screen after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        LelinkHelper.getInstance().stopBrowse()
        animator?.cancel()
        if (browseDisposable != null && !browseDisposable!!.isDisposed) {
            browseDisposable!!.dispose()
        }
    }

    private fun initView() {
        tvInfos = ArrayList()
        binding.tvRc.layoutManager = LinearLayoutManager(this)
        adapter = SearchTvAdapter(tvInfos!!, this@SearchTvActivity)
        binding.tvRc.adapter = adapter
    }


    private fun initData() {
        showDownloadAdDialog()
        // A state 1 result whose info is a non-empty list replaces the shown devices; null,
        // non-list or empty info keeps the previous list, and states 2 and 3 are only logged.
        LelinkHelper.getInstance().setUIBrowseListener(object : IUBrowseListener {
            override fun onUpdateText(msg: String?) {
            }

            override fun onUpdateState(state: Int, info: Any?) {
                LogCat.d("SearchTvActivity state=$state,info$info")
                when (state) {
                    1 -> {
                        if (info == null || info !is List<*>) {
                            return
                        }
                        val collection: Collection<LelinkServiceInfo> = info as Collection<LelinkServiceInfo>
                        if (collection == null || collection.isEmpty()) {
                            LogCat.d("搜索成功 list为空")
                            return
                        }
                        // The result replaces the list rather than adding to it: if 3 devices are
                        // shown and a new result holds 2, the list then shows 2.
                        tvInfos?.clear()
                        tvInfos?.addAll(collection)
                        adapter?.notifyDataSetChanged()
                    }

                    2 -> {
                        LogCat.d("搜索失败")
                    }

                    3 -> {
                        LogCat.d("搜索成功 list为空")
                    }
                }
            }
        })
        LelinkHelper.getInstance().browse(0)
        browseTimer()
    }

    /**
     * Disposing the old timer first leaves only one stop pending; for example, a refresh 10 s into
     * a search stops browsing 15 s after the refresh, not 5 s after it.
     */
    private fun browseTimer() {
        if (browseDisposable != null && !browseDisposable!!.isDisposed) {
            browseDisposable!!.dispose()
        }
        binding.searchDeviceTv.visibility = View.VISIBLE
        // Results are observed on the main thread because the callback changes a view's
        // visibility.
        browseDisposable =
            Observable.just(1).delay(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int) {
                        LogCat.d("15秒时间到了，停止扫描设备 stopBrowse")
                        LelinkHelper.getInstance().stopBrowse()
                        binding.searchDeviceTv.visibility = View.GONE
                    }
                })
    }

    private fun initClick() {
        binding.searchBackIv.setOnClickListener(this)
        binding.refreshSearchLl.setOnClickListener(this)
        // A chosen device is posted as an event on the default EventBus, and then the screen
        // closes.
        adapter?.iTvSelected = object : ITvSelected {
            override fun onTvSelect(lelinkServiceInfo: LelinkServiceInfo) {
                EventBus.getDefault().post(lelinkServiceInfo)
                finish()
            }
        }
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        // Views are compared by identity with the bound views; a click on any other view does
        // nothing.
        if (v === binding.refreshSearchLl) {
            refreshSearch()
            return
        }
        if (v === binding.searchBackIv) {
            finish()
            return
        }
    }


    private fun refreshSearch() {
        animator?.cancel()
        // Goes from 0 to 1440 degrees over 3000 ms with a linear interpolator, which is 480
        // degrees per second.
        animator = ValueAnimator.ofFloat(0f, 360f * 4) // 旋转4圈
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.refreshIv.rotation = value
        }
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 3000
        animator?.start()
        // The list is cleared and the adapter notified; the RecyclerView refills on the next
        // state 1 result.
        tvInfos?.clear()
        adapter?.notifyDataSetChanged()
        // Browsing is stopped before it is started again, so the search restarts instead of
        // overlapping the old one.
        LelinkHelper.getInstance().stopBrowse()
        LelinkHelper.getInstance().browse(0)
        browseTimer()
    }

    /**
     * 显示看广告后才可下载
     */
    private fun showDownloadAdDialog() {
        // Both entries are read from Room on the calling thread and cached in fields, so later
        // calls do not query again once an entry has been found.
        val adContentDao: AdContentDao = RoomDatabaseUtils.getInstance().adContentDao()
        if (interstitialAdContent == null) {
            interstitialAdContent = adContentDao.query(1600000022L)
        }
        if (rewardedAdContent == null) {
            rewardedAdContent = adContentDao.query(1600000021L)
        }
        // Without either ad entry no dialog is shown; subscribed users skip it as well, but only
        // after the queries have already run.
        if (rewardedAdContent == null && interstitialAdContent == null) {
            return
        }
        if (SPUtils.getInstance().isSubscribed()) return
        // The dialog and its listeners are created once; later calls, such as the one after a
        // rewarded ad closes without a reward, show the same instance again.
        if (downloadAdDialog == null) {
            downloadAdDialog = CastScreenDialog(this)
            downloadAdDialog!!.onShowAdListener = object : OnClickListener {

                override fun onClick(v: View?) {
                    super.onClick(v)
                }

                override fun onNoDoubleClick(v: View?) {
                    super.onNoDoubleClick(v)
                    loadDownloadAd {
                        hideLoadingDialog()
                        downloadAdDialog?.dismiss()
                    }
                }
            }
            // When loadDownloadAd causes the dismissal, only the flag is cleared; when the user
            // closes the dialog, isLoadAd and isUserEarnedReward are both false, so the activity
            // finishes.
            downloadAdDialog?.setOnDismissListener {
                if (isLoadAd) {
                    isLoadAd = false
                } else if (!isUserEarnedReward) {
                    finish()
                }
            }
        }
        downloadAdDialog?.show()
    }

    fun loadDownloadAd(onComplete: () -> Unit) {
        // This must be set before the dismiss below, because the dismiss listener reads it to tell
        // this dismissal apart from one made by the user.
        isLoadAd = true
        // 优先显示激励广告，激励广告获取不到再取插屏广告
        downloadAdDialog?.dismiss()
        // If neither ad entry is present, onComplete runs at once and no loading dialog is shown.
        if (rewardedAdContent != null) {
            showLoadingDialog()
            loadDownloadRewardAd(onComplete)
        } else if (interstitialAdContent != null) {
            showLoadingDialog()
            loadDownloadInterstitialAd(onComplete)
        } else {
            onComplete.invoke()
        }
    }


    /**
     * 加载插屏广告
     */
    private fun loadDownloadInterstitialAd(onComplete: () -> Unit) {
        // A new AdUtils is made for each attempt, and showAd is called on the same instance that
        // loaded the ad.
        val adUtils = AdUtils()
        adUtils.loadMultipleAd(
            interstitialAdContent!!, object : OnLoadAdCallback() {
                override fun onAdLoaded(ad: Any?, vararg position: Int) {
                    super.onAdLoaded(ad, *position)
                    // Every callback checks isFinishing and isDestroyed, so nothing touches the UI
                    // once the activity is closing.
                    if (!isFinishing && !isDestroyed) {
                        hideLoadingDialog()
                        adUtils.showAd(null)
                    }
                }

                override fun onAdLoadFailed(code: Int) {
                    super.onAdLoadFailed(code)
                    if (!isFinishing && !isDestroyed) {
                        excFailOrComplete()
                    }
                }

                // Unlike the rewarded path, either completion or failure ends the interstitial
                // flow through onComplete, with no check for a reward.
                override fun onAdComplete() {
                    super.onAdComplete()
                    if (!isFinishing && !isDestroyed) {
                        excFailOrComplete()
                    }
                }

                private fun excFailOrComplete() {
                    if (!isFinishing && !isDestroyed) {
                        hideLoadingDialog()
                        onComplete.invoke()
                    }
                }

            }
        )
    }

    /**
     * 加载激励广告
     */
    private fun loadDownloadRewardAd(onComplete: () -> Unit) {
        // Reset on each attempt so that a reward from an earlier ad cannot count for this one.
        isUserEarnedReward = false
        val adUtils = AdUtils()

        adUtils.loadMultipleAd(
            rewardedAdContent!!,
            object : OnLoadAdCallback() {
                override fun onAdLoaded(ad: Any?, vararg position: Int) {
                    super.onAdLoaded(ad, *position)
                    if (!isFinishing && !isDestroyed) {
                        hideLoadingDialog()
                        adUtils.showAd(null)
                    }
                }

                // With a reward earned, onComplete runs; otherwise the dialog is shown again, and
                // closing it this time finishes the activity.
                override fun onAdComplete() {
                    super.onAdComplete()
                    if (!isFinishing && !isDestroyed) {
                        if (isUserEarnedReward == true) {
                            onComplete.invoke()
                        } else {
                            showDownloadAdDialog()
                        }
                    }
                }

                // On failure the interstitial ad is tried if its entry exists; otherwise
                // onComplete runs, so the user is not blocked.
                override fun onAdLoadFailed(code: Int) {
                    super.onAdLoadFailed(code)
                    if (!isFinishing && !isDestroyed) {
                        if (interstitialAdContent == null) {
                            onComplete.invoke()
                        } else {
                            loadDownloadInterstitialAd(onComplete)
                        }
                    }
                }

                override fun onUserEarnedReward(rewardAmount: Int?) {
                    super.onUserEarnedReward(rewardAmount)
                    if (!isFinishing && !isDestroyed) isUserEarnedReward = true
                }
            }, this@SearchTvActivity
        )
    }
}
