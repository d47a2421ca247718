/*
 * Mutable response holder whose success field is the string "false" by default.
 */
package com.sollano.videoplayer.model

class PostFeedbackResponse{
    var msg: String?=null
    var success: String="false" //"true";"false"
}
