package com.sollano.retrofit.interceptor

import android.text.TextUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkInterceptor: Interceptor {
    /**
     *  强制使用网络获取数据
     * @param request
     * @return
     */
    private fun getForceNetworkRequest(request: Request): Request {
        return request.newBuilder()
            .removeHeader("Pragma") //移除header中的Pragma参数（Pragma 参数类型与 Cache-Control）
            .cacheControl(CacheControl.FORCE_NETWORK) //设置类型为强制网络
            .build()
    }

    /**
     * 强制使用缓存获取数据
     * @param request
     * @return 强制使用缓存的request对象
     */
    private fun getForceCacheRequest(request: Request): Request {
        return request.newBuilder()
            .removeHeader("Pragma")
            .cacheControl(CacheControl.FORCE_CACHE) //设置类型为强制缓存
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // 将请求的缓存控制写入响应头
        val request = chain.request()
        // The request goes to the network first. Only the response headers are changed afterwards.
        val response = chain.proceed(request)
        // CacheControl.toString() is empty when the request set no cache directives. In that case
        // the response is passed back untouched.
        val cacheControl = request.cacheControl().toString()
        return if (TextUtils.isEmpty(cacheControl)) {
            response
        } else response.newBuilder()
            .addHeader("Cache-Control", cacheControl)
            .removeHeader("Pragma")
            .build()
    }

}
