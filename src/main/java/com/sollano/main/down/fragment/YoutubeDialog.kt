/*
 * Shows a bottom-anchored list of YoutubeData entries and passes the tapped entry to the host
 * activity. instance() stores the list in the arguments as a parcelable array list. onCreateView
 * inflates a view with no title on a transparent window, and onStart places the window.
 * onViewCreated gives the list to a YoutubeAdapter, whose tap callback forwards the item through
 * IYoutubeListener and then dismisses the dialog.
 */
package com.sollano.main.down.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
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

class YoutubeDialog : DialogFragment() {
    companion object {
        const val KEY_DATA = "key_data"
        fun instance(dataList: List<YoutubeData>): YoutubeDialog {
            val fragment = YoutubeDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                KEY_DATA,
                dataList as java.util.ArrayList<out Parcelable?>?
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_youtube, container, false)
    }

    /**
     * The window settings are applied after super.onStart has shown the dialog, giving it full
     * width at the bottom with a 0.4 dim. Both the back button and outside touches close it.
     */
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
        // Only a missing list returns early; an empty list still gets an adapter and shows no
        // rows.
        val data = arguments?.getParcelableArrayList<YoutubeData>(KEY_DATA) ?: return
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(context)
        val adapter = YoutubeAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.onItemClickListener = object : IYoutubeListener {
            override fun onM3u8ClickDownload(quality: ParseDownload.Quality) {

            }

            override fun onYoutubeClickDownload(youtubeData: YoutubeData) {
                (activity as? IYoutubeListener)?.onYoutubeClickDownload(youtubeData)
                dismiss()
            }
        }
    }
}
