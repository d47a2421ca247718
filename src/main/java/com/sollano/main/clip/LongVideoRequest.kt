/*
 * Carries errorcode, errormsg and a LongVideoInfo list; errorcode starts at -1 until set.
 */
package com.sollano.main.clip

data class LongVideoRequest(
        var errorcode: Int = -1,
        var errormsg: String? = null,
        var info: List<LongVideoInfo>? = null
)
