/*
 * Provides an RxJava transformer, both as a function and as a class, that subscribes upstream on
 * the io scheduler and delivers items on the Android main thread; apply either one with compose.
 */
package com.sollano.retrofit

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ThreadTransformer {
    // 在 io 线程订阅，在主线程接收结果
     fun <T> setThreadTransform(): ObservableTransformer<T, T> =

        ObservableTransformer<T, T> { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    /**
     * Class form of the same transformer, for callers that need an instance rather than a factory
     * call.
     */
    class MyTrans<T> :ObservableTransformer<T,T>  {
        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }


    }
}
