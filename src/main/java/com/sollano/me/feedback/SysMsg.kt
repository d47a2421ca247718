/*
 * System message: id is sent as news_id, and content becomes an entry.
 */
package com.sollano.me.feedback

class SysMsg {
    var id = 0

    var content: String? = null
}
