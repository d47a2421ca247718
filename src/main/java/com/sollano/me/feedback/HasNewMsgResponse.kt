/*
 * Response holding a hasNewMsg flag, false by default, and userSecret.
 */
package com.sollano.me.feedback

class HasNewMsgResponse {
    var userSecret: String? = null
    var hasNewMsg = false
}
