/*
 * Drives the downloads host through the fragments it places in android.R.id.content. It starts on
 * the overview, moves to the running list through onToDlRunningEvent, returns to the overview on
 * back, and opens an album's episode list when a DownloadEntity is posted on the default EventBus.
 * Fragment changes are committed asynchronously, so each step runs executePendingTransactions
 * before the lookup.
 */
package com.sollano.main.down

import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.down.fragment.DLDetailFragment
import com.sollano.main.down.fragment.DLFinishFragment
import com.sollano.main.down.fragment.DLRunningFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The downloads host opens on the overview, switches to the running list, and opens an album's episodes. */
@RunWith(RobolectricTestRunner::class)
class DownloadDetailActivity1Test {

    @Test
    fun hostsOverviewRunningAndAlbumEpisodes() {
        val activity = Robolectric.buildActivity(DownloadDetailActivity1::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertTrue(fm.findFragmentById(android.R.id.content) is DLDetailFragment)

        activity.onToDlRunningEvent()
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentById(android.R.id.content) is DLRunningFragment)

        activity.onBackPressed()
        fm.executePendingTransactions()
        assertTrue(fm.findFragmentById(android.R.id.content) is DLDetailFragment)

        // The posted entity's videoIdNew must arrive as the episode fragment's videoId argument.
        // The main looper is idled first so the event is delivered before the lookup.
        EventBus.getDefault().post(DownloadEntity().apply { videoIdNew = 42L })
        ShadowLooper.idleMainLooper()
        fm.executePendingTransactions()
        val finish = fm.findFragmentById(android.R.id.content) as DLFinishFragment
        assertEquals(42L, finish.requireArguments().getLong("videoId"))
    }
}
