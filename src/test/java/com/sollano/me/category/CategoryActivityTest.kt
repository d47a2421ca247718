/*
 * Drives the category screen against a stub HTTP server that is started once for the whole class.
 * Each test builds CategoryActivity with a genre extra, then alternates user actions (radio-button
 * picks, scrolling to the end) with polling until the grid shows the expected titles. The helpers
 * walk the window's view tree and collect only shown text, so assertions see what a user would
 * see. until pumps the main looper and also sleeps in real time, so replies that arrive on
 * background threads get delivered. The first test ends by checking that tapping a poster starts
 * the detail screen with the right id.
 */
package com.sollano.me.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.GenresBean
import com.obleza.db.entity.LoginEntity
import com.sollano.common.tools.NetRequestUtils
import com.sollano.me.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Runs once before any test in the class, so both tests share one server.
            StubServer.startAsProxy(0)
        }
    }

    @Test
    fun filtersReloadTheGridAndAPosterOpensDetail() {
        // ARouter keeps the first test's Application in a static; point it at this test's one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // In this region the catalogue's Silent Orchard is limited (limit_type 1 lists it): it stays hidden.
        RoomDatabaseUtils.getInstance().loginDao().insertLoginEntity(
            LoginEntity().apply { requestVersion = NetRequestUtils.fetchAppNetVersion(); ipid = 110133000L })
        // genre_id picks the catalogue the server answers with; the activity reads the bean back
        // from the "tab_genre" extra.
        val genre = GenresBean().apply { genre_id = 1; name = "Movies" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra("tab_genre", genre)
        // setup() runs create, start, resume and visible, so the first page request is already
        // sent when polling starts.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        // If the condition never holds, until gives up after about 100 rounds and returns the last
        // list, and the assert then fails showing that list.
        assertEquals(listOf("Harbour Lights", "Paper Moon Road"), until(activity) { it.size == 2 })
        // The hidden title keeps the grid short of the count; the end of this last page keeps the grid as it is.
        scrollToEnd(activity.binding.categoryRecycler)
        // This waits for any change away from two titles, so when nothing is appended it runs all
        // hundred rounds (about 20 s) before the assert passes.
        assertEquals(listOf("Harbour Lights", "Paper Moon Road"), until(activity) { it.size != 2 })
        // Filter rows from the server: features (All, Action, Drama, Comedy) and years (All, 2019-2021).
        val keys = texts(activity.window.decorView, R.id.rg_category_key)
        assertEquals(listOf("All", "Action", "Drama", "Comedy", "All", "2019", "2020", "2021"), keys)
        // Checking the button fires its group's change listener, which sends the filtered request.
        pick(activity, "Action")
        assertEquals(listOf("Harbour Lights"), until(activity) { it.size == 1 })
        // Two buttons read "All". pick takes the first unchecked one in tree order; with Action
        // checked, that is the one in the features row.
        pick(activity, "All")
        // The result is not asserted. This only waits for the unfiltered pair, so the year filter
        // starts from a settled grid.
        until(activity) { it.size == 2 }
        pick(activity, "2020")
        // It matches the exact list, not just the size, so the single-item Action result cannot
        // satisfy it.
        assertEquals(listOf("Paper Moon Road"), until(activity) { it == listOf("Paper Moon Road") })
        // The title itself has no click listener, so the loop climbs through the parents until one
        // does and clicks that one.
        find(activity.window.decorView) { it is TextView && it.id == R.id.video_name_tv }!!.let {
            var v: View = it
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
        }
        // Robolectric records started intents instead of launching them; nextStartedActivity takes
        // the most recent one.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.sollano.main.VideoDetailActivity", next.component!!.className)
        // 0 is the default for a missing extra, so a missing id also fails here.
        assertEquals(2L, next.getLongExtra("videoId", 0))
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        // Series holds 26 titles (Action 25): a page brings 20, the end of the grid asks for the next one.
        val genre = GenresBean().apply { genre_id = 2; name = "Series" }
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra("tab_genre", genre)
        val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
        val recycler = activity.binding.categoryRecycler
        // Names come from the adapter's list, not the views, because only the laid-out rows exist
        // in the view tree and all 26 have to be counted.
        val names = { (recycler.adapter as CategoryListAdapter).mResultsBeanList.map { it.name } }
        until(activity) { names().size == 20 }
        scrollToEnd(recycler)
        until(activity) { names().size == 26 }
        assertEquals(listOf("Night Market", "Ocean Station") + (1..24).map { "Wild Coast $it" }, names())
        pick(activity, "Action")
        // The first name is checked as well, because the unfiltered first page also held 20 items.
        until(activity) { names().size == 20 && names()[0] == "Ocean Station" }
        scrollToEnd(recycler)
        until(activity) { names().size == 25 }
        // Action leaves out Night Market: Ocean Station plus 24 Wild Coast titles makes 25.
        assertEquals(listOf("Ocean Station") + (1..24).map { "Wild Coast $it" }, names())
    }

    private fun scrollToEnd(recycler: XRecyclerView) {
        // Scrolls past the last loaded position, then idles the looper so the layout pass runs.
        recycler.scrollToPosition(recycler.adapter!!.itemCount + 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // scrollToPosition raises no scroll-state change, so the idle state is sent by hand. That
        // is the point where XRecyclerView checks whether it sits at the end and loads more.
        recycler.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
    }

    private fun pick(activity: Activity, name: String) {
        // The cast throws if no button matches, which fails the test at the pick.
        val button = find(activity.window.decorView) { it is RadioButton && it.text == name && !it.isChecked } as RadioButton
        button.isChecked = true
    }

    private fun until(activity: Activity, test: (List<String>) -> Boolean): List<String> {
        var names = emptyList<String>()
        // Each round advances 100 ms of looper time and sleeps 100 ms of real time, for at most
        // about 20 s in all.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            names = texts(activity.window.decorView, R.id.video_name_tv)
            if (test(names)) break
            Thread.sleep(100)
        }
        return names
    }

    /**
     * A TextView is collected when it or one of its ancestors has parentId and it is shown. The
     * inside flag carries that down to every descendant.
     */
    private fun texts(root: View, parentId: Int): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View, inside: Boolean) {
            if (v is TextView && (inside || v.id == parentId) && v.isShown) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), inside || v.id == parentId)
        }
        walk(root, false)
        return out
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // Searches depth-first in pre-order and returns the first match, or null when nothing
        // matches.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
