/*
 * Callback for a single video detail lookup, with a separate signal when the video is missing.
 */
package com.sollano.common.tools

import com.obleza.db.bean.VideoDetailModel

interface IVideoDetailResult {
    fun onVideoMissing() //视频缺失
    fun OnVideoDetail(videoDetailModel: VideoDetailModel?)
}
