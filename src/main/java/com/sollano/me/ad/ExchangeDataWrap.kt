/*
 * Groups exchange result data with coin count, package id, error message and package name.
 */
package com.sollano.me.ad

import com.sollano.common.pay.ExchangeData

class ExchangeDataWrap(
    var exchangeData: ExchangeData? = null,
    var exchangeCoins: Int,
    var packageId: String? = null,
    var errorMsg: String? = null,
    var packageNameNet: String? = null
)
