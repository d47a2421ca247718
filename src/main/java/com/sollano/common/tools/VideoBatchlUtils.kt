/*
 * Loads movie detail records for a list of result items, using a local Room table as a cache in
 * front of a batch network request. fetchMovieSimpleBatch checks each item's stored version. When
 * every item is current it reads them all from the database. Otherwise it requests only the stale
 * or missing ids, merges the reply into the database and reads every requested item back.
 * fetchMovieSimpleBatchNew skips the cache and hands the server's list straight to the callback.
 * For non-empty input, work runs on the io scheduler and the IVideoBatchCallback result arrives on
 * the Android main thread, with null on any error.
 */
package com.sollano.common.tools

import com.sollano.common.base.ContentTokenCallback
import com.sollano.common.base.ContentTokenHandler
import com.sollano.common.bean.ResultsBean
import com.sollano.common.video.RequestMovieBean
import com.sollano.common.video.UpdateAllMoviesRequest
import com.sollano.common.video.UpdateAllMoviesResponse
import com.sollano.common.video.VideoDetailApi
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.dao.VideoDetailDao
import com.obleza.db.entity.VideoDetailEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own; every call reaches the database through
 * RoomDatabaseUtils.getInstance().
 */
object VideoBatchlUtils {

    // True when the locally stored movie is at least as new as the requested version
    private fun checkIsOk(videoDao: VideoDetailDao, resultsBean: ResultsBean): Boolean {
        // For example, stored sVersion 3 with requested movie_version 5 gives false and forces a
        // refetch, while 5 against 5 gives true. A missing row also gives false.
        val movieEntity = videoDao.query(resultsBean.movie_id)
        if (movieEntity == null) {
            return false
        }
        if (movieEntity.sVersion < resultsBean.movie_version) {
            return false
        }
        return true
    }

    /**
     * Copies entity fields onto a fresh model, and null input gives null output. The entity's
     * dVersion and playInfo are not carried over.
     */
    internal fun convertDBToDetail(entityDB: VideoDetailEntity?): VideoDetailModel? {
        entityDB ?: return null
        val detailBean = VideoDetailModel()
        detailBean.movieId = entityDB.movieId
        detailBean.version = entityDB.sVersion
        detailBean.update_progress = entityDB.update_progress
        detailBean.director = entityDB.director
        detailBean.eps = entityDB.eps
        detailBean.category = entityDB.category
        detailBean.score = entityDB.score
        detailBean.description = entityDB.description
        detailBean.pic_h = entityDB.pic_h
        detailBean.pic_v = entityDB.pic_v
        detailBean.actor = entityDB.actor
        detailBean.subtitle = entityDB.subtitle
        detailBean.name = entityDB.name
        detailBean.attributes = entityDB.attributes
        detailBean.share_links = entityDB.share_links
        detailBean.limit_type = entityDB.limit_type
        detailBean.limit_id = entityDB.limit_id
        detailBean.jumpUrl = entityDB.jumpUrl
        detailBean.actor = entityDB.actor
        detailBean.subclass = entityDB.subclass
        detailBean.year = entityDB.year
        return detailBean
    }

    /**
     * Runs blocking Room queries on the calling thread, so in this object it is only called from
     * inside io-scheduled streams. Output keeps input order, repeats an id as often as it appears,
     * and drops ids of 0 and ids with no stored row, so it can be shorter than the input.
     */
    internal fun queryLocalMovies(results: List<ResultsBean>): ArrayList<VideoDetailModel> {
        val detailList = ArrayList<VideoDetailModel>()
        results.forEach {
            // Returning to the forEach label works like continue and skips only this item.
            if(it.movie_id == 0L){
                return@forEach
            }
            val movieEntity = RoomDatabaseUtils.getInstance().videoDao().query(it.movie_id)
            val detailBean = convertDBToDetail(movieEntity)
            if (detailBean != null) {
                detailList.add(detailBean)
            }
        }
        return detailList
    }

