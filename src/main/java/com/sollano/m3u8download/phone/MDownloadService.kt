/*
 * Runs ExoPlayer's DownloadService over the shared manager from DownloadApp, with foreground
 * notification id 1 on the download_channel channel. On Android 8.0 and later each start command
 * first creates a low-importance channel and enters the foreground with an empty notification,
 * swallowing any failure, before the base class handles the intent. The progress notification
 * shows only the first download currently in STATE_DOWNLOADING, and tapping it broadcasts to
 * NotificationReceiver; jobs are scheduled with PlatformScheduler on Lollipop and later.
 */
package com.sollano.m3u8download.phone

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.R

class MDownloadService :
    DownloadService(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        CHANNEL_ID, R.string.exo_download_notification_channel_name
    ) {

    companion object {
        private var CHANNEL_ID: String = "download_channel"
        private var JOB_ID = 1
        private var FOREGROUND_NOTIFICATION_ID = 1
        private var nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
        const val TAG = "MDownloadService"
    }

    init {
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
    }

    /**
     * Returns the app-wide instance, so the service and the rest of the app act on the same
     * DownloadManager.
     */
    override fun getDownloadManager(): DownloadManager {
        return DownloadApp.getDownloadManager()
    }

    var notificationHelper: DownloadNotificationHelper? = null
    override fun onCreate() {
        super.onCreate()
        notificationHelper =
            DownloadNotificationHelper(
                this,
                CHANNEL_ID
            )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (Util.SDK_INT >= Build.VERSION_CODES.O) { // 8.0
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Downloads",
                    NotificationManager.IMPORTANCE_LOW
                )
                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(channel)
                val notification =
                    Notification.Builder(applicationContext, CHANNEL_ID).build()
                // Same id as FOREGROUND_NOTIFICATION_ID, so the base class's later progress
                // notifications replace this empty one.
                startForeground(1, notification)
            }
        } catch (e: Exception) {

        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Example: with three downloads where the second and third are downloading, only the second is
     * passed on, so the notification shows one item's progress; with none downloading it gets an
     * empty list. Any exception falls through to a notification with no tap intent and no
     * downloads.
     */
    override fun getForegroundNotification(list: MutableList<Download>): Notification {
        try {
            val subs = ArrayList<Download>()
            for (download in list) {
                val state = download.state == Download.STATE_DOWNLOADING
                if (state) {
                    subs.add(download)
                }
            }
            val arrayList = if (subs.isEmpty()) {
                ArrayList<Download>()
            } else {
                arrayListOf(subs[0])
            }


            val intent1 = Intent()
            intent1.setClass(this, NotificationReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notification
            // updates instead of creating a new one each time.
            val pendingIntent = PendingIntent.getBroadcast(
                this, 0, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            if (notificationHelper == null) {
                notificationHelper =
                    DownloadNotificationHelper(
                        this,
                        CHANNEL_ID
                    )
            }
            return notificationHelper!!.buildProgressNotification(this, R.drawable.ic_download, pendingIntent, null, arrayList)
        } catch (e: Exception) {

        }
        return notificationHelper!!.buildProgressNotification(this, R.drawable.ic_download, null, null, ArrayList())
    }

    override fun getScheduler(): PlatformScheduler? {
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
    }


}
