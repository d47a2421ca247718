/*
 * Check-in and coin counts plus an optional GetMoreData list; success defaults false,
 * checkinDouble true.
 */
package com.sollano.common.pay

data class DoGetMoreResponse(
    val checkinDays: Int = 0,
    val receivedCoins: Int = 0,
    val coins: Int = 0,
    val diff: Int = 0,
    val list: List<GetMoreData>? = null,
    val msg: String? = null,
    val success: Boolean = false,
    val checkinDouble: Boolean = true
)
