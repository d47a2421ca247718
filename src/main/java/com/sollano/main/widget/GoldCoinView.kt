/*
 * Shows a ring progress with a claim label. Each finished ring adds one to goldCount and restarts
 * the ring until goldCount times the play-ad multiple reaches the daily cap in GoldCoinUtils; the
 * view then switches to a flashing get-gold state. A tap opens a dialog, and closing that dialog
 * posts the claim to the server. The ring's isShowFlashUI flag, goldCount and the shared cap
 * together decide what start, the click handler and the dialog's close do. destroy stops the ring,
 * closes the dialog and cancels any pending request.
 */
package com.sollano.main.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.api.GoldApi
import com.sollano.main.dialog.VideoGoldDialog
import com.sollano.main.interfaces.OnCircleFinishListener
import com.sollano.main.mvvm.model.GoldRequestBody
import com.sollano.me.CoinC
import com.sollano.retrofit.RetrofitUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GoldCoinView : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Label format; %d is filled with goldCount on every update.
     */
    private val goldText = "领取%d金币"

    /**
     * Rings finished since the last reset or successful claim; a tap does nothing while this is
     * zero.
     */
    private var goldCount: Long = 0

    private var disposable: Disposable? = null

    private var onGoldLoadingListener: OnGoldLoadingListener? = null

    fun setOnGoldLoadingListener(onGoldLoadingListener: OnGoldLoadingListener?) {
        this.onGoldLoadingListener = onGoldLoadingListener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gold_coin, this, true)
    }

    /**
     * Returns true only after it resets the counter and sets the ring's cycle time. If the gold
     * system is off or the cap is not positive, it hides the view; a view that is already visible
     * is left as it is. This method never makes the view visible itself.
     */
    fun initGold(): Boolean {
        if (GoldCoinUtils.goldDayMaxCount <= 0 || !GoldCoinUtils.isOpenGoldSys()) {
            visibility = View.GONE
            return false
        } else if (visibility == View.VISIBLE) {
            return false
        }
        goldCount = 0
        findViewById<RingProgressView>(R.id.goldProgressBar).setCircleTime(GoldCoinUtils.goldProgressCircleDuration())
        if (goldCount * GoldCoinUtils.playAdGoldMultiple() >= GoldCoinUtils.goldDayMaxCount) {
            showGetGoldUI()
        } else {
            showProgressUI()
        }
        return true
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each finished cycle adds one to the count, shows it on the label, and either starts the
        // next cycle or enters the get-gold state.
        findViewById<RingProgressView>(R.id.goldProgressBar).setOnCircleFinishListener(object :
            OnCircleFinishListener {
            override fun onCircleFinish() {
                goldCount += 1
                findViewById<TextView>(R.id.tvGold).text = String.format(goldText, goldCount)
                // For example, a cap of 100 with a multiple of 10 allows 10 cycles; after the
                // tenth, goldCount is 10, this check fails and the get-gold state is shown.
                if (goldCount < GoldCoinUtils.goldDayMaxCount / GoldCoinUtils.playAdGoldMultiple()) {
                    start()
                } else {
                    showGetGoldUI()
                }
            }
        })
        if (onGoldViewClickListener == null) {
            onGoldViewClickListener = OnGoldViewClickListener()
        }
        // The ring and the label share one click listener.
        findViewById<RingProgressView>(R.id.goldProgressBar).setOnClickListener(onGoldViewClickListener)
        findViewById<TextView>(R.id.tvGold).setOnClickListener(onGoldViewClickListener)
    }

    /**
     * True while a claim request is in flight; taps are ignored until the success or error
     * callback clears it.
     */
    var isExcHttpGold = false
    private var videoGoldDialog: VideoGoldDialog? = null
    private var onGoldDialog: OnGoldDialogDisplayListener? = null
    fun setOnGoldDialogDisplayListener(onGoldDialog: OnGoldDialogDisplayListener?) {
        this.onGoldDialog = onGoldDialog
    }

    inner class OnGoldViewClickListener : com.sollano.common.base.OnClickListener {
        override fun onNoDoubleClick(v: View?) {
            super.onNoDoubleClick(v)
            if (!SPUtils.getInstance().isLogin) {
                AlertUtils.alert("请先登录后再领取金币！")
                // Opens the login screen and passes login_from_what as 3.
                ARouter.getInstance().build("/me_activity/login")
                    .withInt("login_from_what", 3).navigation()
                return
            }
            Log.e("TAG", "onCLick...")
            if (goldCount <= 0L) {
                return
            }
            if (isExcHttpGold) {
                return
            }
            onGoldDialog?.onGoldDialogDisplay(true)
            showGoldDialog()
            // In the flash state the ring is left as it is; otherwise the running cycle pauses
            // while the dialog is open.
            if (!findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI) {
                pause()
            }
        }
    }

    var onGoldViewClickListener: OnGoldViewClickListener? = null

    /**
     * 调用服务器接口领取金币
     */
    private fun excHttpAddGold() {
        // The flag is raised before the request is sent so that a second tap cannot start another
        // claim; every callback path lowers it again.
        isExcHttpGold = true
        onGoldLoadingListener?.onGoldLoading(true)
        // The amount claimed is the dialog's goldCount, or 0 if there is no dialog; on success the
        // same amount is added to the stored total.
        val coins = videoGoldDialog?.goldCount ?: 0L
        val token = SPUtils.getInstance().token
        val channel = AppUtils.getChannelValue()
        val create_time = coins.toString()
        // 广告收益
        val type_id = CoinC.RECEIVE_TYPE_VIDEO
        // 请求签名
        val sign = MD5Utils.sign(token, "mobile-android", channel, type_id, create_time)
        // The sign covers token, the platform string, channel, type_id and create_time in that
        // order, and the body carries those same values plus the sign.
        val body = GoldRequestBody(token, "mobile-android", channel, null, type_id, create_time, sign)
        // The call runs on the IO scheduler and its result is handled on the main thread, where
        // the views change; the Disposable is kept so that destroy can cancel it.
        disposable = RetrofitUtils.getInstance().getUserApi(GoldApi::class.java)
            .addGold(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (context == null) return@subscribe
                onGoldLoadingListener?.onGoldLoading(false)
                if (it != null && it.success && it.data != null) {
                    LogCat.e("金币领取成功")
                    val totalCoin = SPUtils.getInstance().totalCoin
                    SPUtils.getInstance().totalCoin = totalCoin + coins

                    // The response's coins value becomes the new cap, or 0 when it is missing. In
                    // the flash state, a cap above zero restarts counting from zero, while a cap
                    // of zero stops the ring and hides the view.
                    if (findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI) {
                        GoldCoinUtils.goldDayMaxCount = it.data.coins ?: 0
                        // 仍有可领取的金币时重新开始进度条，否则隐藏
                        if (GoldCoinUtils.goldDayMaxCount > 0) {
                            findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI = false
                            goldCount = 0
                            findViewById<TextView>(R.id.tvGold).text = String.format(goldText, goldCount)
                            showProgressUI()
                            start()
                        } else {
                            findViewById<RingProgressView>(R.id.goldProgressBar).destroy()
                            visibility = View.GONE
                        }
                    } else {
                        // Outside the flash state the counter always restarts at zero under the
                        // new cap.
                        GoldCoinUtils.goldDayMaxCount = it.data.coins ?: 0
                        goldCount = 0
                        if (findViewById<TextView>(R.id.tvGold) != null) {
                            findViewById<TextView>(R.id.tvGold).text = String.format(goldText, goldCount)
                            showProgressUI()
                            start()
                        }
                    }
                    isExcHttpGold = false
                } else {
                    // A reply without success or data counts as a failure, and nothing is added to
                    // the stored total.
                    isExcHttpGold = false
                    AlertUtils.alert("金币领取失败，请重试！")
                }
            }, {
                isExcHttpGold = false
                it.printStackTrace()
                onGoldLoadingListener?.onGoldLoading(false)
                AlertUtils.alert("金币领取失败，请重试！")
            })
    }

    private fun showGoldDialog() {
        // The dialog is built once, and its close listener stays for the life of the view, so
        // every later close runs the same claim logic.
        if (videoGoldDialog == null) {
            videoGoldDialog = VideoGoldDialog(context)
            videoGoldDialog?.setOnDismissListener {
                onGoldDialog?.onGoldDialogDisplay(false)
                val dialogGoldCount = videoGoldDialog?.goldCount ?: 0L
                if (findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI) {
                    // In the flash state a claim is sent only when the dialog's amount equals
                    // goldCount times the multiple (10 cycles at a multiple of 10 needs 100);
                    // outside that state every close sends a claim.
                    if (this@GoldCoinView.goldCount * GoldCoinUtils.playAdGoldMultiple() == dialogGoldCount) {
                        excHttpAddGold()
                    }
                } else {
                    excHttpAddGold()
                }
            }
        }
        var isGetGold = findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI
        // If the cap is below one multiple, no full cycle can be earned, so the dialog opens in
        // get-gold mode whatever the ring shows.
        if (GoldCoinUtils.goldDayMaxCount < GoldCoinUtils.playAdGoldMultiple()) {
            isGetGold = true
        }
        videoGoldDialog?.showDialog(isGetGold, goldCount)
    }

    fun pause() {
        findViewById<RingProgressView>(R.id.goldProgressBar).pauseProgress()
    }

    fun reset() {
        findViewById<RingProgressView>(R.id.goldProgressBar).reset()
    }

    fun start() {
        if (GoldCoinUtils.goldDayMaxCount <= 0 || !GoldCoinUtils.isOpenGoldSys()) {
            visibility = View.GONE
            return
        }
        // Once the flash state is on, start shows the get-gold look again instead of running
        // another cycle.
        if (findViewById<RingProgressView>(R.id.goldProgressBar).isShowFlashUI) {
            showGetGoldUI()
            return
        }
        // The ring also stays stopped once the count has reached the cap, for example 10 × 10 ≥
        // 100.
        if (goldCount * GoldCoinUtils.playAdGoldMultiple() >= GoldCoinUtils.goldDayMaxCount) {
            showGetGoldUI()
            return
        }
        findViewById<RingProgressView>(R.id.goldProgressBar).startProgress()
    }

    fun showProgressUI() {
        findViewById<RingProgressView>(R.id.goldProgressBar).reset()
        findViewById<TextView>(R.id.tvGold).setTextColor(Color.parseColor("#000000"))
        findViewById<TextView>(R.id.tvGold).setBackgroundResource(R.drawable.shape_tv_add_gold)
        findViewById<TextView>(R.id.tvGold).text = String.format(goldText, goldCount)
        findViewById<RingProgressView>(R.id.goldProgressBar).invalidate()

    }

    fun showGetGoldUI() {
        findViewById<TextView>(R.id.tvGold).setTextColor(Color.parseColor("#FEE504"))
        findViewById<TextView>(R.id.tvGold).setBackgroundResource(R.drawable.shape_tv_get_gold)
        findViewById<TextView>(R.id.tvGold).text = String.format(goldText, goldCount)
        findViewById<RingProgressView>(R.id.goldProgressBar).showFlashGold()
    }

    fun getCurrentGoldCount(): Long {
        return this.goldCount
    }

    fun isShowGoldDialog(): Boolean {
        return videoGoldDialog?.isShowing ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the field is cleared; the ring and the label keep the listener instance they were
        // given in onFinishInflate.
        onGoldViewClickListener = null
    }

    fun destroy() {
        videoGoldDialog?.dismiss()
        findViewById<RingProgressView>(R.id.goldProgressBar).destroy()
        goldCount = 0
        // Disposing the request keeps its callbacks from running after teardown.
        disposable?.dispose()
    }


    interface OnGoldLoadingListener {
        fun onGoldLoading(isLoading: Boolean)
    }

    interface OnGoldDialogDisplayListener {
        fun onGoldDialogDisplay(isDisplay: Boolean)
    }
}
