/*
 * Coin total reply from doTotal, with constructor defaults of 0 and false.
 */
package com.sollano.common.pay

data class TotalResponse(
    val coins: Int = 0,
    val msg: String? = null,
    val success: Boolean = false
)
