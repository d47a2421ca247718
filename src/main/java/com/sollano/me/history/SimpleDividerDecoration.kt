/*
 * Adds thin divider bars between RecyclerView rows. getItemOffsets reserves dividerHeight (1dp)
 * below every child. onDraw paints a bar in the color_F6F6F6 resource, inset 12dp from the padded
 * edges, starting 9dp below a child's bottom. The paint color and the height are set once in init
 * from the given context.
 */
package com.sollano.me.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.tools.AppUtils
import com.sollano.me.R

/**
 * 列表分割线装饰器
 */
class SimpleDividerDecoration(context: Context) :
    RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()
    private val dividerHeight: Int

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom gap, including items that onDraw draws no bar under.
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val dividerLeft = parent.paddingLeft+ AppUtils.dp2px(12f)
        val dividerRight = parent.width - parent.paddingRight - AppUtils.dp2px(12f)
        // Starts at index 1 and stops before childCount - 2. With 6 visible children, only indices
        // 1, 2 and 3 get a bar; with 3 or fewer, nothing is drawn.
        for (i in 1 until childCount - 2) {
            try {
                val child = parent.getChildAt(i)
                if (child != null) {
                    val dividerTop = child.bottom + AppUtils.dp2px(9f)
                    c.drawRect(
                        dividerLeft.toFloat(), dividerTop.toFloat(), dividerRight.toFloat(), (
                                dividerTop + dividerHeight).toFloat(), dividerPaint
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception stops drawing for the remaining children in this frame.
                break
            }
        }
    }

    init {
        dividerPaint.color = context.resources.getColor(R.color.color_F6F6F6)
        dividerHeight = AppUtils.dp2px(1f)
    }
}
