package com.sollano.common.statistics

import android.os.Looper
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** J18: a watched title is queued by AnalyseUtils and uploaded to the stats host with the device id and sequence. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailStatisticTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    private fun settleUntil(test: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!test() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(test())
    }

    /** As the detail screen does at the end of a play and when it leaves. */
    private fun watch(id: Long) {
        VideoDetailStatistic.startVideoRemainMills()
        VideoDetailStatistic.endVideoRemainMills(AnalysisEntity().apply { movie_id = id; movie_set = 1; movie_name = "Title $id"
            movie_source = "youtube"; is_wifi = "1"; multiple = "1.0"; clarity = "720" })
        VideoDetailStatistic.statisticVideoView()
    }

    private fun uploaded(id: Long) = StubServer.uploads().firstOrNull { it["path"] == "/app/bi/watch.do" && it["movie_id"] == "$id" }

    @Test
    fun aWatchIsUploadedWithTheDeviceIdAndSequence() {
        watch(901)
        settleUntil { uploaded(901) != null }
        assertEquals(RoomDatabaseUtils.getInstance().devicesDao().queryDeviceId(), uploaded(901)!!["mac"])
        assertTrue(uploaded(901)!!["sequence"]!!.toLong() > 0)
        settleUntil { RoomDatabaseUtils.getInstance().analysisDao().query().isNullOrEmpty() }
    }
}
