/*
 * Runs CommonManager and the download service end to end against a JDK HttpServer on loopback that
 * serves a two-segment HLS audio playlist. queueFour sets up the app context, Room, a Wi-Fi
 * network and an AAC decoder, starts the server and inserts four tasks. runDownloads then plays
 * the system's part by handing every queued service intent to one MDownloadService instance, and
 * after each round it checks that NewDownloadManager.downloadingMap holds no more than three
 * downloads. One test lets all four downloads finish; the other makes three of them fail on their
 * second segment.
 */
package com.sollano.m3u8download.manager

import android.app.Application
import android.content.Context
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import com.obleza.db.RoomInit
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.phone.MDownloadService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Queues HLS downloads served from this machine and lets the download service finish them into the
 * download database, three at a time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonManagerTest {

    /**
     * Port 0 lets the system pick a free port. JUnit builds a new instance per test, so each test
     * has its own server, started by serveHls and stopped after the test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** An HLS audio rendition: two segments of ADTS AAC frames (LC, 44.1 kHz, stereo); the failing paths answer 404. */
    private fun serveHls(vararg failing: String) {
        // Each frame is a 7-byte header followed by 16 zero bytes, and its 23-byte size is packed
        // into the header bytes.
        val frame = ByteArray(7 + 16).also {
            val len = it.size
            byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (len shr 11)).toByte(),
                ((len shr 3) and 0xFF).toByte(), (((len and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()).copyInto(it)
        }
        // 43 copies of the frame make a 989-byte segment, and every segment path is answered with
        // these same bytes.
        val segment = ByteArray(frame.size * 43).also { for (i in 0 until 43) frame.copyInto(it, i * frame.size) }
        val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:1.0,\ns0.aac\n#EXTINF:1.0,\ns1.aac\n#EXT-X-ENDLIST\n"
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Any path not ending in .m3u8 gets the segment, so s0.aac and s1.aac under each vN
            // directory both resolve to it.
            val body = if (path.endsWith(".m3u8")) playlist.toByteArray() else segment
            // Failing paths are matched against the full request path, such as /v1/s1.aac, and
            // answered 404 with no body.
            if (path in failing) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    /**
     * Makes the active network a connected Wi-Fi network whose capabilities are validated and not
     * metered. Also adds an AAC LC decoder to the codec list so that a decoder lookup for the
     * stream's audio format finds one.
     */
    private fun onWifiWithAacDecoder(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC }))
                .build())
            .build())
    }

    @After
    fun stopServer() = server.stop(0)

    /** Queues four downloads served from this machine; the fourth waits for a free place. */
    private fun queueFour(vararg failing: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        // The context and Room are set up before the first insetTask, whose row is read back from
        // the download database.
        M3u8Context.context = app
        RoomInit.init(app)
        onWifiWithAacDecoder(app)
        serveHls(*failing)
        val base = "http://127.0.0.1:${server.address.port}"
        // Each URL has its own vN directory, so a failing path can target one download.
        val urls = (1..4).map { "$base/v$it/index.m3u8" }

        // Tasks are inserted in URL order, so the fourth is the one left waiting.
        urls.forEachIndexed { i, url ->
            CommonManager.getInstance().insetTask(DownloadEntity().apply {
                downloadUrl = url; videoName = "video"; episodeName = "episode $i"
            })
        }
        assertEquals(0, AppDownloadDb.getInstance().downloadDao().querySingle(urls[3])!!.state)
        return urls
    }

    /**
     * Runs the download service until done: the system would start it for each request;
     * Robolectric hands the intents over here.
     */
    private fun runDownloads(done: () -> Boolean) {
        val app = RuntimeEnvironment.getApplication()
        var service: ServiceController<MDownloadService>? = null
        var startId = 0
        // The loop stops after 60 s without failing; the callers assert the outcome.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round runs 50 ms of main-looper time, then delivers every queued service start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                // The service is created once, from the first intent, and reused after that, so
                // every later start reaches the same instance; startId rises with each command.
                val controller = service ?: Robolectric.buildService(MDownloadService::class.java, intent).create()
                controller.withIntent(intent).startCommand(0, ++startId)
                service = controller
            }
            // Checked after every round, not only at the end.
            assertTrue(NewDownloadManager.getInstance().downloadingMap.size <= 3)
            Thread.sleep(20)
        }
        service?.destroy()
    }

    @Test
    fun queuedDownloadsFinishIntoTheDatabaseThreeAtATime() {
        val urls = queueFour()
        val dao = AppDownloadDb.getInstance().downloadDao()
        // The download database outlives a test here, so only this test's rows are read.
        val finished = { dao.queryFinish().orEmpty().filter { it.downloadUrl in urls } }
        runDownloads { finished().size == urls.size }
        assertEquals(urls.toSet(), finished().map { it.downloadUrl }.toSet())
        // A finished row must have bytes, and it must have downloaded exactly its content length.
        assertTrue(finished().all { it.bytesDownloaded > 0 && it.contentLength == it.bytesDownloaded })
    }

    @Test
    fun failedDownloadsGiveTheirPlaceToTheWaitingOne() {
        // The first segment loads (so each prepares), the second never does.
        val urls = queueFour("/v1/s1.aac", "/v2/s1.aac", "/v3/s1.aac")
        val dao = AppDownloadDb.getInstance().downloadDao()
        // Waits until the fourth download, which is served in full, reaches state 4.
        runDownloads { dao.querySingle(urls[3])!!.state == 4 }
        // The three failing rows end in state 5, and an empty downloadingMap shows that their
        // places were released.
        assertEquals(listOf(5, 5, 5, 4), urls.map { dao.querySingle(it)!!.state })
        assertTrue(NewDownloadManager.getInstance().downloadingMap.isEmpty())
    }
}
