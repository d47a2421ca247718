/*
 * Wraps a nullable DataReceive payload and message; success defaults to false.
 */
package com.sollano.common.pay

data class DoReceiveResponse(
    val data: DataReceive? = null,
    val msg: String? = null,
    val success : Boolean = false
)
