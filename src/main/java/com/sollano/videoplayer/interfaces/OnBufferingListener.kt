package com.sollano.videoplayer.interfaces

/**
 * Desc: 视频缓冲
 */
interface OnBufferingListener {
    /***
     *
     * @param isBuffering 是否缓冲
     */
    fun onBuffering(isBuffering: Boolean)
}
