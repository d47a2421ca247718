/*
 * Mutable holder for a video track's quality label, height, group and track indices, and an
 * ExoPlayer selection override.
 */
package com.sollano.videoplayer

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class VideoTrackInfo {
    var quality: String? = null//清晰度
    var videoHeight: Int = 0
    var groupIndex: Int = 0
    var trackIndex: Int = 0
    var override: DefaultTrackSelector.SelectionOverride? = null
}
