/*
 * Base response type carrying an errorcode that starts at -1.
 */
package com.sollano.common.base

open class BaseContentResponse {
    var errorcode: Int = -1
}
