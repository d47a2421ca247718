/*
 * Builds the HomeAdapterItem rows that a home tab list shows for one template. Subclasses
 * implement fetchTemp and call the shared builders here for title, big image, grid, vertical and
 * ad rows, then call fetchMoreData to close the section with a more/refresh row. Ad entries are
 * recognised by a positive ad_id and split by template into jump ads, which carry a title, picture
 * and link, and third-party ads, which carry only the advertises list. The builders return new
 * items and leave the adapter model alone; only fetchMoreData appends to datas.
 */
package com.sollano.main.mvvm.model

import android.text.TextUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.PicUtils
import com.sollano.main.R
import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp
import com.obleza.db.bean.MovieDataBean
import com.obleza.db.bean.MovieIdBean
import com.obleza.db.bean.VideoDetailModel

abstract class TempFetcher {
    /**
     * Each subclass turns one HomeTemp into rows appended to adapterModel, passing pos and
     * isMovieBanner on to the item builders below.
     */
    abstract fun fetchTemp(
        movieDataBean: HomeTemp,
        adapterModel: HomeTabAdapterModel,
        genre: GenresBean,
        pos: Int,
        isMovieBanner: Boolean
    )

    /**
     * Returns null when the template has neither a refresh nor a more value, so no footer row is
     * added. Otherwise the type shows which actions exist: both give MORE_1, only more gives
     * MORE_2 and only refresh gives MORE_3. For example, an empty refresh with a non-empty more
     * fails the first two checks and lands on MORE_2.
     */
    private fun getMoreModel(movieDataBean: MovieDataBean, notifyPosStart: Int): HomeAdapterItem? {
        val model = HomeAdapterItem()
        if (TextUtils.isEmpty(movieDataBean.refresh) && TextUtils.isEmpty(movieDataBean.more)) {
            return null
        }
        if (!TextUtils.isEmpty(movieDataBean.refresh) && !TextUtils.isEmpty(movieDataBean.more)) {
            model.adapterType = HomeAdapterC.ADAPTER_TYPE_MORE_1
        } else if (TextUtils.isEmpty(movieDataBean.refresh) && !TextUtils.isEmpty(movieDataBean.more)) {
            model.adapterType = HomeAdapterC.ADAPTER_TYPE_MORE_2
        } else if (!TextUtils.isEmpty(movieDataBean.refresh) && TextUtils.isEmpty(movieDataBean.more)) {
            model.adapterType = HomeAdapterC.ADAPTER_TYPE_MORE_3
        }
        model.template = movieDataBean.template
        model.more = movieDataBean.more
        model.temId = movieDataBean.movieTempId
        model.refresh = movieDataBean.refresh
        model.notifyPosStart = notifyPosStart
        return model
    }

    /**
     * Adds the footer row, tagged with the genre id and name, to the end of datas. It must run
     * after the section's other rows so that the footer lands last; a null datas list adds
     * nothing.
     */
    fun fetchMoreData(
        adapterModel: HomeTabAdapterModel,
        movieDataBean: MovieDataBean,
        notifyPosStart: Int,
        genresBean: GenresBean
    ) {
        val model = getMoreModel(movieDataBean, notifyPosStart)
        if (model != null) {
            model.genreId = genresBean.genre_id
            model.genreName = genresBean.name
            adapterModel.datas?.add(model)
        }
    }

    /**
     * Header row carrying the template's name and sub_name.
     */
    fun getTitleModel(movieDataBean: MovieDataBean): HomeAdapterItem {
        val model = HomeAdapterItem()
        model.adapterType = HomeAdapterC.ADAPTER_TYPE_TITLE
        model.title = movieDataBean.name
        model.sub_name = movieDataBean.sub_name
        return model
    }

