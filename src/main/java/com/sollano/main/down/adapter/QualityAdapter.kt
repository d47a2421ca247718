/*
 * Lists a video's sources, one row per VideoUrlInfo, with a label derived from its m3u8WebUrl and
 * an icon loaded from its iconUrl. fetchQualityTitle turns that URL key into a localized label.
 * Four exact keys have fixed labels, and a key containing "youtube" gets its own label. Null or
 * any other key falls back to a default. A row tap reports only its position.
 */
package com.sollano.main.down.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.main.R
import com.sollano.main.down.mvvm.VideoPlayBean

import java.util.ArrayList

class QualityAdapter(val videoUrls: ArrayList<VideoPlayBean.VideoUrlInfo>) :
    RecyclerView.Adapter<QualityAdapter.QualityHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    class QualityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEpisode: TextView? = null
        var resourceIv: ImageView? = null
        var itemViewRoot: View? = null
        init {
            itemViewRoot = itemView
            tvEpisode = itemView.findViewById(R.id.tvQuality)
            resourceIv = itemView.findViewById(R.id.resource_icon_iv)
        }
    }

    /**
     * Only the tapped index is delivered, so the receiver has to look the entry up in videoUrls
     * itself.
     */
    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

    /**
     * Matching is exact and case-sensitive. For example, "abcyoutube" misses all four keys, then
     * passes the contains check and returns youtube_text. Null returns quality_3, while an
     * unmatched non-null string without that substring returns quality_title.
     */
    fun fetchQualityTitle(currentSimpleUrl: String?): String {
        if (currentSimpleUrl == null) {
            return AppUtils.getLocalString(R.string.quality_3)
        }
        return when (currentSimpleUrl) {
            "httpwwwzdziyuancom" -> {
                AppUtils.getLocalString(R.string.quality_3)
            }
            "httpsapiiokzycom" -> {
                AppUtils.getLocalString(R.string.quality_3)
            }
            "httpsvimeocom" -> {
                AppUtils.getLocalString(R.string.quality_title)
            }
            "httpswwwzuikaicloudcf" -> {
                AppUtils.getLocalString(R.string.quality_title)
            }
            else -> {
                if (currentSimpleUrl.contains("youtube")) {
                     AppUtils.getLocalString(R.string.youtube_text)
                } else {
                    AppUtils.getLocalString(R.string.quality_title)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return videoUrls.size
    }

    override fun onBindViewHolder(holder: QualityHolder, position: Int) {
        // If the position is past the end of videoUrls, the row keeps the text, icon and click
        // listener from its last bind.
        if (position < videoUrls.size) {
            val playUrl = videoUrls[position]
            holder.tvEpisode?.text = fetchQualityTitle(playUrl.m3u8WebUrl)
            ImageUtils.loadImage(holder.resourceIv, playUrl.iconUrl)
            // 设置点击事件
            holder.itemViewRoot?.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityHolder {
        // Every row inflates the same layout regardless of viewType.
        return QualityHolder(LayoutInflater.from(parent.context).inflate(R.layout.dl_item_quailty, parent, false))
    }
}
