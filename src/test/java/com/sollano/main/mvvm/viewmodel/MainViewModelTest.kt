/*
 * Checks that MainViewModel moves legacy download records into the download database at startup
 * and resumes the unfinished one. Two RxTask rows and matching legacy episode rows are seeded for
 * video 5, one complete and one running. After mergeOldDataAndResumeFirst, the test waits for both
 * to show as finished, checks that the running one has downloaded bytes, and checks that the
 * legacy episode table is empty.
 */
package com.sollano.main.mvvm.viewmodel

import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.db.AppRoomDatabase
import com.sollano.common.db.entity.EpisodeDownloadEntity
import com.sollano.main.R
import com.sollano.main.down.DownloadDrive
import com.sollano.main.down.adapter.DownloadAdapter
import com.sollano.main.downtool.downloader.RxStatus
import com.sollano.main.downtool.downloader.RxTask
import com.sollano.main.downtool.downloader.db.RXDlRoomDatabase
import com.sollano.main.downtool.tool.DownloadContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** At start, old downloads of the legacy databases move into the download database, and an unfinished one resumes. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : DownloadDrive() {
    @Test
    fun legacyDownloadsAreMergedAndTheUnfinishedOneResumes() {
        // Wi-Fi is reported as the network before anything runs.
        onNetwork(ConnectivityManager.TYPE_WIFI)
        // A device creates the manifest's providers before the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(DownloadContext::class.java)
        // The URLs come from the download screen's own play list, so the seeded tasks match
        // episodes the app knows.
        val urls = (screen(5, 3).findViewById<RecyclerView>(R.id.recyclerEpisode).adapter as DownloadAdapter).videoPlayList.map { it.url!! }
        val episodes = AppRoomDatabase.getInstance().episodeDao()
        // Index 0 is seeded COMPLETE and index 1 RUNNING, both at 10% of 1000 bytes; each episode
        // row points at its task through downloadId.
        for ((i, state) in listOf(RxStatus.COMPLETE, RxStatus.RUNNING).withIndex()) {
            val id = RXDlRoomDatabase.getInstance().rxDownloadDao.insert(RxTask().apply {
                url = urls[i]; fileName = "$i"; parentPath = app.filesDir.path; status = state; percentDownloaded = 10f; totalLength = 1000
            })
            episodes.insert(EpisodeDownloadEntity().apply { videoId = 5; url = urls[i]; albumTitle = "Ocean Station"; episodeIndex = i; downloadId = id })
        }
        MainViewModel().mergeOldDataAndResumeFirst()
        assertTrue(settle(30) { dao.queryFinish()!!.size == 2 })
        // Both episodes of video 5 are expected to end in the same state.
        assertEquals("5/0=4, 5/1=4", states())
        assertTrue(dao.querySingle(urls[1])!!.bytesDownloaded > 0)
        // The legacy rows are gone once they have been merged.
        assertTrue(episodes.queryEpisodes().isNullOrEmpty())
    }
}
