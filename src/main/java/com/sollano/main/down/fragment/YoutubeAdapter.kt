/*
 * Shows a list of YoutubeData as rows, each showing that item's quality text, and reports a tapped
 * row through onItemClickListener together with the item bound to that row.
 */
package com.sollano.main.down.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.main.R
import com.sollano.main.down.tube.YoutubeData

class YoutubeAdapter(val dataList: ArrayList<YoutubeData>) :
    RecyclerView.Adapter<YoutubeAdapter.NormalHolder>() {
    /**
     * This is read when a row is tapped, not when it is bound, so it can be set after the adapter
     * is attached; while it is null, taps do nothing.
     */
    var onItemClickListener: IYoutubeListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: NormalHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.youtube_item_quailty, parent, false)
        return NormalHolder(view)
    }

    /**
     * The holder is inner so that bind can reach the adapter's onItemClickListener.
     */
    inner class NormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemViewRoot: View? = itemView
        var qualityTv: TextView? = itemView.findViewById(R.id.tvQuality)

        fun bind(b: YoutubeData) {
            qualityTv?.text = b.quality
            itemViewRoot?.setOnClickListener {
                onItemClickListener?.onYoutubeClickDownload(b)
            }
        }
    }
}
