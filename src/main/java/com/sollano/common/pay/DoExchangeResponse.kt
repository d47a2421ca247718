/*
 * Wraps nullable ExchangeData and message; success defaults to false when omitted.
 */
package com.sollano.common.pay

data class DoExchangeResponse(val data: ExchangeData? = null, val msg: String? = null, val success: Boolean = false)
