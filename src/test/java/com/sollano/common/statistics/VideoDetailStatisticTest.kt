package com.sollano.common.statistics

import android.os.Looper
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import com.sollano.common.base.BaseApplication
import com.sollano.main.mvvm.viewmodel.HomeViewModel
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
            port = StubServer.startAsProxy(0)
        }
        var port = 0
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
    private fun watch(id: Long, source: String = "youtube") {
        VideoDetailStatistic.startVideoRemainMills()
        VideoDetailStatistic.statisticVideoSource(source)
        VideoDetailStatistic.endVideoRemainMills(AnalysisEntity().apply { movie_id = id; movie_set = 1; movie_name = "Title $id"
            movie_source = source; is_wifi = "1"; multiple = "1.0"; clarity = "720" })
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

        // The stats host is down: the upload fails, the event stays queued and goes with the next one.
        StubServer.stop()
        watch(902)
        Thread.sleep(3000)
        assertEquals(listOf(902L), RoomDatabaseUtils.getInstance().analysisDao().query()!!.map { it.movie_id })
        StubServer.start(port)
        watch(903)
        settleUntil { uploaded(902) != null && uploaded(903) != null }
        settleUntil { RoomDatabaseUtils.getInstance().analysisDao().query().isNullOrEmpty() }
    }

    @Test
    fun aVadSourcePlayIsReportedForTheConfiguredTitle() {
        val home = HomeViewModel()
        home.loginData.observeForever { it?.let(home::checkGenres) }
        home.doLogin()
        settleUntil { BaseApplication.vadList.isNotEmpty() }
        watch(2, "https://cfstream.example/2.m3u8")
        settleUntil { StubServer.uploads().any { it["path"] == "/app/bi/va_videoInfo.do" && it["movie_id"] == "4" } }
    }
}
