/*
 * Opens the clips tab of the main screen, selects the second category tab, and plays each listed
 * clip by tapping its cover. It then asks the list for two more pages. The category fragment and
 * its rows are looked up through lambdas on every use, because they appear only after the server
 * answers. The one shared ClipPlayerManager player is expected to move into whichever row was
 * tapped.
 */
package com.sollano.main.clip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.ServerDrive
import com.sollano.main.live.TvTabView
import com.sollano.videoplayer.player.ClipExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The clips tab shows the server's categories; a category lists its clips, plays two of them in turn inline and loads more. */
@RunWith(RobolectricTestRunner::class)
class ClipTabFragmentTest : ServerDrive() {
    @Test
    fun openCategoryAndPlayTwoClips() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Item 2 of the pager is the clips tab. Selecting it creates ClipFragment, so the single()
        // lookup below finds exactly one.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        val clips = main.supportFragmentManager.fragments.filterIsInstance<ClipFragment>().single()
        val tabs = clips.requireView().findViewById<TvTabView>(R.id.live_tab)
        // The tab count must reach three. Tab 1 is the one whose text is checked and which is
        // selected next.
        assertTrue(until { tabs.tabCount == 3 })
        assertEquals("Funny", (tabs.getTabAt(1)!!.customView!!.findViewById<android.widget.TextView>(R.id.tab_content_text)).text)
        tabs.getTabAt(1)!!.select()
        // Picks the child fragment whose mType is 1. single() fails if there is none or more than
        // one.
        val funny = { clips.childFragmentManager.fragments.filterIsInstance<ClipTabFragment>().single { it.mType == 1 } }
        // Counts only children that have a cover image, so non-clip children are left out. orEmpty
        // gives an empty list while the view or the list does not exist yet.
        val rows = { funny().view?.findViewById<RecyclerView>(R.id.clipRc)?.let { rc -> (0 until rc.childCount).map { rc.getChildAt(it) }.filter { it.findViewById<View>(R.id.video_cover_iv) != null } }.orEmpty() }
        assertTrue(until { rows().size == 2 })
        val player = ClipPlayerManager.instance.player
        for (row in rows()) {
            row.findViewById<View>(R.id.video_cover_iv).performClick()
            val exo = find(player, ClipExoPlayerView::class.java)!!
            // The single player must sit in this row's player root and be playing before the next
            // row is tapped, so the rows are checked one at a time.
            assertTrue(until { player.parent == row.findViewById<View>(R.id.videoPlayer_root) && exo.isPrepared() && exo.isPlaying() })
        }

        // Scrolling on past Funny's two pages: page 2 brings an ad and c3, page 3 of the shared range starts its clips again.
        val list = funny().requireView().findViewById<XRecyclerView>(R.id.clipRc)
        // The item count before any extra page, including every item the adapter shows.
        val first = list.adapter!!.itemCount
        // Each value is the growth over first after that call. The first call adds 2 and the
        // second reaches 5, which means three more items arrive on top.
        for (more in listOf(2, 5)) {
            // Calls the XRecyclerView's loading listener directly instead of scrolling the list.
            list.loadingListener.onLoadMore()
            assertTrue(until { list.adapter!!.itemCount == first + more })
        }
    }
}
