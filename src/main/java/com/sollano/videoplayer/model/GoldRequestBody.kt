/*
 * Immutable data class holding seven nullable string fields, among them token and sign.
 */
package com.sollano.videoplayer.model

data class GoldRequestBody(
    val token: String?,
    val platform: String?,
    val channel: String?,
    val timestamp: String?,
    val coinsGetWay: String?,
    val coins: String?,
    val sign: String?,
    )
