/*
 * Retrofit declarations for the pay and coin endpoints, each posting a params object as the
 * request body. The package, create, confirm and exchange calls take a full URL at call time,
 * while the coin calls build their path from a token. Every call except doConfirm is a suspend
 * function returning a nullable response; doConfirm returns an RxJava Observable that sends only
 * once subscribed.
 */
package com.sollano.common.pay

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PayApi {

    @POST()
    suspend fun doPackage(
            @Url url: String,
            @Body params: PackageParams
    ): PackageResponse?

    @POST()
    suspend fun doCreate(
            @Url url: String,
            @Body params: CreateParams
    ): CreateResponse?


    @POST()
    fun doConfirm(
            @Url url: String,
            @Body params: ConfirmParams
    ): Observable<ConfirmResponse>


    /**
     * With its leading slash, this path resolves against the host root, unlike the relative coin
     * paths below it.
     */
    @POST("/app/coins/doTotal/{token}.do")
    suspend fun doTotal(
            @Path("token") token: String,
            @Body request: RemainParams
    ): TotalResponse?

    @POST("app/coins/doGetMore/{token}.do")
    suspend fun doGetMore(
            @Path("token") token: String,
            @Body request: RemainParams
    ): DoGetMoreResponse?

    @POST("app/coins/doCheckIn/{token}.do")
    suspend fun doCheckIn(
            @Path("token") token: String,
            @Body request: RemainParams
    ): CheckInResponse?

    @POST("app/coins/doReceive/{token}.do")
    suspend fun doReceive(
            @Path("token") token: String,
            @Body request: ReceiveParams
    ): DoReceiveResponse?

    @POST
    suspend fun doExchange(
            @Url url: String,
            @Body request: ExchangeParams
    ): DoExchangeResponse?


}
