/*
 * Callback whose onnPlayStatus method receives the Boolean playing state.
 */
package com.sollano.videoplayer.interfaces

interface OnPlayStatusListener {

    fun onnPlayStatus(isPlaying: Boolean)
}
