/*
 * Handles account registration and the daily check-in, and reports each outcome through two
 * LiveData fields. postRegister picks one of two register requests. Both run with RxJava on an IO
 * thread and deliver on the main thread. When the status is 2, the session fields are saved in
 * SPUtils and a SubInfoEvent is posted. sign launches a coroutine that calls
 * MeRepository.doCheckIn, stores the next check-in time and adds any coins earned, while signFirst
 * resets the counter that limits repeated sign calls.
 */
package com.sollano.me.login

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.sollano.common.bean.SelectMeEvent
import com.sollano.common.pay.CheckInData
import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.me.ad.CheckInDataWrap
import com.sollano.me.net.CommonBody
import com.sollano.me.net.HttpUtils
import com.sollano.me.net.LoginRegisterBody
import com.sollano.vimeo.EncryptionUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * ViewModel for registration and the daily check-in.
 */

class RegisterViewModel : ViewModel() {

    companion object {
        const val TAG = "RegisterViewModel"
    }

    /**
     * Created lazily, and used only by sign for the check-in request.
     */
    private val meRepository: MeRepository by lazy { MeRepository.getInstance() }

    /**
     * Counts sign calls since the last signFirst, and sign proceeds only while it is 0 to 3, so at
     * most four check-in attempts run per reset.
     */
    private var tryTime = 0

    /**
     * A SupervisorJob keeps one failed coroutine from cancelling the others launched in uiScope.
     */
    private val viewmodelJob = SupervisorJob()

    /**
     * Coroutines start on the main dispatcher and switch to IO only for the repository call.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewmodelJob)

    /**
     * Null means not logged in, a failed request, missing data or already signed. A wrapper with
     * data means coins were earned, and a wrapper with null means data came back with no coins.
     */
    var checkInData = MutableLiveData<CheckInDataWrap?>()

    /**
     * Holds the register subscriptions so onCleared can dispose them.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Holds the response for status 1 or 2, and null for any other status, a null response or a
     * request error.
     */
    var registerResponseData = MutableLiveData<RegisterResponse?>()

    private fun appsFlyerRegisterClick() {
        val eventValue = HashMap<String, Any>()
        eventValue["registerClick"] = 1
        AppsFlyerUtils.trackEvent("registerEvent", eventValue)
    }

    private fun firebaseRegisterClick() {
        val bundle = Bundle()
        bundle.putInt("registerClick", 1)
        FireBaseUtils.analytics("registerEvent", bundle)
    }

