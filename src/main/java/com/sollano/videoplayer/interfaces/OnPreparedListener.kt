/*
 * Parameterless callback registered through IPlayer.setOnPreparedListener.
 */
package com.sollano.videoplayer.interfaces

/**
 * Desc: 视频加载完毕
 */
interface OnPreparedListener {
    fun onPrepared()
}
