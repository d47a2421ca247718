/*
 * Dialog, reachable through an ARouter route, that lets the user share the URL given in the
 * "shareUrl" argument on Facebook, copy it to the clipboard, or cancel. onCreateView inflates the
 * binding, and onActivityCreated later uses it to wire the three buttons. onStart then sets the
 * window to full width and a fixed height. Each button that acts also dismisses the dialog.
 */
package com.sollano.main.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.sollano.common.tools.AlertUtils
import com.sollano.main.R

@Route(path = "/fragment/share")
class ShareDialogFragment : DialogFragment() {
    lateinit var binding: ViewDataBinding

    fun shareToFacebook(url: String) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .build()
        // AUTOMATIC mode lets the Facebook SDK choose how the share dialog is presented.
        ShareDialog(activity).show(content, ShareDialog.Mode.AUTOMATIC)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = arguments?.getString("shareUrl")
        // Without a URL no listeners are attached; touching outside still closes the dialog.
        if (url == null) return
        binding.root.findViewById<Button>(R.id.btnFacebook).setOnClickListener {
            shareToFacebook(url)
            dismiss()
        }
        binding.root.findViewById<Button>(R.id.btnCopy).setOnClickListener {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip has no label and holds the URL as plain text.
            val clip = ClipData.newPlainText(null, url)
            clipboard.setPrimaryClip(clip)
            AlertUtils.alert(getString(R.string.alert_copy))
            dismiss()
        }
        binding.root.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This assignment must happen before onActivityCreated, which reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //设置dialog宽高
        val h = resources.getDimensionPixelSize(R.dimen.d_240)
        // The window exists only once the dialog is created, hence the safe calls; width fills the
        // screen and height comes from d_240.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h)
        dialog?.setCanceledOnTouchOutside(true)
    }

}
