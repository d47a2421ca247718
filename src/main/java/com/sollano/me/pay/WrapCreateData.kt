/*
 * Mutable holder pairing a CreateData with a PayPackage; either may be null.
 */
package com.sollano.me.pay

import com.sollano.common.pay.CreateData
import com.sollano.common.pay.PayPackage

class WrapCreateData(var data: CreateData? = null, var payPackage: PayPackage? = null)
