/*
 * Loads a video's detail by reading the cached Room entity for the id, sending the cache's version
 * to the server and passing the response through ContentTokenHandler before the result is used.
 * Depending on the server's error code, the callback is told the video is missing, or it gets the
 * cached data unchanged, or it gets new data that was merged with the cache and stored.
 * changeToEntity turns the network response into the stored entity. convertDataToModel turns a
 * stored entity into the VideoDetailModel that callers receive. Callbacks run on the Android main
 * thread, and any failure reaches the callback as a null detail.
 */
package com.sollano.common.tools

import com.sollano.common.Constants
import com.sollano.common.base.ContentTokenCallback
import com.sollano.common.base.ContentTokenHandler
import com.sollano.common.video.NewVideoDetailResponse
import com.sollano.common.video.VideoDetailApi
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.entity.Episodes
import com.obleza.db.entity.PlayInfo
import com.obleza.db.entity.VideoDetailEntity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object VideoDetailUtils {
    /**
     * When infos is null, every field taken from it is null, except limit_type, which becomes 0,
     * and countDown, which becomes 0L. The same version value fills both the second and third
     * constructor arguments.
     */
    fun NewVideoDetailResponse.changeToEntity(mid: Long): VideoDetailEntity {
        val playInfo = arrayListOf<PlayInfo>()
        // Each play source is copied along with its episodes. A source whose episodes are null
        // gets an empty list, not null.
        this.infos?.playInfo?.forEach {
            val episode = arrayListOf<Episodes>()
            it.episodes?.forEach { eps ->
                episode.add(Episodes(eps.title, eps.url))
            }
            playInfo.add(
                PlayInfo(
                    it.icon,
                    it.down,
                    it.url,
                    it.source_id, episode
                )
            )
        }
        return VideoDetailEntity(
            mid,
            this.version,
            this.version,
            this.infos?.eps,
            this.infos?.category,
            this.infos?.update_progress,
            this.infos?.director,
            this.infos?.score,
            this.infos?.description,
            this.infos?.actor,
            this.infos?.subtitle,
            this.infos?.name,
            this.infos?.attributes,
            this.infos?.share_links,
            this.infos?.limit_type ?: 0,
            this.infos?.limit_id,
            if (playInfo.isEmpty()) {
                // An empty source list is stored as null, so a response with no sources and one
                // with a null source list give the same entity.
                null
            } else {
                playInfo
            },
            this.infos?.jumpUrl,
            this.infos?.year,
            this.infos?.subclass,
            this.infos?.pic_h,
            this.infos?.pic_v,
            this.infos?.lockEps,
            this.infos?.updatePlanStr,
            this.infos?.insertAdRule,
            this.infos?.countDown ?: 0L
        )
    }

    /**
     * Returns the cached dVersion only if movieId and dVersion are both positive and the first
     * play source has at least one episode. Otherwise it returns 0. For example, a cache with
     * dVersion 5 whose first source has no episodes gives 0, so the request is made as if there
     * were no cache. Only the first source is checked.
     */
    private fun checkNetVersion(obj: VideoDetailEntity?): Long {
        var version = 0L
        if (obj != null && obj.movieId > 0) {
            if (obj.dVersion > 0) {
                if (obj.playInfo.isNullOrEmpty() == false) {
                    if (obj.playInfo!![0].episodes.isNullOrEmpty() == false) {
                        version = obj.dVersion
                    }
                }
            }
        }
        return version
    }

    /**
     * Null input returns null. The result's playInfo is always a new list, empty when the entity
     * has none, and every copied source gets a non-null episodes list.
     */
    fun convertDataToModel(obj: VideoDetailEntity?): VideoDetailModel? {
        if (obj == null) {
            return null
        }
        val videoDetailResponse = VideoDetailModel()
        videoDetailResponse.actor = obj.actor
        videoDetailResponse.update_progress = obj.update_progress
        videoDetailResponse.director = obj.director
        videoDetailResponse.eps = obj.eps
        videoDetailResponse.category = obj.category
        videoDetailResponse.score = obj.score
        videoDetailResponse.description = obj.description
        videoDetailResponse.pic_h = obj.pic_h
        videoDetailResponse.pic_v = obj.pic_v
        videoDetailResponse.movieId = obj.movieId
        videoDetailResponse.subtitle = obj.subtitle
        videoDetailResponse.name = obj.name
        videoDetailResponse.attributes = obj.attributes
        videoDetailResponse.share_links = obj.share_links
        videoDetailResponse.limit_type = obj.limit_type
        videoDetailResponse.limit_id = obj.limit_id
        videoDetailResponse.jumpUrl = obj.jumpUrl
        videoDetailResponse.year = obj.year
        videoDetailResponse.subclass = obj.subclass
        videoDetailResponse.playInfo = arrayListOf()

        obj.playInfo?.forEach {
            val info = VideoDetailModel.PlayInfoResponse()
            info.icon = it.icon
            info.down = it.down
            info.url = it.url
            info.source_id = it.source_id
            info.episodes = arrayListOf()

            it.episodes?.forEach { eps ->
                val episode = EpisodesResponse()
                episode.title = eps.title
                episode.url = eps.url
                info.episodes?.add(episode)
            }
            videoDetailResponse.playInfo?.add(info)
        }
        videoDetailResponse.lockEps = obj.lockEps
        videoDetailResponse.updatePlanStr = obj.updatePlanStr
        videoDetailResponse.insertAdRule = obj.insertAdRule
        videoDetailResponse.countDown = obj.countDown
        return videoDetailResponse
    }

    /**
     * Requests the video detail from the server, sending the cached version so the
     * server can report whether the cached data is still current.
     */
    private fun fetchLatestDataUpdate(
        mid: Long,
        cacheModel: VideoDetailEntity?,
        callback: IVideoDetailResult?
    ): Disposable {
        // This version is sent with the request and is also signed together with mid by
        // NetRequestUtils.fetchNewSign.
        val version = checkNetVersion(cacheModel)
        return RetrofitUtils.instance.getApi<VideoDetailApi>(VideoDetailApi::class.java)
            .getVideoDetail(HttpUrl.fetchUpdateMovieUrl(), mid, version, NetRequestUtils.fetchNewSign(mid.toString(), version.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                Observable.create(ObservableOnSubscribe<NewVideoDetailResponse> { emitter ->
                    ContentTokenHandler.handleToken(
                        response,
                        object : ContentTokenCallback {
                            override fun onFailed() {
                                if (!emitter.isDisposed) {
                                    emitter.onError(Throwable("handleToken"))
                                }
                            }

                            override fun onSuccess(isRefreshToken: Boolean) {
                                // The response is emitted only when no token refresh happened.
                                // Each emit is skipped if the subscription has already been
                                // disposed.
                                if (!isRefreshToken) {
                                    if (!emitter.isDisposed) {
                                        emitter.onNext(response)
                                    }
                                } else {
                                    if (!emitter.isDisposed) {
                                        emitter.onError(Throwable("token,error"))
                                    }
                                }
                            }
                        })
                })
            }.subscribe({ response ->
                if (response.errorcode == Constants.VIDEO_DETAIL_MISSING_CODE) {
                    callback?.onVideoMissing()
                    return@subscribe
                }

                // This is the only branch that returns the cache without writing to the database.
                // If there was no cached entity, the callback gets null here.
                if (response.errorcode == 1) {
                    // The cached detail is returned as is
                    callback?.OnVideoDetail(convertDataToModel(cacheModel))
                    return@subscribe
                }

                if (response.errorcode == Constants.VIDEO_DETAIL_MISSING_CODE) {
                    callback?.onVideoMissing()
                    return@subscribe
                }

                // A response with no infos gives null rather than falling back to the cache.
                if (response.infos == null) {
                    callback?.OnVideoDetail(null)
                    return@subscribe
                }

                // The new entity is combined with the cache by UpdateEntityUtils.update, and the
                // result is written before it is converted for the callback.
                val newData = response.changeToEntity(mid)
                var localModel = UpdateEntityUtils.update(cacheModel, newData)
                RoomDatabaseUtils.getInstance().videoDao().insert(localModel)
                if (localModel == null) {
                    // When the merge yields null, the stored row for mid is read back and used
                    // instead.
                    localModel = RoomDatabaseUtils.getInstance().videoDao().query(mid)
                }
                callback?.OnVideoDetail(convertDataToModel(localModel))
            }, { e ->
                e.printStackTrace()
                // Network, signing and token failures all end here, and the callback cannot tell
                // them apart from a response with no infos.
                callback?.OnVideoDetail(null)
            })
    }

    /**
     * The cache is read synchronously on the calling thread before the request starts. Disposing
     * the returned Disposable before a result arrives stops the callback from being called.
     */
    fun fetchVideoDetail(mid: Long, callback: IVideoDetailResult?): Disposable? {
        val cacheDetail = RoomDatabaseUtils.getInstance().videoDao().query(mid)
        return fetchLatestDataUpdate(mid, cacheDetail, callback)
    }
}
