/*
 * Loads the feedback conversation and posts new feedback through the sys API, and publishes the
 * results to LiveData that the UI observes. realFetchFeedback runs on the io scheduler and
 * delivers on the main thread. It adds any system message to the list as an extra entry, then
 * reports that message as read by posting it to the feedbacks endpoint. postFeedback sends the
 * user's text and, on success, publishes an entry built locally. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.sollano.me.feedback

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.HttpUrl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FeedbackViewModel : ViewModel() {

    companion object {
        const val TAG = "FeedbackViewModel"
    }

    /**
     * Shared by all three request methods; once disposed, any later add disposes the new
     * subscription at once.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Null when the request errors, the response is null, success is not "true", or there are
     * neither feedbacks nor a system message.
     */
    var data: MutableLiveData<MutableList<FeedbackInfo>?> = MutableLiveData()
    /**
     * Holds only the entry for the latest successful post; null on any failure.
     */
    var postFeedbackData: MutableLiveData<FeedbackInfo?> = MutableLiveData()


    private fun realFetchFeedback() {
        val disposable = HttpUtils.getSysApi()
            .fetchFeedbackInfo(
                HttpUrl.fetchYqContent() + "feedbackInfo",
                AppUtils.getDeviceId(),
                "mobile-android",
                System.currentTimeMillis(),
                AppUtils.getChannelValue()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null) {
                    this.data.value = null
                    return@subscribe
                }
                // success is a string, and TextUtils.equals treats a null value as unequal to
                // "true".
                if (!TextUtils.equals(it.success, "true")) {
                    this.data.value = null
                    return@subscribe
                }
                var feedbackInfos = it.feedbacks
                val sysMsg = it.sysmsg


                // The cases are: no feedbacks and no system message gives null; only a system
                // message gives a one-entry list; feedbacks plus a system message with content
                // gives the feedbacks with it appended; feedbacks alone are published unchanged.
                if (feedbackInfos == null) {
                    //如果反馈消息为空，而客服消息不为空，那么只显示这一条客服消息
                    if (sysMsg == null) {
                        this.data.value = null
                        return@subscribe
                    }

                    val feedInfo = FeedbackInfo()
                    // Seconds, not milliseconds: 12345678 ms becomes 12345.
                    feedInfo.actionDate = System.currentTimeMillis() / 1000
                    feedInfo.msg = sysMsg.content
                    // roleId 2 marks the entry built from a system message, while postFeedback
                    // uses 1 for the user's own text.
                    feedInfo.roleId = 2
                    feedbackInfos = mutableListOf()
                    feedbackInfos.add(feedInfo)


                    // The read receipt is sent only when the system message is actually shown, and
                    // its outcome never affects data.
                    requestSendSystemMsgRead(sysMsg)
                } else {
                    // A system message whose content is null is neither shown nor marked read.
                    if (sysMsg == null || sysMsg.content == null) {
                        //如果反馈消息不为空，但是客服消息为空，或者客服消息的内容为空，则不进行任何处理
                    } else {
                        //如果都不为空，那么需要在这里添加一条客服信息
                        val feedInfo = FeedbackInfo()
                        feedInfo.actionDate = System.currentTimeMillis() / 1000
                        feedInfo.msg = sysMsg.content
                        feedInfo.roleId = 2

                        // Appended after the server's feedbacks, so it appears last.
                        feedbackInfos.add(feedInfo)


                        requestSendSystemMsgRead(sysMsg)
                    }
                }


                // Safe to set value here because observeOn delivers on the main thread.
                this.data.value = feedbackInfos
            }, {
                this.data.value = null
            })
        compositeDisposable.add(disposable)
    }

    /**
     * 发送系统消息已读
     */
    private fun requestSendSystemMsgRead(sysMsg: SysMsg) {

        // Same keys as postFeedback plus news_id, so the read receipt goes to the same endpoint
        // with the system message's content as msg.
        val map = HashMap<String, String>()
        map["device_id"] = AppUtils.getDeviceId()
        map["platform"] = "mobile-android"
        map["version_number"] = AppUtils.getVersionCode(BaseApplication.application).toString()
        map["version_code"] = AppUtils.getVersionName(BaseApplication.application)
        map["msg"] = sysMsg.content!!
        map["channel"] = AppUtils.getChannelValue()
        // Milliseconds as a string, unlike the seconds stored in actionDate.
        map["action_date"] = System.currentTimeMillis().toString()
        map["news_id"] = sysMsg.id.toString()



        val disposable = HttpUtils.getSysApi().postFeedback(HttpUrl.fetchYqContent() + "feedbacks/", map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                println("FeedbackViewModel,发送已读取反馈成功")
            }, {
                println("FeedbackViewModel,发送已读取反馈成功")
            })
        compositeDisposable.add(disposable)
    }


    /**
     * Each call starts a separate request, and overlapping calls write data in the order they
     * complete.
     */
    fun fetchFeedback() {
        realFetchFeedback()
    }

    /**
     * 清除所有在这里正在请求的接口
     */
    override fun onCleared() {
        super.onCleared()

        // Disposing stops in-flight requests, so no callback writes LiveData after the ViewModel
        // is cleared.
        compositeDisposable.dispose()
    }


    /**
     * 添加反馈
     */
    fun postFeedback(
        msg: String
    ) {

        val map = HashMap<String, String>()
        map["device_id"] = AppUtils.getDeviceId()
        map["platform"] = "mobile-android"
        map["version_number"] = AppUtils.getVersionCode(BaseApplication.application).toString()
        map["version_code"] = AppUtils.getVersionName(BaseApplication.application)
        map["msg"] = msg
        map["channel"] = AppUtils.getChannelValue()
        map["action_date"] = System.currentTimeMillis().toString()


        val disposable = HttpUtils.getSysApi().postFeedback(HttpUrl.fetchYqContent() + "feedbacks/", map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == null) {
                    this.postFeedbackData.value = null;
                    println("FeedbackViewModel,发送已读取反馈成功11")
                    return@subscribe
                }


                if (it.success != "true") {
                    this.postFeedbackData.value = null;
                    println("FeedbackViewModel,发送已读取反馈成功22")
                    return@subscribe
                }


                // Built from the sent text rather than from the response, which supplies only
                // success and msg.
                val info = FeedbackInfo()
                info.msg = msg
                info.actionDate = System.currentTimeMillis() / 1000
                info.roleId = 1

                this.postFeedbackData.value = info
                println("FeedbackViewModel,发送已读取反馈成功33")
            }, {
                this.postFeedbackData.value = null
                println("FeedbackViewModel,发送已读取反馈成功44")
            })

        compositeDisposable.add(disposable)
    }


}
