/*
 * Shows stored albums in a RecyclerView, or a single placeholder row when the list is empty. The
 * list and the flags isOpen and isEmptyShow are read when rows bind, so a change appears only
 * after rows are rebound. In edit mode, clicks flip each bean's isSelect and notify the listener;
 * otherwise a row click opens the video detail route.
 */
package com.sollano.me.store

import android.content.Context
import android.os.Bundle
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
import com.sollano.me.databinding.ItemStorePlayBinding

class StoreAdapter(var context: Context, var storeBeans: ArrayList<StoreBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with 0 after every selection flip; when null, flips still happen but nobody is told.
     */
    var listener: ISelectListener? = null

    /**
     * Read at bind time to show or hide the edit button, but read at click time to decide what a
     * row click does.
     */
    var isOpen: Boolean = false

    /**
     * When false, the placeholder row stays invisible, so an empty list shows blank space instead
     * of the tip.
     */
    var isEmptyShow: Boolean = false

    companion object {
        const val TYPE_EMPTY = 1
        const val TYPE_NORMAL = 2
    }

    /**
     * An empty list still gives one row so the placeholder has a position: 0 beans gives 1 row, 5
     * beans give 5.
     */
    override fun getItemCount() = if (storeBeans.size == 0) {
        1
    } else {
        storeBeans.size
    }

    /**
     * The type depends only on list size and never on position, so the list shows either one
     * placeholder or only album rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (storeBeans.size == 0) {
            TYPE_EMPTY
        } else {
            TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreVH) {
            holder.bind(storeBeans[position])
        } else if (holder is EmptyVH) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, type: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (type == TYPE_EMPTY) {
            val binding: ItemEmptyBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_empty, container,
                false
            )
            holder = EmptyVH(binding)
        } else {
            val binding: ItemStorePlayBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_store_play, container,
                false
            )
            holder = StoreVH(binding)
        }
        return holder
    }

    inner class EmptyVH(var binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isEmptyShow) {
                this@EmptyVH.binding.root.visibility = View.VISIBLE
                this@EmptyVH.binding.emptyTipsTv.text = AppUtils.getLocalString(R.string.store_empty)
            } else {
                // INVISIBLE rather than GONE keeps the row's space in the layout.
                this@EmptyVH.binding.root.visibility = View.INVISIBLE
            }

        }
    }

    inner class StoreVH(var binding: ItemStorePlayBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Everything, including click listeners, is set again on each call, because a recycled
         * holder still carries the views and listeners of its previous bean.
         */
        fun bind(b: StoreBean) {
            var coverUrl = b.albumImg
            if (!TextUtils.isEmpty(coverUrl)) {
                // relative image paths are resolved against the album
                if (!coverUrl!!.contains("http://") && !coverUrl.contains("https://")) {
                    coverUrl = PicUtils.fetchVideoPicV(b.albumId, coverUrl)
                }
            } else {
                coverUrl = ""
            }
            ImageUtils.loadImageNormal(binding.coverIv, coverUrl)
            binding.videoNameTv.text = b.albumTitle
            binding.watchTimeTv.text = "${b.watchTime}${AppUtils.getLocalString(R.string.watch)}"
            if (isOpen) {
                binding.editButtonFl.visibility = View.VISIBLE
            } else {
                binding.editButtonFl.visibility = View.GONE
            }
            // Selection lives on the bean, not the holder, so the icon is right again when a
            // recycled row is rebound.
            val bgRes = if (b.isSelect) {
                R.mipmap.edit_yes
            } else {
                R.mipmap.edit_no
            }
            binding.editButtonIv.setBackgroundResource(bgRes)
            // The icon is chosen from the old isSelect before the flip, so it matches the new
            // value; the row click below does the same while isOpen is true.
            binding.editButtonFl.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val bg = if (b.isSelect) {
                        R.mipmap.edit_no
                    } else {
                        R.mipmap.edit_yes
                    }
                    binding.editButtonIv.setBackgroundResource(bg)
                    b.isSelect = !b.isSelect
                    listener?.selectNum(0)
                }
            })
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (isOpen) {
                        val bg = if (b.isSelect) {
                            R.mipmap.edit_no
                        } else {
                            R.mipmap.edit_yes
                        }
                        binding.editButtonIv.setBackgroundResource(bg)
                        b.isSelect = !b.isSelect
                        listener?.selectNum(0)
                    } else {
                        // Outside edit mode, the album id is sent under the key videoId to the
                        // video detail route.
                        val bundle = Bundle()
                        bundle.putLong("videoId", b.albumId)
                        ARouter.getInstance().build("/activity/videoDetail")
                            .with(bundle).navigation()
                    }
                }
            })
        }
    }
}
