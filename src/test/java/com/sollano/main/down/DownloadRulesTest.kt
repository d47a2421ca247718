/*
 * Four tests of download rules share DownloadDrive. They cover three downloads running at once
 * while the rest wait, the wifi-only setting, credits with a refused permission and a rewarded ad,
 * and picking a rendition by height. DownloadDrive sets up the network, storage space and
 * decoders, opens a title's download screen, taps episode rows, and reads task states from the
 * download database. Started service intents are delivered only inside settle, so downloads
 * advance only while a test is settling.
 */
package com.sollano.main.down

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleza.db.RoomDatabaseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.widget.RewardedAdPlayView
import com.sollano.common.dialog.RewardedAdDialog
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.R
import com.sollano.main.down.fragment.DLRunningFragment
import com.sollano.main.down.fragment.QualitySelectDialog
import com.sollano.main.mvvm.viewmodel.HomeViewModel
import com.sollano.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.time.Duration

/** Drives the download screens on the replacement server, handing started intents to the download services. */
abstract class DownloadDrive {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            // Runs once before the class's tests, so the server stays up for the whole class.
            StubServer.startAsProxy(0)
        }
    }

    /**
     * Getters, so each use reads the current test's application and database.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val dao get() = AppDownloadDb.getInstance().downloadDao()
    /**
     * Keeps one controller per service class name, so later intents for the same service reach the
     * instance already created.
     */
    private val services = HashMap<String, ServiceController<Service>>()
    /**
     * Start ids count up across all services of one test instance, and each delivered intent gets
     * the next one.
     */
    private var startId = 0

    /** Idles the main looper until [done]; with [hold] the started service intents wait. */
    fun settle(seconds: Int = 20, hold: Boolean = false, done: () -> Boolean = { false }): Boolean {
        // The deadline is in wall-clock time. settle(5) stops after about five seconds even if
        // done never holds.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        // With the default done, which always returns false, the loop simply runs until the
        // deadline.
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the main looper by 100 ms per round, running the posted work and timers
            // that fall due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Without hold, every started service intent is drained each round. With hold, the
            // intents stay recorded, so allStartedServices can be counted.
            while (!hold) {
                val intent = shadowOf(app).nextStartedService ?: break
                @Suppress("UNCHECKED_CAST")
                services.getOrPut(intent.component!!.className) {
                    // create runs only once per class name, when the first intent for that service
                    // arrives.
                    Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
                }.withIntent(intent).startCommand(0, ++startId)
            }
            // A real sleep gives server and download threads time to work between rounds.
            Thread.sleep(50)
        }
        // Returns done as checked after the last round, so the caller can assert whether it held
        // in time.
        return done()
    }

    /** An active network of [type] (wifi unmetered, mobile metered), free space and decoders for the audio renditions. */
    fun onNetwork(type: Int) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports the given type as the connected active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            type, 0, true, NetworkInfo.State.CONNECTED))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Only wifi gets NOT_METERED, so a mobile network counts as metered.
        if (type == ConnectivityManager.TYPE_WIFI) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The download path reports 4,000,000 blocks in total, with 2,000,000 free and available.
        ShadowStatFs.registerStats(DSPUtils.getInstance().downloadPath, 4_000_000, 2_000_000, 2_000_000)
        // Registers an AAC and an MPEG audio decoder, mono at 32000 Hz with the AAC LC profile, on
        // every call.
        for (mime in listOf(MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_MPEG)) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.$mime")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createAudioFormat(mime, 32000, 1))
                    .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC }))
                    .build()).build())
        }
    }

    /**
     * Grants read and write storage. DownloadCreditTest calls it only after testing a refusal.
     */
    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The download screen of title [id], once its [eps] episodes are listed. */
    fun screen(id: Long, eps: Int): VideoDownloadActivity = Robolectric.buildActivity(VideoDownloadActivity::class.java,
        Intent(app, VideoDownloadActivity::class.java).putExtra("videoId", id)).setup().get().also {
        // Waits until the episode list holds eps rows, for example 3 for title 5, so later taps
        // find their rows.
        assertTrue(settle { it.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter?.itemCount == eps })
    }

    /** Lays out [list] and returns the view [view] of its row [pos]. */
    fun row(list: RecyclerView, pos: Int, view: Int): View {
        // Measures the list at exactly 1080 by 3000 px and lays it out so view holders get bound.
        // pos must fall within the rows that fit, or the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(view)
    }

    /**
     * Clicks the view found through row. tapEpisode uses the episode list and each row's episode
     * label.
     */
    fun tap(activity: Activity, list: Int, pos: Int, view: Int) = row(activity.findViewById(list), pos, view).performClick()

    fun tapEpisode(screen: Activity, pos: Int) = tap(screen, R.id.recyclerEpisode, pos, R.id.tvEpisode)

    /** Task states by "title/episode", e.g. "5/0=4". */
    fun states() = dao.queryAll()!!.map { "${it.videoIdNew}/${it.episodeIndex}=${it.state}" }.sorted().joinToString()
}

