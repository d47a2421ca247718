/*
 * Base response model with an integer status, defaulting to 0, and a nullable message.
 */
package com.sollano.me.net

open class BaseHttpResult : BaseBean() {
    var status: Int = 0
    var msg: String? = null
}
