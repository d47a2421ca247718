/*
 * Callback that receives a Boolean saying whether playback is paused.
 */
package com.sollano.videoplayer.interfaces

interface OnPauseListener {
    fun onPause(isPause: Boolean)
}
