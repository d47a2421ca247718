/*
 * Holds one thread message: its text, its time in seconds and the sender's role.
 */
package com.sollano.me.feedback

class FeedbackInfo {
    var msg: String? = null
    var actionDate: Long? = null
    var roleId: Int = 0

}
