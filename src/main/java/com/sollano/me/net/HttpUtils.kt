/*
 * Each call asks RetrofitUtils.instance for a MeApiService. Whether the same object comes back
 * each time depends on RetrofitUtils.
 */
package com.sollano.me.net

import com.sollano.retrofit.RetrofitUtils

/**
 * MeApiService on the user host (no cache) and on the content host (cached; callers mostly pass a
 * full @Url).
 */
object HttpUtils {
    fun getUserApi(): MeApiService = RetrofitUtils.instance.getUserApi(MeApiService::class.java)

    fun getSysApi(): MeApiService = RetrofitUtils.instance.getApi(MeApiService::class.java)
}
