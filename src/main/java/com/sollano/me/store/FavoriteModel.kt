/*
 * Companion helpers call the user API for an album's favourite state. The query runs on the IO
 * scheduler and hands status == 1 to its callback on the main thread. Add and cancel are
 * fire-and-forget: they also run on IO, but drop both the response and any error, so callers never
 * learn the outcome.
 */
package com.sollano.me.store

import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.BaseResponse
import com.sollano.retrofit.RetrofitCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Response of the favourite endpoints; status 1 means the album is a favourite (query) or the
 * change went through (add, cancel).
 */
class FavoriteModel : BaseResponse() {

    companion object {
        fun getHasFavoriteLiveData(params: HashMap<String, String>, callback: RetrofitCallback<Boolean>) {
            HttpUtils.getUserApi().getVideoFavoriteModel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.onSuccess(it.status == 1) }, { callback.onFailed(it) })
        }

        fun addFavoriteLiveData(params: HashMap<String, String>) {
            // The empty error handler keeps a failed request from reaching RxJava's global error
            // handler.
            HttpUtils.getUserApi().addFavoriteModel(params).subscribeOn(Schedulers.io()).subscribe({}, {})
        }

        fun cancelFavoriteLiveData(params: HashMap<String, String>) {
            HttpUtils.getUserApi().cancelFavoriteModel(params).subscribeOn(Schedulers.io()).subscribe({}, {})
        }
    }
}
