/*
 * Shows a list of NewClipInfo entries in a RecyclerView as three kinds of row: a playable clip
 * card, an empty ad slot and a filled ad slot. getItemViewType picks the kind from each entry's
 * adType and adUtils. onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * the entry to that holder's bind. Clip rows forward cover, share and long-video taps to
 * mListener. refreshData appends to the same list the adapter was built with and notifies only the
 * inserted range.
 */
package com.sollano.main.clip

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.main.R
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.main.databinding.ItemClipAdBinding
import com.sollano.main.databinding.ItemClipAdFinishBinding
import com.sollano.main.databinding.ItemClipNewBinding
import com.sollano.main.utils.ClipUtils

class ClipListAdapter(
    private val context: Context,
    private val simpleInfoList: ArrayList<NewClipInfo>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional receiver for all clip-row taps; while it is null, every tap is silently ignored.
     */
    var mListener: IClipItemClickListener? = null

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_AD = 2
        const val TYPE_AD_FINISH = 3
    }

    inner class ClipViewHolder(val binding: ItemClipNewBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(clipInfo: NewClipInfo) {
            // The long-video button is set both ways on every bind, so a recycled row never keeps
            // the previous entry's visibility.
            if (clipInfo.longVideoInfo == null) {
                binding.seeLongTv.visibility = View.GONE
            } else {
                binding.seeLongTv.visibility = View.VISIBLE
            }
            val url = ClipUtils.fetchVideoUrl(clipInfo.id)
            // Both URLs derive from the clip id; the cover frame uses time / 100f, so a time of
            // 1500 asks for frame 15.0.
            val coverUrl = ClipUtils.fetchPicUrl(clipInfo.id, clipInfo.time / 100f)
            val width = AppUtils.deviceWidth()
            val params = binding.videoRl.layoutParams
            params.width = width
            // Height is 0.5625 (9/16) of the device width, giving a 16:9 box; a width of 1080
            // gives 607.5, truncated to 607.
            params.height = (width * 0.5625f).toInt()
            binding.videoRl.layoutParams = params
            ImageUtils.loadImageNormal(binding.videoCoverIv, coverUrl)
            // The title is always cleared, so no stale text survives recycling.
            binding.videoTitle.text = ""
            binding.watchTimesTv.text = PlayerUtils.getPlayTimes(clipInfo.watchTimes)
            binding.videoCoverIv.setOnClickListener {
                // The cover tap stops with an alert when the cover URL is empty; otherwise it
                // reports the position at tap time, the play URL, an empty title and the player
                // and cover views.
                if (TextUtils.isEmpty(coverUrl)) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.tv_video_load_error_clip))
                    return@setOnClickListener
                }
                mListener?.itemClick(adapterPosition, clipInfo, url, "", binding.videoPlayerRoot, binding.videoCoverRl)
            }
            binding.shareIv.setOnClickListener {
                mListener?.shareClick()
            }
            binding.seeLongTv.setOnClickListener {
                // The property is read again inside the tap, so the null check guards the !! at
                // the moment of use.
                if (clipInfo.longVideoInfo != null) mListener?.onSeeLongVideo(clipInfo.longVideoInfo!!)
            }
        }
    }

    /**
     * Has no bind, so an unfilled ad slot shows its layout as inflated.
     */
    inner class ADViewHolder(var binding: ItemClipAdBinding): RecyclerView.ViewHolder(binding.root)

    inner class ADViewHolderFinish(var binding: ItemClipAdFinishBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(simpleVideoInfo: NewClipInfo) {
            // Fills the row's ad container through the entry's adUtils; nothing is shown if
            // adUtils is null by now.
            simpleVideoInfo.adUtils?.showAd(binding.adNormalFinish)
        }
    }

    override fun getItemCount(): Int {
        return simpleInfoList.size
    }

    /**
     * For example, adType TYPE_AD with adUtils null gives TYPE_AD, with adUtils set gives
     * TYPE_AD_FINISH, and any other adType gives TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            simpleInfoList[position].adType == NewClipInfo.TYPE_AD -> {
                if (simpleInfoList[position].adUtils == null) TYPE_AD else TYPE_AD_FINISH
            }
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type, so only clip and filled-ad
        // holders receive their entry.
        when(holder) {
            is ADViewHolder ->{}
            is ClipViewHolder -> holder.bind(simpleInfoList[position])
            is ADViewHolderFinish -> holder.bind(simpleInfoList[position])
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            TYPE_NORMAL -> {
                val binding: ItemClipNewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_clip_new, parent, false)
                return ClipViewHolder(binding)
            }
            TYPE_AD -> {
                val binding: ItemClipAdBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_clip_ad, parent, false)
                return ADViewHolder(binding)
            }
            TYPE_AD_FINISH -> {
                val binding: ItemClipAdFinishBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_clip_ad_finish, parent, false)
                return ADViewHolderFinish(binding)
            }
            else -> {
                val binding: ItemClipAdBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_clip_ad, parent, false)
                return ADViewHolder(binding)
            }
        }
    }

    /**
     * Appends rather than replaces, and the caller's original list grows too, since it is the same
     * object; with 10 items and 5 new ones, the inserted range starts at 10 with a count of 5.
     */
    fun refreshData(playList: java.util.ArrayList<NewClipInfo>) {
        val currentSize = simpleInfoList.size
        simpleInfoList.addAll(playList)
        notifyItemRangeInserted(currentSize, playList.size)
    }
}
