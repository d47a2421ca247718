/*
 * Shows a RecyclerView list of related items, where each RelatedVideo becomes a video card, a
 * third-party ad slot or a jump ad, chosen from its ad_id and template. When the adapter is
 * constructed, loadAd starts an AdUtils load for each third-party ad row. Each loaded AdUtils is
 * stored in a SparseArray keyed by row index, and that index is reported through
 * onRequestLoadAdListener. AdViewHolder reads the SparseArray when bound, showing the ad if one is
 * stored and collapsing the row otherwise. Tapping a video card notifies onRecommendClickListener
 * and then opens the detail screen through ARouter.
 */
package com.sollano.main.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.PicUtils
import com.sollano.main.R
import com.sollano.main.databinding.ItemRelatedAdJumpBinding
import com.sollano.main.databinding.ItemVideoRecommendPBinding
import com.sollano.main.interfaces.OnRecommendClickListener
import com.sollano.main.mvvm.model.RelatedVideo
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity

/**
 * categorys is read by index on every bind and view-type lookup, so its order and size must match
 * what the RecyclerView was last told about.
 */
class RecommendPortraitListAdapter(private val categorys: ArrayList<RelatedVideo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until loadAd finds a non-empty list. It has no entry for rows whose ad has not loaded
     * yet or failed, and AdViewHolder treats a missing entry as no ad.
     */
    private var adInfoList: SparseArray<AdUtils>? = null

    var onRecommendClickListener: OnRecommendClickListener? = null

    /**
     * Called from the ad callback with the row index of each loaded ad. Loading starts in init, so
     * a load that finishes before this is assigned is stored but not reported.
     */
    var onRequestLoadAdListener: OnRequestLoadAdListener? = null

    init {
        loadAd()
    }

    private fun loadAd() {
        if (categorys.isEmpty()) {
            return
        }
        adInfoList = SparseArray()
        for (i in 0 until categorys.size) {
            val relatedVideo = categorys[i]

            // Only ad rows whose template is not 10 are loaded through AdUtils. Template 10 rows
            // are drawn by JumpADViewHolder from their own advertises data.
            if (relatedVideo.ad_id > 0 && relatedVideo.template != 10) {
                val ad_info = relatedVideo.advertises
                if (ad_info != null) {
                    val adContentEntity =
                        AdContentEntity()
                    // Every request is sent with template 1, whatever the row's own template is.
                    adContentEntity.template = 1
                    adContentEntity.advertises = ArrayList()

                    for (advertise in ad_info) {
                        val advertisesBean =
                            AdInfoEntity()
                        // the item position is passed as tag so the loaded ad can be mapped back to it
                        advertisesBean.auto_close = i
                        advertisesBean.req_timeout =
                            advertise.req_timeout
                        advertisesBean.advertisers =
                            advertise.advertisers
                        // A null advertising_id becomes an empty string.
                        advertisesBean.advertising_id =
                            advertise.advertising_id ?: ""
                        adContentEntity.advertises?.add(
                            advertisesBean
                        )
                    }
                    val adBanner = AdUtils()
                    adBanner.loadMultipleAd(
                        adContentEntity,
                        object : OnLoadAdCallback() {
                            override fun onAdLoaded(ad: Any?, vararg index: Int) {
                                // The first vararg value is used as the key. If the callback
                                // passes none, the ad is stored at row 0.
                                val ind = index.getOrElse(0) { 0 }
                                adInfoList?.put(ind, adBanner)
                                onRequestLoadAdListener?.onLoadAd(ind)
                            }

                            // On failure nothing is stored, so that row's AdViewHolder collapses
                            // to zero height.
                            override fun onAdLoadFailed(error_code: Int) {}
                        })
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return categorys.size
    }

    override fun getItemViewType(position: Int): Int {
        val videoModel = categorys[position]
        // Example: ad_id 3 with template 10 gives TYPE_AD_JUMP, ad_id 3 with template 2 gives
        // TYPE_AD_THIRD, and ad_id 0 gives TYPE_CLIP_VIDEO.
        return if (videoModel.ad_id > 0) {
            if (videoModel.template == 10) {
                TYPE_AD_JUMP
            } else {
                TYPE_AD_THIRD
            }
        } else {
            TYPE_CLIP_VIDEO
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecommendListViewHolder -> {
                holder.bind(categorys[position], onRecommendClickListener)
            }
            is AdViewHolder -> {
                holder.bind(position, adInfoList)
            }
            is JumpADViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CLIP_VIDEO) {
            RecommendListViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_video_recommend_p, parent, false)
            )
        } else if (viewType == TYPE_AD_THIRD) {
            AdViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_related_third_ad, parent, false)

            )
        } else {
            JumpADViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_related_ad_jump, parent, false)

            )
        }
    }

    class RecommendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder and reused for every position the holder shows.
         */
        val binding = DataBindingUtil.bind<ItemVideoRecommendPBinding>(itemView)
        fun bind(model: RelatedVideo, onRecommendClickListener: OnRecommendClickListener?) {
            val videoDetailModel = model.videoDetailModel
            videoDetailModel?.let {
                binding?.setVideoDetail(it)
            }
            // ivRecommend is force-unwrapped, so the layout must bind and contain it whenever a
            // detail model exists.
            videoDetailModel?.let {
                ImageUtils.loadImageVerticalCrop(
                    binding?.ivRecommend!!,
                    PicUtils.fetchVideoPicH(it.movieId, it.pic_h)
                )
            }
            // The listener receives the name, or an empty string if there is no detail model.
            // Navigation then passes movieId, or 0.
            binding?.root?.setOnClickListener {
                onRecommendClickListener?.onRecommendClick(videoDetailModel?.name ?: "")
                ARouter.getInstance().build("/activity/videoDetail")
                    .withLong("videoId", videoDetailModel?.movieId ?: 0)
                    .navigation()
            }
        }
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, adInfoList: SparseArray<AdUtils>?) {
            val adBanner = adInfoList?.get(position)
            if (adBanner == null) {
                LogCat.d("详情 -> 没有的广告")
                // Both height and visibility are set in each branch because a recycled view keeps
                // whatever the previous bind left.
                itemView.layoutParams.height = 0
                itemView.visibility = View.GONE
            } else {
                LogCat.d("详情 -> 使用内存的广告")
                itemView.visibility = View.VISIBLE
                itemView.layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                val adRl = itemView.findViewById<RelativeLayout>(R.id.ad_rl)
                // The container is made visible before showAd renders into it.
                adRl.visibility = View.VISIBLE
                adBanner.showAd(adRl, 999)
            }
        }
    }

    /**
     * Declared inner so bind can read the adapter's categorys list by position.
     */
    inner class JumpADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val data = categorys[position]


            // The binding is looked up on each bind instead of being kept in a field.
            val binding = DataBindingUtil.bind<ItemRelatedAdJumpBinding>(itemView)
            val advertises = data.advertises
            // Only the first advertise is bound and used for the click URL. With a null or empty
            // list, only the image is set.
            if (advertises != null && advertises.isNotEmpty()) {
                val advertise = advertises[0]
                binding?.setAdvertise(advertise)
                binding?.root?.setOnClickListener { AppUtils.toWeb(advertise.jump_url) }
            }

            // The image comes from the row's ad_id, whatever the advertises list holds.
            ImageUtils.loadImageVerticalCrop(binding?.ivAd, PicUtils.fetchAdPic(data.ad_id))
        }
    }


    /**
     * Implemented by the host to learn which row index now has a loaded ad.
     */
    interface OnRequestLoadAdListener {
        fun onLoadAd(index: Int)
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_AD_JUMP = 1
        const val TYPE_AD_THIRD = 2
        const val TYPE_CLIP_VIDEO =3
    }
}
