/*
 * Drives casting from the detail screen: open a title, tap the cast button, get past the cast
 * dialog's rewarded ad, pick the first of two TVs, and then control playback through LelinkHelper.
 * castFromDetail starts each activity from the intent the previous step started, read off the
 * application shadow. The tests then check LelinkHelper's shared state: connection state, play
 * state, video id and URLs. One test pauses and disconnects, and the other switches the Vimeo
 * quality on the TV.
 */
package com.sollano.main.tv

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.ThrowTvC
import com.sollano.common.share.LelinkHelper
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.ServerDrive
import com.sollano.main.VideoDetailActivity
import com.sollano.main.dialog.CastScreenDialog
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the detail player's cast button: find the TVs, connect to one, cast the episode, pause it and stop casting. */
@RunWith(RobolectricTestRunner::class)
class SearchTvActivityTest : ServerDrive() {
    /**
     * A getter, so every use reads the Application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter is set up once per JVM and keeps the first test's Application; routes started without a context go there. */
    @Before
    fun routerOnThisApp() {
        // Static field, so set takes null as its receiver, and each test points it at its own
        // Application again.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** Opens the title's detail, plays it, and picks the first TV from the cast button. */
    private fun castFromDetail(videoId: Long): VideoDetailActivity {
        // The two device names match the two rows the list is expected to show below.
        System.setProperty("stub.lelink.devices", "Living room,Bedroom")
        System.setProperty("stub.ads.open", "false") // casting is tested without the detail ads
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Navigating with the application context puts the intent on the application shadow, and
        // the next line takes it from there.
        ARouter.getInstance().build("/activity/videoDetail").withLong("videoId", videoId).navigation(app)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(until { detail.findViewById<VideoPlayerView>(R.id.videoPlayer).isPlaying() })
        // This click starts SearchTvActivity, which is built from the next started intent.
        detail.findViewById<View>(R.id.layout_video_share).performClick()
        val search = Robolectric.buildActivity(SearchTvActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the cast-screen dialog first offers its rewarded ad; watching it leaves the device list open
        val offer = ShadowDialog.getLatestDialog() as CastScreenDialog
        assertTrue(offer.isShowing)
        offer.findViewById<View>(R.id.layoutPlayAd).performClick()
        // Watching the ad closes the dialog, but the search screen must stay open with its device
        // list.
        assertTrue(until { !offer.isShowing })
        assertFalse(search.isFinishing)
        val list = search.findViewById<RecyclerView>(R.id.tv_rc)
        // Waits for both rows and for the first row to be bound before tapping it.
        assertTrue(until { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing a device finishes the search screen, which hands control back to the detail
        // screen.
        assertTrue(search.isFinishing)
        return detail
    }

    @Test
    fun connectCastPauseAndStop() {
        val detail = castFromDetail(1L)
        val tv = LelinkHelper.getInstance()
        assertTrue(until { tv.isPlayState })
        assertEquals(ThrowTvC.TV_CONNECT_SUCCESS, tv.currentConnectState)
        assertEquals(1L, tv.videoID)
        // The cast URL is built from the server's media path for video 1.
        assertTrue(tv.videoUrl!!.contains("/media/v/1/"))
        Thread.sleep(600) // the presenter's seek follows the play by 600 ms
        // Same button toggles playback, here pausing it.
        detail.findViewById<View>(R.id.layout_play_throw).performClick()
        assertTrue(until { !tv.isPlayState })
        detail.findViewById<View>(R.id.throw_exit_iv).performClick()
        assertTrue(until { tv.currentConnectState == ThrowTvC.TV_DISCONNECTED })
        assertFalse(tv.isPlayState)
    }

    /** A player.vimeo.com source is cast at its highest rendition; the quality list switches the TV to the other one. */
    @Test
    fun castsTheChosenVimeoQuality() {
        val detail = castFromDetail(7L)
        val tv = LelinkHelper.getInstance()
        // The expected URLs are this master URL plus a suffix: ".m3u8" for the original,
        // "-720.m3u8" and "-360.m3u8" for the renditions.
        val master = "http://player.vimeo.com/media/v/7/vimeo/1"
        assertTrue(until { tv.isPlayState })
        // The original URL is kept while the TV plays the 720 rendition.
        assertEquals("$master.m3u8", tv.originalVideoUrl)
        assertEquals("$master-720.m3u8", tv.videoUrl)
        detail.findViewById<View>(R.id.throw_switch_quality_tv).performClick()
        val rows = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<RecyclerView>(R.id.recycler)!!
        assertTrue(until { rows.findViewHolderForAdapterPosition(1) != null })
        assertEquals(2, rows.adapter!!.itemCount)
        // Row 0 is the other rendition, so the URL switches to the 360 one.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Checked right after the click, so the URL changes at once; the play state is then
        // awaited again.
        assertEquals("$master-360.m3u8", tv.videoUrl)
        assertTrue(until { tv.isPlayState })
    }
}
