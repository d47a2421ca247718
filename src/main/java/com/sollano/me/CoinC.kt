package com.sollano.me

/**
 * 金币的增加方式
 */
object CoinC {
    //双倍增加
    var RECEIVE_TYPE_DOUBLE = "1000300001"
    //观看视频，增加金币
    var RECEIVE_TYPE_VIDEO = "1000300002"
    //观看广告，增加金币
    var RECEIVE_TYPE_AD = "1000300003"
}
