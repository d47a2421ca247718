/*
 * Carries optional check-in data together with an integer code.
 */
package com.sollano.me.ad

import com.sollano.common.pay.CheckInData

class CheckInDataMoreWrap (var checkInData: CheckInData? = null, var code: Int = 0)
