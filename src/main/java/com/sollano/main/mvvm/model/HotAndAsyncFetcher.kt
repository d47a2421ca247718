/*
 * Turns one home template block into adapter items. It adds a title, then builds an ad item or
 * grid item from each detail entry and sets their direction. The first few items are shown at
 * once, the rest are stored for refresh, and the block is passed to fetchMoreData.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp

class HotAndAsyncFetcher: TempFetcher() {
    override fun fetchTemp(
        movieDataBean: HomeTemp,
        adapterModel: HomeTabAdapterModel,
        genre: GenresBean,
        pos: Int,
        isMovieBanner: Boolean
    ) {
        movieDataBean.movieDataBean?.let { dataBean ->
            val datas = dataBean.movieDetailList
            // The title is added before the start index is read, so the index points at the first
            // grid item and not at the title.
            adapterModel.datas!!.add(getTitleModel(dataBean))
            val refreshStartIndex = adapterModel.datas?.size ?: 0
            val arrayList = ArrayList<HomeAdapterItem>()
            for (bean in datas) {
                // An entry with a positive ad_id becomes an ad item. Otherwise it is kept only if
                // it has a videoDetailModel, so an entry with neither is dropped.
                if (bean.ad_id > 0) {
                    if (bean.template == HomeAdapterC.TEMPLATE_AD_JUMP) {
                        arrayList.add(getJumpLittleAd(bean))
                    } else {
                        arrayList.add(getThirdLittleAd(bean))
                    }
                } else if (bean.videoDetailModel != null) {
                    bean.videoDetailModel?.let {
                        val model =
                            getGridModel(pos, dataBean, it, isMovie(genre.name))
                        arrayList.add(model)
                    }
                }
            }
            // items past this count are kept back for the later refresh
            val count =
                if (movieDataBean.template == HomeAdapterC.TEMPLATE_SYNC) 6 else 4
            val refreshDatas = ArrayList<HomeAdapterItem>()
            arrayList.forEachIndexed { index, arrModel->
                arrModel.direction = if (index % 2 == 0) 0 else 1
                if (index < count) {
                    adapterModel.datas?.add(arrModel)
                } else {
                    refreshDatas.add(arrModel)
                }
            }
            // Example: with 11 items already present, count 4 and 7 built items, items 0–3 go to
            // positions 11–14 and the other 3 are stored under key 11.
            adapterModel.refreshs?.append(refreshStartIndex, refreshDatas)

            fetchMoreData(
                adapterModel,
                dataBean,
                refreshStartIndex,
                fetchTempGenreId(genre, movieDataBean.genre_id)
            )
        }
    }
}
