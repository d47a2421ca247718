/*
 * Custom RelativeLayout that inflates a loading layout into itself and drives four children: a
 * loading indicator, an error image, an error text and a retry button. showLoading,
 * showEmptyStatus and showErrorStatus each set the visibility of all four, giving a loading, empty
 * or error state. hideLoading hides all four, and isShowLoading reports whether the indicator is
 * up.
 */
package com.sollano.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.sollano.common.R
import com.sollano.common.databinding.ViewLoadingBinding

class LoadingStatusView(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    @JvmField
    val bindingUtil = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_loading,
        this,
        true
    ) as ViewLoadingBinding

    /**
     * 显示加载布局
     */
    fun showLoading() {
        bindingUtil.loading.visibility = View.VISIBLE
        bindingUtil.ivError.visibility = View.GONE
        bindingUtil.tvError.visibility = View.GONE
        bindingUtil.btnRetry.visibility = View.GONE
    }

    /**
     * 显示空数据的状态
     */
    fun showEmptyStatus(msg: String) {
        bindingUtil.loading.visibility = View.GONE
        bindingUtil.tvError.visibility = View.VISIBLE
        bindingUtil.btnRetry.visibility = View.GONE
        bindingUtil.ivError.visibility = View.VISIBLE
        // Only this method makes the container itself visible; the others change just its
        // children, so a container hidden elsewhere stays hidden for them.
        visibility = View.VISIBLE
        bindingUtil.ivError.setBackgroundResource(R.drawable.dl_ic_empty)
        bindingUtil.tvError.text = msg
    }

    /**
     * 显示错误的状态
     *
     * @param errorMsg 错误信息
     * @param btnStr 重试btn上的文字
     * @param listener 重试点击事件
     */
    fun showErrorStatus(errorMsg: String, btnStr: String, listener: View.OnClickListener) {
        bindingUtil.loading.visibility = GONE
        bindingUtil.ivError.visibility = VISIBLE
        bindingUtil.tvError.visibility = VISIBLE
        bindingUtil.tvError.text = errorMsg
        // Passing 0 removes any background from the error text.
        bindingUtil.tvError.setBackgroundResource(0)
        bindingUtil.btnRetry.visibility = VISIBLE
        bindingUtil.btnRetry.text = btnStr
        // This replaces any earlier listener, so repeated calls keep only the latest retry action.
        bindingUtil.btnRetry.setOnClickListener(listener)
    }

    /**
     * 隐藏所有布局
     */
    fun hideLoading() {
        bindingUtil.loading.visibility = GONE
        bindingUtil.ivError.visibility = GONE
        bindingUtil.tvError.visibility = GONE
        bindingUtil.btnRetry.visibility = GONE
    }

    /**
     * 判断loading是否显示
     */
    fun isShowLoading(): Boolean {
        // Reflects only the loading child's visibility, not whether this container itself is
        // shown.
        return bindingUtil.loading.visibility == View.VISIBLE
    }
}
