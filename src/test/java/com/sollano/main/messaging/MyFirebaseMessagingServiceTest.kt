/*
 * Checks how MyFirebaseMessagingService turns pushes into notifications and where each
 * notification leads, plus the token callback. Messages are built from a Bundle of Firebase
 * notification keys and data pairs and fed straight to onMessageReceived. The notification
 * manager's shadow records every posted notification, and the tapped intent is read back from the
 * content PendingIntent. The image pushes fetch their picture from the server started once for the
 * class, so those steps pump the main looper and sleep in a loop while that work finishes.
 */
package com.sollano.main.messaging

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.sollano.main.SplashActivity
import com.sollano.main.VideoDetailActivity
import com.sollano.main.clip.ClipPushActivity
import com.sollano.retrofit.UrlConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StubServer
import java.time.Duration

/** Pushes become notifications that open video detail, the pushed clip, or splash with the analytics key. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow keeps every posted notification, so later checks can read the last one or look
     * one up by id.
     */
    private val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Data pairs go into the same Bundle as the notification fields, and the body is derived from
     * the title, so "Watch tonight" gets "Watch tonight body".
     */
    private fun push(title: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "$title body")
        data.forEach { (k, v) -> putString(k, v) }
    })

    /**
     * The shadow's saved intent is the one the notification's PendingIntent would start when
     * tapped.
     */
    private fun opened(): android.content.Intent = shadowOf(manager.allNotifications.last().contentIntent).savedIntent

    @Test
    fun videoClipAndPlainPushesOpenTheirScreens() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(push("Watch tonight", "newVideoID" to "4", "analysis" to "p-4"))
        var intent = opened()
        assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
        // The data value arrives as the string "4" and must come out as the long extra 4; the
        // default of -1 makes a missing extra fail.
        assertEquals(4L, intent.getLongExtra("videoId", -1))
        assertEquals("p-4", intent.getStringExtra("push"))
        assertEquals("Watch tonight", shadowOf(manager.allNotifications.last()).contentTitle)

        service.onMessageReceived(push("New clip", "shortVideoId" to "c7", "shortVideoType" to "2"))
        intent = opened()
        assertEquals(ClipPushActivity::class.java.name, intent.component!!.className)
        assertEquals("c7", intent.getStringExtra("push_id"))
        // "2" is likewise turned into the int extra 2; a missing extra would give the default 0.
        assertEquals(2, intent.getIntExtra("push_type", 0))

        // The image push is posted, and its picture comes from the picture host.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Tonight"); putString("gcm.n.image", UrlConstant.YQ_PIC_URL() + "push/1.png")
        }))
        // The picture is fetched away from the main thread, so for up to 15 s each round idles the
        // main looper by 100 ms and sleeps 50 ms, until notification 1 carries a picture.
        val deadline = System.currentTimeMillis() + 15_000
        while (manager.getNotification(1)?.extras?.containsKey(Notification.EXTRA_PICTURE) != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // With no video or clip key in the data, the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, opened().component!!.className)
        // A picture the host doesn't have still leaves the push's text in its place.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // removeSuffix drops a trailing "images/" from the picture host URL and leaves it
            // unchanged otherwise.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "No picture"); putString("gcm.n.image", UrlConstant.YQ_PIC_URL().removeSuffix("images/") + "push/none.png")
        }))
        // A fixed 20 rounds, about 3 s of looper time, give the failed fetch time to finish before
        // notification 1 is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals("No picture", shadowOf(manager.getNotification(1)).contentTitle)

        // INFO level makes AppsFlyer log the token, and ShadowLog captures that log for the check
        // below.
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.INFO)
        service.onNewToken("fcm-token-19")
        assertTrue(ShadowLog.getLogsForTag("AppsFlyerLib").any { it.msg.contains("fcm-token-19") })
    }
}
