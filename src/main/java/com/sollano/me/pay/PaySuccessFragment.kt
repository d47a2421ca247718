/*
 * A dialog confirming a purchase. onCreateView removes the title and makes the window background
 * transparent. onStart sizes the window to 90% of the screen width, centers it, dims behind it and
 * blocks cancel by outside touch. The confirm button calls onPaySuccess on the host activity only
 * when fetchListener finds it alive and implementing IGooglePayListener, then always dismisses.
 */
package com.sollano.me.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sollano.me.R
import kotlinx.android.synthetic.main.fragment_pay_success.view.*

/**
 * Tells the user the purchase is confirmed; the button reports back through onPaySuccess.
 */
class PaySuccessFragment : DialogFragment() {

    companion object {
        fun newInstance(): PaySuccessFragment {
            // Takes no arguments, so nothing in the bundle depends on how the fragment is
            // recreated.
            return PaySuccessFragment()
        }
    }

    // The host activity acts as listener only while it is still alive
    private fun fetchListener(): IGooglePayListener? {
        val activity = activity
        // Null when the activity is gone, finishing, destroyed or not an IGooglePayListener. In
        // that case the callback is skipped.
        if (null != activity && !activity.isFinishing && !activity.isDestroyed && activity is IGooglePayListener) {
            return activity
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return LayoutInflater.from(activity).inflate(R.layout.fragment_pay_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            dialog.window?.let {
                it.setDimAmount(0.8f)
                it.setGravity(Gravity.CENTER)
                // For example, a 1080 px wide screen gives a 972 px wide dialog, with the height
                // wrapping the content.
                it.setLayout((dm.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().confirm_tv.setOnClickListener {
            fetchListener()?.onPaySuccess()
            // The dialog closes even when no listener was reached.
            dismiss()
        }
    }
}
