/*
 * Checks two settings actions. Clearing the cache empties the video table and resets the size
 * label, and raising the stub catalogue's latest_code brings up the update badge and dialog. The
 * server's static catalogue is changed through reflection and reset in finally, because it is
 * shared with every other test in the JVM.
 */
package com.sollano.me.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.VideoDetailEntity
import com.sollano.me.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.StubServer.startAsProxy(0)
        }
    }

    private fun settle(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun clearCacheEmptiesHomeTablesAndUpdateDialogShowsForNewerVersion() {
        // One row in the video table gives clear cache something to remove.
        RoomDatabaseUtils.getInstance().videoDao().insert(VideoDetailEntity(7, 1, 1, null, null, null, null, null, null, null, null,
            null, null, null, limit_id = null, playInfo = null, jumpUrl = null, year = null, subclass = null, pic_h = null, pic_v = null))
        // catalogue is a private static field, so get(null) reads it without an instance.
        val field = server.StubServer::class.java.getDeclaredField("catalogue").apply { isAccessible = true }
        val config = (field.get(null) as JsonObject).getAsJsonObject("config")
        // Raising latest_code makes the server announce a newer version.
        config.addProperty("latest_code", 100000)
        try {
            val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            val size = activity.findViewById<TextView>(R.id.memory_size_tv)
            assertEquals("10KB", size.text.toString())
            activity.onNoDoubleClick(activity.findViewById(R.id.clear_memory_rl))
            // The label changes with no waiting, so the clear runs synchronously on the click.
            assertEquals("0KB", size.text.toString())
            assertEquals(0L, RoomDatabaseUtils.getInstance().videoDao().selectCount())

            // The badge shows once the version check has answered.
            settle { activity.findViewById<View>(R.id.red_update_tv).visibility == View.VISIBLE }
            activity.onNoDoubleClick(activity.findViewById(R.id.version_update_rl))
            settle { activity.errorDialogLogin?.isShowing == true }
            val dialog = activity.errorDialogLogin!!
            assertTrue(dialog.isShowing)
            // The dialog shows the update notes from the catalogue's config.
            assertEquals("Faster start and fixes", dialog.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())
        } finally {
            // Runs even when an assertion fails, so the shared catalogue is always left with 0.
            config.addProperty("latest_code", 0)
        }
    }
}
