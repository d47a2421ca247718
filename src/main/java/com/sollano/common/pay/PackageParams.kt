/*
 * Request body for a package lookup, with every field optional.
 */
package com.sollano.common.pay

data class PackageParams(
        val token: String? = null,
        val packageName: String? = null,
        val platform: String? = null,
        val sign: String? = null
)
