/*
 * Immutable create-call fields: five nullable strings, each defaulting to null.
 */
package com.sollano.common.pay

data class CreateParams(
    val packageId: String? = null,
    val packageName: String? = null,
    val platform: String? = null,
    val sign: String? = null,
    val token: String? = null
)
