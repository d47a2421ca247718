/*
 * Builds image URLs by appending path segments to the prefix returned by HttpUrl.fetchYQPicUrl().
 * Video covers are keyed by movie id, icons by a flattened source string, and ads by ad id.
 */
package com.sollano.common.tools

import android.text.TextUtils

import com.sollano.retrofit.HttpUrl

object PicUtils {
    const val SPACE_V = "/"

    /**
     * Removes every colon, slash and dot so the source fits in one path segment; e.g. "a.b/c:d"
     * becomes "abcd", and null or empty gives "unknown".
     */
    private fun fetchRealUrl(source: String?): String {
        var now = "unknown"
        if (!TextUtils.isEmpty(source)) {
            try {
                now = source!!.replace(":", "")
                        .replace("/", "")
                        .replace(".", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return now
    }

    /**
     * Null or empty pic_h returns "" instead of a URL; otherwise pic_h follows "horizontal" with
     * no separator, so movieId 12 and pic_h "_1.jpg" give prefix + "video/12/horizontal_1.jpg".
     */
    fun fetchVideoPicH(movieId: Long, pic_h: String?): String {
        return if (TextUtils.isEmpty(pic_h)) {
            ""
        } else HttpUrl.fetchYQPicUrl() +
                "video/" +
                movieId +
                SPACE_V +
                "horizontal" +
                pic_h
    }

    /**
     * Vertical counterpart of fetchVideoPicH, with the same empty-input rule.
     */
    fun fetchVideoPicV(movieId: Long, pic_v: String?): String {
        return if (TextUtils.isEmpty(pic_v)) {
            ""
        } else HttpUrl.fetchYQPicUrl() +
                "video/" +
                movieId +
                SPACE_V +
                "vertical" +
                pic_v
    }

    /**
     * There is no empty check here, so a null url still yields prefix + "icon/unknown.png".
     */
    fun fetchIcon(url: String?): String {
        return HttpUrl.fetchYQPicUrl() +
                "icon/" +
                fetchRealUrl(url) +
                ".png"
    }

    /**
     * For example, adId 7 gives prefix + "ad/7/ad.jpg".
     */
    fun fetchAdPic(adId: Long): String {
        return HttpUrl.fetchYQPicUrl() +
                "ad/" +
                adId +
                SPACE_V +
                "ad.jpg"
    }
}
