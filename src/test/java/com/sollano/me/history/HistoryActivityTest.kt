/*
 * Registers a fresh account directly through the user API and stores its token, then plays a title
 * on the detail screen long enough to produce a history record. It then opens the history screen,
 * finds the title there, and deletes it through edit mode. idleUntil polls a condition against a
 * real-time deadline while advancing the main looper, and texts flattens view text so it can be
 * searched.
 */
package com.sollano.me.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.main.VideoDetailActivity
import com.sollano.me.R
import com.sollano.me.net.HttpUtils
import com.sollano.videoplayer.VideoPlayerView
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

/** What a logged-in user watches on detail is recorded, uploaded, listed by the history screen, and deleted there. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * Returns the final value of the condition so callers can assert on it. With a condition that
     * is always false, it just pumps the looper for the given number of seconds.
     */
    private fun idleUntil(seconds: Int = 30, condition: () -> Boolean): Boolean {
        // Worked example: the default 30 gives a deadline 30,000 ms after the call.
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

    @Test
    fun historyListsTheTitleWatched() {
        // nanoTime makes the name unique, so the registration never meets an account left over
        // from another run.
        val name = "hist${System.nanoTime()}@test.com"
        val channel = AppUtils.getChannelValue()
        val reply = HttpUtils.getUserApi().register(hashMapOf("userName" to name, "password" to "12345678",
            "platform" to "mobile-android", "channel" to channel,
            "sign" to MD5Utils.sign(name, "12345678", "mobile-android", channel))).blockingFirst()
        // With the token and the login flag stored, the app treats later requests as coming from
        // this user.
        SPUtils.getInstance().setToken(reply.token)
        SPUtils.getInstance().setLogin(true)

        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java).putExtra("videoId", 4L)
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
        val player = detail.get().findViewById<VideoPlayerView>(com.sollano.main.R.id.videoPlayer)
        // Playback has to pass 1000 ms of progress, so there is a watch record to write.
        assertTrue(idleUntil { player.getCurrentProgress() > 1000L })
        // The screen is closed through pause, stop and destroy, so its lifecycle callbacks run the
        // way they would on a real exit.
        detail.pause().stop().destroy()
        idleUntil(3) { false } // the record is written and uploaded in the background

        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // Waits up to 30 s for the watched title (videoId 4) to appear in the list the screen
        // fetches.
        assertTrue(idleUntil { texts(history.window.decorView).any { it.contains("Night Market") } })

        // edit, select the row and delete it: the server's list is empty and the empty text shows
        history.onNoDoubleClick(history.findViewById(R.id.history_edit_tv))
        idleUntil(1) { false } // the rows are bound again in edit mode
        // Clicking the row's item view selects it in edit mode. The !! fails the test if no holder
        // is bound at that position.
        history.findViewById<RecyclerView>(R.id.history_xv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        history.onNoDoubleClick(history.findViewById(R.id.delete_tv))
        // The empty-list string can only show once the delete has gone through and the list has
        // been reloaded empty.
        assertTrue(idleUntil { texts(history.window.decorView).contains(history.getString(R.string.history_empty)) })
    }
}
