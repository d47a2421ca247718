/*
 * Signed body shared by the doTotal, doGetMore and doCheckIn requests.
 */
package com.sollano.common.pay

data class RemainParams(
    val channel: String,
    val platform: String,
    val sign: String,
    val timestamp: Long,
    val token: String
)
