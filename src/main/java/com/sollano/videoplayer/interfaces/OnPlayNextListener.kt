/*
 * Parameterless callback accepted by IVideoController.setOnPlayNextListener.
 */
package com.sollano.videoplayer.interfaces

/**
 * Desc: 播放下一个按钮的监听事件
 */
interface OnPlayNextListener {

    fun onPlayNext()
}
