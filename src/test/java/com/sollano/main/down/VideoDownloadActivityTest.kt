package com.sollano.main.down

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.phone.MDownloadService
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.R
import com.sollano.main.down.fragment.DLFinishFragment
import com.sollano.videoplayer.VideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import server.StubServer
import java.time.Duration

/**
 * From the download screen of a title on the replacement server: two episodes download to the end through the
 * download service, show as one album in the downloads manager, one plays offline and one is deleted.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<MDownloadService>? = null
    private var startId = 0

    /** Idles the main looper and hands started service intents to the download service until [done]. */
    private fun settle(seconds: Int = 20, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                val controller = service ?: Robolectric.buildService(MDownloadService::class.java, intent).create()
                controller.withIntent(intent).startCommand(0, ++startId)
                service = controller
            }
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    private fun onWifiWithAudioDecoders() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The master playlist's CODECS "mp4a.40.34" reads as AAC to the player; the segments are MP3.
        for (mime in listOf(MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_MPEG)) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.$mime.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(mime, 32000, 1))
                    .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC }))
                    .build())
                .build())
        }
    }

    /** Lays out the list [list] and taps view [view] of its row [pos]. */
    private fun tap(activity: Activity, list: Int, pos: Int, view: Int) = activity.findViewById<RecyclerView>(list).run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 2000)
        findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(view).performClick()
    }

    private inline fun <reified T : Activity> nextActivity(): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun downloadsTwoEpisodesPlaysOneOfflineAndDeletesOne() {
        onWifiWithAudioDecoders()
        ShadowStatFs.registerStats(DSPUtils.getInstance().downloadPath, 1_000_000, 500_000, 500_000)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(VideoDownloadActivity::class.java,
            Intent(app, VideoDownloadActivity::class.java).putExtra("videoId", 5L)).setup().get()
        settle { screen.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter?.itemCount == 3 }
        assertEquals(DownloadGuildActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        for (pos in 0..1) {
            tap(screen, R.id.recyclerEpisode, pos, R.id.tvEpisode)
        }
        val dao = AppDownloadDb.getInstance().downloadDao()
        settle(60) { dao.queryFinish().orEmpty().count { it.videoIdNew == 5L } == 2 }
        assertTrue(dao.queryFinish()!!.all { it.bytesDownloaded > 0 })

        // The manager, from the screen's "to downloads" row: one album of two episodes.
        screen.findViewById<View>(R.id.linearToDownload).performClick()
        val manager = nextActivity<DownloadDetailActivity1>()
        settle { manager.findViewById<RecyclerView>(R.id.recyclerDl)?.adapter?.itemCount == 1 }
        tap(manager, R.id.recyclerDl, 0, R.id.layoutFinish)
        settle { manager.supportFragmentManager.findFragmentByTag(DownloadDetailActivity1.TAG_FINISH)?.view != null }
        val finish = manager.supportFragmentManager.findFragmentByTag(DownloadDetailActivity1.TAG_FINISH) as DLFinishFragment
        assertEquals(2, finish.requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter!!.itemCount)

        // Offline: the server is gone, the first episode plays from the download cache.
        StubServer.stop()
        try {
            tap(manager, R.id.recyclerDl, 0, R.id.layout_finish)
            val player = nextActivity<DownloadPlayerActivity>().findViewById<VideoPlayerView>(R.id.videoPlayer)
            settle { player.isPlaying() && player.getCurrentProgress() > 500 }
        } finally {
            StubServer.startAsProxy(0)
        }

        // Edit mode: select the second episode and delete it.
        finish.changeEditStatus()
        shadowOf(Looper.getMainLooper()).idle()
        tap(manager, R.id.recyclerDl, 1, R.id.layout_finish)
        finish.requireView().findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(1, finish.requireView().findViewById<RecyclerView>(R.id.recyclerDl).adapter!!.itemCount)
        val left = dao.queryFinish().orEmpty().filter { it.videoIdNew == 5L }
        assertEquals(listOf(0), left.map { it.episodeIndex })
        service?.destroy()
    }
}
