/*
 * Loads related videos for one id in two steps. A Retrofit call, threaded by ThreadTransformer,
 * returns the related entries. Their positive movie ids and versions are then sent to
 * VideoBatchlUtils for detail records, and each entry receives its matching VideoDetailModel
 * before the list goes to the callback. Entries left without details are filtered out, and the
 * returned Disposable lets the caller cancel the request.
 */
package com.sollano.main.mvvm.model

import com.sollano.common.bean.ResultsBean
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.IVideoBatchCallback
import com.sollano.common.tools.VideoBatchlUtils
import com.sollano.main.api.VideoRecommendApi
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitCallback
import com.sollano.retrofit.RetrofitUtils
import com.sollano.retrofit.ThreadTransformer
import com.obleza.db.bean.VideoDetailModel
import io.reactivex.disposables.Disposable

class VideoRecommendModel {
    companion object {
        /**
         * genreId is required and is formatted as a decimal into the related/v2 path on the
         * HttpUrl base. The callback may be null.
         */
        fun getRecommendList(
            genreId: Long?, retrofitCallback: RetrofitCallback<ArrayList<RelatedVideo>>?
        ): Disposable {
            return RetrofitUtils.instance.getApi(VideoRecommendApi::class.java)
                .getRecommendModelNew(
                    String.format(HttpUrl.fetchYqContent() + "related/v2/%d/?format=json", genreId!!),
                    "mobile-android",
                    AppUtils.getChannelValue()
                )
                .compose(ThreadTransformer.setThreadTransform())
                .subscribe({
                    // A null response or an empty data list ends here without any callback firing.
                    if (it == null) {
                        return@subscribe
                    } else {
                        val list = it.data
                        if (list.isNullOrEmpty()) {
                            return@subscribe
                        } else {
                            val rs = ArrayList<RelatedVideo>()
                            // Only ids above zero are requested from the batch lookup.
                            list.forEach { rb ->
                                if (rb.movie_id > 0) {
                                    rs.add(rb)
                                }
                            }
                            val rs1 = ArrayList<ResultsBean>()
                            rs.forEach {
                                rs1.add(ResultsBean(it.movie_id, it.movie_version))
                            }
                            VideoBatchlUtils.fetchMovieSimpleBatch(rs1,
                                object : IVideoBatchCallback {
                                    // A null batch result is reported as a failure. An empty
                                    // result ends as an empty success list after the filter below.
                                    override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                                        if (videoList == null) {
                                            if (retrofitCallback != null) {
                                                retrofitCallback.onFailed(
                                                    Throwable(
                                                        "error videoList"
                                                    )
                                                )
                                            }
                                            return
                                        }
                                        // Matching runs over the full data list, not rs, comparing
                                        // each entry's movie_id with every detail's movieId. When
                                        // two details share a movieId, the later one wins.
                                        list.forEach {
                                            videoList.forEach { video ->
                                                if (it.movie_id == video.movieId)
                                                    it.videoDetailModel = video
                                            }
                                        }
                                        if (retrofitCallback != null) {
                                            retrofitCallback.onSuccess(list.filter {
                                                //  过滤非法视频
                                                it.videoDetailModel != null
                                            } as ArrayList<RelatedVideo>)
                                        }
                                    }
                                })
                        }
                    }
                }, {
                    // Network and mapping errors are printed and then passed on; a null throwable
                    // becomes a generic error.
                    if (it != null) {
                        it.printStackTrace()
                        if (retrofitCallback != null) {
                            retrofitCallback.onFailed(it)
                        }
                    } else {
                        if (retrofitCallback != null) {
                            retrofitCallback.onFailed(Throwable("error"))
                        }
                    }
                })
        }

    }

}
