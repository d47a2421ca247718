/*
 * Wraps optional ConfirmData with a message; unlike CheckInResponse, success is a nullable String.
 */
package com.sollano.common.pay

data class ConfirmResponse(
    val data: ConfirmData? = null,
    val msg: String? = null,
    val success: String? = null
)
