/*
 * Item in a clip list that is either a normal clip or an ad slot, marked by adType matching
 * TYPE_AD.
 */
package com.sollano.main.clip.bean

import com.sollano.common.ad.AdUtils
import com.sollano.main.clip.LongVideoInfo

class NewClipInfo() {
    var adUtils: AdUtils? = null
    var adType: Int = 0
    var id: String? = null
    /**
     * Picked once on first read and then fixed for this instance: Math.random() lies in [0, 1), so
     * the value lies in [1.0, 5.0); for example 0.5 gives 3.0.
     */
    val watchTimes: Double by lazy {
        (1.0f + (Math.random() * 4)).toDouble()
    }
    var longVideoInfo: LongVideoInfo? = null

    var time: Int = 10

    companion object {
        const val TYPE_AD: Int = 1
    }

    constructor(adType: Int) : this() {
        this.adType = adType
    }
}
