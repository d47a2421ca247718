/*
 * Shows channels in a RecyclerView, with a single placeholder row when the list is empty. The item
 * count and view type depend only on whether datas is empty, so every position gets the same type.
 * onBindViewHolder dispatches on the holder class, and normal rows forward clicks with their item
 * and position to listener.
 */
package com.sollano.main.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.main.databinding.ItemTabLiveBinding
import com.sollano.me.R
import com.sollano.me.databinding.ItemEmptyBinding

class TabLiveAdapter(var context: Context, var datas: List<ChannelListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * 数据为空
         */
        const val TYPE_EMPTY = 1

        /**
         * 正常 view type
         */
        const val TYPE_NORMAL = 2

    }

    var listener: ILiveItemClick? = null
    override fun getItemCount(): Int {
        // Example: an empty list gives 1 row (the placeholder), and a list of 5 channels gives 5
        // rows.
        return if (datas.isEmpty()) 1 else datas.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type ignores position: either every row is normal or the single row is empty.
        return if (datas.isEmpty()) TYPE_EMPTY else TYPE_NORMAL
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is NormalVH) {
            viewHolder.bind(position)
        } else if (viewHolder is EmptyVH) {
            viewHolder.bind()
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return if (type == TYPE_EMPTY) {
            // The empty layout and binding come from the com.sollano.me module's resources.
            val binding = DataBindingUtil.inflate<ItemEmptyBinding>(LayoutInflater.from(context), R.layout.item_empty, container, false)
            EmptyVH(binding)
        } else {
            // The normal row layout comes from the main module's resources, unlike the empty
            // layout.
            val binding = DataBindingUtil.inflate<ItemTabLiveBinding>(LayoutInflater.from(context), com.sollano.main.R.layout.item_tab_live, container, false)
            NormalVH(binding)
        }
    }

    inner class NormalVH(var binding: ItemTabLiveBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * listener is read when a click happens, not at bind time, so a listener assigned after
         * the adapter is created, as the fragment does, still receives clicks.
         */
        fun bind(position: Int) {
            val item = datas[position]
            ImageUtils.loadImageNormal(binding.tvIconIv, item.logo)
            binding.tvNameTv.text = item.name!!
            binding.tvDesTv.text = item.subname!!
            binding.root.setOnClickListener(View.OnClickListener {
                listener?.onItemClick(item, position)
            })
        }
    }

    inner class EmptyVH(private var binding: ItemEmptyBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The empty message is a main-module string fetched through AppUtils.
            binding.emptyTipsTv.text = AppUtils.getLocalString(com.sollano.main.R.string.live_tv_empty)
        }
    }

}
