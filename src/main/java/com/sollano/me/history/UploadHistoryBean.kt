/*
 * Holds one album's playback history entry: episode count, progress text and play timestamp.
 */
package com.sollano.me.history

import com.sollano.me.net.BaseBean

class UploadHistoryBean (
    var albumId: Long,
    var albumTitle: String?,
    var albumImg: String?,
    var sourcePlatform: String?,
    var episodes: Int,
    var playbackProgress: String?,
    var playTimestamp: Long//播放时间戳
):BaseBean(){



}
