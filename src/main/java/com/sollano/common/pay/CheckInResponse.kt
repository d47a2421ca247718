/*
 * Wraps optional CheckInData with a message and a success flag.
 */
package com.sollano.common.pay

data class CheckInResponse(
    var data: CheckInData? = null,
    var msg: String? = null,
    var success: Boolean = false
)
