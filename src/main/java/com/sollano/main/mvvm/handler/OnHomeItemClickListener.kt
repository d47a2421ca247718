package com.sollano.main.mvvm.handler

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.mvvm.model.HomeAdapterItem

/**
 * tabName only selects the analytics event prefix; when it is null or has no mapping, navigation
 * still happens but no event is sent.
 */
class OnHomeItemClickListener(var tabName: String?) {

    private fun goToDetail(item: HomeAdapterItem) {
        ARouter.getInstance().build("/activity/videoDetail")
                .withLong("videoId", item.movieId)
                .navigation()
        tabName?.let {
            val mapName = UmengUtils.fetchMapName()[it]
            mapName?.let {
                // Event name combines the mapped tab name with the item's index, e.g. prefix "x"
                // and index 3 give "x_home_item_3".
                val event = "${it}_home_item_${item.contentIndex}"
                AnalyseUtils.onEvent(event)
                LogCat.d("umengUtils->$event")
            }
        }
    }

    fun onItemClick(item: HomeAdapterItem?) {
        if (item == null) {
            return
        }
        // ad item types open their jump url, content item types open the video detail page
        when (item.adapterType) {
            // Any adapterType not listed here is ignored, so the click does nothing.
            8, 9 ->
                AppUtils.toWeb(item.jumpUrl)
            10,
            11,
            4,
            5,
            13 -> goToDetail(item)
        }
    }
}
