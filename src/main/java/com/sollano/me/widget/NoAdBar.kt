/*
 * A bottom bar with two payment tabs, cash on the left and coin on the right. Tapping a tab
 * highlights it, dims the other and then notifies the listener, and both click handlers share one
 * binding.
 */
package com.sollano.me.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.databinding.LayoutNoAdBinding

/**
 * @Description: 开通会员底部开通界面
 */
class NoAdBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * With attachToRoot set to true, the inflated layout becomes this bar's child, so no addView
     * call is needed.
     */
    private var binding: LayoutNoAdBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_no_ad,
            this,
            true
        )

    /**
     * This is set after construction. While it is null, taps still switch the highlight but
     * nothing is notified.
     */
    var listener: PayClickListener? = null

    init {
        binding.cashLl.setOnClickListener {
            binding.cashTv.setTextColor(AppUtils.getLocalColor(R.color.color_AA6000))
            binding.cashLine.visibility = VISIBLE
            binding.coinTv.setTextColor(AppUtils.getLocalColor(R.color.c333333))
            binding.coinLine.visibility = INVISIBLE
            listener?.onLeftClick()
        }
        binding.coinLl.setOnClickListener {
            binding.cashTv.setTextColor(AppUtils.getLocalColor(R.color.c333333))
            binding.cashLine.visibility = INVISIBLE
            binding.coinTv.setTextColor(AppUtils.getLocalColor(R.color.color_AA6000))
            binding.coinLine.visibility = VISIBLE
            listener?.onRightClick()
        }
    }

    /**
     * onLeftClick follows a cash tap and onRightClick follows a coin tap.
     */
    interface PayClickListener {
        fun onLeftClick()
        fun onRightClick()
    }
}
