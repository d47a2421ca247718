/*
 * Immutable confirm result holding a nullable dueTime and an Int isVip.
 */
package com.sollano.common.pay

data class ConfirmData(
    val dueTime: String? = null,
    val isVip: Int = 0
)
