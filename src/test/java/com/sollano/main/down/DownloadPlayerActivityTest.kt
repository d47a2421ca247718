/*
 * Casts a finished download from the offline player to a TV chosen from a device list. It writes a
 * small local file and stores a task row that points at it. It then opens DownloadPlayerActivity
 * by the task's download url, taps share to reach the TV search screen, and confirms the cast
 * dialog. Finally it picks the second listed device and checks that LelinkHelper reports it
 * playing that task.
 */
package com.sollano.main.down

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.share.LelinkHelper
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.MainActivity
import com.sollano.main.R
import com.sollano.main.ServerDrive
import com.sollano.main.dialog.CastScreenDialog
import com.sollano.main.tv.SearchTvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A finished local download (one file) is cast from its player: the chosen TV connects and plays it. */
@RunWith(RobolectricTestRunner::class)
class DownloadPlayerActivityTest : ServerDrive() {
    @Test
    fun castsTheLocalFile() {
        // Holds two device names. The second is the TV picked below and must come back as tvName.
        System.setProperty("stub.lelink.devices", "Living room,Bedroom")
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Writes 1024 zero bytes, so the task's filePath points at a file that exists.
        val file = File(app.filesDir, "ep1.mp4").apply { writeBytes(ByteArray(1024)) }
        AppDownloadDb.getInstance().downloadDao().insert(DownloadEntity().apply {
            // downloadUrl is the key the player is opened with. videoIdNew 5 is what
            // throwDownloadId must equal at the end.
            downloadUrl = "http://cdn.example/ep1"; videoIdNew = 5L; videoName = "Ocean Station"; dlVersion = 1; filePath = file.absolutePath; state = 4
        })
        val player = Robolectric.buildActivity(DownloadPlayerActivity::class.java,
            Intent(app, DownloadPlayerActivity::class.java).putExtra("downloadUrl", "http://cdn.example/ep1")).setup().get()
        player.findViewById<View>(R.id.layout_video_share).performClick()
        // The share tap records the start of the search screen and shows the cast dialog. The
        // search activity is built from that intent before the dialog's button is tapped.
        val search = Robolectric.buildActivity(SearchTvActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        (ShadowDialog.getLatestDialog() as CastScreenDialog).findViewById<View>(R.id.layoutPlayAd).performClick()
        val list = search.findViewById<RecyclerView>(R.id.tv_rc)
        // Adapter position 1 is the second device, which matches the second name in the property.
        assertTrue(until { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val tv = LelinkHelper.getInstance()
        assertTrue(until { tv.isPlayState })
        assertEquals("Bedroom", tv.tvName)
        assertEquals(5L, tv.throwDownloadId)
    }
}
