/*
 * Declares Retrofit GET calls for login and for content updates. Apart from doLogin, each call
 * sends a query named to, an id, version and sign. Most update endpoints come in pairs: an
 * Observable variant for RxJava callers and a suspend variant for coroutines. Each pair shares one
 * path and one set of query names, so changing a parameter means changing both.
 */
package com.sollano.main.api

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HomeApi {

    @GET
    fun doLogin(
            @Url url: String,
            @Query("version") version: String,
            @Query("unlock_version") unlock_version: Long,
            @Query("sign") sign: String
    ): Observable<NetLoginResponse>

    /**
     * This Observable variant reports failures through onError.
     */
    @GET("app/content/doUpdateTemp.do")
    fun doUpdateTemp(
            @Query("to") toVersion: String,
            @Query("temp_id") temp_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): Observable<UpdateTempResponse>

    /**
     * This suspend variant throws on failure instead, and its nullable return type lets an empty
     * body come back as null rather than failing.
     */
    @GET("app/content/doUpdateTemp.do")
    suspend fun doUpdateTemp1(
            @Query("to") toVersion: String,
            @Query("temp_id") temp_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): UpdateTempResponse?

    @GET("app/content/doUpdateFocus.do")
    fun doUpdateFocus(
            @Query("to") toVersion: String,
            @Query("focus_id") focus_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): Observable<UpdateFocusResponse>


    /**
     * Same contract as doUpdateTemp1, but it sends focus_id and parses UpdateFocusResponse.
     */
    @GET("app/content/doUpdateFocus.do")
    suspend fun doUpdateFocus1(
            @Query("to") toVersion: String,
            @Query("focus_id") focus_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): UpdateFocusResponse?

    @GET("app/content/doUpdateContent.do")
    fun doUpdateContent(
            @Query("to") toVersion: String,
            @Query("content_id") content_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): Observable<UpdateContentResponse>

    /**
     * Same contract as doUpdateTemp1, but it sends content_id and parses UpdateContentResponse.
     */
    @GET("app/content/doUpdateContent.do")
    suspend fun doUpdateContent1(
            @Query("to") toVersion: String,
            @Query("content_id") content_id: String,
            @Query("version") version: String,
            @Query("sign") sign: String
    ): UpdateContentResponse?

    @GET("app/content/doUpdateGenres.do")
    fun doUpdateGenres(
            @Query("to") toVersion: String,
            @Query("top_id") top_id: String,
            @Query("version") version: String,
            @Query("app_version") appVersion: String,// app版本
            @Query("advertising_version") adVersion: String,// 广告版本
            @Query("sign") sign: String
    ): Observable<UpdateGenresResponse>


}
