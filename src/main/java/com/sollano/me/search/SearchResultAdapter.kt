/*
 * Shows search results as a RecyclerView list of VideoDetailModel rows, or as a single placeholder
 * row when the list is empty. getItemCount, getItemViewType and onCreateViewHolder agree on this.
 * An empty list reports one item of ITEM_TYPE_EMPTY, inflated as EmptyVH, and a non-empty list
 * uses SearchViewHolder at every position. Result rows fill their text fields from the model and
 * send taps to the detail or download screen through ARouter, while the placeholder's visibility
 * follows isEmptyShow.
 */
package com.sollano.me.search

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.PicUtils
import com.sollano.me.R
import com.sollano.me.databinding.ItemEmptyBinding
import com.sollano.me.databinding.ItemSearchResultBinding
import com.obleza.db.bean.VideoDetailModel

class SearchResultAdapter(
    private val context: Context?, private val dataBeans: List<VideoDetailModel>,
    private val genderId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE_MOVIE = 1
        const val ITEM_TYPE_EMPTY = 2
    }

    /**
     * It is read only in EmptyVH.bind, so a change shows only after the placeholder row is bound
     * again, for example after notifyDataSetChanged.
     */
    var isEmptyShow = false
    var listener: ISearchResultListener? = null

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder can appear, while two results
        // report 2.
        return if (dataBeans.isEmpty()) 1 else dataBeans.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, never on position.
        return if (dataBeans.isEmpty()) {
            ITEM_TYPE_EMPTY
        } else ITEM_TYPE_MOVIE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchViewHolder) {
            // The index cannot go out of range here, because SearchViewHolder rows exist only when
            // dataBeans is non-empty.
            val dataBean = dataBeans[position]
            holder.bind(dataBean)

        } else if (holder is EmptyVH) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE_MOVIE falls through to the empty layout.
        return if (viewType == ITEM_TYPE_MOVIE) {
            val binding: ItemSearchResultBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_search_result, parent, false
            )
            SearchViewHolder(binding)
        } else {
            val binding: ItemEmptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_empty, parent, false
            )
            EmptyVH(binding)
        }
    }

    inner class SearchViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dataBean: VideoDetailModel) {
            // The cover URL is built by PicUtils from the movie id and the pic_v field.
            ImageUtils.loadImageVerticalCrop(
                binding.videoCoverIv,
                PicUtils.fetchVideoPicV(dataBean.movieId, dataBean.pic_v)
            )
            // Each optional field below follows one pattern. If the value is empty the view is set
            // to GONE so the row collapses, otherwise the value goes into a localized format
            // string and the view is shown.
            if (!TextUtils.isEmpty(dataBean.actor)) {
                binding.videoActorTv.visibility = View.VISIBLE
                val actorString: String = AppUtils.getLocalString(R.string.video_actor)
                val actor: String = java.lang.String.format(actorString, dataBean.actor)
                binding.videoActorTv.text = actor
            } else {
                binding.videoActorTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(dataBean.director)) {
                binding.videoDirectorTv.visibility = View.VISIBLE
                val directorString: String = AppUtils.getLocalString(R.string.video_director)
                val director: String = java.lang.String.format(directorString, dataBean.director)
                binding.videoDirectorTv.text = director
            } else {
                binding.videoDirectorTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(dataBean.year)) {
                binding.videoYearTv.visibility = View.VISIBLE
                val yearString: String = AppUtils.getLocalString(R.string.video_year)
                val year: String = java.lang.String.format(yearString, dataBean.year)
                binding.videoYearTv.text = year
            } else {
                binding.videoYearTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(dataBean.subclass)) {
                binding.videoTypeTv.visibility = View.VISIBLE
                val typeString: String = AppUtils.getLocalString(R.string.video_type)
                val type: String = java.lang.String.format(typeString, dataBean.subclass)
                binding.videoTypeTv.text = type
            } else {
                binding.videoTypeTv.visibility = View.GONE
            }
            // Category 1 shows score in color_FFFF6D2F. Any other category, including a null one
            // whose string form is "null", shows update_progress in color_FFFFFFFF.
            if (dataBean.category.toString() == "1") {
                if (!TextUtils.isEmpty(dataBean.score)) {
                    binding.updateProgressTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFF6D2F))
                    binding.updateProgressTv.text = dataBean.score
                }

            } else {
                if (!TextUtils.isEmpty(dataBean.update_progress)) {
                    binding.updateProgressTv.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
                    binding.updateProgressTv.text = dataBean.update_progress
                }
            }
            binding.videoNameTv.text = dataBean.name
            // Listeners are set on every bind so that a recycled holder uses the current item's
            // movieId and not the one it showed before.
            binding.startDownloadLl.setOnClickListener {
                //开始下载页面
                ARouter.getInstance()
                    .build("/dl_activity/video_download")
                    .withLong("videoId", dataBean.movieId)
                    .navigation()

            }
            // Tapping anywhere else on the row opens the detail screen for the same movieId.
            binding.root.setOnClickListener {
                ARouter.getInstance().build("/activity/videoDetail").withLong("videoId", dataBean.movieId).navigation()
            }
        }
    }

    inner class EmptyVH(var binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // INVISIBLE keeps the row's space while hiding its contents, whereas GONE would
            // collapse it.
            if (isEmptyShow) {
                binding.root.visibility = View.VISIBLE
                binding.emptyTipsTv.text = AppUtils.getLocalString(R.string.category_list_empty)
            }else{
                binding.root.visibility = View.INVISIBLE
            }
        }
    }


}
