/*
 * Declares Retrofit endpoints for fetching one video's detail, batch-updating movies from
 * id-version pairs, and checking a login token. The detail and batch calls take their full URL at
 * call time. The batch update and login check each have an RxJava Observable form and a suspend
 * twin.
 */
package com.sollano.common.video

import com.sollano.common.base.RefreshTokenResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VideoDetailApi {

    /**
     * 获取视频详情
     *
     * @param url 请求地址
     * @param movieId 电影id
     * @param version 版本
     * @param sign 签名sign
     */
    @GET
    fun getVideoDetail(
        @Url url: String,
        @Query("movieId") movieId: Long,
        @Query("version") version: Long,
        @Query("sign") sign: String
    ): Observable<NewVideoDetailResponse>

    /**
     * 批量更新所有电影
     */
    @POST
    fun doUpdateAllMovies(
        @Url url: String,
        @Body request: UpdateAllMoviesRequest
    ): Observable<UpdateAllMoviesResponse>

    /**
     * Same request as doUpdateAllMovies, but as a coroutine suspend call that returns the response
     * body directly.
     */
    @POST
    suspend fun doUpdateAllMovies1(
        @Url url: String,
        @Body request: UpdateAllMoviesRequest
    ): UpdateAllMoviesResponse

    /**
     * A relative path, so it resolves against the Retrofit base URL; token, platform and channel
     * go as query parameters.
     */
    @GET("app/member/doIsLogin.do")
    fun doIsLogin(
        @Query("token") token: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String
    ): Observable<RefreshTokenResponse>

    @GET("app/member/doIsLogin.do")
    suspend fun doIsLogin1(
        @Query("token") token: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String
    ): RefreshTokenResponse
}
