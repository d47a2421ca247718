package com.obleza.db.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 广告数据表
 */
@Entity
class AdInfoEntity {

    /**
     * Stored advertiser code, separate from adType, which is ignored and never persisted.
     */
    var advertisers = 0   // 广告商ID 8：快看   6：广点通

    /**
     * With autoGenerate, a value of 0 tells Room to assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0  // 广告id

    var advertising_id: String = ""    // 广告id

    var req_timeout: Int = 10   //超时时间

    var auto_close: Int = 4    //后几秒 自动关闭广告(单位：秒)

    var manual_close: Int = 4   // 后几秒 手动关闭广告(单位：秒)

    var jump_url: String? = null    //2：H5 1：广告落地页 3：第三方
    // 1:快看 2: 广点通 3：穿山甲 （前端排序时，需查询广告商类型，作为排序依据）
    @Ignore
    var adType: Int = 0

    var cache_next = false
}
