/*
 * Gives Retrofit a LiveDataCallAdapter for service methods whose return type is a parameterized
 * LiveData, and throws IllegalArgumentException for any other return type.
 */
package com.sollano.retrofit.adapterFactor

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) {
            throw IllegalArgumentException("返回值需为参数化类型")
        }
        if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) {
            throw IllegalArgumentException("返回值不是LiveData类型");
        }
        // The upper bound of the first type argument becomes the body type, so LiveData<User>
        // yields User.
        val type: Type = CallAdapter.Factory.getParameterUpperBound(0,returnType);
        return LiveDataCallAdapter<Any>(type)
    }
}
