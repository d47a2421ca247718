/*
 * Callback that receives the new playback speed as a Float.
 */
package com.sollano.videoplayer.interfaces

/**
 * Desc: 切换播放速度
 */
interface OnSpeedChangedListener {
    fun onSpeedChanged(speed: Float)
}
