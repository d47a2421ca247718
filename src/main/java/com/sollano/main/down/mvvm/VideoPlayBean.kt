/*
 * Plain data holder for one video: where to play it, its cover and title, its download id and
 * state, and a list of alternative links, one per quality, each with its own size, checksum and
 * m3u8 flag.
 */
package com.sollano.main.down.mvvm

import com.vimeo.networking.model.VideoFile

class VideoPlayBean {

    //视频M3U8格式的url前缀
    var m3u8WebUrl: String? = null

    //视频url地址
    var url: String? = null

    //图片地址
    var imageUrl: String? = null

    var title: String? = null

    //下载的id
    var downloadId: Int? = null

    var downloadUrls: ArrayList<VideoUrlInfo>? = null

    var isM3u8: Boolean = false

    /**
     * Starts at -1 until a caller sets a state.
     */
    var state: Int = -1

    class VideoUrlInfo {
        var type: String? = null
        var quality: VideoFile.VideoQuality? = null
        var height: Int = 0
        var iconUrl: String? = null
        var url: String? = null
        var urlSecure: String? = null
        var md5: String? = null
        var isM3u8: Boolean = false
        var size: Long = 0                         //该链接的视频大小
        var m3u8WebUrl: String? = null            //视频M3U8格式的url前缀
    }

}
