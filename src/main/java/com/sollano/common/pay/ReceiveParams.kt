/*
 * Body for claiming coins, sent by doReceive along with the path token.
 */
package com.sollano.common.pay

data class ReceiveParams(
    val channel: String,
    val coins: Int,
    val coinsGetWay: String,
    val platform: String,
    val sign: String,
    val token: String
)
