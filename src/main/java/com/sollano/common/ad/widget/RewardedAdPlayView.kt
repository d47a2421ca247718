/*
 * A ConstraintLayout that shows the user's stored download count and lets them earn more by
 * watching a rewarded ad. The constructors fetch the ad entity, hide the view when there is none,
 * register with EventBus and inflate the layout. playRewardedAd checks the network, shows a
 * loading dialog and loads an ad through AdUtils. Depending on the callbacks it then shows the ad,
 * grants the reward, falls back to a second ad entry or offers a retry dialog. Each reward or
 * deduction changes userNum on the shared entity, saves it through the Room DAO and refreshes the
 * label. The four dialogs are created lazily, reused, and released together with the EventBus
 * registration when the view is detached.
 */
package com.sollano.common.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.R
import com.sollano.common.WifiDisableEvent
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.dialog.LoadingDialog
import com.sollano.common.dialog.RewardedAdDialog
import com.sollano.common.dialog.RewardedConfirmDialog
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardedAdPlayView : ConstraintLayout {
    /**
     * Ad configuration that also carries the counters used here: userNum is the user's remaining
     * count and onceNum is the amount added per reward. It is null when AdUtils.getRewardedAd
     * returns nothing, and then playRewardedAd, execUserEarnedReward and cutUserDlNum do nothing.
     */
    private var rewardedAdContent: AdContentEntity? = null
    /**
     * Set only by onUserEarnedReward of the current load and read in onAdComplete, so a reward is
     * granted only when the ad network reported it before completion.
     */
    private var isGetReward: Boolean = false
    /**
     * The dialog fields below are built on first use, kept for reuse and cancelled or dismissed in
     * onDetachedFromWindow.
     */
    private var rewardedAdDialog: RewardedAdDialog? = null
    private var confirmDialog: RewardedConfirmDialog? = null
    private var loadingDialog: LoadingDialog? = null
    private var errorDialog: CommonDialog? = null
    private fun initView(context: Context?) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps
        // initView from failing if it runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With attachToRoot set to true, the layout's children sit directly under this view, which
        // is why findViewById on this view finds tvLocalDlNum and tvAddDlNum.
        LayoutInflater.from(context).inflate(R.layout.view_reward_show, this, true)
    }

    /**
     * 广告奖励
     */
    private fun execUserEarnedReward() {
        // Adds onceNum to userNum, saves the entity and refreshes the label; for example, userNum
        // 2 with onceNum 3 becomes 5.
        if (rewardedAdContent != null) {
            LogCat.e("execUserEarnedReward -> " + rewardedAdContent!!.onceNum)
            rewardedAdContent!!.userNum = rewardedAdContent!!.userNum + rewardedAdContent!!.onceNum
            RoomDatabaseUtils.getInstance().adContentDao().insert(rewardedAdContent)
            findViewById<TextView>(R.id.tvLocalDlNum)
                .text =
                String.format(context.getString(R.string.tv_dl_user_num), rewardedAdContent!!.userNum)
        }
    }
    /**
     * 扣除一次用户下载次数
     */
    fun cutUserDlNum() {
        if (rewardedAdContent != null) {
            // The elvis operator binds tighter than >=, so this reads (userNum ?: 0) >= 1; a
            // userNum of 3 becomes 2 and is saved, while 0 leaves both the entity and the label
            // unchanged.
            if (rewardedAdContent?.userNum ?: 0 >= 1) {
                rewardedAdContent!!.userNum = rewardedAdContent!!.userNum - 1
                RoomDatabaseUtils.getInstance().adContentDao().insert(rewardedAdContent)
                findViewById<TextView>(R.id.tvLocalDlNum)
                    .text = String.format(
                    context.getString(R.string.tv_dl_user_num),
                    rewardedAdContent!!.userNum
                )
            }
        }
    }

    private fun hideLoadingDialog() {
        // Dismisses only a dialog that is currently showing; a dialog that was never created is
        // ignored.
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * 显示广告
     */
    fun showRewardedAdDialog() {
        // The listener is attached only when the dialog is first built; later calls just show the
        // same instance, whose button dismisses it and starts playRewardedAd.
        if (rewardedAdDialog == null) {
            rewardedAdDialog = RewardedAdDialog(context)
            rewardedAdDialog!!.onShowAdListener = object : com.sollano.common.base.OnClickListener {
                override fun onNoDoubleClick(v: View?) {
                    super.onNoDoubleClick(v)
                    rewardedAdDialog?.dismiss()
                    playRewardedAd()
                }
            }
        }
        rewardedAdDialog?.show()
    }

    private fun isActivityDestroy(): Boolean {
        // Returns true when there is no context, when tvAddDlNum is missing (layout not inflated),
        // when no AppCompatActivity is found, or when that activity is finishing; the ad callbacks
        // check it before touching any dialog.
        if (context != null && findViewById<TextView>(R.id.tvAddDlNum) != null) {
            val activity = ActivityUtils.findAppCompatActivity(context)
            return activity == null || activity.isFinishing
        }
        return true
    }

    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            LogCat.e("rewardedAd -> showConfirmDialog........")
            confirmDialog = RewardedConfirmDialog(context)
            confirmDialog!!.setOnShowAdListener(object : com.sollano.common.base.OnClickListener {
                override fun onNoDoubleClick(v: View?) {
                    super.onNoDoubleClick(v)
                    // While the host activity is gone the click is ignored and the dialog stays
                    // open.
                    if (isActivityDestroy()) return
                    confirmDialog?.dismiss()
                }
            })
        }
        confirmDialog?.show()
    }

    private fun showLoadingDialog() {
        // Created once and reused, so a retry or a second play shows the same spinner instance.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the constructor has set rewardedAdContent and inflated the children, so both
        // labels and the click listener can be set here.
        findViewById<TextView>(R.id.tvLocalDlNum)
            .text =
            String.format(
                context.getString(R.string.tv_dl_user_num),
                rewardedAdContent?.userNum
            )
        findViewById<TextView>(R.id.tvAddDlNum)
            .text =
            String.format(
                context.getString(R.string.tv_dialog_dl_add1),
                rewardedAdContent?.onceNum
            )
        findViewById<TextView>(R.id.tvAddDlNum).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                playRewardedAd()
            }
        })
    }

    fun playRewardedAd() {
        // Cleared at the start of every attempt so that a reward flag from an earlier play cannot
        // grant a reward for this one.
        isGetReward = false
        if (context != null && findViewById<TextView>(R.id.tvAddDlNum) != null) {
            if (rewardedAdContent != null) {
                val activity = ActivityUtils.findAppCompatActivity(context)
                if (activity != null && !activity.isFinishing) {
                    // Checked before the loading dialog is shown here, and a spinner shown by a
                    // retry is hidden, so being offline never leaves a spinner on screen.
                    if (!NetworkUtils.isNetworkConnected()) {
                        hideLoadingDialog()
                        AlertUtils.alert("无网络链接，请检查您的网络！")
                        return
                    }
                    showLoadingDialog()
                    // A new AdUtils is created per attempt; it is destroyed in onAdLoadFailed
                    // after the failure has been handled.
                    val rewardedAdUtils = AdUtils()
                    rewardedAdUtils.loadMultipleAd(rewardedAdContent!!, object :
                        OnLoadAdCallback() {
                        override fun onAdComplete() {
                            super.onAdComplete()
                            // If the ad completes without onUserEarnedReward having fired, neither
                            // the count nor the confirm dialog changes.
                            if (isGetReward) {
                                showConfirmDialog()
                                execUserEarnedReward()
                            }
                        }

                        override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                            LogCat.d("RewardedAdUtils -> onAdLoaded")
                            // When the activity is gone, the loaded ad is only recorded as an
                            // analytics event and is never shown.
                            if (isActivityDestroy()) {
                                AnalyseUtils.analysisObject(
                                    "event_rewarded_ad",
                                    "adLoadedNotShow",
                                    1
                                )
                                LogCat.d("RewardedAdUtils -> 统计加载成功但是没显示")
                                return
                            }
                            hideLoadingDialog()
                            // The spinner is hidden first, then this view is passed to showAd.
                            rewardedAdUtils.showAd(this@RewardedAdPlayView)
                        }

                        override fun onAdOpened() {
                            super.onAdOpened()
                            LogCat.d("RewardedAdUtils -> onAdOpened")
                        }

                        override fun onUserEarnedReward(amount: Int?) {
                            super.onUserEarnedReward(amount)
                            LogCat.d("RewardedAdUtils -> onUserEarnedReward  更改存储数据")
                            isGetReward = true
                        }

                        override fun onAdLoadFailed(errorCode: Int) {
                            if (isActivityDestroy()) return
                            LogCat.d("RewardedAdUtils -> onAdLoadFailed $errorCode")
                            when (errorCode) {
                                // Only failure codes 3 and 13 try the fallback entry; every other
                                // code goes straight to the retry dialog.
                                3, 13 -> {
                                    // 播放插播广告
                                    val rewardedInterstitial =
                                        RoomDatabaseUtils.getInstance()
                                            .adContentDao().query(1600000009)
                                    // The fallback entry is read from the DAO by a fixed id, and
                                    // its ad is loaded with a separate AdUtils instance whose
                                    // callbacks below decide the reward.
                                    if (rewardedInterstitial != null) {
                                        AnalyseUtils.analysisObject(
                                            "event_rewarded_ad",
                                            "adRewardedInterstitialTimes",
                                            1
                                        )
                                        LogCat.d("RewardedAdUtils -> 继续请求插播广告")
                                        if (isActivityDestroy()) return
                                        val mRewardedInterstitialAdUtils = AdUtils()
                                        mRewardedInterstitialAdUtils.loadMultipleAd(
                                            rewardedInterstitial,
                                            object : OnLoadAdCallback() {
                                                // Unlike the primary ad, completion of the fallback
                                                // grants the reward without checking isGetReward.
                                                override fun onAdComplete() {
                                                    super.onAdComplete()
                                                    if (isActivityDestroy()) return
                                                    LogCat.d("RewardedAdUtils -> 插播广告 onAdComplete")
                                                    hideLoadingDialog()
                                                    mRewardedInterstitialAdUtils.destroy()
                                                    execUserEarnedReward()
                                                    showConfirmDialog()
                                                }

                                                override fun onAdLoaded(
                                                    ad: Any?,
                                                    vararg tag: Int
                                                ) {
                                                    super.onAdLoaded(ad, *tag)
                                                    // The analytics event is recorded before the
                                                    // activity check, so it counts loads even when the
                                                    // ad is then not shown.
                                                    AnalyseUtils.analysisObject(
                                                        "event_rewarded_ad",
                                                        "adRewardedInterstitialResult",
                                                        "ok"
                                                    )
                                                    if (isActivityDestroy()) return
                                                    LogCat.d("RewardedAdUtils -> 插播广告 加载完成")
                                                    hideLoadingDialog()
                                                    mRewardedInterstitialAdUtils.showAd(this@RewardedAdPlayView)
                                                }

                                                override fun onAdLoadFailed(errorCode: Int) {
                                                    super.onAdLoadFailed(errorCode)
                                                    AnalyseUtils.analysisObject(
                                                        "event_rewarded_ad",
                                                        "adRewardedInterstitialResult",
                                                        errorCode.toString()
                                                    )
                                                    if (isActivityDestroy()) return
                                                    LogCat.d("RewardedAdUtils -> 插播广告 加载失败  $errorCode ")
                                                    hideLoadingDialog()
                                                    // If the fallback also fails with 3 or 13, the
                                                    // reward is still granted; other codes offer a
                                                    // retry, and either way the fallback instance is
                                                    // destroyed.
                                                    if (errorCode == 3 || errorCode == 13) {
                                                        execUserEarnedReward()
                                                        showConfirmDialog()
                                                    } else {
                                                        showRetryDialog()
                                                    }
                                                    mRewardedInterstitialAdUtils.destroy()
                                                }
                                            }
                                        )
                                    } else {
                                        // Without a fallback entry, only code 3 grants the reward
                                        // and code 13 opens the retry dialog. In the retry branch
                                        // the loading dialog is left as it is, and the retry
                                        // dialog's buttons decide whether it is hidden.
                                        if (errorCode == 3) {
                                            hideLoadingDialog()
                                            execUserEarnedReward()
                                            showConfirmDialog()
                                        } else {
                                            showRetryDialog()
                                        }
                                    }
                                }
                                else -> {
                                    showRetryDialog()
                                }
                            }
                            // Releases the primary loader once the failure path has been chosen;
                            // the fallback loader is destroyed separately in its own callbacks.
                            rewardedAdUtils.destroy()
                        }
                    }, activity)
                }
            }
        }
    }

    private fun showRetryDialog() {
        // The first call builds the dialog through DialogUtils.showCommonDialog with Retry and
        // Cancel handlers; later calls re-show the stored instance.
        if (errorDialog == null) {
            errorDialog = DialogUtils.showCommonDialog(
                context,
                context.getString(R.string.tv_dialog_tip),
                context.getString(R.string.tv_dialog_msg),
                context.getString(R.string.btn_retry),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The spinner is shown before the 1000 ms delay posted on this view.
                        // playRewardedAd then runs again from the start, including the network
                        // check and a fresh AdUtils.
                        showLoadingDialog()
                        errorDialog?.dismiss()
                        postDelayed(object : Runnable {
                            override fun run() {
                                playRewardedAd()
                            }
                        }, 1000L)
                    }
                },
                context.getString(R.string.btn_cancel),
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Cancel hides any spinner left over from the failed attempt, then closes
                        // the dialog.
                        hideLoadingDialog()
                        errorDialog?.dismiss()
                    }
                }
            )
        } else {
            errorDialog!!.show()
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog and the toast are
     * touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStateEvent(event: WifiDisableEvent) {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            // hide() keeps the dialog instance, so later showLoadingDialog calls can show it
            // again.
            loadingDialog?.hide()
        }
        AlertUtils.alert("网络链接失败，请检查您的网络链接！")
    }

    fun show() {
        this.visibility = VISIBLE
    }

    fun hide() {
        // GONE also removes the view from layout, unlike INVISIBLE.
        this.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes every dialog that is still held so none outlives the view's window, then
        // unregisters the subscription that initView made.
        rewardedAdDialog?.cancel()
        loadingDialog?.cancel()
        confirmDialog?.cancel()
        errorDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    constructor(context: Context) : super(context) {
        // All three constructors do the same work: load the ad entity, hide the view when there is
        // none, then call initView.
        rewardedAdContent = AdUtils.getRewardedAd()
        if (rewardedAdContent == null) {
            hide()
        }
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        rewardedAdContent = AdUtils.getRewardedAd()
        if (rewardedAdContent == null) {
            hide()
        }
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rewardedAdContent = AdUtils.getRewardedAd()
        if (rewardedAdContent == null) {
            hide()
        }
        initView(context)
    }
}
