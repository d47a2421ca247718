/*
 * Wraps a fetched feedback list with a success string, a SysMsg and a message.
 */
package com.sollano.me.feedback

class FeedbackInfoResponse {
    var success: String? = null
    var feedbacks: MutableList<FeedbackInfo>? = null
    var sysmsg: SysMsg? = null
    var msg: String? = null
}
