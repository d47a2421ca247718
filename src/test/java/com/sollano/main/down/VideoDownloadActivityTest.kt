/*
 * Runs the whole download path for title 5. It opens the download screen, downloads two episodes
 * through the services that settle starts, and checks the manager's album and episode list. It
 * then plays one episode offline with the server stopped and deletes the other in edit mode.
 * nextActivity checks each recorded intent's target class before building the activity, so a tap
 * that opens the wrong screen fails right there.
 */
package com.sollano.main.down

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.R
import com.sollano.main.down.fragment.DLFinishFragment
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * From the download screen of a title on the replacement server: two episodes download to the end through the
 * download service, show as one album in the downloads manager, one plays offline and one is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadActivityTest : DownloadDrive() {
    /**
     * The reified T lets one type both check the intent's class name and build the activity.
     */
    private inline fun <reified T : Activity> nextActivity(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun downloadsTwoEpisodesPlaysOneOfflineAndDeletesOne() {
        onNetwork(ConnectivityManager.TYPE_WIFI)
        grantStorage()
        val screen = screen(5, 3)
        // The screen starts DownloadGuildActivity when it opens. Taking that intent here keeps it
        // from reaching nextActivity later.
        assertEquals(DownloadGuildActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        for (pos in 0..1) {
            tap(screen, R.id.recyclerEpisode, pos, R.id.tvEpisode)
        }
        // Counts only title 5's finished tasks and allows up to 60 s for both.
        assertTrue(settle(60) { dao.queryFinish().orEmpty().count { it.videoIdNew == 5L } == 2 })
        // Every finished task must have received bytes, not just reached a finished state.
        assertTrue(dao.queryFinish()!!.all { it.bytesDownloaded > 0 })

        // The manager, from the screen's "to downloads" row: one album of two episodes.
        screen.findViewById<View>(R.id.linearToDownload).performClick()
        val manager = nextActivity<DownloadDetailActivity1>()
        assertTrue(settle { manager.findViewById<RecyclerView>(R.id.recyclerDl)?.adapter?.itemCount == 1 })
        // Opens album row 0 to reach its episode list.
        tap(manager, R.id.recyclerDl, 0, R.id.layoutFinish)
        assertTrue(settle { manager.supportFragmentManager.findFragmentByTag(DownloadDetailActivity1.TAG_FINISH)?.view != null })
        val finish = manager.supportFragmentManager.findFragmentByTag(DownloadDetailActivity1.TAG_FINISH) as DLFinishFragment
        assertEquals(2, finish.requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter!!.itemCount)

        // Offline: the server is gone, the first episode plays from the download cache.
        StubServer.stop()
        // The finally block restarts the server even if the playback check fails, since it was
        // started once for the whole class.
        try {
            tap(manager, R.id.recyclerDl, 0, R.id.layout_finish)
            val player = nextActivity<DownloadPlayerActivity>().findViewById<VideoPlayerView>(R.id.videoPlayer)
            // A progress above 500 shows that playback advanced rather than merely began.
            assertTrue(settle { player.isPlaying() && player.getCurrentProgress() > 500 })
        } finally {
            StubServer.startAsProxy(0)
        }

        // Edit mode: select the second episode and delete it.
        finish.changeEditStatus()
        // Idles so the edit mode change reaches the rows before one is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // In edit mode, tapping row 1 selects it for deletion.
        tap(manager, R.id.recyclerDl, 1, R.id.layout_finish)
        finish.requireView().findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(1, finish.requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter!!.itemCount)
        val left = dao.queryFinish().orEmpty().filter { it.videoIdNew == 5L }
        // Only episode 0 of title 5 remains in the table.
        assertEquals(listOf(0), left.map { it.episodeIndex })
    }
}
