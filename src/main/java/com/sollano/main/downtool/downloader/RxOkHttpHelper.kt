/*
 * Lazily builds one shared OkHttpClient that retries on connection failure and has 15-second
 * connect, read and write timeouts. getHttpClient returns that same instance on every call after
 * the first.
 */
package com.sollano.main.downtool.downloader

import android.os.Build
import com.sollano.retrofit.ssl.SSLSocketFactoryCompat
import com.sollano.retrofit.ssl.MyX509TrustManager
import com.sollano.retrofit.ssl.RxHostnameVerifier
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

class RxOkHttpHelper {
    companion object {
        private var httpClient: OkHttpClient? = null
        private fun buildOkHttpClient(): OkHttpClient {
            val httpClientBuilder = OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
            // On Android 4.4 and older, the client uses a custom SSL socket factory, trust manager
            // and hostname verifier for TLS connections.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                val trustManager = MyX509TrustManager()
                val factoryCompat: SSLSocketFactory = SSLSocketFactoryCompat()
                httpClientBuilder.hostnameVerifier(RxHostnameVerifier())
                    .sslSocketFactory(factoryCompat, trustManager)
            }
            return httpClientBuilder.build()
        }

        fun getHttpClient(): OkHttpClient {
            if (httpClient == null) {
                httpClient = buildOkHttpClient()
            }
            return httpClient as OkHttpClient
        }
    }
}