    /**
     * A positive ad_id turns the entry into a big ad row whatever videoDetailModel holds.
     * Otherwise a null videoDetailModel yields null, and callers skip the row. Movies show the
     * score in content, while other videos show update_progress.
     */
    fun getImageModel(
        videoDetailModel: VideoDetailModel?,
        imageHomeItem: MovieIdBean,
        pos: Int,
        isMovie: Boolean
    ): HomeAdapterItem? {
        if (imageHomeItem.ad_id > 0) {
            // template 10 is a jump ad, anything else a third-party ad
            if (imageHomeItem.template == HomeAdapterC.TEMPLATE_AD_JUMP) {
                return getJumpBigAdFalse(imageHomeItem)
            } else {
                return getBigThirdAdModelFalse(imageHomeItem)
            }
        } else {
            videoDetailModel?.let {
                val model = HomeAdapterItem()
                if (isMovie) {
                    model.adapterType = HomeAdapterC.ADAPTER_TYPE_IMAGE_MOVIE
                    model.content = it.score
                    model.isMovie = true
                } else {
                    model.adapterType = HomeAdapterC.ADAPTER_TYPE_IMAGE
                    model.content = it.update_progress
                }
                model.isMovie = isMovie
                model.movieName = it.name
                // An empty subtitle falls back to the description for the second text line.
                if (TextUtils.isEmpty(it.subtitle)) {
                    model.sub_name = it.description
                } else {
                    model.sub_name = it.subtitle
                }
                // Big rows use the horizontal picture, pic_h.
                model.picUrl = PicUtils.fetchVideoPicH(it.movieId, it.pic_h)
                model.quality = it.attributes
                model.movieId = it.movieId
                model.contentIndex = pos
                model.movieVersion = it.version
                return model
            }
        }
        return null
    }

    /**
     * On the recommend tab the section's own genre id replaces the tab's genre: a fresh GenresBean
     * is built with only genre_id set, and its other fields keep their defaults. On any other tab
     * the same genre instance is returned unchanged.
     */
    fun fetchTempGenreId(genre: GenresBean, tempGenreId: Int): GenresBean {
        if (isNowRecommendModel(genre)) {
            val genresBean = GenresBean()
            genresBean.apply {
                genre_id = tempGenreId
            }
            return genresBean
        } else {
            return genre
        }
    }

    /**
     * True only when the genre name equals the localized recommend tab title exactly.
     */
    private fun isNowRecommendModel(genre: GenresBean): Boolean {
        val isRecommendTab = TextUtils.equals(
            AppUtils.getLocalString(R.string.tab_recommend_name),
            genre.name
        )
        return isRecommendTab
    }

    /**
     * Grid tile with a horizontal picture. TEMPLATE_HOT sections get GRID_1, and every other
     * template gets GRID_2. Unlike getImageModel it needs a non-null videoDetailModel and does no
     * ad check, so callers must route ad entries elsewhere first.
     */
    fun getGridModel(
        pos: Int,
        movieDataBean: MovieDataBean,
        videoDetailModel: VideoDetailModel,
        isMovie: Boolean
    ): HomeAdapterItem {
        val item = HomeAdapterItem()
        item.content = videoDetailModel.update_progress
        item.adapterType = if (movieDataBean.template == HomeAdapterC.TEMPLATE_HOT)
            HomeAdapterC.ADAPTER_TYPE_GRID_1
        else HomeAdapterC.ADAPTER_TYPE_GRID_2
        item.isMovie = isMovie
        item.movieName = videoDetailModel.name
        // Uses the same subtitle-or-description rule as the big image row.
        if (TextUtils.isEmpty(videoDetailModel.subtitle)) {
            item.sub_name = videoDetailModel.description
        } else {
            item.sub_name = videoDetailModel.subtitle
        }
        item.picUrl = PicUtils.fetchVideoPicH(videoDetailModel.movieId, videoDetailModel.pic_h)
        item.movieId = videoDetailModel.movieId
        item.quality = videoDetailModel.attributes
        item.contentIndex = pos
        item.movieVersion = videoDetailModel.version
        return item
    }

