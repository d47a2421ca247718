/*
 * Declares two Retrofit GET calls for live TV, one for categories and one for channel lists. Each
 * takes its URL from the caller and sends the same platform, channel and format queries.
 */
package com.sollano.main.api

import com.sollano.main.live.ChannelListResponse
import com.sollano.main.live.LiveNavResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveTvApi {

    /**
     * 直播分类
     */
    @GET
    fun getChannelNav(
        @Url url: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String,
        @Query("format") format: String,
    ): Observable<LiveNavResponse>

    /**
     * 直播列表
     */
    @GET
    fun getChannelList(
        @Url url: String,
        @Query("platform") platform: String,
        @Query("channel") channel: String,
        @Query("format") format: String,
    ): Observable<ChannelListResponse>

}
