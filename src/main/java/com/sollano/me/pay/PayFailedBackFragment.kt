/*
 * A dialog shown when a payment ends without a purchase to confirm. newInstance stores the type in
 * the arguments. onCreateView reads it back, and onViewCreated uses it to pick the message, so the
 * read must stay before the view is filled. onStart sizes and dims the window each time it becomes
 * visible. The confirm button calls onPayFailedBack on the host activity when fetchListener finds
 * a live IGooglePayListener, and always dismisses.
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
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import kotlinx.android.synthetic.main.fragment_pay_failed_back.view.*

/**
 * Payment ended without a purchase to confirm: type 3 = Google could not consume it, type 4 = the
 * item is already owned. The button reports back through onPayFailedBack.
 */
class PayFailedBackFragment : DialogFragment() {
    // Used as-is if the arguments lack the key, so a missing type shows the consume-failed
    // message.
    private var payType: Int = 3

    companion object {
        fun newInstance(payType: Int): PayFailedBackFragment {
            val dialog = PayFailedBackFragment()
            val bundle = Bundle()
            // Kept in the arguments rather than a constructor, so it is still there when the
            // fragment is recreated.
            bundle.putInt("key_pay_type", payType)
            dialog.arguments = bundle
            return dialog
        }
    }

    // The host activity acts as listener only while it is still alive
    private fun fetchListener(): IGooglePayListener? {
        val activity = activity
        // A finishing or destroyed activity, or one that does not implement IGooglePayListener,
        // yields null, and the click then only dismisses.
        if (null != activity && !activity.isFinishing && !activity.isDestroyed && activity is IGooglePayListener) {
            return activity
        }
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        payType = arguments?.getInt("key_pay_type", 3) ?: 3
        // The dialog adds the view itself, hence attachToRoot false.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_pay_failed_back, container, false)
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
                // The width is 90% of the screen, e.g. 1080 px wide gives 972 px. The height wraps
                // the content.
                it.setLayout((dm.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only type 4 shows the owned text. Any other value, including the default 3, shows the
        // consume text.
        requireView().content_tv.text = AppUtils.getLocalString(
            if (payType == 4) R.string.pay_failed_back_owned else R.string.pay_failed_back_consumer
        )
        requireView().confirm_tv.setOnClickListener {
            fetchListener()?.onPayFailedBack()
            // Runs whether or not a listener was found.
            dismiss()
        }
    }
}
