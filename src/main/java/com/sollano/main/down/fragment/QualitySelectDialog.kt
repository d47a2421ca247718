/*
 * Shows a bottom-anchored list of download qualities for one ParseDownload and passes the chosen
 * quality back to the host activity. instance() puts the ParseDownload into the arguments.
 * onCreateView inflates a view with no title on a transparent window, and onStart places and sizes
 * that window. onViewCreated reads the arguments and connects a QualityDownAdapter to the
 * RecyclerView, and a chosen quality is forwarded through IYoutubeListener before the dialog
 * dismisses itself.
 */
package com.sollano.main.down.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.R
import com.sollano.main.down.ParseDownload
import com.sollano.main.down.tube.YoutubeData

class QualitySelectDialog : DialogFragment() {
    companion object {
        const val KEY_DATA = "key_data_t"
        /**
         * Use this factory, since onViewCreated reads the ParseDownload only from the arguments
         * under KEY_DATA; without it the list stays empty.
         */
        fun instance(parseDownload: ParseDownload): QualitySelectDialog {
            val fragment = QualitySelectDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DATA, parseDownload)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The no-title request works here because it runs before the dialog receives its content
        // view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_youtube, container, false)
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.4f)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or a null or empty qualityList returns early, leaving the
        // RecyclerView with no adapter or layout manager.
        val parcelable = arguments?.getParcelable<ParseDownload>(KEY_DATA) ?: return
        val data = parcelable.qualityList
        if (data.isNullOrEmpty()) {
            return
        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(context)
        val adapter = QualityDownAdapter(parcelable)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.onItemClickListener = object : IYoutubeListener {
            // Because of the as? cast, a host activity that does not implement IYoutubeListener
            // receives nothing, but the dialog still closes.
            override fun onM3u8ClickDownload(quality: ParseDownload.Quality) {
                (activity as? IYoutubeListener)?.onM3u8ClickDownload(quality)
                dismiss()
            }

            override fun onYoutubeClickDownload(youtubeData: YoutubeData) {

            }
        }
    }
}
