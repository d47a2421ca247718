/*
 * Retrofit endpoints that return the raw response body as a String, looked up either by video id
 * or by a full URL.
 */
package com.sollano.main.down.tube

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface YoutubeParseApi {

    /**
     * 根据视频id获取视频信息
     */
    @GET("get_video_info?hl=en&el=embedded")
    fun getParse(@Query("video_id") videoId: String): Observable<String>

    @GET
    fun getParseByUrl(@Url url: String): Observable<String>

}
