/*
 * Response envelope with a string success flag, a message and a payload that also arrives as a
 * string.
 */
package com.sollano.main.live

import com.sollano.me.net.BaseBean

class LiveNavResponse : BaseBean() {

    var success: String? = null
    var msg: String? = null
    var data: String? = null

}
