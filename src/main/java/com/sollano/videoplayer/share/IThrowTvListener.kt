/*
 * Callbacks that report playback controls: play or pause, clarity change or selection by index,
 * progress, and switch-quality, switch-device and exit clicks.
 */
package com.sollano.videoplayer.share

import com.sollano.videoplayer.VideoTrackInfo

interface IThrowTvListener {
    fun onClickThrowTvPlayOrPause(isPlay: Boolean)
    fun onClarityChanged(clarity: VideoTrackInfo)
    fun onThrowProgress(progress: Int)
    fun onThrowSwitchQualityClick()
    fun onClaritySelectUser(index: Int)
    fun onThrowSwitchDeviceClick()
    fun onThrowExitClick()
}
