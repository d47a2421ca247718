/*
 * Shows each VideoPlayBean as either a numbered episode cell or a titled cell, picked once for the
 * whole list by isAlbumType, with an icon chosen from the item's state. onCreateViewHolder
 * inflates one of two layouts but always wraps it in AlbumTypeHolder, which is why
 * onBindViewHolder can cast every holder. A tap reaches onItemClickListener only while the item's
 * state is -1; any other state shows an alert.
 */
package com.sollano.main.down.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AlertUtils
import com.sollano.main.R
import com.sollano.main.down.mvvm.VideoPlayBean

import java.util.ArrayList

/**
 * videoPlayList is read directly by position, so the adapter must be notified after the list
 * changes.
 */
class DownloadAdapter(val isAlbumType: Boolean, val videoPlayList: ArrayList<VideoPlayBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, taps on state -1 items do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Both layouts need these ids, because findViewById returns null when one is missing and the
     * calls below then skip that view.
     */
    class AlbumTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEpisode: TextView? = null
        var downloadStatus: View? = null

        init {
            tvEpisode = itemView.findViewById(R.id.tvEpisode)
            downloadStatus = itemView.findViewById(R.id.downloadStatus)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int, videoPlayBean: VideoPlayBean)
    }

    override fun getItemCount(): Int {
        return videoPlayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoPlayBean = videoPlayList[position]
        // This cast holds only because onCreateViewHolder never returns another holder type.
        val albumTypeHolder = holder as AlbumTypeHolder
        if (isAlbumType) {
            // Album rows show a 1-based number, so position 0 displays "1".
            albumTypeHolder.tvEpisode?.text = "${position + 1}"
        } else {
            albumTypeHolder.tvEpisode?.text = videoPlayBean.title
        }
        // Status icon for the item's download state
        when (videoPlayBean.state) {
            // States 0, 1 and 5 share the idle icon, and states 2 and 3 share the in-progress
            // icon.
            0 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_idle)
            }

            1 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_idle)
            }

            2 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_downing)
            }

            3 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_downing)
            }

            4 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_dl_finish)
            }

            5 -> {
                albumTypeHolder.downloadStatus?.setBackgroundResource(R.drawable.dl_ic_idle)
            }

            else -> {
                // Resource 0 removes the background, which covers state -1 and any value not
                // listed.
                albumTypeHolder.downloadStatus?.setBackgroundResource(0)
            }
        }

        // The listener is on the label rather than the whole row, so only taps on the text
        // respond.
        albumTypeHolder.tvEpisode?.setOnClickListener {
            // Only state -1 forwards the tap; every other state, including 0, shows the alert
            // string instead.
            if (videoPlayBean.state == -1) {
                onItemClickListener?.onItemClick(position, videoPlayBean)
            } else {
                AlertUtils.alert(BaseApplication.application.resources.getString(R.string.alert_dl_has_add))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; every row in one adapter uses the same layout.
        return if (isAlbumType) {
            AlbumTypeHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_download_album, parent, false)
            )
        } else {
            AlbumTypeHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_download_zy, parent, false)
            )
        }
    }

}
