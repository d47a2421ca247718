/*
 * Room table "historyBean" of watch history per album, keyed by albumId so there is one row per
 * album; the fields marked @Ignore live only in memory and are never stored.
 */
package com.sollano.common.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "historyBean")
@Deprecated("")
class HistoryBean {
    @PrimaryKey
    var albumId = 0
    var playbackProgress // 播放进度
            : String? = null
    @Ignore
    var watchTime // 观看时间
            : String? = null
    var albumTitle //视频标题
            : String? = null
    var albumImg //视频图片
            : String? = null
    var episodes //视频集数
            = 0
    var playTimestamp: Long? = null //播放时间戳
    @Ignore
    var isSelect = false

    @Ignore
    var id = -1
}
