/*
 * Mutable holder for a message, a string payload and a nullable success flag.
 */
package com.sollano.analyse.response

class VadModel {
    var msg: String? = null
    var data: String? = null
    var success: Boolean? = null
}
