/*
 * Shows a bottom-anchored dialog that offers a PayPackage for purchase and reports the user's
 * choice to the host activity. newInstance stores the package in the arguments under
 * "google_package". onViewCreated reads it back into mPayPackage and fills in the price label. The
 * confirm path therefore only has a package once the view exists. Taps on the price label or the
 * close icon go through onClick to the host's IGooglePayListener, which is looked up again on
 * every tap; confirming dismisses the dialog, while closing only notifies the host.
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
import com.sollano.common.pay.PayPackage
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import kotlinx.android.synthetic.main.fragment_google_pay.view.*

class GooglePayFragment : DialogFragment(), View.OnClickListener {

    // Null until onViewCreated restores it from the arguments; while it is null, taps on the price
    // label do nothing.
    private var mPayPackage: PayPackage? = null

    companion object {
        const val TAG = "GooglePayFragment"

        fun newInstance(payPackage: PayPackage): GooglePayFragment {
            val dialog = GooglePayFragment()
            val bundle = Bundle()
            bundle.putParcelable("google_package", payPackage)
            dialog.arguments = bundle
            return dialog
        }
    }

    // The host activity acts as listener only while it is still alive
    private fun fetchListener(): IGooglePayListener? {
        val activity = activity
        var listener: IGooglePayListener? = null
        // Returns null both when the activity is gone and when it does not implement
        // IGooglePayListener, so every caller uses a safe call and may reach nobody.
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
        // Unlike confirm, this path does not dismiss the dialog itself.
        fetchListener()?.onGoogleCancel()
    }

    private fun onConfirmClick(payPackage: PayPackage) {
        fetchListener()?.onGoogleConfirm(payPackage)
        dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pay_money_tv -> {
                val payPackage = mPayPackage ?: return
                onConfirmClick(payPackage)
            }

            R.id.close_iv -> {
                onCancelClick()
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
        // The view is inflated with the activity's inflater rather than the supplied one;
        // attachToRoot is false because the dialog adds the returned view to its window.
        return LayoutInflater.from(activity).inflate(R.layout.fragment_google_pay, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            // The back key can still cancel the dialog, but a touch outside cannot; a cancel
            // through the back key calls no listener method.
            dialog.setCanceledOnTouchOutside(false)
            val dm = DisplayMetrics()
            val defaultDisplay = activity!!.windowManager
            defaultDisplay.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            window?.let {
                it.setDimAmount(0.8f)
                it.setGravity(Gravity.BOTTOM)
                // The width is 90% of the screen width, so a 1080 px screen gives 972 px; the
                // height wraps the content.
                it.setLayout((dm.widthPixels * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mPayPackage = it.getParcelable("google_package")
        }

        val payPackage = mPayPackage
        payPackage?.let {
            var symbol = it.symbol
            // A null symbol falls back to "$", so a package with symbol null and sellPrice 4.99
            // formats "$4.99" into the google_money string.
            if (null == symbol) {
                symbol = "$"
            }
            val money = symbol + it.sellPrice
            requireView().pay_money_tv.text = String.format(AppUtils.getLocalString(R.string.google_money), money)
        }
        // Listeners are attached even when no package was found; in that case onClick ignores taps
        // on the price label.
        requireView().pay_money_tv.setOnClickListener(this)
        requireView().close_iv.setOnClickListener(this)
    }
}
