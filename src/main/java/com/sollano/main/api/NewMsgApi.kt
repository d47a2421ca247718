/*
 * Declares one Retrofit call that returns a plain Call, which the caller must execute or enqueue
 * itself.
 */
package com.sollano.main.api

import com.sollano.main.mvvm.model.NewMsgModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NewMsgApi {

    @GET
    fun getHomeModel(
        @Url url: String,
        @Query("device_id") device_id: String,
        @Query("index") index: Long,
        @Query("platform") platform: String,
        @Query("channel") channel: String
    ): Call<NewMsgModel>
}
