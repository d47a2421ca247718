/*
 * Checks check-in, earning coins through rewarded ads, and unlocking an episode with coins on
 * MoreCoinActivity and VideoPlayerView, all against the stub server's balance. Its companion also
 * serves other test classes: startAs fetches the config and registers a user, and settleUntil
 * pumps the main looper until a condition holds. The main test reads SPUtils.totalCoin as the
 * balance after each step, 10 → 10 → 20 → 40 → 10. Along the way it shows a failed unlock at 10
 * coins and an ad cooldown of about two minutes.
 */
package com.sollano.me.ad

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.me.R
import com.sollano.me.login.RegisterViewModel
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** Check in on MoreCoinActivity, earn coins by a rewarded ad, unlock an episode with coins on the server's balance. */
@RunWith(RobolectricTestRunner::class)
class MoreCoinActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }

        /** Fetches the config as HomeFragment does, then registers and signs in [user] through RegisterViewModel. */
        fun startAs(user: String) {
            val home = HomeViewModel()
            // observeForever runs checkGenres whenever login data arrives, and nulls are skipped;
            // the observer is never removed.
            home.loginData.observeForever { it?.let(home::checkGenres) }
            home.doLogin()
            settleUntil { GoldCoinUtils.unlockVideoByGoldCount() > 0 }
            RegisterViewModel().postRegister(user, "password1")
            settleUntil { SPUtils.getInstance().isLogin && SPUtils.getInstance().userName == user }
        }

        /**
         * Each round advances the main looper by 100 ms and sleeps 50 ms so background threads can
         * finish, for up to 20 s. The final assert evaluates test() once more and fails the test
         * on timeout.
         */
        fun settleUntil(test: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!test() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            assertTrue(test())
        }
    }

    @Test
    fun checkInRaisesTheTotalAndCoinsUnlockOnlyWhenTheyCoverTheCost() {
        startAs("coins@test.example")
        val activity = Robolectric.buildActivity(MoreCoinActivity::class.java).setup().get()
        val total = activity.findViewById<TextView>(R.id.coin_count_tv)
        settleUntil { total.text.isNotEmpty() }
        // The first visit of the day checks in for 10 coins.
        assertEquals(10L, SPUtils.getInstance().totalCoin)

        // An empty attribute set is enough to build the player, and setting it as content attaches
        // its views.
        val player = VideoPlayerView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(player)
        var unlocked = 0
        player.showLockUI(View.OnClickListener { }, object : VideoPlayerView.OnGoldUnlockListener {
            override fun onGoldUnlock() { unlocked++ }
        })
        val lock = player.findViewById<View>(R.id.lockUIContainer)
        // With 10 coins against a cost of 30, the unlock fails: the lock stays visible, the
        // listener isn't called and the balance is unchanged.
        player.findViewById<View>(R.id.layoutGold).performClick()
        settleUntil { lock.visibility == View.VISIBLE }
        assertEquals(0, unlocked)
        assertEquals(10L, SPUtils.getInstance().totalCoin)

        // A second visit the same day checks in no more; today's 10 are doubled through a rewarded ad.
        val more = Robolectric.buildActivity(MoreCoinActivity::class.java).setup().get()
        settleUntil { more.findViewById<TextView>(R.id.coin_count_tv).text.isNotEmpty() }
        assertEquals(10L, SPUtils.getInstance().totalCoin)
        val strip = more.findViewById<RecyclerView>(R.id.sign_rv)
        settleUntil { strip.findViewHolderForAdapterPosition(0) != null }
        // The first row's double button doubles today's check-in, 10 → 20.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sign_double_tv).performClick()
        settleUntil { SPUtils.getInstance().totalCoin == 20L }

        // More coins through a rewarded ad, then a cooldown and one fewer left today: 20 + 20 covers the unlock of 30.
        val watch = more.findViewById<View>(R.id.watch_ad_ll)
        watch.performClick()
        // One ad adds 20 (20 → 40) and hides the button during the cooldown.
        settleUntil { SPUtils.getInstance().totalCoin == 40L && watch.visibility == View.GONE }
        assertEquals(more.getString(R.string.daily_get_tips, "4", "5"), more.findViewById<TextView>(R.id.daily_get_coin_tv).text.toString())
        // 121 s of looper time passes the cooldown, so the button shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(View.VISIBLE, watch.visibility)
        player.findViewById<View>(R.id.layoutGold).performClick()
        settleUntil { unlocked == 1 }
        // The unlock costs 30, so 40 − 30 leaves 10.
        assertEquals(10L, SPUtils.getInstance().totalCoin)
    }
}
