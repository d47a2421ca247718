/*
 * Shows the user's coin balance and daily sign-in state, and lets them watch rewarded ads to earn
 * coins or double the day's coins. On create it registers observers on three LiveData of
 * MoreCoinModel, then either signs in first or fetches data directly; a check-in result leads to
 * doGetMore, whose response fills SignView and SignBottomView. A reward click in either view loads
 * an ad through AdUtils, and an earned reward asks the model to commit coins, whose result updates
 * the balance and the clicked view. The showAd and onAdOpened flags are shared between the click
 * handlers and the ad callbacks.
 */
package com.sollano.me.ad

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseActivity
import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.sollano.me.widget.CoinUtils
import com.sollano.me.widget.SignBottomView
import com.sollano.me.widget.SignView
import com.obleza.db.bean.AdContentEntity
import kotlinx.android.synthetic.main.activity_more_coin.*

@Route(path = "/me_activity/more_coin")
class MoreCoinActivity : BaseActivity() {
    private val model: MoreCoinModel by lazy { MoreCoinModel() }
    private val rewardedAdUtils: AdUtils by lazy { AdUtils() }
    // Ad entries are fetched once per activity and reused; a null stays null, so the next click
    // tries the fetch again.
    private var rewardedEntityDouble: AdContentEntity? = null
    private var rewardedEntityWatch: AdContentEntity? = null
    // Set on a reward click and cleared after the first onAdLoaded, so an ad that loads later is
    // not shown by itself, and a load failure alerts only while a click is still waiting.
    private var showAd = false
    // True between onAdOpened and onAdComplete; while true, load failures leave the loading view
    // and ad container alone.
    private var onAdOpened = false

    companion object {
        const val TAG = "MoreCoinActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_coin)
        initData()
        initListener()
    }

    private fun initListener() {
        layoutBack.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        user_name_tv.text = SPUtils.getInstance().userName
        checkInDataObserver()
        payDataObserver()
        commitCoinDataObserver()
        loadingView.showLoading()
        // Either branch ends in doGetMore, because the check-in observer calls it once the sign-in
        // result arrives.
        if (model.checkNeedSign()) {
            model.sign()
        } else {
            model.doGetMore()
        }
    }

    private fun checkInDataObserver() {
        // The guard keeps a second observer from being added while one is already active.
        if (!model.checkInData.hasActiveObservers()) {
            model.checkInData.observe(this, Observer { wrap: CheckInDataMoreWrap? ->
                if (wrap == null) {
                    model.sign()
                    return@Observer
                }
                LogCat.d("MainActivity CheckInDataMoreWrap code =${wrap.code}")
                // Any non-null wrap leads to the fetch; its code is only logged.
                model.doGetMore()
            })
        }
    }

    private fun payDataObserver() {
        if (!model.payData.hasActiveObservers()) {
            model.payData.observe(this, Observer { response: DoGetMoreResponse? ->
                loadingView.hideLoading()
                if (response == null) {
                    showPayDataError()
                    return@Observer
                }
                initView(response)
            })
        }
    }

    private fun initView(response: DoGetMoreResponse) {
        coin_count_tv.text = String.format(AppUtils.getLocalString(R.string.watch_video_coin), response.coins)
        // The fetched balance is also saved to SPUtils; refreshCoin does the same after each
        // commit.
        SPUtils.getInstance().totalCoin = response.coins.toLong()
        sign_bottom_view.initUi(response, object : SignBottomView.IClickRewardAd {
            override fun clickRewardAd(watchRewardCoin: Int) {
                showWatchReward(watchRewardCoin)
            }
        })
        sign_view.refreshUi(response, object : SignView.DoubleRewardListener {
            override fun onDoubleRewardClick(todayCoin: Int) {
                showDoubleReward(todayCoin)
            }
        })
    }

    private fun showWatchReward(watchRewardCoin: Int) {
        // A click during loading is ignored, so a second ad load cannot start while one is
        // running.
        if (loadingView.isShowLoading()) {
            LogCat.d("$TAG,showDoubleReward isShowLoading")
            return
        }
        val rewardedEntity = getRewardedEntityWatch()
        if (rewardedEntity == null) {
            LogCat.d("$TAG,showDoubleReward rewardedEntity==null")
            // Without an ad entry the container is hidden and the user is alerted; no load is
            // started.
            reward_ll.visibility = View.GONE
            AlertUtils.alert(AppUtils.getLocalString(R.string.fetch_reward_ad_failed))
            return
        }
        showAd = true
        onAdOpened = false
        loadingView.showLoading()
        reward_ll.visibility = View.VISIBLE
        // Only one coin argument is used per path: a double click with todayCoin 20 calls
        // loadRewardAd(true, entity, 20, 0), and a watch click passes 0 for doubleCoin.
        loadRewardAd(false, rewardedEntity, 0, watchRewardCoin)
    }

    private fun getRewardedEntityWatch(): AdContentEntity? {
        if (rewardedEntityWatch == null) {
            rewardedEntityWatch = CoinUtils.getRewardedAd(false)
        }
        return rewardedEntityWatch
    }

