/*
 * Holds the parsed login reply, built on BaseContentResponse. Its fields are mutable and most
 * carry defaults, so any field the parser leaves unset keeps its default. It carries version
 * markers, unlock data, coin settings and ad switches.
 */
package com.sollano.main.api

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.UnlockInfo

class NetLoginResponse : BaseContentResponse() {

    var version: Long = 0
    var unlock_version: Long = 0
    var ipid: Long = 0
    var top_id: String? = null
    var coin_marks: IntArray? = null
    /**
     * These coin defaults are nonzero, so a missing key still yields usable numbers, such as 10
     * here and 30 for coin_watch_one_get_time.
     */
    var coin_mark_multiple = 10
    var coin_watch_max: Long = 0
    var coin_watch_one_get_time = 30
    var coin_watch_multiple: Int = 2
    var coin_free_number = 5
    var coin_free_watch_one = 50
    var coin_free_space = 120
    var isVadShow = false
    var isOpenAdvertising = false
    var advertising_version: Long = 0   // 广告版本
    var unlock_info: UnlockInfo? = null
    var unlock_coins: Long = 0
    var once_num: String? = null
    var init_num: String? = null// 初始值
    var subscribe = 0
    var errormsg: Any? = null
    var mmconfig: ArrayList<String>? = null
}
