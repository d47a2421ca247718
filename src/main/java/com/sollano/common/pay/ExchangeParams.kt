/*
 * Five required non-null strings for an exchange call; none has a default.
 */
package com.sollano.common.pay

data class ExchangeParams(val platform : String, val sign : String, val packageName : String, val token : String, val packageId : String)
