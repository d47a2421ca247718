/*
 * Package lookup reply; success is a string, and either list may be null.
 */
package com.sollano.common.pay

data class PackageResponse(
        val msg: String? = null,
        val packages: List<PayPackage>? = null,
        val coinPackages: List<CoinPackage>? = null,
        val success: String? = null
)
