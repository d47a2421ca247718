/*
 * Dialog that rewards gold coins and lets the user double them by watching a rewarded ad. Callers
 * use showDialog to store the amount and the mode, then show. initView fills the views from
 * goldCount and isMaxCount. Tapping the gold area runs excLoadAd, which loads an ad plan from the
 * Room database and drives the ad through OnLoadAdCallback. The callback swaps the button group
 * and the loading view, multiplies goldCount when a reward is earned, and dismisses once the ad
 * completes.
 */
package com.sollano.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.widget.LoadingStatusView
import com.sollano.main.R
import com.obleza.db.RoomDatabaseUtils

class VideoGoldDialog(
    context: Context,
    themeResId: Int = R.style.spinKit_dialog
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_video_gold)
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * Holds the shown amount, and after a reward callback it holds the multiplied amount.
     */
    var goldCount = 0L
    /**
     * When true, the coins are granted only through the double button, so the plain count is
     * hidden.
     */
    var isMaxCount = false

    fun showDialog(isMaxCount: Boolean, goldCount: Long) {
        this.goldCount = goldCount
        this.isMaxCount = isMaxCount
        // On the first call the layout is not inflated yet, so initView returns early, and show()
        // then runs onCreate, which calls initView again with these fields already set.
        initView()
        show()
    }

    private fun excLoadAd() {
        // Hides the buttons while loading so the ad cannot be requested twice.
        findViewById<Group>(R.id.group).visibility = View.GONE
        findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
        val adPlanEntity =
            RoomDatabaseUtils.getInstance().adContentDao()
                .query(1600000019L)
        // With no ad plan stored, the buttons come back after a one-second delay together with an
        // alert.
        if (adPlanEntity == null) {
            findViewById<LoadingStatusView>(R.id.loadingView).postDelayed({
                AlertUtils.alert("广告正在准备中，请稍后重试!")
                findViewById<Group>(R.id.group).visibility = View.VISIBLE
                findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
            }, 1000)
            return
        }
        AnalyseUtils.onEvent("coin_reward_double_total")
        val adUtils = AdUtils()
        var activity = ActivityUtils.findActivity(getContext())
        adUtils.loadMultipleAd(adPlanEntity, object : OnLoadAdCallback() {
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                super.onAdLoaded(ad, *tag)
                // Each callback checks whether the host activity is finishing before it touches
                // any views.
                if (activity?.isFinishing == true) return
                adUtils.showAd(findViewById<LoadingStatusView>(R.id.loadingView))
            }

            override fun onAdLoadFailed(errorCode: Int) {
                super.onAdLoadFailed(errorCode)
                if (activity?.isFinishing == true) return
                //广告加载失败
                AlertUtils.alert("广告正在准备中，请稍后重试!")
                // Views are restored only while the dialog is still showing.
                if (isShowing) {
                    findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                }
            }

            override fun onUserEarnedReward(amount: Int?) {
                super.onUserEarnedReward(amount)
                // Example: 50 coins with a multiple of 2 become 100; the text is not refreshed,
                // because the dialog is dismissed on completion.
                goldCount *= GoldCoinUtils.playAdGoldMultiple()
                AnalyseUtils.onEvent("coin_reward_double_suc")
            }

            override fun onAdComplete() {
                super.onAdComplete()
                if (activity?.isFinishing == true) return
                // Resets the views before dismissing so a later showDialog starts with the buttons
                // visible.
                findViewById<Group>(R.id.group).visibility = View.VISIBLE
                findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                dismiss()
            }
        }, activity!!)
    }

    private fun initView() {
        // Returns early while the content view is not set yet; onCreate fills the views later.
        if (findViewById<Button>(R.id.btnCancel) == null) {
            return
        }
        if (isMaxCount) {
            findViewById<TextView>(R.id.tv_gold_double).text = "点击\"翻倍领取\"才可获得当前金币哦！"
            findViewById<TextView>(R.id.tvAd).text = "翻倍领取"
            findViewById<TextView>(R.id.tv_max_gold_count).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.tv_max_gold_count).text =
                String.format("%d金币", goldCount)
            findViewById<TextView>(R.id.tv_gold_text).visibility = View.GONE
            findViewById<TextView>(R.id.tv_gold_count).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group).visibility = View.VISIBLE
            findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
            findViewById<TextView>(R.id.tv_max_gold_count).visibility =
                View.GONE
            findViewById<TextView>(R.id.tv_gold_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_gold_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_gold_count).text = String.format("+%d金币", goldCount)
            findViewById<TextView>(R.id.tv_gold_double).text = "观看广告金币翻倍！"
            findViewById<TextView>(R.id.tvAd).text = "马上翻倍"
        }
        // initView runs from both onCreate and showDialog, so each listener is attached only once.
        if (!findViewById<Button>(R.id.btnCancel).hasOnClickListeners()) {
            findViewById<Button>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }
        if (!findViewById<ConstraintLayout>(R.id.linearGold).hasOnClickListeners()) {
            findViewById<ConstraintLayout>(R.id.linearGold).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    excLoadAd()
                }
            })
        }

    }
}
