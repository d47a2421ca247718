/*
 * Finds and toggles the views that sit next to a ClipVideoPlayer in its item layout, and formats
 * play counts. Each lookup climbs two parents from the player, from its container to the item
 * layout, and searches there by id. If the player is null or either parent is not a ViewGroup,
 * nothing is found and the callers change nothing.
 */
package com.sollano.main.clip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.sollano.common.tools.AppUtils
import com.sollano.main.R
import com.sollano.videoplayer.clip.ClipVideoPlayer
import java.text.DecimalFormat

object PlayerUtils {

    fun findPlayerImage(player: ClipVideoPlayer?): ImageView? {
        val videoContainerRl = player?.parent
        if (videoContainerRl is ViewGroup) {
            val rl = videoContainerRl.parent
            if (rl is ViewGroup) {
                return rl.findViewById(R.id.video_cover_iv)
            }
        }
        return null
    }

    fun findPlayerPreLoading(player: ClipVideoPlayer?): ProgressBar? {
        val videoContainerRl = player?.parent
        if (videoContainerRl is ViewGroup) {
            val rl = videoContainerRl.parent
            if (rl is ViewGroup) {
                return rl.findViewById(R.id.preLoading)
            }
        }
        return null
    }

    /**
     * Hides both the cover image and the preloading bar.
     */
    fun dismissImageItem(player: ClipVideoPlayer?) {
        findPlayerImage(player)?.run {
            visibility = View.GONE
        }
        findPlayerPreLoading(player)?.run {
            visibility = View.GONE
        }
    }

    /**
     * Shows the cover image and, as in dismissImageItem, leaves the preloading bar hidden.
     */
    fun showImageItem(player: ClipVideoPlayer?) {
        findPlayerImage(player)?.run {
            visibility = View.VISIBLE
        }
        findPlayerPreLoading(player)?.run {
            visibility = View.GONE
        }
    }

    fun removeSelfFromParent(v: View?) {
        if (v != null) {
            val vg = v.parent
            if (vg is ViewGroup) {
                vg.removeView(v)
            }
        }
    }

    /**
     * Shows the whole video_cover_rl container rather than only the image, using the same
     * two-parent climb.
     */
    fun showCover(player: ClipVideoPlayer?) {
        val parent = player?.parent
        if (parent is ViewGroup) {
            val parentParent = parent.parent
            if (parentParent is ViewGroup) {
                val findViewById = parentParent.findViewById<ViewGroup>(R.id.video_cover_rl)
                findViewById?.visibility = View.VISIBLE
            }
        }

    }

    fun getPlayTimes(watchTimes: Double): String {
        // The pattern keeps exactly one decimal and needs no integer digit, so 2.346 becomes "2.3"
        // and 0.5 becomes ".5" before it goes into the localized play_times text.
        val df = DecimalFormat("###.0")
        return String.format(AppUtils.getLocalString(R.string.play_times), df.format(watchTimes).toString())
    }
}
