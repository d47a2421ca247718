/*
 * Retrofit declarations that load album video lists as RxJava Observables. getClipListDataFirst
 * builds its request from an album id, while getClipListDataByUrl takes a complete URL in place of
 * the base URL. Both send Authorization and Accept per call along with the query options. Both
 * also send Cache-Control max-age=7200, so a cached response up to two hours old may be used.
 */
package com.sollano.main.clip

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface VimeoApi {
    @Headers("Cache-Control:max-age=7200")
    @GET("https://api.vimeo.com/me/albums/{vid}/videos")
    fun getClipListDataFirst(
        @Path("vid") vid: String,
        @Header("Authorization") Authorization: String,
        @Header("Accept") Accept: String,
        @QueryMap options: Map<String, String>,
    ): Observable<ClipVideoListResponse?>

    @Headers("Cache-Control:max-age=7200")
    @GET
    fun getClipListDataByUrl(
        @Url url: String,
        @Header("Authorization") Authorization: String,
        @Header("Accept") Accept: String,
        @QueryMap options: Map<String, String>,
    ): Observable<ClipVideoListResponse?>
}
