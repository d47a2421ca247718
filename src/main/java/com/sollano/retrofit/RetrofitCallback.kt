/*
 * Generic callback that receives either the typed result or the throwable that ended the call.
 */
package com.sollano.retrofit

interface RetrofitCallback<T> {
    fun onSuccess(t: T)
    fun onFailed(ex: Throwable)
}
