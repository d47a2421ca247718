/*
 * Coin count and diff received; both default to zero when absent.
 */
package com.sollano.common.pay

data class DataReceive(
    val coins: Int = 0,
    val diff: Int = 0
)
