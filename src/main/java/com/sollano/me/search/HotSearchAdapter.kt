/*
 * Shows hot-search entries as RecyclerView rows, each with the entry's name and a 1-based rank
 * number. The rank's background drawable depends on position: the first three rows each get their
 * own shape and every later row shares one. A row click hands its entry to `listener`. The
 * listener is read when the click happens, so it can be set after the adapter is attached, and
 * clicks do nothing while it is null.
 */
package com.sollano.me.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sollano.me.R
import com.sollano.me.category.HotSearchModel
import com.sollano.me.databinding.ItemHotSearchBinding

class HotSearchAdapter(val context: Context,private val dataBeans: List<HotSearchModel.DataResponse>) : RecyclerView.Adapter<HotSearchAdapter.HotViewHolder>() {


    var listener: IHotItemClickListener? = null

    override fun getItemCount(): Int {
        return dataBeans.size
    }

    override fun onBindViewHolder(holder: HotViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HotViewHolder {
        val binding: ItemHotSearchBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_hot_search, parent, false)
        return HotViewHolder(binding)
    }

     inner class HotViewHolder(val binding:ItemHotSearchBinding):
        RecyclerView.ViewHolder(binding.root) {
         /**
          * Reads the entry straight from the constructor list, so `position` must be within
          * `dataBeans`.
          */
         fun bind(position: Int){
              val dataBean = dataBeans.get(position)
              binding.hotKeywordsTv.text=dataBean.name
              // For example, position 0 shows "1".
              binding.hotNumTv.text = (position +1).toString()
              val color = when(position) {
                  0 ->  R.drawable.shape_host_search1
                  1 ->  R.drawable.shape_host_search2
                  2 ->  R.drawable.shape_host_search3
                  else ->  R.drawable.shape_host_search_common
              }
              binding.hotNumTv.setBackgroundResource(color)
             // Set again on every bind, so a recycled holder's click always forwards the entry it
             // currently shows.
             binding.root.setOnClickListener(object : View.OnClickListener{
                 override fun onClick(view: View?) {
                    listener?.OnItemClick(dataBean)
                 }
             })
         }

    }
}
