/*
 * Wraps a Retrofit call in a LiveData that posts the response body to its observers, or null when
 * the call fails. Retrofit reads responseType to choose the body converter, and then calls adapt
 * once for each service call, so each call gets its own LiveData and AtomicBoolean.
 */
package com.sollano.retrofit.adapterFactor

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R> (var type: Type) :CallAdapter<R ,LiveData<R>> {
    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<R>?): LiveData<R> {
        return object : LiveData<R>() {
            val flag = AtomicBoolean(false);

            override fun onActive() {
                super.onActive()
                // 只在首次激活时发起请求
                if (flag.compareAndSet(false, true)) {
                    call!!.enqueue(object : Callback<R> {
                        override fun onFailure(call: Call<R>?, t: Throwable?) {
                            postValue(null)
                        }

                        override fun onResponse(call: Call<R>?, response: Response<R>?) {
                            // Retrofit's body() is null for a non-2xx response, so observers
                            // receive null there as well as on failure.
                            postValue(response?.body())
                        }
                    });
                }
            }
        }
    }
}
