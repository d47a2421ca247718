/*
 * Checks whether a path is exactly the app's external or internal files directory; only the two
 * directory paths themselves match, so a file inside either directory returns false.
 */
package com.sollano.main.downtool.tool

import android.text.TextUtils
import com.sollano.common.base.BaseApplication
import java.io.File

object DownloadsUtils {

    fun isPhoneVideo(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        // The external files directory can be unavailable, so this falls back to an empty prefix
        // rather than failing.
        val prefix = BaseApplication.application.getExternalFilesDir(null)?.absolutePath
            ?: ""
        val inPhonePath =
            path == prefix || path == BaseApplication.application.filesDir.absolutePath
        return inPhonePath
    }

}
