/*
 * Checks watch-to-earn on the detail screen. The test signs in, turns off detail ads through the
 * subscription flag, opens detail for video 5 and waits for the coin view and the player. It then
 * advances main-looper time until at least one circle is earned. Claiming through the dialog's
 * doubling option must raise the total by twice the circles and close the dialog.
 */
package com.sollano.main.widget

import android.content.Intent
import android.os.Looper
import android.view.View
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.VideoDetailActivity
import com.sollano.videoplayer.VideoPlayerView
import com.sollano.me.ad.MoreCoinActivityTest.Companion.settleUntil
import com.sollano.me.ad.MoreCoinActivityTest.Companion.startAs
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.time.Duration

/** Watch-to-earn on detail: a full circle of GoldCoinView is claimed through VideoGoldDialog, doubled by a rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class GoldCoinViewTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    @Test
    fun aWatchedCircleIsClaimedAndDoubledThroughARewardedAd() {
        // Fetches the config and signs in, since the coin view and the balance rely on both.
        startAs("gold@test.example")
        SPUtils.getInstance().subscribe(true) // no detail ads; the gold placements stay
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 5L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val gold = activity.findViewById<GoldCoinView>(R.id.goldCoinView)
        val player = activity.findViewById<VideoPlayerView>(R.id.videoPlayer)
        settleUntil { gold.visibility == View.VISIBLE && player.isPlaying() }
        // A circle of the server's 3 seconds of play earns one coin.
        settleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); gold.getCurrentGoldCount() >= 1 }
        // The circle count is captured when the claim starts, so with 2 circles the expected total
        // is before + 4.
        val circles = gold.getCurrentGoldCount()
        val before = SPUtils.getInstance().totalCoin
        // This opens VideoGoldDialog; linearGold in it is the option doubled by the rewarded ad.
        gold.findViewById<View>(R.id.tvGold).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.linearGold).performClick()
        settleUntil { SPUtils.getInstance().totalCoin == before + 2 * circles }
        // The dialog closes itself once the coins are credited.
        assertFalse(dialog.isShowing)
    }
}
