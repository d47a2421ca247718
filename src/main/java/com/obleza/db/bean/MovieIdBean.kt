/*
 * Per-movie record holding version, display fields, its ad list and optional full detail.
 */
package com.obleza.db.bean

import androidx.room.TypeConverters
import com.obleza.db.converter.AdInfoConverters

//二级数据表
@TypeConverters(AdInfoConverters::class)
class MovieIdBean {
    var movie_id: Long = 0
    var movie_version: Int = 0
    var name: String? = null
    var sub_name: String? = null
    var template: Int = 0// 模版样式
    var ad_id: Long = 0

    var advertises: ArrayList<AdInfoEntity>? = null // 广告列表


    /**
     * Null until a detail model is attached, so readers must check it.
     */
    var videoDetailModel: VideoDetailModel? = null


}
