/*
 * Exposes the pay endpoints as suspend calls that return Result. Each method reads the stored
 * token from SPUtils, gets PayApi from RetrofitUtils and runs the request inside safeApiCall. Any
 * exception thrown there becomes Result.Error, including the one raised by !! when the response is
 * null. Some methods pass the token as an argument, while others build the request URL from it
 * through HttpUrl. Only the two fetch methods reject an empty token before making a call.
 */
package com.sollano.common.repository

import android.text.TextUtils
import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.CreateParams
import com.sollano.common.pay.CreateResponse
import com.sollano.common.pay.DoExchangeResponse
import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.pay.DoReceiveResponse
import com.sollano.common.pay.ExchangeParams
import com.sollano.common.pay.PackageParams
import com.sollano.common.pay.PackageResponse
import com.sollano.common.pay.PayApi
import com.sollano.common.pay.ReceiveParams
import com.sollano.common.pay.RemainParams
import com.sollano.common.pay.TotalResponse
import com.sollano.common.tools.SPUtils
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils

class PayRepository : BaseRepository() {

    /**
     * A single instance is created lazily on first access and shared; getInstance returns that
     * same object.
     */
    companion object {
        @get:JvmName("instance")
        val instance: PayRepository by lazy {
            PayRepository()
        }
        fun getInstance() = instance
    }

    suspend fun doCheckIn(request: RemainParams): Result<CheckInResponse> {
        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            // The token is passed as-is, even when empty, and the server decides whether it is
            // valid.
            val response = payApi.doCheckIn(SPUtils.instance.token, request)
            Result.Success(response!!)
        }
    }

    suspend fun doExchange(request: ExchangeParams): Result<DoExchangeResponse> {
        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            // Here the token is placed in the URL built by HttpUrl instead of being sent as its
            // own argument.
            val response = payApi.doExchange(HttpUrl.fetchDoExchange(SPUtils.instance.token), request)
            Result.Success(response!!)
        }
    }

    suspend fun doGetMore(request: RemainParams): Result<DoGetMoreResponse> {
        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            val response = payApi.doGetMore(SPUtils.instance.token, request)
            Result.Success(response!!)
        }
    }

    suspend fun doReceive(request: ReceiveParams): Result<DoReceiveResponse> {
        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            val response = payApi.doReceive(SPUtils.instance.token, request)
            Result.Success(response!!)
        }
    }

    suspend fun doTotal(request: RemainParams): Result<TotalResponse> {
        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            val response = payApi.doTotal(SPUtils.instance.token, request)
            Result.Success(response!!)
        }
    }

    suspend fun fetchPayCreate(params: CreateParams): Result<CreateResponse> {
        val token = SPUtils.instance.token
        // A null or empty token returns early without any network call, so this error is a plain
        // Exception and not the IOException that safeApiCall produces.
        if (TextUtils.isEmpty(token)) {
            return Result.Error(Exception("token null"))
        }

        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            // The token is known to be non-empty at this point, so it only shapes the URL passed
            // to doCreate.
            val response = payApi.doCreate(HttpUrl.fetchDoCreate(token), params)
            Result.Success(response!!)
        }
    }

    suspend fun fetchPayPackage(params: PackageParams): Result<PackageResponse> {
        val token = SPUtils.instance.token
        if (TextUtils.isEmpty(token)) {
            // This is the same early exit as in fetchPayCreate, and it also runs before any PayApi
            // lookup.
            return Result.Error(Exception("token null"))
        }

        return safeApiCall {
            val payApi = RetrofitUtils.instance.getUserApi(PayApi::class.java)
            val response = payApi.doPackage(HttpUrl.fetchDoPackage(token), params)
            Result.Success(response!!)
        }
    }

}
