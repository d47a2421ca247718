/*
 * Binds a growing list of NewClipInfo items to full-screen clip rows and ad rows. Items whose
 * adType equals NewClipInfo.TYPE_AD use the ad layout. The rest show a cover image; tapping it
 * passes the video URL to mListener. Ads load lazily: an ad row without adUtils shows a loading
 * view and calls mListener.fetchAd. Recycling an ad row destroys that item's adUtils. refreshData
 * only appends, so earlier positions stay stable.
 */
package com.sollano.main.clip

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
import com.sollano.main.databinding.ItemClipFullAdFinishBinding
import com.sollano.main.databinding.ItemClipFullBinding
import com.sollano.main.utils.ClipUtils

class ClipFullAdapter(var clipPlayList: ArrayList<NewClipInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        const val TYPE_NORMAL = 1
        /**
         * In onCreateViewHolder, any view type other than TYPE_NORMAL inflates the ad layout, not
         * just this value.
         */
        const val TYPE_AD_FINISH = 3
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        if (type != TYPE_NORMAL) {   //广告类型
            val bg = DataBindingUtil.inflate<ItemClipFullAdFinishBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_clip_full_ad_finish, viewGroup, false
            )
            return ADViewHolderFinish(bg)
        } else {
            val binding = DataBindingUtil.inflate<ItemClipFullBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_clip_full, viewGroup, false
            )
            return ClipViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = clipPlayList[position]
        return if (item.adType == NewClipInfo.TYPE_AD) TYPE_AD_FINISH else TYPE_NORMAL
    }

    override fun getItemCount(): Int {
        return clipPlayList.size
    }

    /**
     * Taps and ad requests do nothing while this is null, because every call goes through a safe
     * call.
     */
    var mListener: INewClipClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClipViewHolder) {
            holder.bind(position)
        } else if (holder is ADViewHolderFinish) {
            holder.bind(clipPlayList[position])
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ADViewHolderFinish) {
            holder.apply {
                // The recycled holder's position can be -1 or past the end, hence the range check
                // before reading the list.
                val adapterPosition = adapterPosition
                if (adapterPosition < clipPlayList.size && adapterPosition >= 0) {
                    val clipPlayBean = clipPlayList[adapterPosition]
                    // Releases the ad held by the item whose row is being recycled.
                    clipPlayBean.adUtils?.destroy()
                }
            }
        }
    }

    /**
     * 刷新recyclerView并更新变化
     *
     * @param playList 需要更新的ArrayList
     */
    fun refreshData(playList: ArrayList<NewClipInfo>) {
        // Example: with 20 items and 10 appended, start is 20 and rows 20 to 29 are announced as
        // inserted.
        val start = clipPlayList.size
        clipPlayList.addAll(playList)
        notifyItemRangeInserted(start, playList.size)
    }

    /**
     * ViewHolder 广告类型
     *
     * @param binding ItemClipFullAdFinishBinding
     */
    inner class ADViewHolderFinish(var binding: ItemClipFullAdFinishBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * view 业务
         *
         * @param clipPlayBean 播放ClipBean 用来查看广告数据
         */
        fun bind(clipPlayBean: NewClipInfo) {

            // An ad that is already loaded is shown directly; otherwise a fetch is requested from
            // the listener.
            if (clipPlayBean.adUtils != null) {
                binding.adLoading.visibility = View.GONE //关闭加载广告view
                clipPlayBean.adUtils?.showAd(binding.adNormalFinish, 10)
            } else {   //第一次加载adview
                binding.adLoading.visibility = View.VISIBLE //启用加载广告view
                // Passes the holder's current position together with the item, so the listener can
                // tell which row asked.
                mListener?.fetchAd(adapterPosition, clipPlayBean)
            }
        }
    }


    inner class ClipViewHolder(val binding: ItemClipFullBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val clipData = clipPlayList[position]
            val videoUrl = ClipUtils.fetchVideoUrl(clipData.id)
            // Example: a time of 500 passes 5.0 to fetchPicUrl.
            val pic = ClipUtils.fetchPicUrl(clipData.id, clipData.time / 100.0f)
            ImageUtils.loadClipImage(binding.videoCoverIv, pic)

            binding.videoCoverIv.setOnClickListener {
                // An empty URL from fetchVideoUrl raises an alert and never reaches the listener.
                if (TextUtils.isEmpty(videoUrl)) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.tv_video_load_error_clip))
                } else {
                    // position is captured at bind time; it stays correct because refreshData only
                    // appends after existing rows.
                    mListener?.itemClick(this, position, videoUrl)
                }
            }

        }
    }


}
