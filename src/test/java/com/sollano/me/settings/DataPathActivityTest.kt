/*
 * Registers a phone volume and an SD volume with the storage manager, then starts one download on
 * the phone path. While that task is unfinished, the data-path screen must refuse to switch; once
 * it has finished, the switch goes through and a second download lands on the SD path. The helpers
 * inherited from DownloadDrive set up the network, permissions and download screens, and its dao
 * is read to count finished tasks.
 */
package com.sollano.me.settings

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.os.UserHandle
import android.os.storage.StorageManager
import android.view.View
import com.sollano.m3u8download.sd.DownloadAppSD
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.down.DownloadDrive
import com.sollano.me.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File

/** The storage path screen with an SD card mounted beside the phone storage. */
@RunWith(RobolectricTestRunner::class)
class DataPathActivityTest : DownloadDrive() {
    @Test
    fun refusesWhileATaskIsUnfinishedThenSwitchesToTheSdCardWhereNewDownloadsGo() {
        onNetwork(ConnectivityManager.TYPE_WIFI)
        grantStorage()
        // The card is a directory under the app cache, so it exists on the test filesystem.
        val sd = File(app.cacheDir, "sdcard1").apply { mkdirs() }
        val storage = shadowOf(app.getSystemService(Context.STORAGE_SERVICE) as StorageManager)
        for ((name, dir) in listOf("phone" to Environment.getExternalStorageDirectory(), "sd" to sd)) {
            // Both volumes are mounted for user 0, which is what makes the SD row visible on the
            // path screen.
            storage.addStorageVolume(StorageVolumeBuilder(name, dir, name, UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build())
        }
        // Kept so the test can check the path is unchanged after the refused switch.
        val phonePath = DSPUtils.getInstance().downloadPath
        tapEpisode(screen(5, 3), 0)
        val paths = Robolectric.buildActivity(DataPathActivity::class.java).setup().get()
        val sdRow = paths.findViewById<View>(R.id.out_store_rl)
        assertEquals(View.VISIBLE, sdRow.visibility)
        sdRow.performClick()
        settle(2)
        // The refusal shows a dialog and leaves the download path as it was.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(phonePath, DSPUtils.getInstance().downloadPath)

        // The second tap has to wait until the first task is finished, up to 30 s.
        assertTrue(settle(30) { dao.queryFinish()!!.size == 1 })
        sdRow.performClick()
        settle(2)
        // The expected path is the app's Android/data/<package> folder on the card.
        val sdPath = File(sd, "Android/data/${app.packageName}").path
        assertEquals(sdPath, DSPUtils.getInstance().downloadPath)
        // Registers block counts for the SD path, so space queries for it report free room instead
        // of nothing.
        ShadowStatFs.registerStats(sdPath, 4_000_000, 2_000_000, 2_000_000)
        tapEpisode(screen(4, 4), 0)
        assertTrue(settle(30) { dao.queryFinish()!!.size == 2 })
        // single throws unless exactly one finished task has videoIdNew 4, and that task has to
        // sit on the SD path.
        assertEquals(sdPath, dao.queryFinish()!!.single { it.videoIdNew == 4L }.filePath)
        assertTrue(DownloadAppSD.getDownloadCache().cacheSpace > 0)
    }
}
