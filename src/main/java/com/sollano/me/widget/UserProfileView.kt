/*
 * Shows a user profile card that swaps between a logged-in panel and a logged-out panel, depending
 * on login state read from SPUtils. Construction inflates the layout, picks the panel, fills it,
 * then attaches click handlers. The host later switches panels with setLogin, setLogout or
 * refreshUserInfo, and updates the coin total through refreshTotal or refreshUserInfo. Clicks on
 * the logged-out views go to the host-supplied listener, while the more-coins view opens a route
 * directly.
 */
package com.sollano.me.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.obleza.db.RoomDatabaseUtils

class UserProfileView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet), View.OnClickListener {
    /**
     * Lazy, so the database lookup happens only the first time the sign-reward text is filled; the
     * value is then kept for the life of this view, and later changes to the stored marks are not
     * picked up.
     */
    private val maxCoin by lazy { fetchMaxCoin() }

    // Last entry of the stored coin marks, or 7 when none are available
    private fun fetchMaxCoin(): Int {
        // Default used when no login entity exists for the current app version or its coin_marks
        // is null or empty.
        var coin = 7
        val entity = RoomDatabaseUtils.getInstance().loginDao()
            .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        if (entity != null) {
            val ints: List<Int>? = entity.coin_marks
            if (ints != null && ints.isNotEmpty()) {
                // For example, marks [1, 3, 5] yield 5.
                coin = ints.get(ints.size - 1)
            }
        }
        return coin
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_profile, this, true)
        if (SPUtils.getInstance().isLogin()) {
            findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.GONE
            initLogin()
        } else {
            // The reward text is filled only when the layout already shows it; otherwise maxCoin
            // is never read and no database query runs.
            if (findViewById<TextView>(R.id.no_sign_reward_tv).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.no_sign_reward_tv).text =
                    String.format(AppUtils.getLocalString(R.string.sign_five_coin), maxCoin)
            }
            findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.VISIBLE
        }
        // Handlers are attached once whatever the login state, so they stay in place when the
        // panels are swapped later.
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.no_head_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.no_user_name_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.no_login_tips).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.no_fetch_coin_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.more_coin_tv).setOnClickListener(this)
    }

    /**
     * Must be set by the host after construction; until then the login and fetch-coin clicks do
     * nothing.
     */
    var listener: ILoginClickListener? = null

    /**
     * Shared by init, refreshUserInfo and setLogin, so the name and subscription styling are
     * re-read from SPUtils every time the logged-in panel is shown.
     */
    private fun initLogin() {
        findViewById<TextView>(R.id.user_name_tv).text = SPUtils.getInstance().getUserName()
        initPayUi()
    }

    private fun initPayUi() {
        val dueTime = SPUtils.getInstance().getDueTime()
        // A null due time falls back to the localized not-subscribed text.
        val subState: String = dueTime
            ?: AppUtils.getLocalString(R.string.sub_no_ad_no)

        findViewById<TextView>(R.id.sub_state_tv).text = subState
        // The subscription flag alone picks the background image and text colour, independent of
        // whether a due time exists.
        if (SPUtils.getInstance().isSubscribed()) {
            findViewById<RelativeLayout>(R.id.login_user_rl).background = BaseApplication.getApplication()
                .resources.getDrawable(R.mipmap.free_ad_yes)
            findViewById<TextView>(R.id.sub_state_tv).setTextColor(
                BaseApplication.getApplication()
                    .resources.getColor(R.color.color_AA6000)
            )
        } else {
            findViewById<RelativeLayout>(R.id.login_user_rl).background = BaseApplication.getApplication()
                .resources.getDrawable(R.mipmap.free_ad_no)
            findViewById<TextView>(R.id.sub_state_tv).setTextColor(
                BaseApplication.getApplication()
                    .resources.getColor(R.color.color_FF5B5B5B)
            )
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // Head image, user name and login tips all trigger the same login callback.
            R.id.no_head_iv -> {
                listener?.login()
            }
            R.id.no_user_name_tv -> {
                listener?.login()
            }
            R.id.no_login_tips -> {
                listener?.login()
            }
            R.id.no_fetch_coin_ll -> {
                listener?.fetchCoin()
            }
            R.id.more_coin_tv -> {
                ARouter.getInstance().build("/me_activity/more_coin").navigation();
            }
        }
    }

    /**
     * num is placed into the localized watch_video_coin format string.
     */
    fun refreshTotal(num: Int) {
        findViewById<TextView>(R.id.total_coin_tv).text =
            String.format(AppUtils.getLocalString(R.string.watch_video_coin), num)
    }

    fun refreshUserInfo(num: Int) {
        // Unlike setLogin and setLogout, this re-reads the stored login state instead of forcing a
        // panel, and it also updates the total.
        if (SPUtils.getInstance().isLogin()) {
            findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.GONE
            initLogin()
        } else {
            findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.total_coin_tv).text =
            String.format(AppUtils.getLocalString(R.string.watch_video_coin), num)
    }

    fun setLogin() {
        findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.GONE
        initLogin()
    }

    /**
     * The logged-in panel's texts are left as they were; the next initLogin overwrites them.
     */
    fun setLogout() {
        findViewById<RelativeLayout>(R.id.login_user_rl).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.no_login_user_rl).visibility = View.VISIBLE
        if (findViewById<TextView>(R.id.no_sign_reward_tv).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.no_sign_reward_tv).text =
                String.format(AppUtils.getLocalString(R.string.sign_five_coin), maxCoin)
        }
    }
}
