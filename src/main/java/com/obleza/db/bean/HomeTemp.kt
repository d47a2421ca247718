/*
 * Plain holder for one home module, not a Room entity, nesting its movie data and ad list.
 */
package com.obleza.db.bean

/**
 * 首页模块 以及包含的影片ID
 */
class HomeTemp {
    var id: Int = 0
    var content_id: Int = 0

    // 模块版本
    var content_version: Int = 0
    var name: String? = null
    var sub_name: String? = null
    var more: String? = null
    var refresh: String? = null
    var template: Int = 0// 模版样式
    var genre_id: Int = 0// 题材id
    var ad_id: Long = 0

    //模块对应的影片id
    var movieDataBean: MovieDataBean? = null

    var advertises: ArrayList<AdInfoEntity>? = null // 广告列表

}
