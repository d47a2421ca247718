/*
 * Opens VideoDetailActivity for titles served by StubServer and drives playback through the view
 * tree. idleUntil steps the main looper in 50 ms slices with 20 ms sleeps until a condition holds
 * or the time runs out. texts gathers the text of every TextView under a view so titles and labels
 * can be checked, and find returns the first view that matches a predicate. The tests cover moving
 * between episodes, falling back from a failing source, and switching clarity; the last test first
 * registers an H.264 decoder with the codec list and the shadow codec.
 */
package com.sollano.main

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.sollano.common.tools.MathUtils
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import server.StubServer
import java.time.Duration

/** Title 5 of the server's catalogue (three episodes of silent HLS media, none locked) played from its detail screen. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * Returns the final check instead of asserting, so callers wrap it in assertTrue; the default
     * wait is 30 s.
     */
    private fun idleUntil(seconds: Int = 30, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * Walks depth-first in child order; views that are neither a TextView nor a ViewGroup add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order search: the view itself is tested before its children.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun episodeTapPlaysEpisode2AndCompletionMovesToEpisode3() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 5L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val player = activity.findViewById<VideoPlayerView>(R.id.videoPlayer)
        assertTrue(idleUntil { player.isPlaying() })
        // The title of episode 1 appears among the player's texts.
        assertTrue(texts(player).contains("Ocean Station 1"))

        // the detail's episode list (the player holds a list of its own under the same id)
        val episodes = find(activity.window.decorView) { it is RecyclerView && it.adapter is EpisodeListAdapter } as RecyclerView
        // Adapter position 1 is the second episode, and the click goes to its tv_episode view
        // rather than to the item root.
        val second = episodes.findViewHolderForAdapterPosition(1)!!.itemView
        second.findViewById<View>(R.id.tv_episode).performClick()
        assertTrue(idleUntil { player.isPlaying() && texts(player).contains("Ocean Station 2") })

        // the episode plays to its end, then the next one starts
        assertTrue(idleUntil(60) { texts(player).contains("Ocean Station 3") })
        assertTrue(idleUntil { player.isPlaying() })
        // currentPos is zero-based, so 2 is the third episode.
        assertEquals(2, (episodes.adapter as EpisodeListAdapter).currentPos)
    }

    /** Title 6's first source is missing on the server: playing moves on to the second, and the source list marks it. */
    @Test
    fun aFailingSourceSwitchesToTheNextOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 6L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val player = activity.findViewById<VideoPlayerView>(R.id.videoPlayer)
        val sources = activity.findViewById<RecyclerView>(R.id.recyclerSource)
        // selectPos 1 is the second source, and progress past 500 shows that it is really playing.
        assertTrue(idleUntil { (sources.adapter as SourceListAdapter?)?.selectPos == 1 && player.getCurrentProgress() > 500L })
        // No error dialog was shown for the failed first source.
        assertNull(activity.errorDialog)
        // The source entry opens the source list.
        activity.onNoDoubleClick(activity.findViewById(R.id.relative_source))
        assertTrue(sources.isShown)
    }

    /** Title 6's last source is H.264 video at 360p and 720p: in fullscreen the clarity list offers both, and the other one is played. */
    @Test
    fun pickingTheOtherClarityOverridesTheVideoTrack() {
        // Registers an H.264 Baseline decoder up to 1920×1080 with a flexible YUV 4:2:0 color
        // format, so the video renditions have a decoder.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                    profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel31 }))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .build()).build())
        // The shadow codec copies each input buffer to its output, using 64000-byte input and
        // output buffers.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(64000, 64000) { i, o -> o.put(i) })
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 6L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val player = activity.findViewById<VideoPlayerView>(R.id.videoPlayer)
        val sources = activity.findViewById<RecyclerView>(R.id.recyclerSource)
        assertTrue(idleUntil { (sources.adapter as SourceListAdapter?)?.selectPos == 1 && player.getCurrentProgress() > 500L })
        (sources.adapter as SourceListAdapter).run { selectPos = 3; onChangeSourceListener!!.onChangeSource(3) }
        // layout_zoom switches the player to fullscreen, where the clarity label is looked up from
        // the window's decor view.
        player.findViewById<View>(R.id.layout_zoom).performClick()
        val screen = activity.window.decorView
        val clarity = screen.findViewById<TextView>(R.id.tv_clarity)
        // A clarity other than 0 means a video height has been chosen.
        assertTrue(idleUntil { player.getClarity() != "0" && clarity.visibility == View.VISIBLE })
        // the host's part: a surface to render on (Robolectric's SurfaceView gives none)
        ((find(screen) { it is PlayerView } as PlayerView).player as SimpleExoPlayer).setVideoSurface(Surface(SurfaceTexture(0)))
        // The current height is read before switching so that the expected other height can be
        // worked out.
        val height = player.getClarity().toInt()
        // The label follows MathUtils.getVideoQuality for the height being played.
        assertTrue(idleUntil { clarity.text == MathUtils.getVideoQuality(height) })

        clarity.performClick()
        val list = screen.findViewById<View>(R.id.clarityController)
        assertTrue(list.isShown)
        // Two options, for 720 and for 360, in that order.
        assertEquals(listOf("超清", "标清"), texts(list.findViewById(R.id.rg)))
        // When playing at 720, the other option is 标清 and the clarity becomes 360; when playing at
        // 360, it is 超清 and the clarity becomes 720.
        val other = if (height == 720) "标清" else "超清"
        (find(list) { it is RadioButton && it.text == other } as RadioButton).performClick()
        assertTrue(idleUntil { player.getClarity() == (if (height == 720) "360" else "720") })
    }
}