    private fun showDoubleReward(todayCoin: Int) {
        if (loadingView.isShowLoading()) {
            LogCat.d("$TAG,showDoubleReward isShowLoading")
            return
        }
        val rewardedEntity = getRewardedEntityDouble()
        if (rewardedEntity == null) {
            LogCat.d("$TAG,showDoubleReward rewardedEntity==null")
            reward_ll.visibility = View.GONE
            AlertUtils.alert(AppUtils.getLocalString(R.string.fetch_reward_ad_failed))
            return
        }
        showAd = true
        onAdOpened = false
        loadingView.showLoading()
        reward_ll.visibility = View.VISIBLE
        loadRewardAd(true, rewardedEntity, todayCoin, 0)
    }

    private fun getRewardedEntityDouble(): AdContentEntity? {
        if (rewardedEntityDouble == null) {
            rewardedEntityDouble = CoinUtils.getRewardedAd(true)
        }
        return rewardedEntityDouble
    }

    private fun loadRewardAd(isDouble: Boolean, rewardedEntity: AdContentEntity, doubleCoin: Int, watchCoin: Int) {
        // The attempt is counted before loading; the success is counted in onUserEarnedReward.
        model.analyseEventTotal(isDouble)
        rewardedAdUtils.loadMultipleAd(rewardedEntity, object : OnLoadAdCallback() {
            override fun onAdLoadFailed(errorCode: Int) {
                super.onAdLoadFailed(errorCode)
                LogCat.d("$TAG,showDoubleReward onAdLoadFailed errorCode=$errorCode")
                if (showAd) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.reward_ad_error))
                }
                // If the ad was already opened, the failure does not tear down the displayed ad.
                if (!onAdOpened) {
                    loadingView.hideLoading()
                    reward_ll.visibility = View.GONE
                }
            }

            override fun onAdComplete() {
                super.onAdComplete()
                onAdOpened = false
                LogCat.d("$TAG,showDoubleReward onAdComplete")
                reward_ll.visibility = View.GONE
            }

            override fun onAdOpened() {
                super.onAdOpened()
                onAdOpened = true
                LogCat.d("$TAG,showDoubleReward onAdOpened")
            }

            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                super.onAdLoaded(ad, *tag)
                LogCat.d("$TAG,showDoubleReward onAdLoaded")
                loadingView.hideLoading()
                reward_ll.visibility = View.VISIBLE
                // The ad is shown only if a click is still waiting, and the flag is cleared either
                // way.
                if (showAd) {
                    rewardedAdUtils.showAd(reward_ll)
                }
                showAd = false
                // Only the watch path notifies the bottom view of a loaded ad.
                if (!isDouble) {
                    sign_bottom_view.loadAdSuccess()
                }
            }

            override fun onUserEarnedReward(amount: Int?) {
                super.onUserEarnedReward(amount)
                model.analyseEventSuccess(isDouble)
                LogCat.d("$TAG,showDoubleReward onUserEarnedReward")
                // Commits the coin amount captured when the reward was clicked; the result arrives
                // through commitCoinData.
                if (isDouble) {
                    model.doubleCoin(doubleCoin)
                } else {
                    model.watchCoin(watchCoin)
                }
            }
        }, this)
    }

    private fun commitCoinDataObserver() {
        if (!model.commitCoinData.hasActiveObservers()) {
            model.commitCoinData.observe(this, Observer { wrap: DataReceiveWrap? ->
                if (wrap == null) {
                    return@Observer
                }
                val receive = wrap.receive
                // A null receive marks a failed commit; the dialog offers a retry with the wrap's
                // failValue and its reward type.
                if (receive == null) {
                    showCommitCoinError(wrap.isDouble, wrap.failValue)
                    return@Observer
                }
                refreshCoin(receive.coins)
                // Only the view matching the reward type is refreshed.
                if (wrap.isDouble) {
                    sign_view.refreshDouble()
                } else {
                    sign_bottom_view.refreshWatch()
                }
            })
        }
    }

    private fun refreshCoin(coins: Int) {
        coin_count_tv.text = String.format(AppUtils.getLocalString(R.string.watch_video_coin), coins)
        SPUtils.getInstance().totalCoin = coins.toLong()
    }

    private fun showCommitCoinError(isDouble: Boolean, coin: Int) {
        val title = getString(R.string.tips_title)
        val content = getString(R.string.error_net)
        val cancel = getString(R.string.btn_cancel)
        val confirm = getString(R.string.btn_confirm)
        showErrorDialog3(title, content, confirm, View.OnClickListener {
            if (isDouble) {
                // Confirm retries the same commit, whose result comes back through the
                // commitCoinData observer.
                model.doubleCoin(coin)
            } else {
                model.watchCoin(coin)
            }
            errorDialog?.dismiss()
        }, cancel, View.OnClickListener {
            errorDialog?.dismiss()
        }, false)
    }

    private fun showPayDataError() {
        val title = getString(R.string.tips_title)
        val content = getString(R.string.error_net)
        val cancel = getString(R.string.btn_cancel)
        val confirm = getString(R.string.btn_confirm)
        showErrorDialog3(title, content, confirm, View.OnClickListener {
            // Confirm retries the fetch; the response goes through the payData observer, which
            // hides the loading view again.
            model.doGetMore()
            errorDialog?.dismiss()
        }, cancel, View.OnClickListener {
            errorDialog?.dismiss()
        }, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad loader and stops the bottom view's timer along with the activity.
        rewardedAdUtils.destroy()
        sign_bottom_view.cancelTimer()
    }

    override fun onPause() {
        super.onPause()
        // Stores the bottom view's remaining tick each time the activity is paused.
        SPUtils.getInstance().moreCoinTimeFuture = sign_bottom_view.fetchTickLeft()
    }
}
