/*
 * Handles the download notification's tap broadcast by opening the download-detail route through
 * ARouter, ignoring the intent's contents.
 */
package com.sollano.m3u8download.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        ARouter.getInstance().build("/dl_activity/download_detail").navigation()
    }
}
