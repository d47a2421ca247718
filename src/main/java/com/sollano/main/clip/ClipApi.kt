/*
 * Declares the Retrofit endpoints for the short-video screens. Methods with a @Url parameter call
 * the full address the caller passes, in place of the base URL. The others use paths resolved
 * against the Retrofit base URL. Every method except getClipTitleData is a suspend function; that
 * one returns an RxJava Observable and sends a two-hour Cache-Control max-age.
 */
package com.sollano.main.clip

import com.sollano.main.clip.bean.ClipPageResponse
import com.sollano.main.clip.bean.ShortVideoResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ClipApi {

    @GET
    suspend fun getCateVideoPage(
            @Url url: String,
            @Query("address") address: String,
            @Query("curPage") curPage: Int,
            @Query("type") type: Int,
            @Query("sign") sign: String): CateVideoPageResponse


    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getClipTitleData(
            @Url url: String,
            @Query("platform") platform: String,
            @Query("format") format: String,
            @Query("channel") channel: String
    ): Observable<ClipTitleResponse>

    @GET
    suspend fun getVideoPage(
            @Url url: String,
            @Query("address") address: String,
            @Query("curPage") format: String,
            @Query("sign") sign: String
    ): ClipPageResponse


    /**
     * With no leading slash, Retrofit resolves this path under the base URL's own path. The
     * slash-prefixed paths below resolve from the host root.
     */
    @GET("app/shortvideo/getShortVideo")
    suspend fun getShortVideo(@Query("pageNum") pageNum: String): ShortVideoResponse

    @GET("/app/shortvideo/getCateShortVideo")
    suspend fun getOtherShortVideo(
            @Query("type") type: Int,
            @Query("pageNum") pageNum: String
    ): CateShortVideoResponse


    @GET("/app/shortvideo/getVideoCates")
    suspend fun getVideoCates(): VideoCatesResponse


    /**
     * The LongVideoParams object is sent as the POST body through whatever converter the Retrofit
     * instance is configured with.
     */
    @POST("/app/shortvideo/getLongVideo")
    suspend fun getLongVideo(@Body request: LongVideoParams): LongVideoRequest

}
