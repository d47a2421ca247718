/*
 * Declares Retrofit endpoints that return RxJava Observables. getVadInfo calls a fixed path with
 * channel and sign query values, while fetchToken requests whatever full URL the caller passes.
 */
package com.sollano.analyse.api

import com.sollano.analyse.response.VadInfoModel
import com.sollano.analyse.response.VadModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface VadApi {

    /**
     * 获取Vad的信息
     */
    @GET("/app/content/doGetAds")
    fun getVadInfo(
            @Query("channel") channel: String,
            @Query("sign") sign: String
    ): Observable<VadInfoModel>

    @GET
    fun fetchToken(@Url url:String): Observable<VadModel>
}
