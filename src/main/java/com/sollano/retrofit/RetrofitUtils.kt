/*
 * Holds the app's shared OkHttp clients and Retrofit instances behind a lazily created singleton.
 * init must run first. It builds one client with a disk cache and a cache-forcing interceptor, and
 * a second client without a cache. The getApi variants read these lateinit fields and throw if
 * init was skipped. getApi and getUserApi build their Retrofit once and reuse it, while
 * getStringApi builds a fresh one per call with a String converter.
 */
package com.sollano.retrofit

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.sollano.retrofit.interceptor.RetryInterceptor
import com.sollano.retrofit.ssl.MyX509TrustManager
import com.sollano.retrofit.ssl.RxHostnameVerifier
import com.sollano.retrofit.ssl.SSLSocketFactoryCompat
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitUtils {
    private var retrofit: Retrofit? = null
    private var retrofitUser: Retrofit? = null
    /**
     * Timeouts are in seconds and are shared by both clients.
     */
    private val connectTime = 15
    private val readTime = 15
    private val writeTime = 15
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var okHttpClientNoCache: OkHttpClient
    fun init() {
        okHttpClient = initOkHttpClient()
        okHttpClientNoCache = initOkHttpClientNoCache()
    }

    private fun allowAllSSL(builder: OkHttpClient.Builder) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                builder.hostnameVerifier(RxHostnameVerifier())
                builder.sslSocketFactory(SSLSocketFactoryCompat(), MyX509TrustManager())
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
    private fun initOkHttpClient():OkHttpClient{
        // Reads the context from RetrofitContext; the disk cache goes in a json folder under its
        // external cache directory, created if absent.
        val  context: Context =RetrofitContext.context
        val build = OkHttpClient.Builder()
        val httpCacheDirectory = File(context.externalCacheDir, "json")
        if (!httpCacheDirectory.exists()) {
            httpCacheDirectory.mkdirs()
        }
        val cacheSize = 100 * 1024 * 1024 // 100 MiB
        build.cache(Cache(httpCacheDirectory, cacheSize.toLong()))
        allowAllSSL(build)
        build.connectTimeout(connectTime.toLong(), TimeUnit.SECONDS)
        build.readTimeout(readTime.toLong(), TimeUnit.SECONDS)
        build.writeTimeout(writeTime.toLong(), TimeUnit.SECONDS)
        build.retryOnConnectionFailure(true)
        build.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                var request = chain.request()
                val cacheControl: CacheControl = request.cacheControl()
                // Only requests that carry Cache-Control directives take the cache path; an empty
                // string means none were set, and such requests go straight to the network.
                if (!TextUtils.isEmpty(cacheControl.toString())) {
                    // FORCE_CACHE makes OkHttp answer only from the cache and return 504 when
                    // nothing is stored, so a 200 here means a stored copy exists.
                    request = getForceCacheRequest(request)
                    val forceCacheResponse = chain.proceed(request)
                    return if (forceCacheResponse.code() == 200) {
                        // 有强制缓存
                        val requestMillis = forceCacheResponse.receivedResponseAtMillis()
                        val nowMillis = System.currentTimeMillis()
                        // With max-age 7200, a copy received three hours ago is refetched. Without
                        // max-age, maxAgeSeconds() is -1, the limit becomes -1000 ms, and the copy
                        // is always refetched.
                        val maxTimeMillis = cacheControl.maxAgeSeconds() * 1000
                        if (nowMillis - requestMillis >= maxTimeMillis) {
                            // This application interceptor may call proceed more than once, so the
                            // unused cached response is closed before the network call.
                            forceCacheResponse.close()
                            return chain.proceed(chain.request())
                        } else forceCacheResponse
                    } else {
                        // 无缓存
                        forceCacheResponse.close()
                        chain.proceed(chain.request())
                    }
                }
                return chain.proceed(chain.request())
            }

            private fun getForceCacheRequest(request: Request): Request {
                return request.newBuilder()
                        .removeHeader("Pragma")
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build()
            }
        })
        // Added after the cache interceptor, so every proceed made above passes through it.
        build.addInterceptor(RetryInterceptor(3))
        return build.build()
    }
    private fun initOkHttpClientNoCache():OkHttpClient{
        val build = OkHttpClient.Builder()
        allowAllSSL(build)
        build.connectTimeout(connectTime.toLong(), TimeUnit.SECONDS)
        build.readTimeout(readTime.toLong(), TimeUnit.SECONDS)
        build.writeTimeout(writeTime.toLong(), TimeUnit.SECONDS)
        build.retryOnConnectionFailure(true)
        build.addInterceptor(RetryInterceptor(3))
        return build.build()
    }
    fun <T> getApi(service: Class<T>): T {
        // Built once, on the first call, so the base URL stays fixed even if the channel-derived
        // host would later differ.
        if (retrofit == null) {
            var ulr = HttpUrl.fetchYJBaseUrl()
            retrofit = Retrofit.Builder()
                    .baseUrl(ulr)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
        }
        return retrofit!!.create(service)
    }

    /**
     * Yields max-age=7200. Used as a request's Cache-Control header, it sends the request down the
     * cache path and sets the two-hour limit checked there.
     */
    val cacheControl: String
        get() {
            val builder = CacheControl.Builder()
            builder.maxAge(2, TimeUnit.HOURS)
            return builder.build().toString()
        }

    fun <T> getStringApi(service: Class<T>): T {
        // Creates a new instance per call, using the caching client and the scalars converter so
        // responses can be read as plain String.
        var retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL_YUB)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit.create(service)
    }

    fun <T> getUserApi(service: Class<T>): T {
        // Uses the client that has no cache and no forcing interceptor, so these calls never get
        // cached responses.
        if (retrofitUser == null) {
            val ulr: String = HttpUrl.fetchYqUserUrl()
            retrofitUser = Retrofit.Builder()
                    .baseUrl(ulr)
                    .client(okHttpClientNoCache)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
        }
        return retrofitUser!!.create(service)
    }

    companion object {
        /**
         * Renames the getter to instance() for Java; otherwise its JVM name getInstance() would
         * clash with the function below.
         */
        @get:JvmName("instance")
        val instance: RetrofitUtils by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitUtils()
        }
        fun getInstance() = instance
    }
}
