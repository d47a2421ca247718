/*
 * Sends a forgot-password request through one of two API variants and publishes the reply's status
 * through data. commitForget picks the variant with AppUtils.checkNewApi. Both variants subscribe
 * on the io scheduler and deliver on the main thread. They write 0 for a null reply or any error,
 * and otherwise the server's status. Each subscription goes into compositeDisposable, which
 * onCleared disposes so pending calls stop delivering once the ViewModel is cleared.
 */
package com.sollano.me.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.me.net.CommonBody
import com.sollano.me.net.ForgetPwdBody
import com.sollano.me.net.HttpUtils
import com.sollano.vimeo.EncryptionUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ForgetViewModel : ViewModel() {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Observed by the activity; it holds no value until the first reply or error arrives.
     */
    var data: MutableLiveData<Int?> = MutableLiveData()


    private fun realCommitForget(email: String) {
        // The older variant sends plain form fields: email, channel and the fixed platform string.
        val map = mutableMapOf<String, String>()
        map["email"] = email
        val channelValue = AppUtils.getChannelValue()
        map["channel"] = channelValue
        map["platform"] = "mobile-android"

        val disposable: Disposable = HttpUtils.getUserApi().forgetPwd(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ForgetPwdResponse> {
                override fun accept(forgetPwdResponse: ForgetPwdResponse?) {
                    if (forgetPwdResponse == null) {
                        data.value = 0
                    } else {
                        data.value = forgetPwdResponse.status
                    }
                }

            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    data.value = 0
                }

            })
        compositeDisposable.add(disposable)
    }


    private fun realCommitForget2(email: String) {
        // The newer variant signs email, platform and channel, then sends the JSON body encrypted,
        // paired with that signature.
        val sign = MD5Utils.sign(email, "mobile-android", AppUtils.getChannelValue())
        val forgetPwdBody = ForgetPwdBody(email, "mobile-android", AppUtils.getChannelValue())
        val commonBody =
            CommonBody(EncryptionUtils2.encrypt(Gson().toJson(forgetPwdBody)),sign)
        val disposable2: Disposable = HttpUtils.getUserApi().forgetPwd2(commonBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ForgetPwdResponse> {
                override fun accept(forgetPwdResponse: ForgetPwdResponse?) {
                    if (forgetPwdResponse == null) {
                        data.value = 0
                    } else {
                        data.value = forgetPwdResponse.status
                    }
                }

            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    data.value = 0
                }

            })
        compositeDisposable.add(disposable2)
    }


    fun commitForget(email: String) {
        if (AppUtils.checkNewApi()) {//新接口
            realCommitForget2(email)
        }else{
            realCommitForget(email)
        }
    }


    companion object {
        const val TAG: String = "RegisterViewModel"
    }

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable also disposes anything added to it later, so no request
        // can post to data after this point.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }
}
