/*
 * Mutable holder for coin totals and package names, all fields defaulted.
 */
package com.sollano.me.ad

class TotalCoinWrap(
    var success: Boolean = false,
    var totalCoin: Int = 0,
    var exchangeCoins: Int = 0,
    var packageId: String? = null,
    var packageNameNet: String? = null
)
