/*
 * Builds a CommonDialog from a context, fills its title, message, buttons and listeners through
 * showDialog, and returns it only when the context unwraps to an Activity that is not finishing.
 * Each helper returns null for a null context or when that host check fails, so callers must
 * null-check the result; the dialog is still built and filled in that case. The overloads differ
 * in which labels and listeners they pass, whether cancelability is set, and whether show() is
 * called.
 */
package com.sollano.common.tools

import android.app.Activity
import android.content.Context
import android.view.View

import com.sollano.common.dialog.CommonDialog

object DialogUtils {


    /**
     * Confirm-only variant: null is passed for the cancel label and the cancel listener.
     */
    fun showCommonConfirmDialog(
        context: Context?,
        title: String?,
        msg: String,
        btnConfirm: String?,
        onConfirmClickListener: View.OnClickListener?
    ): CommonDialog? {
        if (context == null) {
            return null
        }
        val dialog = CommonDialog(context)
        // Content is set before the host check, so it runs even when null is returned below.
        dialog.showDialog(title, msg, btnConfirm, onConfirmClickListener, null, null)
        val activity = ActivityUtils.findActivity(context)
        // A context with no Activity behind it, or a finishing Activity, skips show() and yields
        // null.
        return if (activity != null && !activity.isFinishing) {
            dialog.show()
            dialog
        } else {
            null
        }
    }

    /**
     * Passes null for both button labels and supplies only the two listeners.
     */
    fun showCommonDialog(
        context: Context?,
        title: String?,
        msg: String,
        onConfirmClickListener: View.OnClickListener?,
        oncCancelClickListener: View.OnClickListener?
    ): CommonDialog? {
        if (context == null) {
            return null
        }
        val dialog = CommonDialog(context)
        dialog.showDialog(
            title,
            msg,
            null,
            onConfirmClickListener,
            null,
            oncCancelClickListener
        )
        val activity = ActivityUtils.findActivity(context)
        return if (activity != null && !activity.isFinishing) {
            dialog.show()
            dialog
        } else {
            null
        }
    }

    /**
     * Same as the seven-argument showCommonDialog but never calls show(); the caller gets a filled
     * dialog and must call show() itself after any further setup.
     */
    fun showCommonDialogNoShow(
        context: Context?,
        title: String?,
        msg: String,
        btnConfirm: String?,
        onConfirmClickListener: View.OnClickListener?,
        btnCancel: String?,
        oncCancelClickListener: View.OnClickListener?
    ): CommonDialog? {
        if (context == null) {
            return null
        }
        val dialog = CommonDialog(context)
        dialog.showDialog(
            title,
            msg,
            btnConfirm,
            onConfirmClickListener,
            btnCancel,
            oncCancelClickListener
        )
        val activity = ActivityUtils.findActivity(context)
        // Returned unshown when the host is alive.
        return if (activity != null && !activity.isFinishing) {
            dialog
        } else {
            null
        }
    }

    fun showCommonDialog(
        context: Context?,
        title: String?,
        msg: String,
        btnConfirm: String?,
        onConfirmClickListener: View.OnClickListener?,
        btnCancel: String?,
        oncCancelClickListener: View.OnClickListener?
    ): CommonDialog? {
        if (context == null) {
            return null
        }
        val dialog = CommonDialog(context)
        dialog.showDialog(
            title,
            msg,
            btnConfirm,
            onConfirmClickListener,
            btnCancel,
            oncCancelClickListener
        )
        val activity = ActivityUtils.findActivity(context)
        return if (activity != null && !activity.isFinishing) {
            dialog.show()
            dialog
        } else {
            null
        }
    }

    /**
     * Same as the seven-argument overload plus a cancelable flag.
     */
    fun showCommonDialog(
        context: Context?,
        title: String?,
        msg: String,
        btnConfirm: String?,
        onConfirmClickListener: View.OnClickListener?,
        btnCancel: String?,
        oncCancelClickListener: View.OnClickListener?,
        isCancelable: Boolean
    ): CommonDialog? {
        if (context == null) {
            return null
        }
        val dialog = CommonDialog(context)
        // Applied before showDialog fills the content.
        dialog.setCancelable(isCancelable)
        dialog.showDialog(
            title,
            msg,
            btnConfirm,
            onConfirmClickListener,
            btnCancel,
            oncCancelClickListener
        )
        val activity = ActivityUtils.findActivity(context)
        return if (activity != null && !activity.isFinishing) {
            dialog.show()
            dialog
        } else {
            null
        }
    }
}
