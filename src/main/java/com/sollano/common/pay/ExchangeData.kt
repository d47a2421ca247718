/*
 * Exchange result: coins and isVip default to zero; dueTime is nullable text.
 */
package com.sollano.common.pay

data class ExchangeData(val coins: Int = 0, val isVip: Int = 0, val dueTime: String? = null)
