/*
 * Shows a full-screen guide dialog with an untitled, transparent window and a 0.7 dim behind it.
 * The back key and outside touches cannot dismiss it. Only tapping know_iv closes it, after the
 * current app version code is saved through SPUtils as the open-download version.
 */
package com.sollano.main.down.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import kotlinx.android.synthetic.main.layout_downlod_guide.*

class DownloadGuideFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is not shown as a dialog, and then these window changes
        // are skipped.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return inflater.inflate(R.layout.layout_downlod_guide, container, false)
    }

    override fun onStart() {
        super.onStart()
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.getWindow()
        window?.setDimAmount(0.7f)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)

        // Set in onStart, by which time the view from onCreateView exists.
        know_iv.setOnClickListener {
            SPUtils.getInstance()
                .setOpenDownloadVersion(AppUtils.getVersionCode(BaseApplication.getApplication()))
            dismiss()
        }
    }

    companion object{
        fun newInstance():DownloadGuideFragment{
            return DownloadGuideFragment()
        }

    }
}
