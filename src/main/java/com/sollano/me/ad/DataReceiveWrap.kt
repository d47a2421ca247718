/*
 * Holds a received result, whether it was doubled, and a fail value.
 */
package com.sollano.me.ad

import com.sollano.common.pay.DataReceive

class DataReceiveWrap(
    var receive: DataReceive? = null,
    var isDouble: Boolean = false,
    var failValue: Int = 0
)
