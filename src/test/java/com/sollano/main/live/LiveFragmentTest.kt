/*
 * Checks that the live tab lists two categories and that, in each one, tapping the first channel
 * opens LivePlayActivity with that channel and plays its stream. The test selects the second pager
 * page, waits for the tab bar to fill, then loops over the categories: it selects a tab, finds
 * that tab's child fragment and list, taps the first row, and catches the started intent from the
 * application shadow. That intent is then used to build the play activity, which is torn down
 * before the next category so only one player runs at a time.
 */
package com.sollano.main.live

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.ServerDrive
import com.sollano.videoplayer.player.ExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live tab lists the server's (encrypted) categories and channels; in each category a channel opens LivePlayActivity and plays. */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest : ServerDrive() {
    /** ARouter is set up once per JVM and keeps the first test's Application; routes started without a context go there. */
    @Before
    fun routerOnThisApp() {
        // The field is static, so the reflective set takes null as its receiver; every test points
        // it at its own Application again.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @Test
    fun openCategoriesAndPlayChannels() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page index 1 is where the LiveFragment is expected; single() below throws if none or
        // more than one is attached.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val live = main.supportFragmentManager.fragments.filterIsInstance<LiveFragment>().single()
        val tabs = live.requireView().findViewById<TvTabView>(R.id.live_tab)
        assertTrue(until { tabs.tabCount == 2 })
        // Each triple holds the nav id, the expected channel count and the first channel's name;
        // nav ids start at 1, so nav 2 selects tab index 1, which must hold one channel, "Sport
        // One".
        for ((nav, channels, first) in listOf(Triple(1, 2, "World News"), Triple(2, 1, "Sport One"))) {
            tabs.getTabAt(nav - 1)!!.select()
            // Lambdas rather than values, so each call looks up the fragment and its view again,
            // since they may appear only after the tab selection settles.
            val tab = { live.childFragmentManager.fragments.filterIsInstance<LiveTabFragment>().single { it.arguments?.getInt("nav_id") == nav } }
            val list = { tab().view?.findViewById<RecyclerView>(R.id.tab_live_rc) }
            assertTrue(until { list()?.findViewHolderForAdapterPosition(0) != null })
            assertEquals(channels, list()!!.adapter!!.itemCount)
            list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertTrue(until { app.peekNextStartedActivity() != null })
            // nextStartedActivity takes the intent off the queue, so the next category's peek sees
            // only its own start.
            val intent = app.nextStartedActivity
            assertEquals(LivePlayActivity::class.java.name, intent.component!!.className)
            val channel = intent.getSerializableExtra("live_play_data") as ChannelListBean
            assertEquals(first, channel.name)
            assertTrue(channel.live_sources!![0].url!!.contains("/media/live/"))
            val play = Robolectric.buildActivity(LivePlayActivity::class.java, intent).setup()
            val player = find(play.get().window.decorView, ExoPlayerView::class.java)!!
            // prepared is set on the player's first READY state: the server's HLS stream loaded and plays
            assertTrue(until { player.isPrepared() && player.isPlaying() })
            // Destroying the play activity ends this channel's playback before the next category
            // starts.
            play.pause().stop().destroy()
        }
    }
}
