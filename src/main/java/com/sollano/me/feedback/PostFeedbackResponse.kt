/*
 * Post result whose string success must equal "true" to count.
 */
package com.sollano.me.feedback

class PostFeedbackResponse {
    var msg: String? = null

    var success = "false"
}
