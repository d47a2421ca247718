/*
 * Fetches the ad config through HomeViewModel's login, with a system property setting the server's
 * ad switch, then opens the detail screen for title 1. The result is read from the views, from
 * VideoDetailStatistic's adType and adStatus, and from the MultipleAd log tag. settle waits a
 * fixed time, while until stops as soon as its condition holds; both step the main looper by 100
 * ms with a 50 ms sleep.
 */
package com.sollano.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.SPUtils
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StubServer
import java.time.Duration

/** The detail screen loads its banner, interstitial, pause and end ads from the server's ad config, and none with the ad switch off. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailAdsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * Runs seconds × 10 rounds; settle(0) still runs one round because of maxOf.
     */
    private fun settle(seconds: Int) = repeat(maxOf(seconds * 10, 1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun until(seconds: Int = 15, condition: () -> Boolean): Boolean {
        // Each failed check costs one settle(0) round, which is 100 ms of looper time.
        repeat(seconds * 10) { if (!condition()) settle(0) else return true }
        return condition()
    }

    /** Fetches the config as HomeFragment does, with the server's ad switch on or off. */
    private fun fetchConfig(adsOn: Boolean) {
        System.setProperty("stub.ads.open", adsOn.toString())
        val home = HomeViewModel()
        home.loginData.observeForever { it?.let(home::checkGenres) }
        home.doLogin()
        // A fixed 3 s wait instead of a condition.
        settle(3)
    }

    private fun openDetail(): VideoDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 1L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        settle(6)
        return activity
    }

    @Test
    fun bannerAndInterstitialFollowTheConfigAndTheSwitch() {
        SPUtils.getInstance().subscribe(false)
        fetchConfig(true)
        var detail = openDetail()
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.adRoot).visibility)
        assertTrue((detail.findViewById<android.view.ViewGroup>(R.id.adRoot)).childCount > 0)
        // These are the adType and adStatus values expected once the ads have loaded with the
        // switch on.
        assertEquals(2, VideoDetailStatistic.adType)
        assertEquals(4, VideoDetailStatistic.adStatus)
        // the interstitial closes and the title plays; a pause shows the pause ad
        val player = detail.findViewById<VideoPlayerView>(R.id.videoPlayer)
        assertTrue(until { player.isPlaying() })
        // A tap on layout_play pauses playback, and the second tap below resumes it.
        player.findViewById<View>(R.id.layout_play).performClick()
        val pauseAd = player.findViewById<ViewGroup>(R.id.pauseAdRoot)
        assertTrue(until { pauseAd.visibility == View.VISIBLE && pauseAd.childCount > 0 })
        player.findViewById<View>(R.id.layout_play).performClick()
        // at the end of the episode the end interstitial loads (a second interstitial load)
        assertTrue(until(30) { ShadowLog.getLogsForTag("MultipleAd").count { it.msg.startsWith("type=4 onAdLoaded") } == 2 })
        // The first detail screen is finished before the config is fetched again with the switch
        // off.
        detail.finish()

        fetchConfig(false)
        detail = openDetail()
        assertEquals(View.GONE, detail.findViewById<View>(R.id.adRoot).visibility)
        assertEquals(1, VideoDetailStatistic.adStatus)
        System.clearProperty("stub.ads.open")
    }
}
