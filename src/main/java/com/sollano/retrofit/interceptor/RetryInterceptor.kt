package com.sollano.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor constructor(retry:Int): Interceptor {

    //默认重试的次数
    var maxRetry: Int = 3

    //已重试的次数
    var retryNum = 0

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
            while (!response.isSuccessful && retryNum < maxRetry) {
                retryNum++
                response.close()

                response = chain.proceed(request)
            }

            // The counter is stored on the instance and reset after each call, so the next request
            // starts again from zero.
            retryNum = 0
        }

        return response

    }
}
