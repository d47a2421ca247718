/*
 * Shows coin packages as selectable rows and reports the clicked package to a listener. Selection
 * lives in two places: each package's select flag, which bind reads to draw the row, and
 * selectPos, the index of the last clicked row. A click clears the old row's flag, sets the new
 * one's, and asks RecyclerView to rebind both rows.
 */
package com.sollano.me.ad

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.pay.CoinPackage
import com.sollano.common.tools.AppUtils
import com.sollano.me.R

import java.text.DecimalFormat

class CoinPackageAdapter(val data: List<CoinPackage>) : RecyclerView.Adapter<CoinPackageAdapter.CommonVH>() {
    var listener: ItemClickListener? = null
    /**
     * Index of the last clicked row; -1 means no click yet, and the indices checks keep it from
     * reaching data.
     */
    private var selectPos = -1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Clears the last clicked row's flag and redraws it. selectPos keeps its value, so the next
     * click writes false to that index again.
     */
    fun resetSelect() {
        if (selectPos in data.indices) {
            data[selectPos].select = false
            notifyItemChanged(selectPos)
        }
    }

    override fun onBindViewHolder(holder: CommonVH, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coin_pay, parent, false)
        return CommonVH(view)
    }

    inner class CommonVH(val view: View) : RecyclerView.ViewHolder(view) {
        var packageNameTv: TextView?
        var coinPriceTv: TextView?
        var originalPriceTv: TextView?
        var selectIv: ImageView?
        init {
            packageNameTv = view.findViewById(R.id.packageName_tv)
            coinPriceTv = view.findViewById(R.id.coin_price_tv)
            originalPriceTv = view.findViewById(R.id.originalPrice_tv)
            selectIv = view.findViewById(R.id.select_iv)
        }

        fun bind(b: CoinPackage) {
            packageNameTv?.text = b.packageName
            coinPriceTv?.text = String.format(AppUtils.getLocalString(R.string.coin_price_str), b.coins)

            originalPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The original price shows only when above zero, at one decimal: 12.34 becomes 12.3
            // and 5 becomes 5.0. Zero or below leaves the text empty.
            originalPriceTv?.text = if (b.originalPrice > 0) String.format(AppUtils.getLocalString(R.string.pay_original_coin_str),DecimalFormat("0.0").format(b.originalPrice)) else ""
            // The background and tick icon both follow the flag, so a recycled view always loses
            // the previous row's highlight.
            if (b.select) {
                view.setBackground(AppUtils.getDrawable(R.drawable.shape_select_pay_bg))
                selectIv?.setBackground(AppUtils.getDrawable(R.mipmap.pay_select_yes))
            }else{
                selectIv?.setBackground(AppUtils.getDrawable(R.mipmap.pay_select_no))
                view.setBackground(null)
            }
            view.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Unflag the previous row first, so a click moves the mark instead of adding a
                    // second one. Clicking the marked row again clears its flag and sets it back.
                    if (selectPos in data.indices) {
                        data[selectPos].select = false
                        notifyItemChanged(selectPos)
                    }
                    b.select = true
                    notifyItemChanged(adapterPosition)
                    // selectPos is stored after notifying, and the listener is called last, once
                    // the flags already show the new choice.
                    selectPos = adapterPosition
                    listener?.onItemClick(b)
                }
            })
        }
    }

    interface ItemClickListener {
        fun onItemClick(coinPackage: CoinPackage)
    }
}
