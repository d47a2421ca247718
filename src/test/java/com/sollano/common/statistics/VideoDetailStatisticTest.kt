/*
 * Drives VideoDetailStatistic the way the detail screen does and checks what reaches the stats
 * host through StubServer, which the JVM uses as its proxy. watch queues one analysis record.
 * settleUntil runs the main looper and real time until an upload or an empty Room analysis table
 * shows up, and uploaded reads the server's record of requests. The first test also swaps the
 * server for one that answers 500 on the same port, counts its requests and then puts StubServer
 * back.
 */
package com.sollano.common.statistics

import android.content.Intent
import android.os.Looper
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import com.sollano.common.base.BaseApplication
import com.sollano.main.R
import com.sollano.main.VideoDetailActivity
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.videoplayer.VideoPlayerView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** A watched title is queued by AnalyseUtils and uploaded to the stats host with the device id and sequence; a record that keeps failing is dropped. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailStatisticTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // The bound port is kept so that the refusing server can take the same port later and
            // StubServer can be restarted on it.
            port = StubServer.startAsProxy(0)
        }
        var port = 0
    }

    /**
     * Each round advances the main looper by 100 ms of shadow time, then sleeps 50 ms so
     * background network and database threads can make progress. After 15 s of real time the final
     * assertTrue fails the test.
     */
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

    /**
     * Returns null until the server has recorded a watch upload for that movie, matched on the id
     * as a string.
     */
    private fun uploaded(id: Long) = StubServer.uploads().firstOrNull { it["path"] == "/app/bi/watch.do" && it["movie_id"] == "$id" }

    @Test
    fun aWatchIsUploadedWithTheDeviceIdAndSequence() {
        watch(901)
        settleUntil { uploaded(901) != null }
        assertEquals(RoomDatabaseUtils.getInstance().devicesDao().queryDeviceId(), uploaded(901)!!["mac"])
        assertTrue(uploaded(901)!!["sequence"]!!.toLong() > 0)
        // An empty analysis table shows that the sent record was removed. It also leaves an empty
        // queue, so the later request count covers only title 902.
        settleUntil { RoomDatabaseUtils.getInstance().analysisDao().query().isNullOrEmpty() }

        // The stats host answers 500 to everything: the event fails three times and is dropped;
        // once the host is back, the next event is still sent.
        StubServer.stop()
        val tries = AtomicInteger()
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // A length of -1 sends the 500 with no body.
        refusing.createContext("/") { ex -> tries.incrementAndGet(); ex.sendResponseHeaders(500, -1); ex.close() }
        refusing.start()
        try {
            watch(902)
            settleUntil { RoomDatabaseUtils.getInstance().analysisDao().query().isNullOrEmpty() }
        } finally {
            // The finally puts StubServer back on the same port even if the wait fails, so the
            // later steps and tests still have their host.
            refusing.stop(0)
            StubServer.start(port)
        }
        // three tries of a call that AnalyseHttpUtils resends three times and RetryInterceptor retries three times
        assertEquals(3 * 4 * 4, tries.get())
        watch(903)
        settleUntil { uploaded(903) != null }
        // Title 902 never shows up after the host returns, so it was dropped rather than sent
        // late.
        assertNull(uploaded(902))
    }

    @Test
    fun aVadSourcePlayIsReportedForTheConfiguredTitle() {
        val home = HomeViewModel()
        // Each login result is passed to checkGenres as the home screen would pass it; the test
        // then waits until BaseApplication.vadList is filled.
        home.loginData.observeForever { it?.let(home::checkGenres) }
        home.doLogin()
        settleUntil { BaseApplication.vadList.isNotEmpty() }
        // Paper Moon Road (title 2, mapped to VAD title 4) plays from its cfstream source to its end.
        val app = RuntimeEnvironment.getApplication()
        val detail = Robolectric.buildActivity(VideoDetailActivity::class.java,
            Intent(app, VideoDetailActivity::class.java).putExtra("videoId", 2L)).setup().get()
        settleUntil { detail.findViewById<VideoPlayerView>(R.id.videoPlayer).isPlaying() }
        settleUntil { StubServer.uploads().any { it["path"] == "/app/bi/va_videoInfo.do" && it["movie_id"] == "4" } }
    }
}
