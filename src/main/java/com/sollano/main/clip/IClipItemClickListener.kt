/*
 * Callbacks the clip list adapter invokes for clip-row taps; itemClick also receives the row's
 * player container and cover views so playback can be placed in them.
 */
package com.sollano.main.clip

import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.sollano.main.clip.bean.NewClipInfo

interface IClipItemClickListener {
    fun itemClick(position: Int, videoInfo: NewClipInfo, playUrl: String, title: String?, videoPlayerRoot: FrameLayout, videoCoverIv: RelativeLayout)
    fun shareClick()
    fun onSeeLongVideo(longVideoInfo: LongVideoInfo)
}
