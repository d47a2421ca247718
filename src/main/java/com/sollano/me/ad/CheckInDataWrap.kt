/*
 * Carries an optional check-in data result for passing on.
 */
package com.sollano.me.ad

import com.sollano.common.pay.CheckInData

class CheckInDataWrap (var checkInData: CheckInData? = null)