    private fun queryLocalMoviesObserver(
        results: List<ResultsBean>,
        callback: IVideoBatchCallback?
    ): Disposable {
        // The same lookup loop as queryLocalMovies, placed inside Observable.create so the queries
        // run on the io scheduler instead of the caller's thread.
        val result = Observable.create<ArrayList<VideoDetailModel>> {
            val detailList = ArrayList<VideoDetailModel>()
            results.forEach {
                if(it.movie_id == 0L){
                    return@forEach
                }
                val movieEntity = RoomDatabaseUtils.getInstance().videoDao().query(it.movie_id)
                val detailBean = convertDBToDetail(movieEntity)
                if (detailBean != null) {
                    detailList.add(detailBean)
                }
            }
            // A subscription that was already disposed gets no emission, so a cancelled caller is
            // never called back.
            if (!it.isDisposed) {
                it.onNext(detailList)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback?.onVideoBatch(it)
            }) {
                callback?.onVideoBatch(null)
            }
        return result
    }

    /**
     * Used only when at least one item is stale. It sends just those ids to the server but answers
     * with the full list for all results.
     */
    private fun requestData(
        moviesIdListNet: ArrayList<Long>,
        results: List<ResultsBean>,
        callback: IVideoBatchCallback?
    ): Disposable {
        val request = UpdateAllMoviesRequest()
        val moviesList = ArrayList<RequestMovieBean>()
        for (movies in moviesIdListNet) {
            val bean = RequestMovieBean()
            // The request carries each id as its decimal string, for example 42L becomes "42".
            bean.movie_id = movies.toString()
            moviesList.add(bean)
        }
        request.movies = moviesList
        // A new sign is fetched for each request rather than reused between requests.
        val tempSign = NetRequestUtils.fetchNewSign()
        request.sign = tempSign
        return RetrofitUtils.getInstance().getApi(VideoDetailApi::class.java)
            .doUpdateAllMovies(HttpUrl.fetchUpdateAllMovieUrl(), request)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Passes the response on only when handleToken succeeds without a refresh. A
                // refresh or a failure becomes an error, so the callback ends with null.
                return@flatMap Observable.create<UpdateAllMoviesResponse> { b ->
                    ContentTokenHandler.handleToken(it, object : ContentTokenCallback {
                        override fun onFailed() {
                            if (!b.isDisposed) {
                                b.onError(Throwable("handleToken"))
                            }
                        }

                        override fun onSuccess(isRefreshToken: Boolean) {
                            if (!isRefreshToken) {
                                if (!b.isDisposed) {
                                    b.onNext(it)
                                }
                            } else {
                                if (!b.isDisposed) {
                                    b.onError(Throwable("token,error"))
                                }
                            }
                        }
                    })
                }
            }
            .map {
                if (it.errorcode != 0) {
                    return@map null
                }
                // infos may be null, and then nothing is written, but the read-back below still
                // runs.
                val detailList = it.infos

                if (detailList != null) {
                    detailList.forEach { detail ->
                        val oldEntity =
                            RoomDatabaseUtils.getInstance().videoDao().query(detail.movieId)
                        val videoDetailDB = VideoDetailEntity(
                            movieId = detail.movieId, sVersion = detail.version,
                            dVersion = 0, eps = detail.eps, category = detail.category,
                            update_progress = detail.update_progress, director = detail.director,
                            score = detail.score, description = detail.description,
                            actor = detail.actor, subtitle = detail.subtitle,
                            name = detail.name, attributes = detail.attributes,
                            share_links = detail.share_links, limit_type = detail.limit_type,
                            limit_id = detail.limit_id, playInfo = null, jumpUrl = detail.jumpUrl, year = detail.year,
                            subclass = detail.subclass, pic_h = detail.pic_h, pic_v = detail.pic_v
                        )
                        // oldEntity is null for a movie not yet stored. UpdateEntityUtils.update
                        // decides how the old row and the new one combine before insert.
                        val temp = UpdateEntityUtils.update(oldEntity, videoDetailDB)
                        RoomDatabaseUtils.getInstance().videoDao().insert(temp)
                    }
                }
                // Reading back every requested item puts the freshly stored and already-current
                // movies in one list, in the caller's input order.
                return@map queryLocalMovies(results)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback?.onVideoBatch(it)
            }) {
                callback?.onVideoBatch(null)
            }
    }

    /**
     * Writes nothing to the database. The server's infos list, which may be null, goes to the
     * callback unchanged.
     */
    private fun requestDataNew(
        moviesIdListNet: ArrayList<Long>,
        callback: IVideoBatchCallback?
    ): Disposable {
        val request = UpdateAllMoviesRequest()
        val moviesList = ArrayList<RequestMovieBean>()
        for (movies in moviesIdListNet) {
            val bean = RequestMovieBean()
            bean.movie_id = movies.toString()
            moviesList.add(bean)
        }
        request.movies = moviesList
        val tempSign = NetRequestUtils.fetchNewSign()
        request.sign = tempSign
        return RetrofitUtils.getInstance().getApi(VideoDetailApi::class.java)
            .doUpdateAllMovies(HttpUrl.fetchUpdateAllMovieUrl(), request)
            .subscribeOn(Schedulers.io())
            .flatMap {
                return@flatMap Observable.create<UpdateAllMoviesResponse> { b ->
                    ContentTokenHandler.handleToken(it, object : ContentTokenCallback {
                        override fun onFailed() {
                            if (!b.isDisposed) {
                                b.onError(Throwable("handleToken"))
                            }
                        }

                        override fun onSuccess(isRefreshToken: Boolean) {
                            if (!isRefreshToken) {
                                if (!b.isDisposed) {
                                    b.onNext(it)
                                }
                            } else {
                                if (!b.isDisposed) {
                                    b.onError(Throwable("token,error"))
                                }
                            }
                        }
                    })
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A nonzero errorcode is reported the same way as a network or token error, as
                // null.
                if (it.errorcode != 0) {
                    callback?.onVideoBatch(null)
                    return@subscribe
                }
                callback?.onVideoBatch(it.infos)
            }) {
                callback?.onVideoBatch(null)
            }
    }

    /**
     * Empty input calls back at once on the caller's thread with an empty list and returns null,
     * so callers must allow a null Disposable.
     */
    fun fetchMovieSimpleBatch(
        results: List<ResultsBean>,
        callback: IVideoBatchCallback?
    ): Disposable? {
        if (results.isEmpty()) {
            callback?.onVideoBatch(ArrayList())
            return null
        }
        val moviesIdListNet = ArrayList<Long>()
        // The version checks below are blocking queries on the calling thread, one per item.
        val videoDao = RoomDatabaseUtils.getInstance().videoDao()
        results.forEach {
            if (!checkIsOk(videoDao, it)) {
                // Keeps each stale id once. For example, ids 7, 7, 9 with only 7 stale give a
                // request for just 7, while both 7 entries still appear in the final read-back.
                if (!moviesIdListNet.contains(it.movie_id)) {
                    moviesIdListNet.add(it.movie_id)
                }
            }
        }
        // With nothing stale no network call is made, and the cached rows are read on the io
        // scheduler.
        if (moviesIdListNet.isEmpty()) {
            return queryLocalMoviesObserver(results, callback)
        } else {
            return requestData(moviesIdListNet, results, callback)
        }
    }

    /**
     * Sends every id as given, with no version check, no removal of duplicates and no skipping of
     * 0.
     */
    fun fetchMovieSimpleBatchNew(
        results: List<ResultsBean>,
        callback: IVideoBatchCallback?
    ): Disposable? {
        if (results.isEmpty()) {
            callback?.onVideoBatch(ArrayList())
            return null
        }
        val moviesIdListNet = ArrayList<Long>()
        results.forEach {
            moviesIdListNet.add(it.movie_id)
        }
        if (moviesIdListNet.isEmpty()) {
            callback?.onVideoBatch(ArrayList())
            return null
        } else {
            return requestDataNew(moviesIdListNet, callback)
        }
    }
}
