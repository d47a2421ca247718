package com.sollano.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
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
import server.StubServer
import java.time.Duration

/** J5: title 5 of the server's catalogue (three episodes of silent HLS media, none locked) played from its detail screen. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.startAsProxy(0)
        }
    }

    private fun idleUntil(seconds: Int = 30, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return condition()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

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
        assertTrue(texts(player).contains("Ocean Station 1"))

        // the detail's episode list (the player holds a list of its own under the same id)
        val episodes = find(activity.window.decorView) { it is RecyclerView && it.adapter is EpisodeListAdapter } as RecyclerView
        val second = episodes.findViewHolderForAdapterPosition(1)!!.itemView
        second.findViewById<View>(R.id.tv_episode).performClick()
        assertTrue(idleUntil { player.isPlaying() && texts(player).contains("Ocean Station 2") })

        // the episode plays to its end, then the next one starts
        assertTrue(idleUntil(60) { texts(player).contains("Ocean Station 3") })
        assertTrue(idleUntil { player.isPlaying() })
        assertEquals(2, (episodes.adapter as EpisodeListAdapter).currentPos)
    }

    /** Title 6's first source is missing on the server: playing moves on to the second, and the source list marks it. */
    @Test
    fun aFailingSourceSwitchesToTheNextOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 6L)
        val activity = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
        val player = activity.findViewById<VideoPlayerView>(R.id.videoPlayer)
        val sources = activity.findViewById<RecyclerView>(R.id.recyclerSource)
        assertTrue(idleUntil { (sources.adapter as SourceListAdapter?)?.selectPos == 1 && player.getCurrentProgress() > 500L })
        assertNull(activity.errorDialog)
        activity.onNoDoubleClick(activity.findViewById(R.id.relative_source))
        assertTrue(sources.isShown)
    }
}
