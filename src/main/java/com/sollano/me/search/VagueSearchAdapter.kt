/*
 * Shows suggestion names in a RecyclerView and reports a tapped suggestion's bean to the listener.
 * The adapter uses the list it was given by reference and creates one data-bound row per item.
 */
package com.sollano.me.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.sollano.me.R
import com.sollano.me.category.VagueBean
import com.sollano.me.databinding.ItemVagueBinding

class VagueSearchAdapter(private val context: Context?, private val dataBeans: List<VagueBean>) :
    RecyclerView.Adapter<VagueSearchAdapter.VagueSearchViewHolder>() {

    /**
     * Each holder is an inner class and reads this at tap time, so the listener can be set after
     * rows are bound.
     */
    var listener: IVagueClickListener? = null

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): VagueSearchViewHolder {
        val binding = DataBindingUtil.inflate<ItemVagueBinding>(
            LayoutInflater.from(context),
            R.layout.item_vague, container, false
        )
        return VagueSearchViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: VagueSearchViewHolder, position: Int) {
        val dataBean = dataBeans[position]
        viewHolder.bind(dataBean)
    }

    override fun getItemCount(): Int {
        return dataBeans.size
    }

    inner class VagueSearchViewHolder(private val binding: ItemVagueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataBean: VagueBean) {
            binding.vagueNameTv.text = dataBean.name
            // Only the name view gets a click handler, and the bean bound last to this holder is
            // the one reported.
            binding.vagueNameTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener?.vagueItemClick(dataBean)
                }
            })
        }
    }
}
