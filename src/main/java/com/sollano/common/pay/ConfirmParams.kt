/*
 * Immutable set of six nullable strings for a confirm call, each defaulting to null.
 */
package com.sollano.common.pay

data class ConfirmParams(
    val orderNo: String? = null,
    val packageName: String? = null,
    val platform: String? = null,
    val productId: String? = null,
    val sign: String? = null,
    val token: String? = null,
)
