/*
 * Keeps download settings in a private SharedPreferences file: the download directory, a
 * user-chosen SD path and whether downloads may run off Wi-Fi. Reading the directory falls back to
 * app-specific storage when the stored path is empty or no longer exists, and that fallback is
 * written back. Changing the network flag reapplies it at once to both DownloadApp and
 * DownloadAppSD. getInstance hands out one shared copy.
 */
package com.sollano.m3u8download.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.sollano.m3u8download.manager.M3u8Context
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.sd.DownloadAppSD
import java.io.File
import kotlin.LazyThreadSafetyMode

class DSPUtils(context: Context) {
    private val mSharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Prefers the external files directory when it is present and exists, otherwise the internal
     * filesDir. Either way the chosen path is saved as the download path, so later reads find it
     * directly.
     */
    private fun fetchPath(): String =
        mContext.getExternalFilesDir(null)?.takeIf { it.exists() }?.also {
            setDownloadPath(it.absolutePath)
        }?.absolutePath ?: mContext.filesDir.also {
            setDownloadPath(it.absolutePath)
        }.absolutePath

    private fun setDownloadPath(path: String?) {
        mSharedPreferences.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
    }

    /**
     * Returns the stored path only if it is non-empty and still exists. For example, a deleted
     * folder yields fetchPath's result, which also overwrites the stored value.
     */
    val downloadPath: String
        get() = mSharedPreferences.getString(KEY_DOWNLOAD_PATH, null).let {
            when {
                it.isNullOrEmpty() -> fetchPath()
                File(it).exists() -> it
                else -> fetchPath()
            }
        }

    val userSDPath: String?
        get() = mSharedPreferences.getString(KEY_USER_SD_PATH, null)

    /**
     * True when the current download path equals either app-specific directory. A missing external
     * directory becomes "", which cannot match the path that downloadPath returns.
     */
    fun isInnerPath(): Boolean = downloadPath.let {
            if (it.isNullOrEmpty()) {
                true
            } else {
                val path1 = mContext.getExternalFilesDir(null)?.absolutePath ?: ""
                val path2 = mContext.filesDir.absolutePath
                it == path1 || it == path2
            }
        }

    val isMobileDownload: Boolean
        get() = mSharedPreferences.getBoolean(KEY_IS_NET_PLAY, false)

    fun setDownloadPathMerge(path: String?) {
        mSharedPreferences.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
    }


    /**
     * Reads the flag through the shared instance rather than this one, then applies it to both
     * download apps.
     */
    fun setDownloadRequirement() {
        if (getInstance().isMobileDownload) {
            DownloadApp.setAllNetDownload()
            DownloadAppSD.setAllNetDownload()
        } else {
            DownloadApp.setOnlyWifiDownload()
            DownloadAppSD.setOnlyWifiDownload()
        }
    }
    /**
     * 设置非wifi网络是否允许下载
     *
     * @param notWifiCanPlay true 允许所有网络下载, false 仅wifi下载
     */
    fun setMobileDownload(notWifiCanPlay: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_IS_NET_PLAY, notWifiCanPlay).apply()
        // The preference is applied first, so setDownloadRequirement reads the new value from the
        // in-memory preferences.
        setDownloadRequirement()
    }



    fun setUserSDPath(path: String) {
        mSharedPreferences.edit().putString(KEY_USER_SD_PATH, path).apply()
    }

    /**
     * An inner choice or an empty path resets to the app-specific directory via fetchPath.
     * Otherwise the path is stored as given without checking it; downloadPath falls back if it
     * does not exist.
     */
    fun setDownloadPath(isInnerPath: Boolean, path: String?) {
        if (isInnerPath) {
            fetchPath()
        } else {
            if (path.isNullOrEmpty()) {
                fetchPath()
            } else {
                setDownloadPath(path)
            }
        }
    }

    /**
     * Same test as isInnerPath() but on a given path, where null or empty counts as inner.
     */
    fun isInnerPath(path: String?): Boolean =
        if (path.isNullOrEmpty()) {
            true
        } else {
        val path1: String =
            mContext.getExternalFilesDir(null)?.absolutePath ?: ""
        val path2: String = mContext.filesDir.absolutePath
        path == path1 || path == path2
    }

    companion object {
        const val PREFERENCE_NAME = "mobile_tv_download"
        const val KEY_DOWNLOAD_PATH = "download_path"
        const val KEY_USER_SD_PATH = "user_sd_path"
        const val KEY_IS_NET_PLAY = "is_net_play"

        /**
         * fetchPath and both isInnerPath methods use this application context, not the one passed
         * to the constructor.
         */
        private val mContext by lazy { M3u8Context.context.applicationContext }

        /**
         * Synchronized lazy creation means every getInstance call returns one object, built on
         * first use.
         */
        private val mInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DSPUtils(M3u8Context.context.applicationContext) }

        fun getInstance() = mInstance
    }
}
