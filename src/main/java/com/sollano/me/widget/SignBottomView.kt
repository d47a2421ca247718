/*
 * Renders the bottom strip of a check-in screen where the user watches a reward ad for coins. It
 * switches among three mutually exclusive states: the watch-ad button, a countdown text and a
 * come-back-tomorrow text. Reward amount, cooldown length and daily quota come from the login
 * record for the current app network version, with fixed fallbacks when that record is absent.
 * initUi must run first with the server response; it stores the remaining view count and resumes
 * any cooldown from a persisted future timestamp. Callers then drive the view through
 * loadAdSuccess, refreshWatch, resetTimer4Fail and cancelTimer, and fetchTickLeft returns an end
 * time that can be persisted.
 */
package com.sollano.me.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.obleza.db.RoomDatabaseUtils

import java.lang.ref.WeakReference

class SignBottomView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    /**
     * startTimer cancels any previous instance before creating a new one, so only the newest
     * countdown keeps updating the views.
     */
    private var rewardTimer: RewardTimer? = null

    /**
     * Remaining ad views allowed today, taken from the response's diff and decremented by
     * refreshWatch; zero or less selects the tomorrow state everywhere it is checked, including
     * inside the timer.
     */
    private var mDiff = 0
    /**
     * Daily quota shown beside mDiff in the tips text; it is only displayed, never used to choose
     * a state.
     */
    private var mTotalTimes = 0
    /**
     * Coins promised per ad and passed to the click listener; it stays 50 unless the login record
     * gives a positive coin_free_watch_one.
     */
    private var watchRewardCoin = 50
    /**
     * Last millisUntilFinished seen by the timer and read by fetchTickLeft; nothing resets it when
     * the timer ends or is cancelled.
     */
    private var currentTickLeft = 0L

    private var mListener: IClickRewardAd? = null

    /**
     * Inflation must come before initView and initListener because both look up child views of the
     * inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_bottom, this, true)
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.watch_ad_ll).setOnClickListener {
            mListener?.clickRewardAd(watchRewardCoin)
        }
    }

    private fun initView() {

        val loginEntity =
            RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(NetRequestUtils.fetchAppNetVersion())

        if (loginEntity != null) {
            val coinWatchOneGetTime = loginEntity.coin_watch_one_get_time
            // Non-positive configured values fall back to 30: a stored 0 shows 30, while 15 shows
            // 15.
            val coinSpeedMins = if (coinWatchOneGetTime <= 0) {
                30
            } else {
                coinWatchOneGetTime
            }
            findViewById<TextView>(R.id.coin_speed_tv).text =
                String.format(AppUtils.getLocalString(R.string.coin_speed), coinSpeedMins)


            val coinFreeWatchOne = loginEntity.coin_free_watch_one
            // The same non-positive fallback applies here, and the chosen value is also what the
            // click listener receives.
            watchRewardCoin = if (coinFreeWatchOne <= 0) {
                50
            } else {
                coinFreeWatchOne
            }

            findViewById<TextView>(R.id.ad_add_coin_tv).text =
                String.format(AppUtils.getLocalString(R.string.ad_add_coin), watchRewardCoin)
        }

    }

    /**
     * Each of these three show methods makes exactly one of the three views visible; RewardTimer
     * has its own copies of the button and tomorrow variants that work through weak references.
     */
    private fun showSeeTomorrow() {
        findViewById<LinearLayout>(R.id.watch_ad_ll).visibility = View.GONE
        findViewById<TextView>(R.id.reward_time_tv).visibility = View.GONE
        findViewById<TextView>(R.id.continue_tomorrow_tv).visibility = View.VISIBLE
    }

    private fun showTimer() {
        findViewById<LinearLayout>(R.id.watch_ad_ll).visibility = View.GONE
        findViewById<TextView>(R.id.reward_time_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.continue_tomorrow_tv).visibility = View.GONE
    }

    private fun showWatchAdLl() {
        findViewById<LinearLayout>(R.id.watch_ad_ll).visibility = View.VISIBLE
        findViewById<TextView>(R.id.reward_time_tv).visibility = View.GONE
        findViewById<TextView>(R.id.continue_tomorrow_tv).visibility = View.GONE
    }

    /**
     * The views are handed to the timer, which keeps only weak references to them.
     */
    private fun startTimer(millisInFutures: Long) {
        if (rewardTimer != null) {
            rewardTimer?.cancel()
            rewardTimer = null
        }
        rewardTimer =
            RewardTimer(
                millisInFutures,
                findViewById(R.id.watch_ad_ll),
                findViewById(R.id.reward_time_tv),
                findViewById(R.id.continue_tomorrow_tv)
            )
        rewardTimer?.start()
    }

    /**
     * The listener is replaced on every call, and it may be null, in which case clicks do nothing.
     */
    fun initUi(doGetMoreResponse: DoGetMoreResponse, listener: IClickRewardAd?) {
        this.mListener = listener

        // Negative counts from the server are clamped to 0 before display.
        val receivedCoins = if (doGetMoreResponse.receivedCoins < 0) {
            0
        } else {
            doGetMoreResponse.receivedCoins
        }
        val checkinDays = if (doGetMoreResponse.checkinDays < 0) {
            0
        } else {
            doGetMoreResponse.checkinDays
        }
        findViewById<TextView>(R.id.continuity_day_tv).text =
            String.format(AppUtils.getLocalString(R.string.continuity_day_count), checkinDays)

        findViewById<TextView>(R.id.watch_video_coin_tv).text =
            String.format(AppUtils.getLocalString(R.string.watch_video_coin), receivedCoins)


        val loginEntity =
            RoomDatabaseUtils.getInstance().loginDao()
                .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())

        mDiff = doGetMoreResponse.diff
        // Without a login record the quota defaults to 5; a stored value is used as is, even zero.
        mTotalTimes = if (loginEntity == null) {
            5
        } else {
            loginEntity.coin_free_number
        }

        findViewById<TextView>(R.id.daily_get_coin_tv).text =
            String.format(AppUtils.getLocalString(R.string.daily_get_tips), mDiff, mTotalTimes)


        // Example: with diff 2 and a stored time 90 000 ms ahead, the countdown shows for 90 s; if
        // that time has passed, or none is stored (0), the button shows; with diff 0 the tomorrow
        // text shows whatever is stored.
        if (mDiff <= 0) {
            showSeeTomorrow()
        } else {
            val moreCoinTimeFuture = SPUtils.getInstance().moreCoinTimeFuture
            if (moreCoinTimeFuture > 0) {
                val left = moreCoinTimeFuture - System.currentTimeMillis()
                if (left > 0) {
                    showTimer()
                    startTimer(left)
                } else {
                    showWatchAdLl()
                }
            } else {
                showWatchAdLl()
            }
        }
    }

    /**
     * Starts the cooldown after an ad loads without changing mDiff; coin_free_space is in seconds,
     * so the default 120 becomes 120 000 ms.
     */
    fun loadAdSuccess() {
        showTimer()

        val loginEntity =
            RoomDatabaseUtils.getInstance().loginDao()
                .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())

        val freeSpace = if (loginEntity == null) {
            120
        } else {
            loginEntity.coin_free_space
        }

        startTimer(freeSpace * 1000L)
    }

    /**
     * Counts one finished view. It switches to the tomorrow state only when the count reaches
     * zero; otherwise it leaves the current state and any running timer alone.
     */
    fun refreshWatch() {
        mDiff--
        findViewById<TextView>(R.id.daily_get_coin_tv).text =
            String.format(AppUtils.getLocalString(R.string.daily_get_tips), mDiff, mTotalTimes)
        if (mDiff <= 0) {
            showSeeTomorrow()
        }
    }

    /**
     * Drops the countdown and restores the state that matches mDiff directly, without waiting for
     * a tick.
     */
    fun resetTimer4Fail() {
        if (rewardTimer != null) {
            rewardTimer?.cancel()
            rewardTimer = null
        }

        if (mDiff <= 0) {
            showSeeTomorrow()
        } else {
            showWatchAdLl()
        }
    }

    /**
     * The reference and the visible countdown text are kept, so fetchTickLeft can still report the
     * last tick afterwards.
     */
    fun cancelTimer() {
        rewardTimer?.cancel()
    }

    /**
     * Turns the remaining countdown into an absolute end time: 30 000 ms left at time T gives T +
     * 30 000, the form initUi compares with the current time. It returns 0 when no countdown is
     * visible.
     */
    fun fetchTickLeft(): Long {
        if (findViewById<TextView>(R.id.reward_time_tv).visibility == View.VISIBLE && currentTickLeft > 0) {
            return System.currentTimeMillis() + currentTickLeft
        }
        return 0L
    }


    /**
     * Inner class so ticks can update currentTickLeft and read mDiff from the enclosing view; it
     * ticks once per second.
     */
    inner class RewardTimer(
        millisInFuture: Long, watch_ad_ll: LinearLayout, reward_time_tv: TextView,
        continue_tomorrow_tv: TextView
    ) :
        CountDownTimer(millisInFuture, 1000) {
        private var watch_ad_llT: WeakReference<LinearLayout>? = null
        private var reward_time_tvT: WeakReference<TextView>? = null
        private var continue_tomorrow_tvT: WeakReference<TextView>? = null

        init {
            watch_ad_llT = WeakReference(watch_ad_ll)
            reward_time_tvT = WeakReference(reward_time_tv)
            continue_tomorrow_tvT = WeakReference(continue_tomorrow_tv)
        }

        /**
         * Seconds are truncated, so with 999 ms left currentSeconds is 0 and the state switches on
         * that tick, before onFinish runs.
         */
        override fun onTick(millisUntilFinished: Long) {
            currentTickLeft = millisUntilFinished
            val currentSeconds = millisUntilFinished / 1000
            reward_time_tvT?.get()?.text = CoinUtils.convertTick(currentSeconds)
            if (currentSeconds <= 0) {
                // mDiff is read at tick time, so a refreshWatch during the countdown decides which
                // state appears at the end.
                if (mDiff > 0) {
                    showWatchAdLlTimer()
                } else {
                    showSeeTomorrowTimer()
                }
            }
        }

        private fun showWatchAdLlTimer() {
            watch_ad_llT?.get()?.visibility = View.VISIBLE
            reward_time_tvT?.get()?.visibility = View.GONE
            continue_tomorrow_tvT?.get()?.visibility = View.GONE
        }

        private fun showSeeTomorrowTimer() {
            watch_ad_llT?.get()?.visibility = View.GONE
            reward_time_tvT?.get()?.visibility = View.GONE
            continue_tomorrow_tvT?.get()?.visibility = View.VISIBLE
        }

        /**
         * onFinish repeats the end-of-countdown choice in case the last tick did not reach zero
         * seconds.
         */
        override fun onFinish() {
            if (mDiff > 0) {
                showWatchAdLlTimer()
            } else {
                showSeeTomorrowTimer()
            }
        }

    }

    /**
     * Receives the coin amount currently shown, so the caller can grant or report it.
     */
    interface IClickRewardAd {
        fun clickRewardAd(watchRewardCoin: Int)
    }

}
