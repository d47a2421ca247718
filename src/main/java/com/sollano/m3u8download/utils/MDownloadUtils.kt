/*
 * Decides whether an ExoPlayer mapped track result offers anything selectable. willHaveContent
 * scans the renderers, and a renderer counts only if it has at least one track group and its type
 * is video, audio or text.
 */
package com.sollano.m3u8download.utils

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

object MDownloadUtils {
    private fun showTabForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        return if (mappedTrackInfo.getTrackGroups(rendererIndex).length == 0) {
            false
        } else isSupportedTrackType(mappedTrackInfo.getRendererType(rendererIndex))
    }

    /**
     * Returns at the first qualifying renderer; with zero renderers the loop is skipped and it
     * returns false.
     */
    fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true
            }
        }
        return false
    }

    private fun isSupportedTrackType(trackType: Int): Boolean {
        return trackType == C.TRACK_TYPE_VIDEO || trackType == C.TRACK_TYPE_AUDIO || trackType == C.TRACK_TYPE_TEXT
    }
}
