/*
 * Drops clicks that arrive within 500 ms of the last accepted one and passes the rest to
 * onNoDoubleClick; the companion timestamp is shared by every implementation, so a click on one
 * view also blocks others.
 */
package com.sollano.common.base

import android.view.View
import java.util.Calendar

/**
 * 防止快速点击
 */
interface OnClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        //防止快速点击
        val now = Calendar.getInstance().timeInMillis
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return
        }
        lastClickTime = now
        onNoDoubleClick(v)
    }

    /**
     * 实体响应点击事件的回调
     */
    fun onNoDoubleClick(v: View?) {
    }

    companion object {
        const val MIN_CLICK_DELAY_TIME = 500L
        private var lastClickTime: Long = 0
    }
}
