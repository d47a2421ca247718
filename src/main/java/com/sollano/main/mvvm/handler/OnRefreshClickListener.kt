/*
 * Swaps the visible grid items of a home section with items held back in the model's refreshs
 * store, keyed by the section's start index. Replaced items go back into that pool, so taps cycle
 * through it. Items are written into datas with new column directions, and the adapter is then
 * told which range changed.
 */
package com.sollano.main.mvvm.handler

import com.sollano.common.tools.LogCat
import com.sollano.main.adapter.HomeTabAdapter
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeAdapterItem
import com.sollano.main.mvvm.model.HomeTabAdapterModel

class OnRefreshClickListener(val adapter: HomeTabAdapter, val homeTabModel: HomeTabAdapterModel) {

    fun onRefreshClick(item: HomeAdapterItem?) {
        if (item == null) {
            return
        }
        // A missing notifyPosStart falls back to index 1; this same value is used as the refreshs
        // key and as the first datas slot to replace.
        val pos = item.notifyPosStart ?: 1
        if (homeTabModel.datas == null || homeTabModel.datas!!.isEmpty()) {
            return
        }
        val refreshs = homeTabModel.refreshs?.get(pos) as ArrayList<HomeAdapterItem>? ?: return
        if (refreshs.isEmpty()) {
            return
        }
        // Four slots by default, six for TEMPLATE_SYNC, nine laid out in three columns for
        // TEMPLATE_TV_VERTICAL; datas must hold at least pos + itemCount entries.
        var itemCount = 4
        // three directions per row instead of two
        var threeColumns = false
        if (item.template == HomeAdapterC.TEMPLATE_SYNC) {
            itemCount = 6
        } else if (item.template == HomeAdapterC.TEMPLATE_TV_VERTICAL) {
            itemCount = 9
            threeColumns = true
        }
        // With 6 pooled and 4 slots, the first 4 pooled items are shown and the 4 old ones are
        // appended, so the pool stays at 6.
        if (refreshs.size >= itemCount) {
            val showData = refreshs.take(itemCount) as ArrayList<HomeAdapterItem>
            for (i in 0 until itemCount) {
                refreshs.add(homeTabModel.datas!![pos + i])
            }
            showData.forEachIndexed { index, homeAdapterItem ->
                if (threeColumns) {
                    homeAdapterItem.direction = when (index % 3) {
                        0 -> 0
                        1 -> 1
                        else -> 2
                    }
                    homeTabModel.datas!![index + pos] = homeAdapterItem
                    refreshs.remove(homeAdapterItem)
                } else {
                    homeAdapterItem.direction = if (index % 2 == 0) 0 else 1
                    homeTabModel.datas!![index + pos] = homeAdapterItem
                    refreshs.remove(homeAdapterItem)
                }
            }
        } else {
            // With 3 pooled and 4 slots, unfilled is 1: the 3 pooled items come first, then the
            // old datas[pos]; the other 3 old items become the new pool.
            val newDatas = ArrayList<HomeAdapterItem>()
            newDatas.addAll(refreshs)
            refreshs.clear()
            val unfilled = itemCount - newDatas.size
            for (i in 0 until itemCount) {
                if (i < unfilled) {
                    newDatas.add(homeTabModel.datas!![pos + i])
                } else {
                    refreshs.add(homeTabModel.datas!![pos + i])
                }
            }
            newDatas.forEachIndexed { index, homeAdapterItem ->
                if (threeColumns) {
                    homeAdapterItem.direction = when (index % 3) {
                        0 -> 0
                        1 -> 1
                        else -> 2
                    }
                    homeTabModel.datas!![index + pos] = homeAdapterItem
                } else {
                    homeAdapterItem.direction = if (index % 2 == 0) 0 else 1
                    homeTabModel.datas!![index + pos] = homeAdapterItem
                }
            }
        }
        LogCat.e("Fresh -> id -> ${item.movieId}, notifyPosStart -> ${item.notifyPosStart}, itemCount -> $itemCount")
        // The changed range starts one past pos and spans itemCount rows.
        adapter.notifyItemRangeChanged(pos + 1, itemCount)
    }
}
