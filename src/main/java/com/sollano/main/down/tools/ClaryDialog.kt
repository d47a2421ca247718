/*
 * Bottom-anchored dialog that lists video quality choices. Callers must pass the links and click
 * listener through showClary before the dialog is first shown, because onCreate builds the adapter
 * from them only once. If videoUrls is still null then, the list stays empty and only the cancel
 * button responds. onStart then stretches the window to full width along the bottom edge.
 */
package com.sollano.main.down.tools

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollano.main.R
import com.sollano.main.down.adapter.QualityAdapter
import com.sollano.main.down.mvvm.VideoPlayBean
import kotlinx.android.synthetic.main.dl_dialog_video_quality.*

class ClaryDialog(context: Context, themeResId: Int = R.style.spinKit_dialog) :
    Dialog(context, themeResId) {

    var videoUrls: ArrayList<VideoPlayBean.VideoUrlInfo>? = null
    var listener: QualityAdapter.OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dl_dialog_video_quality)
        // A tap outside the dialog does not close it; tvCancel does.
        setCanceledOnTouchOutside(false)

        if (videoUrls != null) {
            recycler.layoutManager = LinearLayoutManager(context)
            val adapter = QualityAdapter(videoUrls!!)
            adapter.onItemClickListener = listener
            recycler.adapter = adapter
        }

        tvCancel.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window

        if (dialogWindow != null) {
            // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
        }

    }

    fun showClary(
        videoUrlInfos: ArrayList<VideoPlayBean.VideoUrlInfo>,
        listener: QualityAdapter.OnItemClickListener?
    ) {
        // Only stores the values; it neither shows the dialog nor updates an adapter that onCreate
        // already built.
        this.videoUrls = videoUrlInfos
        this.listener = listener
    }

}
