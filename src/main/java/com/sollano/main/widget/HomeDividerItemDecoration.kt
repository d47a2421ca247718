/*
 * Adds horizontal-only gaps between cells of a grid list, choosing the side from the item's span
 * size and its model's direction; dp sizes are converted on first use.
 */
package com.sollano.main.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.DisplayUtil
import com.sollano.main.mvvm.model.HomeAdapterItem

class HomeDividerItemDecoration(val homeTabModels: ArrayList<HomeAdapterItem>) :
    RecyclerView.ItemDecoration() {

    private val space by lazy { DisplayUtil.dp2px(BaseApplication.application, 2.0f) }
    private val spaceLittle by lazy { DisplayUtil.dp2px(BaseApplication.application, 1.0f) }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager ?: return
        val gridLayoutManager = layoutManager as GridLayoutManager

        // Position 0 gets no offset; any later position p reads its model at p - 1, so the model
        // list is shifted by one against the adapter.
        val position = layoutManager.getPosition(view)
        if (position > 0) {
            val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(position)
            // Span 3 with direction 0 puts a 2dp gap on the right; any other direction puts it on
            // the left.
            if (spanSize == 3) {
                when (homeTabModels[position - 1].direction) {
                    0 -> {
                        outRect.set(0, 0, space, 0)
                    }
                    else -> {
                        outRect.set(space, 0, 0, 0)
                    }
                }
            } else if (spanSize == 2) {
                // Span 2: direction 1 puts 1dp on each side, 0 puts 1dp on the right, 2 puts 2dp
                // on the left, and any other direction gets no offset.
                when (homeTabModels[position - 1].direction) {
                    1 -> {
                        outRect.set(spaceLittle, 0, spaceLittle, 0)
                    }
                    0 -> {
                        outRect.set(0, 0, spaceLittle, 0)
                    }
                    2 -> {
                        outRect.set(spaceLittle * 2, 0, 0, 0)
                    }
                    else -> {
                    }
                }

            }
        }
    }
}
