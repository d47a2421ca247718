/*
 * Handles a tap on a home list item. The two ad jump types open the item's jumpUrl in a web page.
 * Grid, image and vertical-little types open the video detail route with the movie id, then may
 * log an analytics event. The tabName given to the constructor is used only to build that event
 * key.
 */
package com.sollano.main.mvvm.handler

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeAdapterItem

class OnHomeItemClickListener(var tabName: String?) {

    private fun goToDetail(item: HomeAdapterItem) {
        ARouter.getInstance().build("/activity/videoDetail")
                .withLong("videoId", item.movieId)
                .navigation()
        tabName?.let {
            // The event fires only when tabName is non-null and the map from
            // UmengUtils.fetchMapName() has an entry for it. For example, a mapped name "x" and
            // contentIndex 3 give "x_home_item_3".
            val mapName = UmengUtils.fetchMapName()[it]
            mapName?.let {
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
            HomeAdapterC.ADAPTER_TYPE_AD_JUMP_BIG, HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE ->
                AppUtils.toWeb(item.jumpUrl)
            // A null item, or any adapterType not listed here, falls through with no action.
            HomeAdapterC.ADAPTER_TYPE_GRID_1,
            HomeAdapterC.ADAPTER_TYPE_GRID_2,
            HomeAdapterC.ADAPTER_TYPE_IMAGE,
            HomeAdapterC.ADAPTER_TYPE_IMAGE_MOVIE,
            HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE -> goToDetail(item)
        }
    }
}
