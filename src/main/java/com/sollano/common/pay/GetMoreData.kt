/*
 * Pairs a coin amount with a day number, both defaulting to zero.
 */
package com.sollano.common.pay

data class GetMoreData(val coins: Int = 0, val day: Int = 0)
