/*
 * Shows priced money packages as selectable rows and passes the clicked package to a listener. The
 * selection flow matches the coin adapter: each package's select flag drives how bind draws the
 * row, and selectPos remembers the last clicked index. A click clears the old flag, sets the new
 * one and rebinds both rows. Each row shows the currency symbol, the sell price and a
 * struck-through original price.
 */
package com.sollano.me.ad

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.pay.PayPackage
import com.sollano.common.tools.AppUtils
import com.sollano.me.R

import java.text.DecimalFormat

class MoneyPackageAdapter(val data: List<PayPackage>) : RecyclerView.Adapter<MoneyPackageAdapter.CommonVH>() {
    var listener: ItemClickListener? = null
    /**
     * Index of the last clicked row; -1 until a click happens, and it is always checked against
     * data's indices before use.
     */
    private var selectPos = -1

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Unflags and redraws the last clicked row, but selectPos is not reset.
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_money_pay, parent, false)
        return CommonVH(view)
    }

    inner class CommonVH(val view: View) : RecyclerView.ViewHolder(view) {
        var packageNameTv: TextView?
        var symbolTv: TextView?
        var sellPriceTv: TextView?
        var originalPriceTv: TextView?
        var selectIv: ImageView?
        init {
            packageNameTv = view.findViewById(R.id.packageName_tv)
            symbolTv = view.findViewById(R.id.symbol_tv)
            sellPriceTv = view.findViewById(R.id.sellPrice_tv)
            originalPriceTv = view.findViewById(R.id.originalPrice_tv)
            selectIv = view.findViewById(R.id.select_iv)
        }

        fun bind(b: PayPackage) {
            packageNameTv?.text = b.packageName
            symbolTv?.text = b.symbol
            sellPriceTv?.text = "${b.sellPrice}"
            originalPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The original price is always shown here, even at zero, which gives 0.0. It is
            // formatted to one decimal, so 19.99 becomes 20.0, and it is filled into the string
            // together with the symbol.
            originalPriceTv?.text = String.format(AppUtils.getLocalString(R.string.pay_original_str),DecimalFormat("0.0").format(b.originalPrice),b.symbol)
            // A selected row gets the highlight background and tick. Otherwise both are reset, so
            // a recycled view never carries the old state.
            if (b.select) {
                view.setBackground(AppUtils.getDrawable(R.drawable.shape_select_pay_bg))
                selectIv?.setBackground(AppUtils.getDrawable(R.mipmap.pay_select_yes))
            }else{
                selectIv?.setBackground(AppUtils.getDrawable(R.mipmap.pay_select_no))
                view.setBackground(null)
            }
            view.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Clearing the previous index before setting this one keeps a click from
                    // leaving two rows marked. Re-clicking the same row clears its flag and sets
                    // it again.
                    if (selectPos in data.indices) {
                        data[selectPos].select = false
                        notifyItemChanged(selectPos)
                    }
                    b.select = true
                    notifyItemChanged(adapterPosition)
                    // The listener fires only after the flags and selectPos reflect this click.
                    selectPos = adapterPosition
                    listener?.onItemClick(b)
                }
            })
        }
    }

    interface ItemClickListener {
        fun onItemClick(payPackage: PayPackage)
    }
}
