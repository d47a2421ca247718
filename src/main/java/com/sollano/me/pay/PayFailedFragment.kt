/*
 * Shows a centred pay-failure dialog whose texts and callback depend on payType. newInstance
 * always stores payType, but stores payId, payOrder and outToken only when they are not empty.
 * onCreateView reads these into fields before it inflates the layout, so they are set by the time
 * onViewCreated swaps the texts and the buttons can be tapped. Type 1 sends both buttons to
 * onPayFailedRefresh and uses the refresh strings; every other value sends them to
 * onPayFailedCommon and keeps the layout's texts. Either button then dismisses the dialog.
 */
package com.sollano.me.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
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
import kotlinx.android.synthetic.main.fragment_pay_failed.view.*

class PayFailedFragment : DialogFragment(), View.OnClickListener {
    // 2 is the default both here and when the argument is missing, so any value other than 1
    // selects the common path.
    private var payType: Int = 2
    private var payId: String? = null
    private var payOrder: String? = null
    // Handed to the listener unchanged; it is null when it was empty or absent at creation.
    private var outToken: String? = null

    companion object {
        const val TAG = "PayFailedFragment"

        fun newInstance(
            payType: Int,
            payId: String?,
            payOrder: String?,
            outToken: String?
        ): PayFailedFragment {
            val dialog = PayFailedFragment()
            val bundle = Bundle()
            bundle.putInt("key_pay_type", payType)
            if (!TextUtils.isEmpty(payId)) {
                bundle.putString("pay_key_pay_id", payId)
            }
            if (!TextUtils.isEmpty(payOrder)) {
                bundle.putString("pay_key_pay_order", payOrder)
            }
            if (!TextUtils.isEmpty(outToken)) {
                bundle.putString("pay_key_pay_token", outToken)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    // The host activity acts as listener only while it is still alive
    private fun fetchListener(): IGooglePayListener? {
        val activity = activity
        var listener: IGooglePayListener? = null
        if (null != activity && !activity.isFinishing && !activity.isDestroyed) {
            if (activity is IGooglePayListener) {
                listener = activity
            }
            return listener
        } else {
            return null
        }
    }

    private fun onCancelClick() {
        // Example: payType 1 calls onPayFailedRefresh(false, ...), while payType 0 or 2 calls
        // onPayFailedCommon(false, ...); onConfirmClick does the same with true.
        if (payType == 1) {
            fetchListener()?.onPayFailedRefresh(false, payId, payOrder, outToken)
        } else {
            fetchListener()?.onPayFailedCommon(false, payId, payOrder, outToken)
        }
    }

    private fun onConfirmClick() {
        if (payType == 1) {
            fetchListener()?.onPayFailedRefresh(true, payId, payOrder, outToken)
        } else {
            fetchListener()?.onPayFailedCommon(true, payId, payOrder, outToken)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_tv -> {
                // The callback runs before dismiss, and the dialog is dismissed even if no
                // listener was found.
                onCancelClick()
                dismiss()
            }

            R.id.confirm_tv -> {
                onConfirmClick()
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The arguments are read here rather than in onViewCreated, which relies on payType
        // already being set when it picks the texts.
        arguments?.let {
            payId = it.getString("pay_key_pay_id", null)
            payOrder = it.getString("pay_key_pay_order", null)
            outToken = it.getString("pay_key_pay_token", null)
            payType = it.getInt("key_pay_type", 2)
        }

        return LayoutInflater.from(activity).inflate(R.layout.fragment_pay_failed, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            // The back key can still cancel the dialog, but a touch outside cannot; a cancel
            // through the back key sends no callback.
            dialog.setCanceledOnTouchOutside(false)
            val dm = DisplayMetrics()
            val defaultDisplay = activity!!.windowManager
            defaultDisplay.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            window?.let {
                it.setDimAmount(0.8f)
                it.setGravity(Gravity.CENTER)
                // The dialog is centred at 90% of the screen width, for example 972 px on a 1080
                // px screen, with its height wrapping the content.
                it.setLayout((dm.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().cancel_tv.setOnClickListener(this)
        requireView().confirm_tv.setOnClickListener(this)

        // Pay type 1 shows the refresh variant of the texts
        if (payType == 1) {
            // For other types, the texts defined in the layout stay in place.
            requireView().content_tv.text = AppUtils.getLocalString(R.string.pay_failed_content_refresh)
            requireView().confirm_tv.text = AppUtils.getLocalString(R.string.pay_failed_confirm_refresh)
            requireView().cancel_tv.text = AppUtils.getLocalString(R.string.pay_failed_cancel_refresh)
        }
    }
}
