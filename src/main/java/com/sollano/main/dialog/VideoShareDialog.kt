/*
 * Offers one share sheet with three choices: post a link through the Facebook share dialog, copy
 * the same link to the clipboard, or cancel. The link is made by putting the channel value into a
 * localized format string. It is built once in onCreate for copying and again on each Facebook
 * click. Every button dismisses the dialog after its action.
 */
package com.sollano.main.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.main.R

class VideoShareDialog(context: Context, themeResId: Int = R.style.spinKit_dialog) : Dialog(context,themeResId) {

    private fun shareToFacebook() {
        val url = String.format(AppUtils.getLocalString(R.string.video_share_url), AppUtils.getChannelValue())

        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url))
            .build()

        // findActivity may give null, and then no share dialog appears, yet the click handler
        // still dismisses this dialog.
        ActivityUtils.findActivity(context)?.let {
            val shareDialog = ShareDialog(it)
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        // Taps outside no longer close the sheet, though the back key still can, because
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false)
        findViewById<Button>(R.id.btnFacebook).setOnClickListener {
            shareToFacebook()
            dismiss()
        }
        val url = String.format(AppUtils.getLocalString(R.string.video_share_url), AppUtils.getChannelValue())
        findViewById<Button>(R.id.btnCopy).setOnClickListener {
            var cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建ClipDate对象
            val clipData = ClipData.newPlainText(null, url)
            //添加ClipData对象到剪切板中
            cm.primaryClip = clipData
            AlertUtils.alert(context.getString(R.string.alert_copy))
            dismiss()
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }
}
