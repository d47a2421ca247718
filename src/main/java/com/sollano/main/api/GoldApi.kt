/*
 * Declares Retrofit POST calls that put the token into the URL path and send a GoldRequestBody as
 * the body; both return a VideoGoldModel Observable.
 */
package com.sollano.main.api

import com.sollano.main.mvvm.model.GoldRequestBody
import com.sollano.main.mvvm.model.VideoGoldModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GoldApi {

    /**
     * Retrofit encodes the token before placing it in front of .do.
     */
    @POST("app/coins/doReceive/{token}.do")
    fun addGold(
            @Path("token") token: String,
            @Body body: GoldRequestBody
    ): Observable<VideoGoldModel>


    @POST("app/coins/doRemaining/{token}.do")
    fun queryVideoGold(
            @Path("token") token: String,
            @Body body: GoldRequestBody
    ): Observable<VideoGoldModel>


}
