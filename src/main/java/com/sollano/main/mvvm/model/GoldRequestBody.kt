/*
 * Request body for a coin operation: token, platform, channel, timestamp, coin way and amount, and
 * a signature.
 */
package com.sollano.main.mvvm.model

data class GoldRequestBody(
        val token: String?,
        val platform : String?,
        val channel : String?,
        val timestamp : String?,
        val coinsGetWay: String?,
        val coins: String?,
        val sign : String?
)
