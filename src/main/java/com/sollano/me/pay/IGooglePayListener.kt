/*
 * Callbacks that the payment dialogs call on their host activity; where present, the isConfirm
 * flag tells which of a dialog's two buttons was tapped.
 */
package com.sollano.me.pay

import com.sollano.common.pay.PayPackage

interface IGooglePayListener {
    fun onGoogleConfirm(payPackage: PayPackage)

    fun onGoogleCancel()

    fun onPayCancelDialog(isConfirm: Boolean, payId: String?, payOrder: String?, fromError: Boolean)

    fun onPayFailedCommon(isConfirm: Boolean, payId: String?, payOrder: String?, outToken: String?)

    fun onPayFailedRefresh(isConfirm: Boolean, payId: String?, payOrder: String?, outToken: String?)

    fun onPaySuccess()

    fun onPayFailedBack()
}
