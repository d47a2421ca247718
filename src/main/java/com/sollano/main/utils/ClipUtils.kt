/*
 * Fills localized URL templates with a clip's video ID, returning an empty string for a null or
 * empty ID.
 */
package com.sollano.main.utils

import android.text.TextUtils

import com.sollano.common.tools.AppUtils
import com.sollano.main.R

object ClipUtils {

    fun fetchPicUrl(videoID: String?, second: Float): String {
        if (TextUtils.isEmpty(videoID)) {
            return ""
        }
        val localString = AppUtils.getLocalString(R.string.clip_pic_url)
        // The template needs a second placeholder that accepts a Float.
        return String.format(localString, videoID, second)
    }

    fun fetchVideoUrl(videoID: String?): String {
        if (TextUtils.isEmpty(videoID)) {
            return ""
        }
        val localString = AppUtils.getLocalString(R.string.clip_video_url)
        return String.format(localString, videoID)
    }

}
