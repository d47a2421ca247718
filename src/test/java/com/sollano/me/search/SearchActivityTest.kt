/*
 * Drives the search screen against the stub server through a whole session. It checks hot
 * keywords, suggestions while typing, results after the search action, that an empty keyword
 * stores nothing, opening detail and downloads, paging a long result list, and that stored
 * keywords come back from Room on a second start and can be deleted. until polls the shown
 * TextViews with a given id while advancing the main looper. clickText climbs from a matching text
 * to the ancestor that handles clicks.
 */
package com.sollano.me.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.LoginEntity
import com.sollano.common.tools.NetRequestUtils
import com.sollano.me.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.StubServer
import java.time.Duration

/**
 * Native graphics and a fixed 360x720 dp xxhdpi screen give the layout a known size for the
 * visibility and scroll checks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class SearchActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * A getter, so each read takes the shadow of the current Application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun hotSuggestionsResultsAndKeptHistory() {
        // ARouter keeps the first test's Application in a static; point it at this test's one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // In this region the catalogue's Silent Orchard is limited (limit_type 1 lists it): it stays hidden.
        RoomDatabaseUtils.getInstance().loginDao().insertLoginEntity(
            LoginEntity().apply { requestVersion = NetRequestUtils.fetchAppNetVersion(); ipid = 110133000L })
        var activity: Activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Hot keywords load first. The history section stays hidden because no keyword has been
        // stored yet.
        assertEquals(listOf("Night Market", "Ocean", "Harbour"), until(activity, R.id.hot_keywords_tv) { it.size == 3 })
        assertFalse(activity.findViewById<View>(R.id.history_rl).isShown)
        val input = (activity as SearchActivity).binding.searchBar.getInputEt()
        input.setText("ocean")
        // Typing alone, without the search action, fills the suggestion rows.
        assertEquals(listOf("Ocean Station"), until(activity, R.id.vague_name_tv) { it.isNotEmpty() })
        input.setText("ar")
        // IME_ACTION_SEARCH runs the search the way the keyboard's search key would, and stores
        // "ar" as history.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("Harbour Lights", "Paper Moon Road", "Night Market"), until(activity, R.id.video_name_tv) { it.isNotEmpty() })
        // An empty keyword searches nothing and stores nothing; the default view shows the stored one.
        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The empty search adds nothing, so the default view lists only "ar".
        assertEquals(listOf("ar"), until(activity, R.id.keywords_tv) { it.isNotEmpty() })
        clickText(activity, R.id.hot_keywords_tv, "Night Market")
        assertEquals(listOf("Night Market"), until(activity, R.id.video_name_tv) { it.isNotEmpty() })
        clickText(activity, R.id.video_name_tv, "Night Market")
        // The title's row opens detail with videoId 4.
        assertEquals(4L, app.nextStartedActivity.getLongExtra("videoId", 0))
        activity.findViewById<View>(R.id.start_download_ll).performClick()
        // The download entry starts the download screen, which is only matched here by class name.
        assertEquals("com.sollano.main.down.VideoDownloadActivity", app.nextStartedActivity.component!!.className)
        // 24 titles hold "coast": the first page brings 20, the end of the list appends the other 4.
        input.setText("coast")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until(activity, R.id.video_name_tv) { it.firstOrNull() == "Wild Coast 1" }
        // The shown XRecyclerView is the results list; other lists in the tree are hidden at this
        // point.
        val results = find(activity.window.decorView) { it is XRecyclerView && it.isShown } as XRecyclerView
        assertEquals(20, results.adapter!!.itemCount)
        // Position 21 lies past the 20 loaded rows. The idle state is then sent by hand, because
        // scrollToPosition raises no scroll-state change.
        results.scrollToPosition(21)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        results.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // The test ignores the collected texts and waits on the adapter's count instead.
        until(activity, R.id.video_name_tv) { results.adapter!!.itemCount == 24 }
        assertEquals(24, results.adapter!!.itemCount)

        // A second start reads the history from Room; "delete all" empties it.
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Most recent first: the three searches come back in the reverse of the order they were
        // made.
        assertEquals(listOf("coast", "Night Market", "ar"), until(activity, R.id.keywords_tv) { it.size == 3 })
        activity.findViewById<View>(R.id.delete_history_iv).performClick()
        assertFalse(activity.findViewById<View>(R.id.history_rl).isShown)
        // Checks the stored rows too, not just the hidden section, by counting them in Room with
        // blockingGet.
        assertEquals(0L, RoomDatabaseUtils.getInstance().searchKeywordsDao().queryKeywordsCount()!!.blockingGet())
    }

    private fun clickText(activity: Activity, id: Int, text: String) {
        // The cast only runs on views with the matching id, and throws if such a view is not a
        // TextView; !! fails when nothing matches.
        var v: View = find(activity.window.decorView) { it.id == id && it.isShown && (it as TextView).text.toString() == text }!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Runs the tasks the click posted before the caller polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each round advances 100 ms of looper time, collects the shown texts with that exact id, and
     * sleeps 100 ms, for at most 100 rounds.
     */
    private fun until(activity: Activity, id: Int, test: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts = ArrayList<String>().also { collect(activity.window.decorView, id, it) }
            if (test(texts)) break
            Thread.sleep(100)
        }
        return texts
    }

    private fun collect(v: View, id: Int, out: MutableList<String>) {
        // Only exact id matches are taken, not descendants, in pre-order.
        if (v is TextView && v.id == id && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), id, out)
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
