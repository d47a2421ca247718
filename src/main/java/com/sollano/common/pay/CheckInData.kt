/*
 * Mutable check-in result holder whose fields default to zero or false.
 */
package com.sollano.common.pay

data class CheckInData(
    var coins: Int = 0,
    var diff: Long = 0L,
    var sign: Boolean = false
)
