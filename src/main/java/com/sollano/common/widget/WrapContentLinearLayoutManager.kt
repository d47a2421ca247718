/*
 * A linear layout manager whose layout pass catches IndexOutOfBoundsException and logs it, so the
 * list stays on screen instead of the app stopping.
 */
package com.sollano.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.tools.LogCat

/**
 * A LinearLayoutManager that logs, instead of crashing on, the inconsistency RecyclerView reports when an
 * adapter's data changes between a notify and the next layout.
 */
class WrapContentLinearLayoutManager @JvmOverloads constructor(
    context: Context?, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only this exception type is caught; any other layout error still propagates, and the
            // failed pass lays out nothing further.
            LogCat.e("WrapContentLinearLayoutManager: ${e.message}")
        }
    }
}
