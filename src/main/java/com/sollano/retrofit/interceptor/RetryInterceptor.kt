package com.sollano.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor constructor(retry:Int): Interceptor {

    //默认重试的次数
    var maxRetry: Int = 3

    //是否需要重试
    val isRetry = true

    /**
     * A value of zero or less keeps the default of 3 retries.
     */
    init {
        if (retry > 0) {
            maxRetry = retry
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        var response = chain.proceed(request)
        if (isRetry) {
            // With maxRetry = 3 a failing URL is sent at most 4 times. Each failed response is
            // closed before the next try so its connection is released.
            var tries = 0
            while (!response.isSuccessful && tries < maxRetry) {
                tries++
                response.close()

                response = chain.proceed(request)
            }
            // The counter is local to each call, so every request starts again from zero.
        }

        return response

    }
}
