/*
 * Vertical list of playback sources that folds open and shut by animating its own height.
 * setSourceList fills it, lets one layout pass measure the full height, stores it in viewHeight
 * and collapses to 0. performSourceAnim then toggles isShowSource and animates between 0 and that
 * stored height over 300 ms.
 */
package com.sollano.main.widget

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.R
import com.obleza.db.bean.VideoDetailModel

class SourceListView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * -1 until the first list has been laid out.
     */
    private var viewHeight = -1
    var isShowSource = false

    init {
        orientation = VERTICAL
    }

    fun performSourceAnim(): Boolean {
        isShowSource = !isShowSource
        // Toggling first means the return value and the animation direction both reflect the new
        // state.
        val valueAnimator =
            if (isShowSource)
                ValueAnimator.ofInt(0, viewHeight)
            else
                ValueAnimator.ofInt(viewHeight, 0)

        valueAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            layoutParams.height = value
            requestLayout()
        }
        valueAnimator.apply {
            duration = 300
            start()
        }
        return isShowSource
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    fun setSourceList(playInfo: ArrayList<VideoDetailModel.PlayInfoResponse>?) {
        // A null or empty list returns early and leaves the current items and height as they are.
        if (playInfo.isNullOrEmpty()) return
        LogCat.e("size......." + playInfo.size)
        // A new list replaces the old items, and the height is measured unfolded again.
        removeAllViews()
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Each item is inflated on its own and then added, so its views are looked up in it.
        playInfo.forEach {playInfoBean ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_source, this, false).also { addView(it) }

            val ivSource = view.findViewById<ImageView>(R.id.iv_source)
            ImageUtils.loadImage(ivSource, playInfoBean.icon)

            view.findViewById<TextView>(R.id.tv_source_url).text = playInfoBean.url

            val btnWeb = view.findViewById<TextView>(R.id.btnWeb)

        }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the measurement and collapse run a single time per list.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewHeight = height;
                // Reset to false because the height is forced to 0 next, so the next toggle opens
                // the list.
                isShowSource = false

                layoutParams.height = 0
                requestLayout()
            }
        })
    }
}
