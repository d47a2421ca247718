/*
 * Helpers for downloads: turning a url into a plain key and telling whether a folder is outside
 * the app's own file directories.
 */
package com.sollano.main.down.tools

import android.text.TextUtils
import com.sollano.common.base.BaseApplication

object DownloadUtils {

    fun fetchSimpleWebUrl(url: String?): String {
        return if (TextUtils.isEmpty(url))
            ""
        else
            url!!.replace(":", "")
                .replace("/", "")
                .replace(".", "")
                .trim()
    }

    /**
     * 判断路径既不是应用的外部文件目录，也不是应用的内部文件目录
     */
    fun isSDVideo(path: String): Boolean {
        // Exact string comparison, so a subfolder of filesDir still counts as an SD path.
        return path != (BaseApplication.application.getExternalFilesDir(null)?.absolutePath?:"") && path != BaseApplication.application.filesDir.absolutePath
    }

}
