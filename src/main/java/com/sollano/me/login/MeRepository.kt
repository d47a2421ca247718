/*
 * Keeps one lazily created repository that sends a check-in request through the user API with the
 * token from SPUtils and wraps the reply in a Result through safeApiCall.
 */
package com.sollano.me.login

import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.PayApi
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.BaseRepository
import com.sollano.common.repository.Result
import com.sollano.common.tools.SPUtils
import com.sollano.retrofit.RetrofitUtils

class MeRepository : BaseRepository() {
    companion object {
        /**
         * The JvmName annotation gives Java callers an instance() getter, and getInstance()
         * returns the same object.
         */
        @get:JvmName("instance")
        val instance: MeRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MeRepository()
        }
        fun getInstance() = instance
    }

    suspend fun doCheckIn(request: RemainParams): Result<CheckInResponse> = safeApiCall {
        // The !! throws a NullPointerException inside the safeApiCall block if doCheckIn returns
        // null.
        Result.Success(RetrofitUtils.instance.getUserApi(PayApi::class.java).doCheckIn(SPUtils.instance.token, request)!!)
    }
}
