/*
 * Wraps a nullable CreateData payload with a nullable message and success text.
 */
package com.sollano.common.pay

data class CreateResponse(val data: CreateData? = null, val msg: String? = null, val success: String? = null)
