/*
 * Requests one channel list and reduces every outcome to the caller's MutableLiveData: a
 * ListDataBean on success, or null on any failure. The request runs on the IO scheduler and its
 * callbacks run on the main thread, which setValue requires. A response is accepted only when
 * success equals "true" and the string payload is non-empty and converts through
 * KeyUtils.fetchListDataBean.
 */
package com.sollano.main.live

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.sollano.common.tools.AppUtils
import com.sollano.main.api.LiveTvApi
import com.sollano.main.utils.KeyUtils
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The class has no instance members; callers use fetchResult through the companion object.
 */
class LiveModel {

    companion object {

        /**
         * 数据请求
         */
        fun fetchResult(id: Int, data: MutableLiveData<ListDataBean>): Disposable? {

            val api = RetrofitUtils.getInstance().getUserApi(LiveTvApi::class.java)

            // The id is appended straight after the base path. For example, id 5 gives base +
            // "tv/channel/5/", so the base must end with "/".
            return api.getChannelList(
                "${HttpUrl.fetchYqContent()}tv/channel/${id}/",
                "mobile-android",
                AppUtils.getChannelValue(),
                "json"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Each rejection below writes null rather than skipping, so observers are
                        // always notified.
                        if (null == it) {
                            data.value = null
                        } else {
                            if (TextUtils.isEmpty(it.success)) {
                                data.value = null
                            } else {
                                // The comparison is exact, so "True", "1" or "false" all count as
                                // failure.
                                if (it.success != "true") {
                                    data.value = null
                                } else {
                                    if (TextUtils.isEmpty(it.data)) {
                                        data.value = null
                                    } else {
                                        // Conversion of the payload is delegated here, and a null
                                        // result is treated the same as any other failure.
                                        val listDataBean = KeyUtils.fetchListDataBean(it.data!!)
                                        if (null == listDataBean) {
                                            data.value = null
                                        } else {
                                            data.value = listDataBean!!
                                        }
                                    }
                                }
                            }
                        }
                    },
                    {
                        // Network and parsing errors also become null, so observers cannot tell
                        // one kind of failure from another. Handling onError also keeps RxJava
                        // from raising an unhandled-error exception.
                        data.value = null
                    }
                )
        }
    }
}