    /**
     * Sends the credentials, platform and channel as a plain map, plus a sign value from MD5Utils
     * over those four values in that order.
     */
    private fun realRegister(email: String, pwd: String) {
        val platform = "mobile-android"
        val channel = AppUtils.getChannelValue()
        val params = HashMap<String, String>()
        params["userName"] = email
        params["password"] = pwd
        params["platform"] = platform
        params["channel"] = channel
        val sign = MD5Utils.sign(email, pwd, platform, AppUtils.getChannelValue())
        params["sign"] = sign
        val disposable = HttpUtils.getUserApi()
                .register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == null) {
                        //注册失败
                        registerResponseData.value = null
                    } else {
                        // Status 1 is published as it is, and only status 2 writes the session
                        // into SPUtils.
                        if (it.status == 1) {
                            registerResponseData.value = it
                        } else if (it.status == 2) {
                            // The session is saved before the LiveData is set, so observers that
                            // read SPUtils see the new login.
                            SPUtils.getInstance().setToken(it.token)
                            SPUtils.getInstance().setPhoto(it.photo)
                            SPUtils.getInstance().setUserName(it.userName)
                            SPUtils.getInstance().setLogin(true)
                            SPUtils.getInstance().setTotalCoin(it.coins.toLong())
                            SPUtils.getInstance().setContentToken(it.contentToken)
                            EventBus.getDefault().post(SubInfoEvent())
                            registerResponseData.value = it
                        } else {
                            registerResponseData.value = null
                            println("$TAG,error,msg: ${it.status}")
                        }
                    }
                }, {
                    //注册失败
                    registerResponseData.value = null
                })
        // Kept so the callback is dropped once the ViewModel is cleared.
        compositeDisposable.add(disposable)
    }

    /**
     * Uses the same sign, but sends the credentials as LoginRegisterBody JSON passed through
     * EncryptionUtils2.encrypt and wrapped with the sign in a CommonBody. Its response handling
     * matches realRegister.
     */
    private fun realRegister2(email: String, pwd: String) {
        val platform = "mobile-android"
        val sign = MD5Utils.sign(email, pwd, platform, AppUtils.getChannelValue())
        val body = LoginRegisterBody(email, pwd, platform, AppUtils.getChannelValue())
        val text = EncryptionUtils2.encrypt(Gson().toJson(body))
        val common = CommonBody(text, sign)
        val disposable = HttpUtils.getUserApi()
                .register2(common)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == null) {
                        //注册失败
                        registerResponseData.value = null
                    } else {
                        if (it.status == 1) {
                            registerResponseData.value = it
                        } else if (it.status == 2) {
                            SPUtils.getInstance().setToken(it.token)
                            SPUtils.getInstance().setPhoto(it.photo)
                            SPUtils.getInstance().setUserName(it.userName)
                            SPUtils.getInstance().setLogin(true)
                            SPUtils.getInstance().setTotalCoin(it.coins.toLong())
                            SPUtils.getInstance().setContentToken(it.contentToken)
                            EventBus.getDefault().post(SubInfoEvent())
                            registerResponseData.value = it
                        } else {
                            registerResponseData.value = null
                            println("$TAG,error,msg: ${it.status}")
                        }
                    }
                }, {
                    //注册失败
                    registerResponseData.value = null
                })
        compositeDisposable.add(disposable)
    }

    private fun signResult(result: CheckInData) {
        // Adds diff to the current time in seconds, so a diff of 3600 at 1,700,000,000 s stores
        // 1,700,003,600.
        SPUtils.getInstance().setSignFutureTime(result.diff + System.currentTimeMillis() / 1000)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops register callbacks still pending from writing LiveData after the ViewModel is
        // gone.
        compositeDisposable.dispose()
    }

    fun postRegister(email: String, pwd: String) {
        // When checkNewApi is true, the encrypted-body request is used.
        if (AppUtils.checkNewApi()) {
            realRegister2(email, pwd)
        } else {
            realRegister(email, pwd)
        }
    }

    fun registerEvent() {
        appsFlyerRegisterClick()
        firebaseRegisterClick()
    }

    fun sign() {
        // Calls with tryTime at 0, 1, 2 and 3 run, and the fifth call returns here until signFirst
        // is called.
        if (tryTime > 3) return
        tryTime += 1

        uiScope.launch {
            // With no login, no request is sent and observers get null.
            if (!SPUtils.getInstance().isLogin()) {
                checkInData.postValue(null)
                return@launch
            }
            val token = SPUtils.getInstance().getToken()
            val platform = "mobile-android"
            val channel = AppUtils.getChannelValue()
            // The millisecond timestamp is signed as a string and also sent as a number in
            // RemainParams.
            val timeStamp = System.currentTimeMillis()
            val sign = MD5Utils.sign(token, platform, channel, timeStamp.toString())
            val params = RemainParams(
                    channel = AppUtils.getChannelValue(), platform = platform,
                    sign = sign, timestamp = timeStamp, token = token)

            // A Result.Error becomes null, and any other result is cast to Result.Success so its
            // data can be taken.
            val result: CheckInResponse? = withContext(Dispatchers.IO) {
                val result = meRepository.doCheckIn(params)
                if (result is Result.Error) {
                    null
                } else {
                    (result as Result.Success).data
                }
            }

            if (result == null) {
                checkInData.postValue(null)
                return@launch
            }
            if (!result.success) {
                checkInData.postValue(null)
                return@launch
            }
            val data = result.data
            if (data == null) {
                checkInData.postValue(null)
                return@launch
            }
            // The next check-in time is stored before the sign check, so it is saved even when
            // already signed.
            signResult(data)
            // A true data.sign posts null, so nothing is shown as newly earned.
            if (data.sign) {
                checkInData.postValue(null)
                return@launch
            }
            // Adds the earned coins to the stored total, so 50 stored plus 10 earned saves 60,
            // then posts SubInfoEvent to refresh listeners.
            if (data.coins > 0) {
                val totalCoin = SPUtils.getInstance().getTotalCoin()
                val coinTotal = totalCoin + data.coins
                SPUtils.getInstance().setTotalCoin(coinTotal)
                EventBus.getDefault().post(SubInfoEvent())

                checkInData.postValue(CheckInDataWrap(data))
            } else {
                // A wrapper holding null tells observers the check-in worked with no coins, which
                // differs from the plain null used for failures.
                checkInData.postValue(CheckInDataWrap(null))
            }
        }
    }

    fun signFirst() {
        // Resetting to 0 allows a fresh run of up to four sign attempts.
        tryTime = 0
        sign()
    }

    fun signSuccess() {
        // Posts a SelectMeEvent on the default EventBus.
        EventBus.getDefault().post(SelectMeEvent())
    }
}
