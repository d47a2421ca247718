/*
 * Checks a content response for a 401 error code and, on 401, asks doIsLogin for fresh tokens
 * using the stored token, PLATFORM and the channel value. The request runs on the io scheduler and
 * the callback runs on the main thread. On success it saves the new values before calling
 * onSuccess(true); an empty contentToken or an error calls onFailed. Any other error code calls
 * onSuccess(false) at once, on the caller's thread.
 */
package com.sollano.common.base

import android.text.TextUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.video.VideoDetailApi
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 模块 token检测
 */
object ContentTokenHandler {
    const val PLATFORM = "mobile-android"

    fun handleToken(response: BaseContentResponse, callback: ContentTokenCallback?) {
        if (response.errorcode == 401) {//重新请求接口获取contentToken
            val disposable = RetrofitUtils.instance.getUserApi(VideoDetailApi::class.java)
                    .doIsLogin(SPUtils.instance.token, PLATFORM, AppUtils.getChannelValue())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ refreshTokenResponse ->
                        if (TextUtils.isEmpty(refreshTokenResponse.contentToken)) {
                            callback?.onFailed()
                            return@subscribe
                        }

                        // Saved before onSuccess, so callers that retry read the new content
                        // token.
                        SPUtils.instance.setContentToken(refreshTokenResponse.contentToken)
                        if (!TextUtils.isEmpty(refreshTokenResponse.token)) {
                            SPUtils.instance.setToken(refreshTokenResponse.token)
                        }
                        // An isVip value above 0 counts as subscribed; 0 or a negative value does
                        // not.
                        SPUtils.instance.subscribe(refreshTokenResponse.isVip > 0)
                        SPUtils.instance.setDueTime(refreshTokenResponse.dueTime)
                        callback?.onSuccess(true)
                    }, { throwable -> callback?.onFailed() })
            disposable.isDisposed
        } else {
            callback?.onSuccess(false)
        }

    }
}
