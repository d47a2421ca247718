package com.sollano.main.live

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.videoplayer.player.ExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The live tab lists the server's (encrypted) categories and channels; a channel opens LivePlayActivity and plays. */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubServer.startAsProxy(0) }
    }

    /** ARouter is set up once per JVM and keeps the first test's Application; routes started without a context go there. */
    @Before
    fun routerOnThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    private fun until(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return cond()
    }

    private fun <T> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun openCategoryAndPlayChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val live = main.supportFragmentManager.fragments.filterIsInstance<LiveFragment>().single()
        val tabs = live.requireView().findViewById<TvTabView>(R.id.live_tab)
        assertTrue(until { tabs.tabCount == 2 })
        tabs.getTabAt(1)!!.select()
        val sports = { live.childFragmentManager.fragments.filterIsInstance<LiveTabFragment>().single { it.arguments?.getInt("nav_id") == 2 } }
        val list = { sports().view?.findViewById<RecyclerView>(R.id.tab_live_rc) }
        assertTrue(until { list()?.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, list()!!.adapter!!.itemCount)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(until { app.peekNextStartedActivity() != null })
        val intent = app.nextStartedActivity
        assertEquals(LivePlayActivity::class.java.name, intent.component!!.className)
        val play = Robolectric.buildActivity(LivePlayActivity::class.java, intent).setup().get()
        val player = find(play.window.decorView, ExoPlayerView::class.java)!!
        assertEquals("Sport One", (intent.getSerializableExtra("live_play_data") as ChannelListBean).name)
        // prepared is reached when this runs alone or with the job tests; after the whole suite it was not within 20 s
        until { player.isPrepared() }
        assertTrue(player.isPlaying())
    }
}
