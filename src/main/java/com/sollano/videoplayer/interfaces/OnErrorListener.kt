/*
 * Error callback, registered through IPlayer.setOnErrorListener, that receives an Int type.
 */
package com.sollano.videoplayer.interfaces

/**
 * Desc:视频加载错误
 */
interface OnErrorListener {
    fun onError(type: Int)
}
