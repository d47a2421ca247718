/*
 * Retrofit interface for Vimeo GET calls. Each takes an absolute @Url, which replaces the client's
 * base URL, together with Authorization and Accept headers and a query map supplied per call.
 * getVideo returns one Video, and getVideos returns a VideoList.
 */
package com.sollano.vimeo

import com.vimeo.networking.model.Video
import com.vimeo.networking.model.VideoList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface VimeoVideoApi {
    @GET
    fun getVideo(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("Accept") accept: String,
        @QueryMap options: Map<String, String>
    ): Observable<Video>

    @GET
    fun getVideos(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Header("Accept") accept: String,
        @QueryMap options: Map<String, String>
    ): Observable<VideoList>
}
