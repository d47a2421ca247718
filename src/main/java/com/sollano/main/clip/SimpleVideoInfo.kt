/*
 * Carries a clip's play URL, title, picture and size, or marks an ad slot when adType equals
 * TYPE_AD. watchTimes is a random value from 1 up to, but not including, 5, and it is fixed when
 * the object is created.
 */
package com.sollano.main.clip

import com.sollano.common.ad.AdUtils

class SimpleVideoInfo {
    var playUrl: String? = null
    var name: String? = null
    var picture: String? = null

    var height = 0
    var with = 0

    var adUtils: AdUtils? = null
    var adType=0

    // 播放次数
    val watchTimes: Double = 1 + Math.random().times(4)

    constructor()
    constructor(
        adType: Int,
    ) {
        this.adType=adType
    }

    companion object {
        const val TYPE_AD = 1
    }

    override fun toString(): String {
        return "SimpleVideoInfo(name=$name)"
    }

}
