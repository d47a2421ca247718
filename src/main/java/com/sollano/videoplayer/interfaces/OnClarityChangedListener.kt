/*
 * Callback that receives the new clarity track, which may be null.
 */
package com.sollano.videoplayer.interfaces

import com.sollano.videoplayer.VideoTrackInfo

/**
 * Desc: 切换清晰度完成回调
 */
interface OnClarityChangedListener {
    fun onClarityChanged(clarity: VideoTrackInfo?)
}
