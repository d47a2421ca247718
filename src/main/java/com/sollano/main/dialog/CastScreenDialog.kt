/*
 * Fixed-size modal dialog that offers to play an ad. The cancel button closes the dialog and
 * finishes the activity that hosts it. Taps on the ad area are handed to onShowAdListener, so the
 * caller decides what playing the ad means.
 */
package com.sollano.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.main.R

class CastScreenDialog(
    context: Context,
    themeResId: Int = R.style.spinKit_dialog
) : Dialog(context, themeResId) {

    /**
     * Set by the caller; while it is null, taps on the ad area do nothing and the dialog stays
     * open.
     */
    var onShowAdListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cast_screen)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            // When findActivity returns null, only the dialog closes.
            ActivityUtils.findActivity(getContext())?.finish()
        }
        findViewById<ConstraintLayout>(R.id.layoutPlayAd).setOnClickListener(object :
            OnClickListener {
            override fun onNoDoubleClick(v: View?) {
                super.onNoDoubleClick(v)
                onShowAdListener?.onNoDoubleClick(v)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart rather than onCreate because the window layout must be set each time
        // the dialog is shown; 300 by 180 dp is converted to pixels for the current screen.
        val mHeight = DisplayUtil.dp2px(context, 180f)
        val mWidth = DisplayUtil.dp2px(context, 300f)
        window?.setLayout(mWidth, mHeight)
    }
}
