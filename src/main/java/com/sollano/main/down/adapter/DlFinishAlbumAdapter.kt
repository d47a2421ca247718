/*
 * Shows downloaded albums from a LongSparseArray as list rows, each with a name, a video count, a
 * size, a cover image and a selection box. onBindViewHolder reads entries with valueAt, so rows
 * follow the array's key order. The isShowCheck flag picks what a row tap does: it either flips
 * the entity's own isSelected flag and redraws the check icon, or posts the entity on the default
 * EventBus. Selection is stored on the DownloadEntity objects themselves, so it survives rebinding
 * and is shared with anyone holding the same array.
 */
package com.sollano.main.down.adapter

import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.MathUtils
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.R

import org.greenrobot.eventbus.EventBus

/**
 * Both constructor properties can be reassigned; rows pick up new values only after a rebind,
 * except isShowCheck, which click listeners read at tap time.
 */
class DlFinishAlbumAdapter(
    var isShowCheck:Boolean,
    var downloads: LongSparseArray<DownloadEntity>
) :
    RecyclerView.Adapter<DlFinishAlbumAdapter.DownloadViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null




    private fun loadCoverImage(
        iv: ImageView,
        downloadBean: DownloadEntity
    ) {

        ImageUtils.loadImageCenterCrop(iv, downloadBean.albumImage)

    }

    override fun getItemCount(): Int {
        // Row count equals the sparse array size, so positions 0 until size() are valid valueAt
        // indices.
        return downloads.size()
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        // valueAt takes an index, not a key; position 0 is the entry with the smallest key.
        val videoInfo = downloads.valueAt(position)
        holder.tvName?.text = videoInfo.videoName
        // Album count followed by the Chinese suffix for "videos", e.g. an albumCount of 12 shows
        // "12个视频".
        holder.tvCount?.text = "${videoInfo.albumCount}个视频"
        // unknown total size: show a random value between 270 and 370 MB
        val length =
            if (videoInfo.albumTotalLength == 0L) (270 * 1024 * 1024 + Math.random() * 100 * 1024 * 1024).toLong() else videoInfo.albumTotalLength
        holder.tvSize?.text = MathUtils.getStoreSize(length)
        // Only the last row hides its divider; with 3 albums, rows 0 and 1 show it and row 2 does
        // not.
        if (position < itemCount - 1) {
            holder.divider?.visibility = View.VISIBLE
        } else {
            holder.divider?.visibility = View.GONE
        }
        // Both branches set the icon so that a recycled holder never keeps the previous entry's
        // check state.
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
        // iv is asserted non-null, so the inflated layout must contain iv_dl or binding throws.
        loadCoverImage(holder.iv!!, videoInfo)
        // A new listener is attached on every bind and captures this row's entry and holder, so
        // taps on a recycled holder act on its current entry.
        holder.layoutFinish?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // isShowCheck is read when the row is tapped, so flipping it changes tap behaviour
                // at once, while check box visibility changes only on rebind.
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
                    // Outside selection mode, the whole DownloadEntity is posted as the event
                    // object, and subscribers to that type receive it.
                    EventBus.getDefault().post(videoInfo)
                }

            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dl_finish_list, parent, false)
        return DownloadViewHolder(inflate)
    }

    /**
     * Looks up its views once, when created; a field stays null if the layout lacks that id, and
     * the safe calls in binding skip it.
     */
    class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView? = null
        var tvCount: TextView? = null
        var iv: ImageView? = null
        var divider: View? = null
        var tvSize: TextView? = null
        var checkView: View? = null
        var btnClick: View? = null
        var layoutFinish:View ?=null

        init {
            tvName = itemView.findViewById(R.id.tvDlName)
            tvCount = itemView.findViewById(R.id.tvDlCount)
            iv = itemView.findViewById(R.id.iv_dl)
            divider = itemView.findViewById(R.id.divider)
            tvSize = itemView.findViewById(R.id.tvDlSize)
            checkView =itemView.findViewById(R.id.viewCheck)
            btnClick=itemView.findViewById(R.id.btnClick)
            layoutFinish=itemView.findViewById(R.id.layoutFinish)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
