/*
 * Mutable holder for one home-list row: a view-type code, display text, a jump URL, a picture, a
 * template, movie and genre identifiers, and UI-side ad helpers.
 */
package com.sollano.main.mvvm.model

import com.sollano.common.ad.AdUtils
import com.obleza.db.bean.AdInfoEntity

class HomeAdapterItem {
    var adapterType: Int? = null

    /**
     * 主标题
     */
    var title: String? = null

    var sub_name: String? = null //副标题

    var jumpUrl: String? = null //跳转URL

    var content: String? = null //描述

    var quality: String? = null //显示画质

    /**
     * Numeric ids start at 0 rather than null, so an id that was never set reads as 0.
     */
    var ad_id: Long = 0L //广告id

    var picUrl: String? = null //图片URL

    var template: Int = 0 //模板

    var temId: Int = 0 //模板id

    var direction: Int? = null //方向

    var contentIndex: Int? = null

    var movieId: Long = 0

    var movieName: String? = null

    var more: String? = null

    var refresh: String? = null

    var genreId: Int = 0

    var genreName: String? = null

    var movieVersion: Long = 0L

    /**
     * UI 数据
     */
    var adUtils: AdUtils? = null
    var isMovie: Boolean? = false
    var notifyPosStart: Int? = null

    var advertises: ArrayList<AdInfoEntity>? = null //广告的所有数据


}
