/*
 * Lays out a vertical banner section: a title row, the first entry as a big image or ad, up to
 * nine small vertical tiles or little ads, and a footer row. Small items beyond the ninth are not
 * shown. Instead they are stored in refreshs, keyed by the datas index where the small tiles
 * start.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp

class VerticalBannerFetcher : TempFetcher() {
    override fun fetchTemp(
        movieDataBean: HomeTemp,
        adapterModel: HomeTabAdapterModel,
        genre: GenresBean,
        pos: Int
        , isMovieBanner: Boolean
    ) {
        movieDataBean.movieDataBean?.let {
            val mds = it.movieDetailList
            // 标题
            adapterModel.datas!!.add(getTitleModel(it))
            // 大图
            if (mds.isNotEmpty()) {
                // removeAt takes the first entry out of movieDetailList itself, so the loop below
                // sees only the remaining entries.
                val movieIdBean = mds.removeAt(0)
                val model = getImageModel(
                    movieIdBean.videoDetailModel, movieIdBean, pos
                    , isMovieT(isMovieBanner, genre.name)
                )
                if (model != null) {
                    adapterModel.datas?.add(model)
                }
            }
            // Size of datas after the title and big image, which is the index the first small tile
            // will get. It keys the hidden items and becomes the footer's notifyPosStart. Example:
            // five earlier rows plus the title and image give 7.
            val recommend = adapterModel.datas?.size ?: 0
            // 其余小图
            val subList = ArrayList<HomeAdapterItem>()
            // Entries with no ad_id and no videoDetailModel are dropped here, so they do not count
            // toward the nine shown.
            mds.forEach { bean ->
                if (bean.ad_id > 0) {
                    if (bean.template == HomeAdapterC.TEMPLATE_AD_JUMP) {
                        // 跳转广告
                        subList.add(getJumpLittleAd(bean))
                    } else {
                        subList.add(getThirdLittleAd(bean))
                    }
                } else {
                    bean.videoDetailModel?.let { video ->
                        val model = getGridVerticalModel(
                            pos, it, video
                            , isMovieT(isMovieBanner, genre.name)
                        )
                        subList.add(model)
                    }
                }
            }
            // the first nine items are shown, the rest are kept for refreshing
            val allSubList = ArrayList<HomeAdapterItem>()
            // direction cycles 0, 1, 2 by index. With 12 items, indices 0 to 8 fill three rows of
            // three, and 9 to 11 go to allSubList; index 10, for example, gets direction 1.
            subList.forEachIndexed { index, homeAdapterItem ->
                homeAdapterItem.direction =
                    if (index % 3 == 0) 0 else
                        if (index % 3 == 1) 1 else
                            2
                if (index < 9)
                    adapterModel.datas?.add(homeAdapterItem)
                else allSubList.add(homeAdapterItem)
            }
            // An empty list is stored as well when nine or fewer items exist.
            adapterModel.refreshs?.append(recommend, allSubList)
            fetchMoreData(adapterModel, it, recommend, fetchTempGenreId(genre, movieDataBean.genre_id))
        }
    }

}
