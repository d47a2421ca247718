/*
 * Checks the current connection through ConnectivityManager on each call and keeps no state
 * between calls.
 */
package com.sollano.m3u8download.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when the active network is a connected mobile one.
     */
    fun isNetMobile(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // A missing service or no active network gives false instead of an exception.
        val networkInfo = cm.activeNetworkInfo ?: return false
        return networkInfo.type == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected
    }
}
