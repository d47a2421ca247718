/*
 * Checks the home screen against the replacement server. It covers genre tabs, the first sections,
 * a drawn poster, the self-turning banner, buttons that start other screens, the list ad at the
 * end of the first tab, other tabs' sections, and a restart served from Room while the content
 * host is down. A second test cancels an optional update dialog. The helpers walk the decor view
 * tree depth first, and every wait idles the main looper and also sleeps in real time so network
 * threads can answer.
 */
package com.sollano.main.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.google.gson.JsonObject
import com.obleza.db.bean.GenresBean
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.adapter.HomeTabAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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
 * Native graphics and a fixed 360 by 720 dp xxhdpi screen give views real sizes, so the poster can
 * be drawn into a bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class HomeFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Runs once before the class's tests, so both tests use the same server.
            StubServer.startAsProxy(0)
        }
    }

    /**
     * A getter, so each use reads the shadow of the current application and its recorded intents.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun genreTabsSectionsPostersAndButtons() {
        // ARouter keeps the first test's Application in a static; point it at this test's one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until some tab text contains Series. take(3) keeps the first three tab texts, in
        // order.
        assertEquals(listOf("Featured", "Movies", "Series"), until(activity, R.id.tab_content_text) { it.contains("Series") }.take(3))
        assertEquals(listOf("Harbour Lights"), until(activity, R.id.tv_home_image_title) { it.isNotEmpty() })
        // Read once without polling: the earlier wait must already have let these grid rows
        // appear.
        assertEquals(listOf("Paper Moon Road", "Night Market"), texts(activity, R.id.tv_home_grid2_title))
        // The poster comes from the picture host: it is drawn, not blank.
        val poster = find(activity.window.decorView) { it.id == R.id.iv_home_image } as ImageView
        // The bitmap has the poster's own size, which is only nonzero because the screen was laid
        // out.
        val bitmap = Bitmap.createBitmap(poster.width, poster.height, Bitmap.Config.ARGB_8888)
        for (i in 0 until 20) {
            poster.draw(Canvas(bitmap))
            // An opaque centre pixel counts as drawn. Otherwise the test waits a second and draws
            // again, up to 20 times.
            if (Color.alpha(bitmap.getPixel(poster.width / 2, poster.height / 2)) == 255) break
            settle(1)
        }
        assertEquals(255, Color.alpha(bitmap.getPixel(poster.width / 2, poster.height / 2)))
        // The banner turns pages by itself; a tap opens its title.
        val banner = find(activity.window.decorView) { it is ConvenientBanner<*> } as ConvenientBanner<*>
        val page = banner.currentItem
        // Six seconds of looper and real time give the banner a chance to turn at least once.
        settle(6)
        assertNotEquals(page, banner.currentItem)
        // The banner title showing after the turn decides which videoId the tap must start, and
        // ids maps each title to its id.
        val shown = texts(activity, R.id.tv_banner).first()
        click(activity, R.id.tv_banner)
        val ids = mapOf("Harbour Lights" to 1L, "Night Market" to 4L, "Paper Moon Road" to 2L)
        // nextStartedActivity removes the intent, so each later click is checked against its own
        // intent.
        assertEquals(ids[shown], app.nextStartedActivity.getLongExtra("videoId", 0))
        click(activity, R.id.tv_home_image_title)
        assertEquals(1L, app.nextStartedActivity.getLongExtra("videoId", 0))
        click(activity, R.id.tv_home_more)
        // The more button passes the tab's GenresBean, and the first tab's name is checked.
        assertEquals("Featured", (app.nextStartedActivity.getSerializableExtra("tab_genre") as GenresBean).name)
        click(activity, R.id.btn_history)
        assertEquals("com.sollano.me.history.HistoryActivity", app.nextStartedActivity.component!!.className)
        click(activity, R.id.btn_download)
        assertEquals("com.sollano.main.down.DownloadDetailActivity1", app.nextStartedActivity.component!!.className)
        click(activity, R.id.btn_search)
        assertEquals("com.sollano.me.search.SearchActivity", app.nextStartedActivity.component!!.className)
        // Featured ends with a list ad from its ad template row.
        val list = find(activity.window.decorView) { it is RecyclerView && it.isShown && it.adapter is HomeTabAdapter } as RecyclerView
        // Scrolling to the last item gets the ad row bound.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The ad counts only once its container is shown and has at least one child.
        val listAd = { find(activity.window.decorView) { it.id == R.id.ad_rl && it.isShown && (it as ViewGroup).childCount > 0 } }
        // Makes up to 20 one-second waits, skipping them once the ad is present.
        for (i in 0 until 20) if (listAd() == null) settle(1)
        assertTrue(listAd() != null)
        val pager = find(activity.window.decorView) { it is ViewPager && it.id == R.id.viewpager } as ViewPager
        // Tabs 1 and 2 must each show their own section title.
        for ((tab, section) in listOf(1 to "All movies", 2 to "All series")) {
            pager.currentItem = tab
            assertTrue(until(activity, R.id.tv_home_title) { it.contains(section) }.contains(section))
        }

        // The sections are kept in Room: a second start with the content host (ctaidcdn.) down shows them.
        System.setProperty("stub.down", "cdn")
        // The finally block clears the property so later work reaches the host again.
        try {
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The same first section as before, now read from Room.
            assertEquals(listOf("Harbour Lights"), until(again, R.id.tv_home_image_title) { it.isNotEmpty() })
        } finally {
            System.clearProperty("stub.down")
        }
    }

    @Test
    fun optionalUpdateDialogCancelLeavesTheHomeLoaded() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Reads the server's catalogue by reflection. Its config object is changed in place for
        // this test.
        val config = (StubServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }
            .get(null) as JsonObject).getAsJsonObject("config")
        // Raises latest_code for this run. The finally block sets it back to 0.
        config.addProperty("latest_code", 100000)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            // Makes up to 15 one-second waits until the dialog shows. A null dialog counts as not
            // showing.
            for (i in 0 until 15) if (home.errorDialogT?.isShowing != true) settle(1)
            // Cancel must dismiss the dialog and leave the home to load its sections.
            home.errorDialogT!!.findViewById<View>(com.sollano.common.R.id.btn_cancel).performClick()
            assertFalse(home.errorDialogT!!.isShowing)
            assertEquals(listOf("Harbour Lights"), until(activity, R.id.tv_home_image_title) { it.isNotEmpty() })
        } finally {
            config.addProperty("latest_code", 0)
        }
    }

    private fun click(activity: Activity, id: Int) {
        // Idles first so pending layout and posted work settle before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Takes the first shown view with this id. It may be a child of the view that handles
        // clicks.
        var v: View = find(activity.window.decorView) { it.id == id && it.isShown }!!
        // Climbs to the nearest ancestor that has a click listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Idles afterwards so the click's work, such as starting an activity, is done before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs seconds times 10 rounds of 100 ms looper time plus a 100 ms real sleep, so settle(6) is
     * 60 rounds.
     */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun until(activity: Activity, id: Int, test: (List<String>) -> Boolean): List<String> {
        var found = emptyList<String>()
        // Runs at most 150 rounds. It returns the last texts found even if the test never passed,
        // so callers assert on the result.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found = texts(activity, id)
            if (test(found)) break
            Thread.sleep(100)
        }
        return found
    }

    private fun texts(activity: Activity, id: Int): List<String> =
        ArrayList<String>().also { collect(activity.window.decorView, id, it) }

    private fun collect(v: View, id: Int, out: MutableList<String>) {
        // Only shown TextViews with the id count, in depth-first order, so texts of hidden pages
        // are left out.
        if (v is TextView && v.id == id && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), id, out)
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        // Depth first, so the first match in child order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
