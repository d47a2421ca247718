/*
 * Lists the quality options of one ParseDownload as rows showing their quality text. Tapping a row
 * copies the source's pos, downloadUrl and fileName onto that Quality, then passes it to
 * onItemClickListener as an m3u8 download.
 */
package com.sollano.main.down.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.R
import com.sollano.main.down.ParseDownload

class QualityDownAdapter(private var parseDownload: ParseDownload) :
    RecyclerView.Adapter<QualityDownAdapter.NormalHolder>() {
    private var qualityList: ArrayList<ParseDownload.Quality>? = null

    var onItemClickListener: IYoutubeListener? = null

    init {
        // The list is read once here; getItemCount and onBindViewHolder assume it is non-null.
        qualityList = parseDownload.qualityList
    }

    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemViewRoot: View? = null

        var qualityTv: TextView? = null


        init {
            itemViewRoot = itemView
            qualityTv = itemView.findViewById(R.id.tvQuality)

        }


        fun bind(b: ParseDownload.Quality) {

            qualityTv?.let {
                it.text = b.quality
            }


            itemViewRoot?.setOnClickListener {
                // These fields are set at click time, so the Quality handed to the listener
                // carries its source details. With no listener set, only these assignments happen.
                b.sPos = parseDownload.pos
                b.sDownloadUrl = parseDownload.downloadUrl
                b.sFileName = parseDownload.fileName
                onItemClickListener?.onM3u8ClickDownload(b)
            }
        }

    }


    override fun onBindViewHolder(holder: NormalHolder, position: Int) {
        holder.bind(qualityList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.youtube_item_quailty, parent, false)
        return NormalHolder(itemView)
    }

    override fun getItemCount(): Int {
        return qualityList!!.size
    }
}
