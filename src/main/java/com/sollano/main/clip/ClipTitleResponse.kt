/*
 * Response wrapper holding a success string, a message and a list of ClipTitleBean entries.
 */
package com.sollano.main.clip

class ClipTitleResponse {
    var success: String? = null
    var msg: String? = null
    var data: List<ClipTitleBean>? = null
}
