/*
 * Runs the shared `DownloadManager` as a foreground `DownloadService`, showing a progress
 * notification for at most one active download. On Android O and above, each start command first
 * creates the notification channel and enters the foreground with a blank notification, then hands
 * over to the base class. The notification helper is created in `onCreate`, and notification
 * building depends on it. On API 21 and above, a `PlatformScheduler` with `JOB_ID` is returned as
 * the service's scheduler.
 */
package com.sollano.m3u8download.sd

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.R
import com.sollano.m3u8download.phone.NotificationReceiver

class MDownloadServiceSD : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    CHANNEL_ID,
    R.string.exo_download_notification_channel_name
) {
    companion object {
        @JvmField
        var CHANNEL_ID = "download_channel"
        @JvmField
        var JOB_ID = 1
        @JvmField
        var FOREGROUND_NOTIFICATION_ID = 1
        private var nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
    }

    /**
     * Set in `onCreate`; `getForegroundNotification` dereferences it with `!!`, so it relies on
     * `onCreate` having run first.
     */
    private var notificationHelper: DownloadNotificationHelper? = null

    init {
        nextNotificationId = FOREGROUND_NOTIFICATION_ID + 1
    }

    override fun getDownloadManager(): DownloadManager {
        // Returns the process-wide singleton, so the service and the app's UI work on one manager
        // and one index.
        return DownloadAppSD.getDownloadManager()
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, CHANNEL_ID)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Util.SDK_INT >= Build.VERSION_CODES.O) {
            // Any exception here is swallowed, and the base class still handles the command. The
            // id 1 used below matches the starting value of `FOREGROUND_NOTIFICATION_ID`.
            try {
                val channel = NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW)
                (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
                startForeground(
                    1, Notification.Builder(applicationContext, CHANNEL_ID).build()
                )
            } catch (e: Exception) {
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Provide notifications to be displayed while the service is running

    override fun getForegroundNotification(downloads: List<Download>): Notification {
        try {
            //下载中只显示一个任务
            val newShowList = ArrayList<Download>()
            // Only downloads in the downloading state are kept; for example, [queued A,
            // downloading B, downloading C] becomes [B, C], and then only B is shown.
            downloads.forEach {
                if (it.state == Download.STATE_DOWNLOADING) {
                    newShowList.add(it)
                }
            }
            val newList = if (newShowList.isEmpty()) ArrayList<Download>() else arrayListOf(newShowList[0])
            val intent = Intent()
            intent.setClass(this, NotificationReceiver::class.java)
            // Tapping the notification sends a broadcast to `NotificationReceiver`; request code 0
            // with `FLAG_UPDATE_CURRENT` reuses one `PendingIntent` across updates.
            val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            return notificationHelper!!.buildProgressNotification(
                this, R.drawable.ic_download, pendingIntent, null, newList
            )
        } catch (e: Exception) {
            // On any failure, this builds a progress notification with no tap action and no
            // downloads.
            return notificationHelper!!.buildProgressNotification(
                this, R.drawable.ic_download, null, null, ArrayList()
            )
        }
    }

    override fun getScheduler(): PlatformScheduler? {
        // Below API 21 this returns null, so no scheduler is provided there.
        return if (Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PlatformScheduler(this, JOB_ID) else null
    }
}
