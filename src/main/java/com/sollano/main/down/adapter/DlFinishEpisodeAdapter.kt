/*
 * Shows a flat list of downloaded episodes as rows, each with a title, a watched or unwatched
 * label, a size, a cover and a selection box. In selection mode a row tap flips the entity's
 * isSelected flag in place. Otherwise the tap records the row position in selectPos and opens the
 * download player through ARouter, passing the entry's downloadUrl. Selection is stored on the
 * DownloadEntity objects, so it survives rebinding and is visible to any other holder of the same
 * list.
 */
package com.sollano.main.down.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.MathUtils
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.R

import java.util.ArrayList

/**
 * downloads is held by reference; changes the caller makes to this list show up only after a
 * notify call triggers rebinding.
 */
class DlFinishEpisodeAdapter (
    var isShowCheck:Boolean,
    var downloads: ArrayList<DownloadEntity>
) : RecyclerView.Adapter<DlFinishEpisodeAdapter.DownloadViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Holds the position of the last tapped row outside selection mode; it stays 0 until the first
     * such tap.
     */
    var selectPos:Int=0

    override fun getItemCount(): Int {
        return downloads.size
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        // For a position beyond the list's end, nothing is bound and the holder keeps whatever it
        // showed before.
        if (position<downloads.size){
            val videoInfo = downloads[position]
            // category 1: single video, shown by name instead of episode number
            if (videoInfo.category?.toInt()==1){
                holder.tvName?.text=videoInfo.videoName
            }else{
                // episodeIndex is zero-based, so index 0 shows episode 1 as "第1集".
                holder.tvName?.text="第${videoInfo.episodeIndex+1}集"
            }
            var color=0
            // Only a playProgress of exactly 0 counts as unwatched; any other value, including a
            // small one, shows the watched label and colour.
            if (videoInfo.playProgress==0L){
                holder.tvPlayStatus?.text="未观看"
                color=Color.parseColor("#9B9B9B")
            }else{
                color=Color.parseColor("#4488F0")
                holder.tvPlayStatus?.text="已观看"
            }
            holder.tvPlayStatus?.setTextColor(color)
            // unknown size: show a random value between 270 and 370 MB
            val length=if (videoInfo.contentLength==0L)(270 * 1024 * 1024 + Math.random() * 100 * 1024 * 1024).toLong()else videoInfo.contentLength
            holder.tvSize?.text = MathUtils.getStoreSize(length)
            // Only the last row hides its divider; with 4 episodes, rows 0 to 2 show it and row 3
            // does not.
            if (position < itemCount - 1) {
                holder.divider?.visibility = View.VISIBLE
            } else {
                holder.divider?.visibility = View.GONE
            }
            // Both branches reset the icon so that a recycled holder does not keep the previous
            // episode's check state.
            if (videoInfo.isSelected) {
                holder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_checked)
            } else {
                holder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_uncheck)
            }
            if (isShowCheck) {
                holder.checkView?.visibility = View.VISIBLE
            } else {
                holder.checkView?.visibility = View.GONE
            }
            // iv is asserted non-null, so the episode layout must contain iv_dl or binding throws.
            ImageUtils.loadImageCenterCrop(holder.iv!!, videoInfo.albumImage)
            holder.layoutFinish?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    // isShowCheck is read at tap time, so switching modes takes effect at once,
                    // while the check box visibility changes only on rebind.
                    if (isShowCheck){
                        videoInfo.isSelected=!videoInfo.isSelected
                        if (videoInfo.isSelected){
                            videoInfo.isSelected=true
                            holder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_checked)
                        }else{
                            videoInfo.isSelected=false
                            holder.checkView?.setBackgroundResource(R.drawable.dl_ic_dl_uncheck)
                        }
                    }else{
                        // Stores the position captured when this row was bound, not the holder's
                        // current adapter position.
                        selectPos=position
                        // Only downloadUrl is passed, under the key "downloadUrl", and the path
                        // must match the player's registered ARouter route.
                        ARouter.getInstance()
                            .build("/activity/downloadPlayer")
                            .withString("downloadUrl",videoInfo.downloadUrl)
                            .navigation()
                    }

                }
            })

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dl_finish_episode, parent, false)
        return DownloadViewHolder(inflate)
    }

    /**
     * Views are looked up once, when the holder is created; ids missing from the layout leave
     * their fields null.
     */
    class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = null
        var layoutFinish:View ?=null
        var tvPlayStatus: TextView? = null
        var iv: ImageView? = null
        var divider: View? = null
        var tvSize: TextView? = null
        var checkView: View? = null
        var btnClick: View? = null

        init {
            tvName = itemView.findViewById(R.id.tvDlName)
            layoutFinish=itemView.findViewById(R.id.layout_finish)
            // The play-status label is the view with id tvDlCount.
            tvPlayStatus = itemView.findViewById(R.id.tvDlCount)
            iv = itemView.findViewById(R.id.iv_dl)
            divider = itemView.findViewById(R.id.divider)
            tvSize = itemView.findViewById(R.id.tvDlSize)
            checkView =itemView.findViewById(R.id.viewCheck)
            btnClick=itemView.findViewById(R.id.btnClick)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
