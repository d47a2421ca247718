/*
 * Custom RelativeLayout that inflates the download loading layout into itself and switches between
 * a plain loading indicator and a download-tips block. Neither method here changes the view's own
 * visibility.
 */
package com.sollano.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.sollano.common.R
import com.sollano.common.databinding.ViewDownloadLoadingBinding

class LoadingDownloadView(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    @JvmField
    val bindingUtil = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_download_loading,
        this,
        true
    ) as ViewDownloadLoadingBinding

    /**
     * 显示加载布局
     *
     * @param isShowTips 是否显示下载提示
     */
    fun showLoading(isShowTips: Boolean) {
        // The two children are mutually exclusive: true shows downloadLl, false shows
        // normalLoading.
        if(isShowTips){
            bindingUtil.normalLoading.visibility = View.GONE
            bindingUtil.downloadLl.visibility = View.VISIBLE
        }else{
            bindingUtil.normalLoading.visibility = View.VISIBLE
            bindingUtil.downloadLl.visibility = View.GONE
        }
    }

    /**
     * 隐藏所有布局
     */
    fun hideLoading() {
        bindingUtil.normalLoading.visibility = GONE
        bindingUtil.downloadLl.visibility = GONE
    }
}
