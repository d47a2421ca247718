/*
 * Binds each SingViewBean to an item_sign row: the coin text and the day number share one colour
 * chosen by the bean's state, and the double-reward badge shows the multiplier. Badge clicks go to
 * the DoubleRewardListener set through setDoubleRewardListener.
 */
package com.sollano.me.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.AppUtils
import com.sollano.me.R

/**
 * The seven days of SignView: coins and day of each, coloured by state; the day marked showDouble
 * offers the double reward (coins × markMultiple).
 */
class SignViewAdapter(private val list: List<SingViewBean>, private val markMultiple: Int) :
    RecyclerView.Adapter<SignViewAdapter.SignViewHolder>() {
    /**
     * Read at click time, so a listener set after rows are bound still takes effect; while it is
     * null, badge clicks do nothing.
     */
    private var listener: SignView.DoubleRewardListener? = null

    fun setDoubleRewardListener(listener: SignView.DoubleRewardListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        return SignViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign, parent, false))
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        val bean = list[position]
        holder.coinTv.text = String.format(AppUtils.getLocalString(R.string.sign_fetch_coin), bean.coins)
        holder.dayTv.text = bean.day.toString()
        // Today, tomorrow and future each get their own colour; any other state falls back to
        // c9C9C9C.
        val color = when (bean.state) {
            SignView.STATE_TODAY -> R.color.cFF6D2F
            SignView.STATE_TOMORROW -> R.color.c4488FF
            SignView.STATE_FUTURE -> R.color.c333333
            else -> R.color.c9C9C9C
        }
        holder.coinTv.setTextColor(AppUtils.getLocalColor(color))
        holder.dayTv.setTextColor(AppUtils.getLocalColor(color))
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without it keep the
        // same layout.
        holder.doubleTv.visibility = if (bean.showDouble) View.VISIBLE else View.INVISIBLE
        holder.doubleTv.text = "x$markMultiple"
        holder.doubleTv.setOnClickListener {
            if (bean.showDouble) {
                // The listener gets the base coins, not the multiplied sum: with coins 20 and
                // markMultiple 2 the badge reads x2 and the callback receives 20.
                listener?.onDoubleRewardClick(bean.coins)
            }
        }
    }

    class SignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coinTv: TextView = itemView.findViewById(R.id.sign_coin_tv)
        val dayTv: TextView = itemView.findViewById(R.id.sign_day_tv)
        val doubleTv: TextView = itemView.findViewById(R.id.sign_double_tv)
    }
}