    /**
     * Sets the same fields as getGridModel, but the type is always VERTICAL_LITTLE and the picture
     * comes from pic_v; movieDataBean is not read.
     */
    fun getGridVerticalModel(
        pos: Int,
        movieDataBean: MovieDataBean,
        videoDetailModel: VideoDetailModel,
        isMovie: Boolean
    ): HomeAdapterItem {
        val item = HomeAdapterItem()
        item.content = videoDetailModel.update_progress
        item.adapterType = HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE
        item.isMovie = isMovie
        item.movieName = videoDetailModel.name
        if (TextUtils.isEmpty(videoDetailModel.subtitle)) {
            item.sub_name = videoDetailModel.description
        } else {
            item.sub_name = videoDetailModel.subtitle
        }
        item.picUrl = PicUtils.fetchVideoPicV(videoDetailModel.movieId, videoDetailModel.pic_v)
        item.movieId = videoDetailModel.movieId
        item.quality = videoDetailModel.attributes
        item.contentIndex = pos
        item.movieVersion = videoDetailModel.version
        return item
    }

    /**
     * Null or empty names are never movies; any other name must equal the localized movie string
     * exactly.
     */
    fun isMovie(genreName: String?): Boolean {
        if (TextUtils.isEmpty(genreName)) {
            return false
        }
        return genreName == AppUtils.getLocalString(R.string.movie)
    }

    /**
     * A movie banner counts as movies whatever the genre name is.
     */
    fun isMovieT(isMovieBanner: Boolean, genreName: String?): Boolean {
        return isMovieBanner || isMovie(genreName)
    }

    /**
     * The link comes from the first advertise entry, or is an empty string when there is none. The
     * picture is derived from ad_id alone.
     */
    private fun getJumpBigAdFalse(movieIdBean: MovieIdBean): HomeAdapterItem {
        val bigThirdAdModel = HomeAdapterItem()
        bigThirdAdModel.jumpUrl = if (movieIdBean.advertises.isNullOrEmpty()) {
            ""
        } else {
            movieIdBean.advertises!![0].jump_url
        }
        bigThirdAdModel.ad_id = movieIdBean.ad_id
        bigThirdAdModel.title = movieIdBean.name
        bigThirdAdModel.sub_name = movieIdBean.sub_name
        bigThirdAdModel.picUrl = PicUtils.fetchAdPic(movieIdBean.ad_id)
        bigThirdAdModel.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_JUMP_BIG
        return bigThirdAdModel
    }

    /**
     * Keeps only the id and the advertises list; no title or picture is set on this row.
     */
    fun getThirdLittleAd(movieIdBean: MovieIdBean): HomeAdapterItem {
        val littleThirdAdModel = HomeAdapterItem()
        littleThirdAdModel.ad_id = movieIdBean.ad_id
        littleThirdAdModel.advertises = movieIdBean.advertises
        littleThirdAdModel.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_LITTLE
        return littleThirdAdModel
    }

    /**
     * Big-size counterpart of getThirdLittleAd, which getImageModel chooses for any non-jump ad
     * template.
     */
    private fun getBigThirdAdModelFalse(movieIdBean: MovieIdBean): HomeAdapterItem {
        val bigThirdAdModel = HomeAdapterItem()
        bigThirdAdModel.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_BIG
        bigThirdAdModel.ad_id = movieIdBean.ad_id
        bigThirdAdModel.advertises = movieIdBean.advertises   // 三方广告
        return bigThirdAdModel
    }

    /**
     * Little-size version of getJumpBigAdFalse, with the same link fallback and picture source.
     */
    fun getJumpLittleAd(movieIdBean: MovieIdBean): HomeAdapterItem {
        val model = HomeAdapterItem()
        model.jumpUrl = if (movieIdBean.advertises.isNullOrEmpty()) {
            ""
        } else {
            movieIdBean.advertises!![0].jump_url
        }
        model.title = movieIdBean.name
        model.sub_name = movieIdBean.sub_name
        model.ad_id = movieIdBean.ad_id
        model.picUrl = PicUtils.fetchAdPic(movieIdBean.ad_id)
        model.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE
        return model
    }
}
