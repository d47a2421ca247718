/*
 * Checks the support feedback flow end to end against the stub server. It covers the unread-notice
 * dot on the main screen's fourth tab, sending a message, showing the thread only once after a
 * refetch, keeping the message across a new activity, and clearing the dot once the notice has
 * been read. settle polls a condition while advancing the main looper. texts flattens every
 * TextView below a view, so assertions can look for a message anywhere in the list.
 */
package com.sollano.me.feedback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.sollano.common.tools.SPUtils
import com.sollano.main.MainActivity
import com.sollano.me.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.StubServer.startAsProxy(0)
        }
    }

    /**
     * Returns as soon as done() holds; otherwise it gives up quietly after 100 rounds and leaves
     * the next assertion to report the failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * Recurses depth-first, so the text order follows the view tree; views that are not text add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Index 3 is the fourth tab. Both !! throw if that tab or its custom view is missing.
     */
    private fun meTabDot(main: MainActivity) =
        main.findViewById<TabLayout>(com.sollano.main.R.id.bottomTab).getTabAt(3)!!.customView!!.findViewById<View>(com.sollano.main.R.id.viewNewMsg)

    @Test
    fun sentMessageJoinsTheThreadAndReadNoticeClearsTheDot() {
        // The server holds an unread support notice for this device: the Me tab shows the dot.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { meTabDot(main).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, meTabDot(main).visibility)

        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.feedback_rc)
        // Waits for the loading view to leave its loading state, so the first fetch has been
        // answered before anything is sent.
        settle { !activity.findViewById<com.sollano.common.widget.LoadingStatusView>(R.id.loadingView).isShowLoading() }
        activity.findViewById<EditText>(R.id.feedback_input_et).setText("The player stops [at 10 min]")
        // Calls the handler directly, which skips any timing between clicks that a real tap would
        // go through.
        activity.onNoDoubleClick(activity.findViewById(R.id.feedback_send_tv))
        // The shown text has braces where the typed text had square brackets, so the test pins the
        // shown form.
        settle { "The player stops {at 10 min}" in texts(list) }
        // The whole list is given as the failure message, so a failure shows what the thread held.
        assertTrue(texts(list).toString(), "The player stops {at 10 min}" in texts(list))
        // A refetch (as the error dialogs' retry does) shows the thread once, not twice.
        activity.getViewModel(FeedbackViewModel::class.java).fetchFeedback()
        // Waits for a duplicate to appear. When none comes, this times out after about 20 s, and
        // then the count has to be exactly 1.
        settle { texts(list).count { it == "The player stops {at 10 min}" } > 1 }
        assertEquals(1, texts(list).count { it == "The player stops {at 10 min}" })

        // A new activity loads the thread from scratch, so finding the message shows it was kept.
        val again = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        settle { "The player stops {at 10 min}" in texts(again.findViewById(R.id.feedback_rc)) }
        assertTrue("The player stops {at 10 min}" in texts(again.findViewById(R.id.feedback_rc)))
        // The notice was shown, so its read receipt went out and hasnewmsg now answers false.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits on the stored flag rather than the view, then checks the dot on this new main
        // screen.
        settle { !SPUtils.getInstance().isHasNewMsg }
        assertEquals(View.GONE, meTabDot(next).visibility)
    }
}
