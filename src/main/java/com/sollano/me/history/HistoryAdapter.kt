/*
 * Shows watch history entries in a RecyclerView, with a single placeholder row when the list is
 * empty. getItemViewType and getItemCount both depend on the list size, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands each entry to its holder. In edit mode
 * (isOpen), a history row toggles its entry's isSelect flag and notifies the listener. Otherwise a
 * tap saves the entry locally and opens the video detail route. Callers change isOpen and
 * isEmptyShow and must rebind rows before the change shows.
 */
package com.sollano.me.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.PicUtils
import com.sollano.me.R
import com.sollano.me.databinding.ItemEmptyBinding
import com.sollano.me.databinding.ItemHistoryPlayBinding
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.VideoHistoryEntity

class HistoryAdapter(var context: Context, var historyBeans: ArrayList<VideoHistoryEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only by the placeholder row; when false the row is INVISIBLE, so it still takes up its
     * space.
     */
    var isEmptyShow = false
    /**
     * Edit-mode flag read during bind and inside the click handlers; rows already bound only
     * update their checkbox visibility after a rebind.
     */
    var isOpen = false
    var listener: ISelectListener? = null

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_NORMAL = 2
    }


    override fun getItemViewType(position: Int): Int {
        if (historyBeans.size == 0) {
            return TYPE_EMPTY
        }
        return TYPE_NORMAL
    }

    /**
     * An empty list still gives one slot for the placeholder: 0 entries gives 1, 5 entries gives
     * 5.
     */
    override fun getItemCount() = if (historyBeans.size == 0) 1 else historyBeans.size


    inner class EmptyVH(var binding: ItemEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isEmptyShow) {
                binding.root.visibility = View.VISIBLE
                binding.emptyTipsTv.text = AppUtils.getLocalString(R.string.history_empty)
            } else {
                binding.root.visibility = View.INVISIBLE
            }
        }

    }

    inner class HistoryVH(var binding: ItemHistoryPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(b: VideoHistoryEntity) {
            binding.run {
                var picUrl = ""
                var picP = b.albumImg
                // An albumImg without an http or https scheme is turned into a URL through
                // PicUtils with the videoId, a full URL is used unchanged, and an empty value
                // passes an empty string to the loader.
                picUrl = if (!TextUtils.isEmpty(picP)) {
                    if (!picP.contains("http://") && !picP.contains("https://")) {
                        picP = PicUtils.fetchVideoPicV(b.videoId, picP)
                        picP
                    } else {
                        b.albumImg
                    }
                } else ""
                ImageUtils.loadImageNormal(binding.coverIv, picUrl)
                videoNameTv.setText(b.albumTitle)
                // Stored watchTime text wins; otherwise playTimestamp is formatted, and it must be
                // non-null then or the !! throws.
                if (TextUtils.isEmpty(b.watchTime)) {
                    watchTimeTv.text =
                        AppUtils.timeStamp2Date(b.playTimestamp!!) + AppUtils.getLocalString(R.string.watch)
                } else {
                    watchTimeTv.text = b.watchTime + AppUtils.getLocalString(R.string.watch)
                }
                binding.editButtonFl.visibility = if (isOpen) View.VISIBLE else View.GONE
                binding.editButtonIv.setBackgroundResource(if (b.isSelect) R.mipmap.edit_yes else R.mipmap.edit_no)
                // The icon is chosen from the value before the flip, so icon and flag stay in
                // step: a selected entry shows edit_no and becomes unselected.
                binding.editButtonFl.setOnClickListener {
                    binding.editButtonIv.setBackgroundResource(
                        if (b.isSelect) R.mipmap.edit_no else R.mipmap.edit_yes
                    )
                    b.isSelect = !b.isSelect
                    listener?.selectNum(0)

                }

                // In edit mode a row tap acts like the checkbox; otherwise the entry is written
                // back with isNeedUpload cleared before navigating with its videoId.
                root.setOnClickListener {

                    if (isOpen) {
                        binding.editButtonIv.setBackgroundResource(
                            if (b.isSelect) R.mipmap.edit_no else R.mipmap.edit_yes
                        )
                        b.isSelect = !b.isSelect
                        listener?.selectNum(0)
                    } else {
                        //is Not open
                        b.isNeedUpload = 0
                        val videoHistoryDao =
                            RoomDatabaseUtils.getInstance().videoHistoryDao()
                        videoHistoryDao.insert(b)
                        val bundle = bundleOf("videoId" to b.videoId)
                        ARouter.getInstance().build("/activity/videoDetail").with(bundle)
                            .navigation()
                    }


                }

            }

        }
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, which onCreateViewHolder picked from getItemViewType.
        if (viewHolder is HistoryVH) {
            viewHolder.bind(historyBeans[position])
        } else if (viewHolder is EmptyVH) {
            viewHolder.bind()
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_EMPTY gets a history row.
        if (type == TYPE_EMPTY) {
            val binding: ItemEmptyBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_empty, container, false)
            return EmptyVH(binding)
        } else {
            val binding: ItemHistoryPlayBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_history_play,
                    container,
                    false
                )
            return HistoryVH(binding)
        }


    }

}
