/*
 * Asks the server for app version status and for logout, and publishes the outcomes through
 * LiveData for a screen to observe. Both upgrade checks send the same request and differ only in
 * which LiveData they fill. This lets two observers react separately, for example to a first check
 * and to a later one. Every subscription is kept in compositeDisposable and dropped in onCleared.
 */
package com.sollano.me.settings

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.me.login.LogoutResponse
import com.sollano.me.net.HttpUtils
import com.sollano.me.net.MeApiService
import com.sollano.me.update.UpdateAppResponse
import com.sollano.me.update.UpgradeAppBean
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingViewModel : ViewModel() {
    /**
     * Disposed in onCleared, so no network callback writes LiveData after the ViewModel is gone.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Holds a bean when an update is offered and null on an unknown code or an error; errorcode 0
     * leaves it untouched.
     */
    var upgradeAppData = MutableLiveData<UpgradeAppBean?>()
    var upgradeDataFirst = MutableLiveData<UpgradeAppBean?>()
    /**
     * Holds 1 after a logout with status 1, and null on any other status, a null response or an
     * error.
     */
    var logOutData = MutableLiveData<Int?>()

    /**
     * errormsg carries the update payload as a generic parsed object. Turning it into JSON and
     * back converts it to UpgradeAppBean, and isForce is then set from the errorcode. A null or
     * blank payload emits nothing.
     */
    private fun handleAppUpdate(isForce: Boolean, errormsg: Any?) {
        if (errormsg == null || TextUtils.isEmpty(errormsg.toString())) {
            return
        }
        val bean = Gson().fromJson(Gson().toJson(errormsg), UpgradeAppBean::class.java)
        bean?.let {
            it.isForce = isForce
            upgradeAppData.postValue(it)
        }
    }

    private fun handleAppUpdateFirst(isForce: Boolean, errormsg: Any?) {
        if (errormsg == null || TextUtils.isEmpty(errormsg.toString())) {
            return
        }
        val bean = Gson().fromJson(Gson().toJson(errormsg), UpgradeAppBean::class.java)
        bean?.let {
            it.isForce = isForce
            upgradeDataFirst.postValue(it)
        }
    }

    fun checkAppUpgrade() {
        val param = NetRequestUtils.fetchAppNetVersion()
        RetrofitUtils.getInstance().getApi(MeApiService::class.java)
            .doLogin(HttpUrl.fetchLoginUrl(), param, NetRequestUtils.fetchNewSign(param), AppUtils.getChannelValue())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 0 falls through with nothing posted, so observers keep their previous
                // value.
                if (it.errorcode == 0 || it.errorcode == 38 || it.errorcode == 39) {
                    if (it.errorcode == 38) { //非强制 需更新
                        handleAppUpdate(false, it.errormsg)
                    } else if (it.errorcode == 39) { //强制更新
                        handleAppUpdate(true, it.errormsg)
                    }
                } else {
                    // Unknown codes and failures set null directly, since the callbacks already
                    // run on the main thread.
                    upgradeAppData.value = null
                }
            }, {
                upgradeAppData.value = null
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Repeats checkAppUpgrade, but the result goes to upgradeDataFirst and is handled by
     * handleAppUpdateFirst.
     */
    fun checkAppUpgradeFirst() {
        val param = NetRequestUtils.fetchAppNetVersion()
        RetrofitUtils.getInstance().getApi(MeApiService::class.java)
            .doLogin(HttpUrl.fetchLoginUrl(), param, NetRequestUtils.fetchNewSign(param), AppUtils.getChannelValue())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.errorcode == 0 || it.errorcode == 38 || it.errorcode == 39) {
                    if (it.errorcode == 38) { //非强制 需更新
                        handleAppUpdateFirst(false, it.errormsg)
                    } else if (it.errorcode == 39) { //强制更新
                        handleAppUpdateFirst(true, it.errormsg)
                    }
                } else {
                    upgradeDataFirst.value = null
                }
            }, {
                upgradeDataFirst.value = null
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    fun logOut() {
        HttpUtils.getUserApi()
            .loginOut(SPUtils.getInstance().token, AppUtils.getChannelValue())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null response is treated the same as a failed logout.
                it?.let { logoutResponse ->
                    if (logoutResponse.status == 1) {
                        logOutData.value = 1
                    } else {
                        logOutData.value = null
                    }
                } ?: run {
                    logOutData.value = null
                }
            }, {
                logOutData.value = null
            })
            .apply {
                compositeDisposable.add(this)
            }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
