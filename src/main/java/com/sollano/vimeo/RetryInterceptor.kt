/*
 * OkHttp interceptor that sends a request again while its response is unsuccessful, up to maxRetry
 * extra attempts.
 */
package com.sollano.vimeo

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor : Interceptor {

    private var maxRetry = 3
    private val isRetry = true

    /**
     * A retry count of zero or less keeps the default of 3.
     */
    constructor(retry: Int) {
        if (retry > 0) {
            maxRetry = retry
        }
    }


    override fun intercept(chain: Interceptor.Chain?): Response? {
        var response: Response? = null
        val request = chain?.request()
        // A null chain or request returns null and sends nothing.
        if (chain == null || request == null)
            return response
        response = chain.proceed(request)
        if (!isRetry)
            return response
        // 重试条件为请求失败和请求次数小于maxRetry
        var tries = 0
        // Each failed response is closed to free its connection before the next attempt. With
        // maxRetry 3, a request that always fails is sent 4 times, and the fourth response is
        // returned.
        while (response != null && !response.isSuccessful && tries < maxRetry) {
            tries++
            response.close()
            response = chain.proceed(request)
        }
        // The counter is local to each call, so every request starts again from zero.
        return response
    }

}
