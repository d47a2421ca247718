/*
 * Mutable holder pairing an sid with a LongVideoInfo; both constructors leave either field
 * nullable.
 */
package com.sollano.main.clip.bean

import com.sollano.main.clip.LongVideoInfo

class LongVideoWrap {
    var sid: String? = null
    var longVideoInfo: LongVideoInfo? = null

    constructor(sid: String?, longVideoInfo: LongVideoInfo?) {
        this.sid = sid
        this.longVideoInfo = longVideoInfo
    }

    constructor() {

    }
}