/**
 * Three tasks run together while a fourth waits. Pausing one lets the waiting one in, and the
 * paused task holds until it is resumed.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest : DownloadDrive() {
    @Test
    fun threeRunAtOnceTheRestWaitAndAPausedOneHoldsUntilResumed() {
        onNetwork(ConnectivityManager.TYPE_WIFI)
        grantStorage()
        val ocean = screen(5, 3)
        // Taps three episodes of title 5, then the first of title 4 as the fourth task.
        for (pos in 0..2) tapEpisode(ocean, pos)
        tapEpisode(screen(4, 4), 0)
        // In the sorted states the three tasks of title 5 show 2 and title 4's episode shows 0, so
        // only three were started.
        assertEquals("4/0=0, 5/0=2, 5/1=2, 5/2=2", states())

        // The server goes once the three are prepared, so they stay running while the list is looked at.
        settle(hold = true) { shadowOf(app).allStartedServices.count { "Download" in it.component!!.className } == 3 }
        // Once the server is gone no data arrives, so the three prepared tasks stay in progress
        // while the lists are checked.
        StubServer.stop()
        val manager = Robolectric.buildActivity(DownloadDetailActivity1::class.java).setup().get()
        // Gives the manager two seconds to load its lists.
        settle(2)
        manager.findViewById<View>(R.id.fragmentRunning).performClick()
        settle(1)
        val running = manager.supportFragmentManager.findFragmentByTag(DLRunningFragment.TAG)!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerRunning)
        // Row 0 must show a speed followed by 0.00%, for example "0B/s  0.00%", within 5 s.
        assertTrue(settle(5) { speed(running, 0).matches(Regex(".+B/s +0\\.00%")) })
        // Row 3, the fourth task, shows the waiting text.
        assertEquals(getString(R.string.dl_wait_for), speed(running, 3))

        // Pausing the first lets the waiting one start; the paused one holds while the others finish.
        row(running, 0, R.id.fragmentRunning).performClick()
        // The click changes states at once, without settling. Title 4's task goes from 0 to 2, 5/0
        // becomes 1, and 5/1 and 5/2 become 3.
        assertEquals("4/0=2, 5/0=1, 5/1=3, 5/2=3", states())
        // Restarting the server lets the three tasks that are not paused finish.
        StubServer.startAsProxy(0)
        assertTrue(settle(40) { dao.queryFinish()!!.size == 3 })
        // 5/0 keeps 1 while the other three reach 4.
        assertEquals("4/0=4, 5/0=1, 5/1=4, 5/2=4", states())
        // Row 0 is still the paused task and shows the pause text.
        assertEquals(getString(R.string.dl_pause), speed(running, 0))
        // A second click on the same row resumes it, after which all four finish.
        row(running, 0, R.id.fragmentRunning).performClick()
        assertTrue(settle(40) { dao.queryFinish()!!.size == 4 })

        // The overview: no running panel, one album per title.
        val overview = Robolectric.buildActivity(DownloadDetailActivity1::class.java).setup().get()
        settle(2)
        // With nothing running, the running panel is hidden.
        assertEquals(View.GONE, overview.findViewById<View>(R.id.fragmentRunning).visibility)
        // Four tasks from titles 4 and 5 make two albums.
        assertEquals(2, overview.findViewById<RecyclerView>(R.id.recyclerDl).adapter!!.itemCount)
    }

    private fun getString(id: Int) = app.getString(id)
    /**
     * Reads a running row's speed label, laying the list out first through row.
     */
    private fun speed(running: RecyclerView, pos: Int) = (row(running, pos, R.id.tvDlSpeed) as TextView).text.toString()
}

