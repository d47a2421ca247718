/*
 * Holds the new-message check result and fetches it. getNewMsg runs the request on the IO
 * dispatcher and then posts either the parsed body or null to the given LiveData.
 */
package com.sollano.main.mvvm.model

import androidx.lifecycle.MutableLiveData
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.api.NewMsgApi
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class NewMsgModel {

    /**
     * These fields are filled from the response body, and the model reaches observers only when
     * data is non-null.
     */
    var msg: String? = null
    var success: String? = null
    var data: MsgModel? = null

    inner class MsgModel {

        var hasNewMsg: Boolean = false
    }

    companion object {
        fun getNewMsg(liveData: MutableLiveData<NewMsgModel>, uiScope: CoroutineScope) {
            uiScope.launch {
                // The blocking execute call runs on the IO dispatcher. A thrown exception yields
                // Unit instead of a Response, so the result type is Any.
                val response = async(Dispatchers.IO) {
                    try {
                        RetrofitUtils.getInstance().getUserApi(NewMsgApi::class.java)
                            .getHomeModel(HttpUrl.fetchYqContent()+"hasnewmsg",AppUtils.getDeviceId(),System.currentTimeMillis(),"mobile-android",AppUtils.getChannelValue()).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Unit
                    }
                }.await()
                LogCat.d("response=$response")
                // This check separates a failed call (Unit) from a real response. Every failure
                // path posts null, so observers must handle null.
                if (response !is Response<*>) {
                    liveData.postValue(null)
                    return@launch
                }
                if (!response.isSuccessful) {
                    liveData.postValue(null)
                    return@launch
                }
                val body = response.body() as NewMsgModel? ?: let {
                    liveData.postValue(null)
                    return@launch
                }
                // A body without data counts as failure rather than "no new messages".
                if (body.data == null) {
                    liveData.postValue(null)
                    return@launch
                }
                liveData.postValue(body)
            }
        }
    }
}
