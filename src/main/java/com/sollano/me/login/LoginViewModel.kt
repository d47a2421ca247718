/*
 * Drives the login screen. It runs email/password login and Google or Facebook login against the
 * user API, and it runs the daily check-in. Each login path picks a plain form-map request or an
 * encrypted JSON request based on AppUtils.checkNewApi(). It signs the request, saves the returned
 * session into SPUtils, and reports the result through loginData, googleLive or facebookLive. A
 * success carries the response, and a failure carries a numeric code. Check-in runs in a coroutine
 * on uiScope and reports through checkInData, with sign() retried at most a fixed number of times
 * until signFirst() resets the counter.
 */
package com.sollano.me.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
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
import com.sollano.me.R
import com.sollano.me.ad.CheckInDataWrap
import com.sollano.me.net.CommonBody
import com.sollano.me.net.HttpUtils
import com.sollano.me.net.LoginRegisterBody
import com.sollano.me.net.ThirdLoginBody
import com.sollano.vimeo.EncryptionUtils2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class LoginViewModel : ViewModel() {

    companion object {
        const val TAG = "LoginViewModel"
    }

    //sign
    private var tryTime = 0
    /**
     * A SupervisorJob, so one failed child coroutine does not cancel other coroutines launched on
     * uiScope.
     */
    private val viewmodelJob = SupervisorJob()
    /**
     * Coroutines start on the main thread; sign() moves only the repository call to IO with
     * withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewmodelJob)
    /**
     * Check-in outcome: null means nothing to show (not logged in, request failed, or already
     * signed). A wrap with data means coins were granted, and a wrap with null means signed with
     * zero coins.
     */
    var checkInData: MutableLiveData<CheckInDataWrap?> = MutableLiveData()
    /**
     * Resolved on first use from the repository singleton, so creating the view model does not
     * touch it.
     */
    private val meRepository: MeRepository by lazy { MeRepository.getInstance() }

    /**
     * Holds every login request subscription added by the four request methods.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Result of password login: a wrap of the response on success, otherwise code 1 (null
     * response), 2 (no data), 3 (request error) or the server's own errCode.
     */
    var loginData: MutableLiveData<LoginResponseWrap> = MutableLiveData()

    /**
     * Facebook result codes on failure: 9 null response, 10 non-zero status, 11 request error.
     */
    var facebookLive: MutableLiveData<ThirdResponseWrap> = MutableLiveData()

    /**
     * Google result codes on failure: 2 null task, 3 no account or id, 4 ApiException, 5 null
     * response, 6 non-zero status, 7 request error.
     */
    var googleLive: MutableLiveData<ThirdResponseWrap> = MutableLiveData()

    /**
     * Maps server error codes -1000 to -1003 to their own strings; any other code, including the
     * local positive codes above, falls back to the facebook_error string.
     */
    fun fetchErrMsg(error: Int): String = when (error) {
        -1000 -> AppUtils.getLocalString(R.string.error_1000)
        -1001 -> AppUtils.getLocalString(R.string.error_1001)
        -1002 -> AppUtils.getLocalString(R.string.error_1002)
        -1003 -> AppUtils.getLocalString(R.string.error_1003)
        else -> AppUtils.getLocalString(R.string.facebook_error)
    }

    /**
     * Codes -1001 to -1003 all map to the same retry-input string, and everything else, -1000
     * included, maps to try_again.
     */
    fun fetchErrorConfirm(error: Int): String = when (error) {
        -1001 -> AppUtils.getLocalString(R.string.input_agagin)
        -1002 -> AppUtils.getLocalString(R.string.input_agagin)
        -1003 -> AppUtils.getLocalString(R.string.input_agagin)
        else -> AppUtils.getLocalString(R.string.try_again)
    }

    private fun appsFlyerLoginClick() {
        // 登录点击事件
        val eventValue: MutableMap<String, Any> = java.util.HashMap()
        // 要埋点的属性的value
        val loginClick = "loginClick"
        // The value 1 marks a single click, so each call reports one click event.
        eventValue.put(loginClick, 1)
        AppsFlyerUtils.trackEvent("loginEvent", eventValue)
    }

    private fun firebaseLoginClick() {
        val bundle = Bundle()
        bundle.putInt("loginClick", 1)
        // Sends the same event name and key as the AppsFlyer call, so both trackers count the same
        // click.
        FireBaseUtils.analytics("loginEvent", bundle)
    }

    /*
    *
    * 显示登录
    * */
    fun loginEvent() {
        // Reports the login click to both analytics services and sends no request.
        appsFlyerLoginClick()
        firebaseLoginClick()
    }

    /*
    * 手动登录
    * */
    private fun realLogin(userName: String, pwd: String) {
        // Form-map variant. The sign is computed from userName, password, platform and channel in
        // that order, the same values placed in the map.
        val params = mutableMapOf<String, String>().apply {
            this["userName"] = userName
            this["password"] = pwd
            this["platform"] = "mobile-android"
            this["channel"] = AppUtils.getChannelValue()
            this["sign"] =
                MD5Utils.sign(
                    userName,
                    pwd,
                    "mobile-android",
                    AppUtils.getChannelValue()
                )
        }
        // The request runs on the IO scheduler and the callbacks on the main thread, which is why
        // they can assign LiveData.value directly rather than postValue.
        compositeDisposable.add(HttpUtils.getUserApi().login(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Failure codes 1 and 2 are local and positive, so they cannot collide with the
                // server's non-zero errCode values passed through on the next branch.
                if (it == null) {
                    loginData.value = LoginResponseWrap(null, 1)
                } else if (it.errCode != 0) {
                    loginData.value = LoginResponseWrap(null, it.errCode)
                    println("LoginViewModel,error,msg: ${it.errMassage}")
                } else {
                    val data = it.data
                    if (data == null) {
                        loginData.value = LoginResponseWrap(null, 2)
                    } else {
                        // Overwrites the stored coin total with the server's value, unlike sign(),
                        // which adds to it.
                        SPUtils.getInstance().totalCoin = data.coins.toLong()
                        SPUtils.getInstance().setToken(data.token)
                        SPUtils.getInstance().setPhoto(data.photo)
                        SPUtils.getInstance().setUserName(data.userName)
                        SPUtils.getInstance().isLogin = true
                        SPUtils.getInstance().setContentToken(data.contentToken)
                        SPUtils.getInstance().dueTime = data.dueTime
                        // A positive isVip counts as subscribed; zero or a negative value clears
                        // it.
                        SPUtils.getInstance().subscribe(data.isVip > 0)
                        // Posted only after every preference write above, so anything reading
                        // SPUtils when it receives the event already sees the new session.
                        EventBus.getDefault().post(SubInfoEvent())
                        loginData.value = LoginResponseWrap(it)
                    }
                }
            }, Consumer {
                // Any request or parsing error ends here with code 3, and no session data is
                // written.
                loginData.value = LoginResponseWrap(null, 3)
            }))
    }

    /**
     * Encrypted variant of realLogin. It uses the same sign and the same response handling, but
     * the credentials travel as encrypted JSON rather than form fields.
     */
    private fun realLogin2(userName: String, pwd: String) {
        val sign = MD5Utils.sign(
            userName,
            pwd,
            "mobile-android",
            AppUtils.getChannelValue()
        )
        val rawBody = LoginRegisterBody(
            userName,
            pwd,
            "mobile-android",
            AppUtils.getChannelValue()
        )
        // The JSON text held in encKey is the plaintext that encrypt receives. The sign sent
        // beside it is computed from the unencrypted values.
        val encKey = Gson().toJson(rawBody)
        val encBody = EncryptionUtils2.encrypt(encKey)
        // The body carries the encrypted payload plus the sign, so the sign must be built from
        // exactly the values put into rawBody.
        val body = CommonBody(encBody, sign)
        compositeDisposable.add(HttpUtils.getUserApi().login2(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it == null) {
                    loginData.value = LoginResponseWrap(null, 1)
                } else if (it.errCode != 0) {
                    loginData.value = LoginResponseWrap(null, it.errCode)
                    println("LoginViewModel,error,msg: ${it.errMassage}")
                } else {
                    val data = it.data
                    if (data == null) {
                        loginData.value = LoginResponseWrap(null, 2)
                    } else {
                        SPUtils.getInstance().totalCoin = data.coins.toLong()
                        SPUtils.getInstance().setToken(data.token)
                        SPUtils.getInstance().setPhoto(data.photo)
                        SPUtils.getInstance().setUserName(data.userName)
                        SPUtils.getInstance().isLogin = true
                        SPUtils.getInstance().setContentToken(data.contentToken)
                        SPUtils.getInstance().dueTime = data.dueTime
                        SPUtils.getInstance().subscribe(data.isVip > 0)
                        EventBus.getDefault().post(SubInfoEvent())
                        loginData.value = LoginResponseWrap(it)
                    }
                }
            }, Consumer {
                loginData.value = LoginResponseWrap(null, 3)
            }))
    }

    /**
     * Third-party login over the form map, shared by Google and Facebook; isGoogle picks both the
     * provider name sent and which LiveData receives the result.
     */
    private fun realThirdLogin(
        nickName: String?,
        email: String?,
        userId: String,
        isGoogle: Boolean
    ) {
        val thirdName: String = if (isGoogle) "google" else "facebook"
        val params = mutableMapOf<String, String>().apply {
            this["openId"] = userId
            this["thirdName"] = thirdName
            this["platform"] = "mobile-android"
            this["channel"] = AppUtils.getChannelValue()
            // Only openId, provider name, platform and channel are signed; nickName, email and
            // mobile are sent but not covered by the sign.
            this["sign"] =
                MD5Utils.sign(
                    userId,
                    thirdName,
                    "mobile-android",
                    AppUtils.getChannelValue()
                )
            // Missing nickname or email is sent as an empty string, and mobile is always empty.
            this["nickName"] = nickName ?: ""
            this["email"] = email ?: ""
            this["mobile"] = ""
        }
        compositeDisposable.add(HttpUtils.getUserApi().doThirdLogin(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                if (response == null) {
                    // Google and Facebook use separate failure code ranges (5 to 7 and 9 to 11),
                    // so an observer can tell the provider from the code alone.
                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(null, 5)
                    } else {
                        facebookLive.value = ThirdResponseWrap(null, 9)
                    }
                } else if (response.status != 0) {
                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(null, 6)
                    } else {
                        facebookLive.value = ThirdResponseWrap(null, 10)
                    }
                    println("LoginViewModel,error,msg: ${response.status}")
                } else {
                    SPUtils.getInstance().totalCoin = response.coins.toLong()
                    SPUtils.getInstance().setToken(response.token)
                    SPUtils.getInstance().setPhoto(response.photo)
                    // Chooses the stored user name by provider; see saveNickname.
                    saveNickname(isGoogle, response, nickName)
                    SPUtils.getInstance().isLogin = true
                    SPUtils.getInstance().setContentToken(response.contentToken)
                    SPUtils.getInstance().dueTime = response.dueTime
                    SPUtils.getInstance().subscribe(response.isVip > 0)

                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(response)
                    } else {
                        facebookLive.value = ThirdResponseWrap(response)
                    }
                }
            }, Consumer {
                if (isGoogle) {
                    googleLive.value = ThirdResponseWrap(null, 7)
                } else {
                    facebookLive.value = ThirdResponseWrap(null, 11)
                }
            }))
    }

    /**
     * Encrypted variant of realThirdLogin, with the same sign, codes and session saving; the
     * fields go into ThirdLoginBody as JSON before encryption.
     */
    private fun realThirdLogin2(
        nickName: String?,
        email: String?,
        userId: String,
        isGoogle: Boolean
    ) {
        val thirdName: String = if (isGoogle) "google" else "facebook"
        val sign = MD5Utils.sign(
            userId,
            thirdName,
            "mobile-android",
            AppUtils.getChannelValue()
        )
        val rawBody = ThirdLoginBody(
            userId,
            nickName ?: "",
            thirdName,
            "mobile-android",
            AppUtils.getChannelValue(),
            email ?: "",
            ""
        )
        val encKey = Gson().toJson(rawBody)
        val encBody = EncryptionUtils2.encrypt(encKey)
        val body = CommonBody(encBody, sign)
        compositeDisposable.add(HttpUtils.getUserApi().doThirdLogin2(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                if (response == null) {
                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(null, 5)
                    } else {
                        facebookLive.value = ThirdResponseWrap(null, 9)
                    }
                } else if (response.status != 0) {
                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(null, 6)
                    } else {
                        facebookLive.value = ThirdResponseWrap(null, 10)
                    }
                    println("LoginViewModel,error,msg: ${response.status}")
                } else {
                    SPUtils.getInstance().totalCoin = response.coins.toLong()
                    SPUtils.getInstance().setToken(response.token)
                    SPUtils.getInstance().setPhoto(response.photo)
                    saveNickname(isGoogle, response, nickName)
                    SPUtils.getInstance().isLogin = true
                    SPUtils.getInstance().setContentToken(response.contentToken)
                    SPUtils.getInstance().dueTime = response.dueTime
                    SPUtils.getInstance().subscribe(response.isVip > 0)

                    if (isGoogle) {
                        googleLive.value = ThirdResponseWrap(response)
                    } else {
                        facebookLive.value = ThirdResponseWrap(response)
                    }
                }
            }, Consumer {
                if (isGoogle) {
                    googleLive.value = ThirdResponseWrap(null, 7)
                } else {
                    facebookLive.value = ThirdResponseWrap(null, 11)
                }
            }))
    }

    /**
     * Google always stores the server's userName. Facebook with a blank nickname uses the current
     * Facebook Profile if one exists, else the server name. Facebook with a nickname stores the
     * server name.
     */
    private fun saveNickname(
        isGoogle: Boolean,
        response: RegisterResponse,
        nickName: String?
    ) {
        if (isGoogle) {
            SPUtils.getInstance().setUserName(response.userName)
        } else {
            if (TextUtils.isEmpty(nickName)) {
                val profile = Profile.getCurrentProfile()
                if (profile == null) {
                    SPUtils.getInstance().setUserName(response.userName)
                } else {
                    // A profile whose first and last names are both blank yields an empty stored
                    // name here.
                    SPUtils.getInstance().setUserName(fetchNickname(profile))
                }
            } else {
                SPUtils.getInstance().setUserName(response.userName)
            }
        }
    }

    // facebook登录
    fun postFacebookLogin(profile: Profile?, email: String?, userId: String) {
        // A null profile gives an empty nickname, which later makes saveNickname consult
        // Profile.getCurrentProfile().
        val nickname = fetchNickname(profile)
        if (AppUtils.checkNewApi()) {
            realThirdLogin2(nickname, email, userId, false)
        } else {
            realThirdLogin(nickname, email, userId, false)
        }
    }

    /**
     * Builds the name as lastName followed directly by firstName, with no separator: last "Last",
     * first "First" gives "LastFirst". A blank part is skipped, and a null profile gives "".
     */
    private fun fetchNickname(profile: Profile?): String {
        var nickName = ""
        profile?.let {
            var fistName = ""
            if (!TextUtils.isEmpty(profile.firstName)) {
                fistName = profile.firstName
            }
            if (!TextUtils.isEmpty(profile.lastName)) {
                nickName = profile.lastName
            }
            nickName += fistName
        }
        return nickName
    }

    // 谷歌登录
    fun postGoogleLogin(data: Intent?) {
        // Extracts the sign-in result from the activity result intent; a null intent is passed
        // through unchanged.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleGoogleResult(task)
    }

    // 普通登录
    fun postLogin(email: String, pwd: String) {
        // The same flag that selects the third-party variant also selects the password variant.
        if (AppUtils.checkNewApi()) {
            realLogin2(email, pwd)
        } else {
            realLogin(email, pwd)
        }
    }

    /*
    * 登录完毕
    * */
    private fun handleGoogleResult(completedTask: Task<GoogleSignInAccount>?) {
        // Uses postValue because this runs from the caller's thread rather than a main-thread Rx
        // callback.
        if (completedTask == null) {
            googleLive.postValue(ThirdResponseWrap(null, 2))
        } else {
            try {
                // getResult with ApiException makes a failed sign-in throw that exception, which
                // the catch below turns into code 4.
                val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
                // A missing or empty account id returns code 3 before any request, because the id
                // is the openId that gets signed.
                if (account == null || TextUtils.isEmpty(account.id)) {
                    googleLive.postValue(ThirdResponseWrap(null, 3))
                    return
                }
                if (AppUtils.checkNewApi()) {
                    realThirdLogin2(
                        account.displayName,
                        account.email,
                        account.id!!,
                        true
                    )
                } else {
                    realThirdLogin(
                        account.displayName,
                        account.email,
                        account.id!!,
                        true
                    )
                }
            } catch (e: ApiException) {
                googleLive.postValue(ThirdResponseWrap(null, 4))
            }
        }
    }

    fun sign() {
        // After four attempts without signFirst(), further calls return without posting anything,
        // so checkInData keeps its last value.
        if (tryTime > 3) {
            return
        }
        tryTime++
        uiScope.launch {
            // A logged-out user posts null at once, and no request is built.
            if (!SPUtils.getInstance().isLogin) {
                checkInData.postValue(null)
                return@launch
            }
            val token = SPUtils.getInstance().token
            val channel = AppUtils.getChannelValue()
            val time = System.currentTimeMillis()
            // The sign covers token, platform, channel and the millisecond timestamp, in that
            // order, and the same timestamp is sent in params.
            val sign = MD5Utils.sign(token, "mobile-android", channel, time.toString())
            val params = RemainParams(
                AppUtils.getChannelValue(),
                "mobile-android",
                sign,
                time,
                token
            )
            // Error results become null. Any non-error result is treated as Success, and its data
            // is handed back to the main thread.
            val response = withContext(Dispatchers.IO) {
                val result = meRepository.doCheckIn(params)
                if (result is Result.Error) {
                    null
                } else {
                    (result as Result.Success<CheckInResponse>).data
                }
            }
            // Every let chain returns Unit from postValue, which is not null, so each elvis
            // fallback posts null only when the response or its data is missing.
            response?.let {
                if (!it.success) {
                    checkInData.postValue(null)
                } else {
                    // signResult runs for every returned record, including already-signed ones, so
                    // the next-sign time is always refreshed.
                    it.data?.let { checkInData ->
                        signResult(checkInData)
                        if (checkInData.sign) {
                            // An already-signed day posts null even if coins is positive, and no
                            // coins are added.
                            this@LoginViewModel.checkInData.postValue(null)
                        } else if (checkInData.coins > 0) {
                            // Adds to the stored total, so a repeated delivery of the same record
                            // would add the coins again.
                            SPUtils.getInstance().totalCoin += checkInData.coins
                            EventBus.getDefault().post(SubInfoEvent())
                            this@LoginViewModel.checkInData.postValue(CheckInDataWrap(checkInData))
                        } else {
                            this@LoginViewModel.checkInData.postValue(CheckInDataWrap(null))
                        }
                    } ?: checkInData.postValue(null)
                }
            } ?: checkInData.postValue(null)
        }
    }

    /**
     * Resets the retry budget before a fresh check-in, so a new round gets all four attempts.
     */
    fun signFirst() {
        tryTime = 0
        this.sign()
    }

    fun signResult(data: CheckInData) {
        // diff is added to the current time in seconds. With diff 60 and a clock at 1000 s,
        // signFutureTime becomes 1060.
        val futureTime = data.diff + System.currentTimeMillis() / 1000L
        SPUtils.getInstance().signFutureTime = futureTime
    }

    fun signSuccess() {
        // Only posts SelectMeEvent and changes no state in this view model.
        EventBus.getDefault().post(SelectMeEvent())
    }
}
