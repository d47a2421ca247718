/*
 * Adds a banner section to the home adapter model. It adds a title row, then an image row from the
 * first entry, then grid rows from the rest. In the grid rows, ad entries become jump or
 * third-party little ads. The first four grids are shown. Any further grids are stored in refreshs
 * under the grid start index, which is also passed to fetchMoreData.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp

class CommonBannerFetcher : TempFetcher() {
    override fun fetchTemp(movieDataBean: HomeTemp, adapterModel: HomeTabAdapterModel, genre: GenresBean, pos: Int, isMovieBanner: Boolean) {
        val movieDataBean1 = movieDataBean.movieDataBean ?: return
        val list = movieDataBean1.movieDetailList
        adapterModel.datas!!.add(getTitleModel(movieDataBean1))
        if (!list.isEmpty()) {
            // removeAt(0) takes the image entry out of the source list, so the grid loop skips it.
            val bean = list.removeAt(0)
            val imageModel = getImageModel(bean.videoDetailModel, bean, pos, isMovieT(isMovieBanner, genre.name))
            if (imageModel != null) {
                adapterModel.datas?.add(imageModel)
            }
        }
        // Index of the first grid row, taken after the title and image are added.
        val insertPos = adapterModel.datas?.size ?: 0
        val grids = ArrayList<HomeAdapterItem>()
        list.forEach {
            if (it.ad_id > 0) {
                //显示广告
                if (it.template == HomeAdapterC.TEMPLATE_AD_JUMP) {
                    grids.add(getJumpLittleAd(it))
                } else {
                    grids.add(getThirdLittleAd(it))
                }
            } else {
                // Non-ad entries without a detail model add no grid.
                val detailModel = it.videoDetailModel ?: return@forEach
                val item = getGridModel(pos, movieDataBean1, detailModel, isMovieT(isMovieBanner, genre.name))
                grids.add(item)
            }
        }
        val surplusDatas = ArrayList<HomeAdapterItem>()
        // Even indices get direction 0 and odd get 1; with seven grids, four are added and three
        // go to surplusDatas.
        grids.forEachIndexed { index, t ->
            t.direction = if (index % 2 == 0) 0 else 1
            if (index < 4) {
                adapterModel.datas?.add(t)
            } else {
                surplusDatas.add(t)
            }
        }
        adapterModel.refreshs?.append(insertPos, surplusDatas)
        fetchMoreData(adapterModel, movieDataBean1, insertPos, fetchTempGenreId(genre, movieDataBean.genre_id))
    }
}
