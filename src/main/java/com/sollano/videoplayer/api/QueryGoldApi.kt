/*
 * Retrofit interface for the coin unlock call: it POSTs a GoldRequestBody to a path that embeds
 * the token and emits the resulting QueryCount.
 */
package com.sollano.videoplayer.api

import com.sollano.videoplayer.bean.QueryCount
import com.sollano.videoplayer.model.GoldRequestBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface QueryGoldApi {

    @POST("app/coins/doUnlock/{token}.do")
    fun unlockByGold(@Path("token") token: String, @Body body: GoldRequestBody): Observable<QueryCount>
}
