/*
 * Shows a centred two-button dialog that reports either cancel or confirm to the host activity
 * through onPayCancelDialog. newInstance packs payId, payOrder and the fromError flag into the
 * arguments and leaves out empty strings. onViewCreated restores these into fields before it wires
 * the buttons. In error mode both ids must be present, or the tap is dropped silently; otherwise
 * null is sent in place of the ids. Each button tap dismisses the dialog, whether or not a
 * listener was reached.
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
import com.sollano.me.R
import kotlinx.android.synthetic.main.fragment_pay_cancel.view.*

class PayCancelFragment : DialogFragment(), View.OnClickListener {
    private var payId: String? = null
    private var payOrder: String? = null
    // Defaults to true, the same default used when the argument is missing, so a fragment created
    // without arguments behaves as the error case.
    private var fromError: Boolean = true

    companion object {
        const val TAG = "PayCancelFragment"

        fun newInstance(payId: String?, payOrder: String?, isFromError: Boolean): PayCancelFragment {
            val dialog = PayCancelFragment()
            val bundle = Bundle()
            // Null or empty ids are not stored, so they read back as null in onViewCreated.
            if (!TextUtils.isEmpty(payId)) {
                bundle.putString("pay_key_pay_id", payId)
            }
            if (!TextUtils.isEmpty(payOrder)) {
                bundle.putString("pay_key_pay_order", payOrder)
            }
            bundle.putBoolean("pay_key_from_error", isFromError)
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
        if (fromError) {
            // Example: with fromError true and payId "" no callback is made; with fromError false,
            // onPayCancelDialog(false, null, null, false) is sent even when the ids exist.
            if (!TextUtils.isEmpty(payId) && !TextUtils.isEmpty(payOrder)) {
                fetchListener()?.onPayCancelDialog(false, payId, payOrder, true)
            }
        }else{
            fetchListener()?.onPayCancelDialog(false, null,null, false)
        }
    }

    private fun onConfirmClick() {
        if (fromError) {
            if (!TextUtils.isEmpty(payId) && !TextUtils.isEmpty(payOrder)) {
                fetchListener()?.onPayCancelDialog(true, payId, payOrder, true)
            }
        }else{
            fetchListener()?.onPayCancelDialog(true, null, null,false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_tv -> {
                onCancelClick()
                // The callback runs before dismiss is requested, and dismiss happens even when no
                // callback was made.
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
        return LayoutInflater.from(activity).inflate(R.layout.fragment_pay_cancel, container, false)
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
        arguments?.let {
            // A null default matches the keys that newInstance leaves out for empty ids.
            payId = it.getString("pay_key_pay_id", null)
            payOrder = it.getString("pay_key_pay_order", null)
            fromError = it.getBoolean("pay_key_from_error", true)
        }
        requireView().cancel_tv.setOnClickListener(this)
        requireView().confirm_tv.setOnClickListener(this)
    }
}
