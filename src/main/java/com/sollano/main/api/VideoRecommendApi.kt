/*
 * Declares one Retrofit GET call for recommendation data, sent to a URL the caller supplies.
 */
package com.sollano.main.api

import com.sollano.main.mvvm.model.VideoRecommendResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface VideoRecommendApi {

    /**
     * The query key is channel even though its parameter is named format; responses may be cached
     * for up to 7200 seconds.
     */
    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getRecommendModelNew(
        @Url url: String,
        @Query("platform") platform: String,
        @Query("channel") format: String
    ): Observable<VideoRecommendResponse>
}