/**
 * Under the wifi-only rule, a metered network holds downloads unless the settings switch allows
 * mobile data.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadWifiTest : DownloadDrive() {
    @Test
    fun wifiOnlyHoldsDownloadsOnAMobileNetworkUntilTheSettingsSwitchAllowsThem() {
        // Sets up a metered mobile network while the setting is still off.
        onNetwork(ConnectivityManager.TYPE_MOBILE)
        grantStorage()
        val ocean = screen(5, 3)
        tapEpisode(ocean, 0)
        // On mobile the tap shows a warning dialog instead of adding a task, so the table stays
        // empty.
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(warning.isShowing)
        assertEquals(0, dao.queryAll()!!.size)

        // The warning's button opens the settings screen; its switch allows mobile data, and the episode downloads.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Points ARouter's static context at this test's application first. The confirm button
        // then records the start of settings, which is built from that intent.
        warning.findViewById<View>(R.id.btn_confirm).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val allow = settings.findViewById<CheckBox>(R.id.switch_iv)
        // Mobile downloads start out disallowed.
        assertFalse(allow.isChecked)
        // After the switch is turned on, the same tap adds the task, and it must finish within 30
        // s.
        allow.performClick()
        tapEpisode(ocean, 0)
        assertTrue(settle(30) { dao.queryFinish()!!.size == 1 })

        // Queued while mobile data is allowed, then held once the switch is off again, until wifi comes.
        tapEpisode(ocean, 1)
        // Episode 1 is queued while mobile data is allowed, then the switch is turned off again.
        allow.performClick()
        settle(5)
        // After five seconds, 5/1 still shows 2 and has not finished.
        assertEquals("5/0=4, 5/1=2", states())
        // A nonzero notMetRequirements shows the manager is holding the download for a requirement
        // it lacks.
        assertTrue(DownloadApp.downloadManager.notMetRequirements != 0)
        // Switching to unmetered wifi lets 5/1 finish without touching the switch again.
        onNetwork(ConnectivityManager.TYPE_WIFI)
        assertTrue(settle(30) { dao.queryFinish()!!.size == 2 })
    }
}

/**
 * A refused storage permission adds no task, each download uses one credit, and a rewarded ad
 * restores them.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadCreditTest : DownloadDrive() {
    @Test
    fun aRefusedPermissionIsReportedEachDownloadUsesACreditAndAnAdAddsCredits() {
        onNetwork(ConnectivityManager.TYPE_WIFI)
        val home = HomeViewModel()
        // Each login result is passed to checkGenres. The test then waits until a rewarded ad is
        // available.
        home.loginData.observeForever { it?.let(home::checkGenres) }
        home.doLogin()
        assertTrue(settle { AdUtils.getRewardedAd() != null })
        // Credits are the userNum of the ad content row with this id, read fresh on every call.
        val credits = { RoomDatabaseUtils.getInstance().adContentDao().query(1600000008L)!!.userNum }
        assertEquals(2, credits())

        val ocean = screen(5, 3)
        tapEpisode(ocean, 0)
        // Answers the screen's own storage request with both permissions denied (-1).
        val ask = shadowOf(ocean).lastRequestedPermission
        ocean.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(2) { -1 })
        settle(1)
        // The refusal shows the allow-storage toast and adds no task.
        assertEquals(app.getString(R.string.alert_allow_sd_permission), ShadowToast.getTextOfLatestToast())
        assertEquals(0, dao.queryAll()!!.size)

        grantStorage()
        // Three taps with two credits: the first two add tasks and use both credits, and the third
        // finds none.
        for (pos in 0..2) tapEpisode(ocean, pos)
        assertEquals(0, credits())
        assertEquals(2, dao.queryAll()!!.size)
        // With no credits left, the third tap shows the rewarded ad dialog instead of adding a
        // task.
        assertTrue(ShadowDialog.getLatestDialog() is RewardedAdDialog)
        // Playing the ad brings the credits back to 2 within 5 s.
        ocean.findViewById<RewardedAdPlayView>(R.id.rewardedAdView).playRewardedAd()
        assertTrue(settle(5) { credits() == 2 })
        // Tapping episode 2 again now uses one credit, leaving 1 credit and 3 tasks.
        tapEpisode(ocean, 2)
        assertEquals(1, credits())
        assertEquals(3, dao.queryAll()!!.size)
    }
}

/**
 * Picking a quality downloads only the rendition of that height.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadQualityTest : DownloadDrive() {
    @Test
    fun theListedHostOffersTheRenditionsHeightsAndDownloadsThePickedOne() {
        onNetwork(ConnectivityManager.TYPE_WIFI)
        grantStorage()
        // Registers a video decoder on top of the audio ones from onNetwork, before the screen
        // opens.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc").setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setColorFormats(intArrayOf(21))
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = 1; level = 512 })).build()).build())
        // Title 60 lists two episodes.
        val rivers = screen(60, 2)
        tapEpisode(rivers, 0)
        // Looks up the dialog by tag on each call. The result is null until the dialog is added.
        val dialog = { rivers.supportFragmentManager.findFragmentByTag("fragment_m3u8") as QualitySelectDialog? }
        assertTrue(settle { dialog()?.view != null })
        val list = dialog()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        // The two quality labels in row order. Row 1 is the one picked below.
        assertEquals(listOf("标清", "超清"), (0 until list.adapter!!.itemCount).map { (row(list, it, R.id.tvQuality) as TextView).text.toString() })

        // 720p is picked: its variant (the second) alone is downloaded.
        (row(list, 1, R.id.tvQuality).parent as View).performClick()
        // Picking a quality adds exactly one task, at height 720.
        val task = dao.queryAll()!!.single()
        assertEquals(720, task.downloadHeight)
        assertTrue(settle(30) { dao.queryFinish()!!.size == 1 })
        // The stored request keeps a single stream key with track index 1, which is the second
        // variant.
        assertEquals(listOf(1), DownloadApp.downloadManager.downloadIndex.getDownload(task.downloadUrl!!)!!.request.streamKeys.map { it.trackIndex })
    }
}
