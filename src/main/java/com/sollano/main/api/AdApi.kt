/*
 * Declares Retrofit calls for ad data as RxJava Observables; both hit the same adId path with the
 * same platform and channel queries and differ only in the model the response body is parsed into.
 */
package com.sollano.main.api

import com.sollano.main.mvvm.model.VideoAdModel
import com.sollano.main.mvvm.model.VideoListAdModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated("4.0废弃")
interface AdApi {

    /**
     * Cache-Control max-age=7200 lets a response be reused from cache for up to 7200 seconds, two
     * hours.
     */
    @GET("api/ad/v2/{adId}/")
    @Headers("Cache-Control:max-age=7200")
    fun getAds(
        @Path("adId") adId: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String
    ): Observable<VideoAdModel>


    @GET("api/ad/v2/{adId}/")
    @Headers("Cache-Control:max-age=7200")
    fun getListAds(
        @Path("adId") adId: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String
    ): Observable<VideoListAdModel>
}
