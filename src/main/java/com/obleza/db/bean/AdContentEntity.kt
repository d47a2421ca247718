/*
 * Room table row holding the playback ad settings for one ad_id. Its ad list goes through
 * AdInfoConverters, not the class-level AdContentConverters.
 */
package com.obleza.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.converter.AdContentConverters
import com.obleza.db.converter.AdInfoConverters

/**
 * 权益数据表
 */
@Entity
@TypeConverters(AdContentConverters::class)
class AdContentEntity {
    @PrimaryKey
    var ad_id: Long = 0

    // 模版样式
    var template: Int = 0

    // 播放前广告-首次显示次数
    var onceNum: Int = 0

    // 播放前广告-多次显示次数,
    var initNum: Int = 0

    // 播放前广告循环播放间隔（分钟）
    var adShowInterval: Long = 0

    // 剧集更新播放广告，生效时间
    var countDown: Long = 0

    // 剧集更新，对影片播放次数>=x 显示外链
    var userNum: Int = 0

    /**
     * This converter on the field takes the place of the class-level converter for this list.
     */
    @TypeConverters(AdInfoConverters::class)
    var advertises: ArrayList<AdInfoEntity>? = null // 广告列表
}
