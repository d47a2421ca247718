/*
 * Shows a list of VimeoQualityBean entries as quality labels in a RecyclerView and reports taps by
 * list position. onCreateViewHolder inflates each row, QualityHolder caches the row's root view
 * and its label, and onBindViewHolder sets the label from the entry's height and attaches a click
 * handler that calls the listener in onItemClickListener.
 */
package com.sollano.main.tv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.tools.MathUtils
import com.sollano.main.R

class QualityAdapterThrow(private val videoUrls: ArrayList<VimeoQualityBean>) :
    RecyclerView.Adapter<QualityAdapterThrow.QualityHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    override fun getItemCount(): Int {
        return videoUrls.size
    }

    override fun onBindViewHolder(holder: QualityHolder, position: Int) {
        if (position < videoUrls.size) {
            val datum = videoUrls[position]
            if (holder.tvEpisode != null) {
                // A null height is passed to MathUtils.getVideoQuality as 0.
                holder.tvEpisode!!.text = MathUtils.getVideoQuality(datum.height ?: 0)
            }
            if (holder.itemViewRoot != null) {
                // The listener is read when the click happens, so one assigned after binding still
                // gets taps; with none set, the tap is ignored.
                holder.itemViewRoot!!.setOnClickListener { view ->
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(position)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.dl_item_quailty_throw, parent, false)
        return QualityHolder(view)
    }

    class QualityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEpisode: TextView? = null
        var itemViewRoot: View?

        init {
            itemViewRoot = itemView
            tvEpisode = itemView.findViewById(R.id.tvQuality)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

}
