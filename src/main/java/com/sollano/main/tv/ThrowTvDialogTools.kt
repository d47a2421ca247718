/*
 * Builds and shows a bottom-anchored dialog that lists video quality options in a RecyclerView
 * through QualityAdapterThrow. Item clicks go straight to the caller's listener, and the cancel
 * text closes the dialog. The AlertDialog is returned so the caller can dismiss it after a choice,
 * since selecting an item does not close it here.
 */
package com.sollano.main.tv

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.share.VimeoQualityBean
import com.sollano.main.R

import java.util.ArrayList

object ThrowTvDialogTools {

    fun showQualityDialog(context: Activity, videoUrls: ArrayList<VimeoQualityBean>, listener: QualityAdapterThrow.OnItemClickListener?): AlertDialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dl_dialog_video_quality, null)
        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()
        alertDialog.setCanceledOnTouchOutside(true)
        // The default display's width is copied into the window attributes so the sheet spans the
        // screen horizontally.
        alertDialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            val wm = context.windowManager
            val width = wm.defaultDisplay.width
            var layoutParams = alertDialog.window?.attributes
            layoutParams?.width = width
            alertDialog.window?.attributes = layoutParams
        }
        alertDialog.show()

        val recycler = dialogView.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        val qualityAdapter = QualityAdapterThrow(videoUrls)
        qualityAdapter.onItemClickListener = listener
        recycler.adapter = qualityAdapter
        val tvCancel = dialogView.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed only while the activity isn't finishing, so a dialog
                // whose host window is going away is left alone.
                if(!context.isFinishing){
                    alertDialog.dismiss()
                }
            }
        })
        return alertDialog
    }

}
