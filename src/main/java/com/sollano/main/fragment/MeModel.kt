/*
 * Checks in the logged-in user when the stored next check-in time has passed, then loads the
 * user's total coins into doTotalData. doSingAndTotal is the entry point: checkNeedSign decides
 * whether to check in, the check-in request runs on the IO dispatcher, and signResult stores the
 * next allowed time. Every return path of doSingAndTotal ends in doTotal, so observers get one
 * coin update per call. State is shared through SPUtils (login flag, token, signFutureTime) and
 * uiScope, which is cancelled in onCleared.
 */
package com.sollano.main.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.common.pay.CheckInData
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.PayRepository
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its other coroutines.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val payRepository by lazy {
        PayRepository.getInstance()
    }
    /**
     * Receives null when the user is not logged in, the request returned an error, or the server
     * reported failure, so observers must handle null.
     */
    var doTotalData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Returns false when logged out. Returns true when no time has been recorded yet, or when the
     * stored time has passed.
     */
    private fun checkNeedSign(): Boolean {
        if (!SPUtils.getInstance().isLogin) {
            LogCat.e("TAG_SIGN_me，没有登录，不签到！")
            return false
        }
        val userSignTime = SPUtils.getInstance().signFutureTime
        if (userSignTime == 0L) {
            LogCat.e("TAG_SIGN_me，当前signTime==0,需要签到！")
            return true
        }
        // signFutureTime is stored in seconds, so it is scaled to milliseconds first; e.g. a
        // stored 1,003,600 becomes 1,003,600,000 ms, and check-in is due once the clock reaches
        // that.
        val result = userSignTime * 1000 <= System.currentTimeMillis()
        LogCat.e("TAG_SIGN_me，判断当前是否需要签到=$result")
        LogCat.e(
            "TAG_SIGN_me，判断当前是否需要签到当期时间=${System.currentTimeMillis()}，要签到时间=${userSignTime * 1000}"
        )
        return result
    }

    private fun doTotal() {
        uiScope.launch {
            if (!SPUtils.getInstance().isLogin) {
                // postValue is used because the value may be set from outside the main thread.
                doTotalData.postValue(null)
                return@launch
            }
            val token = SPUtils.getInstance().token
            val channelValue = AppUtils.getChannelValue()
            val timestamp = System.currentTimeMillis()
            val origin = "mobile-android"
            // The same timestamp goes into both the signature and RemainParams, so the two stay
            // consistent.
            val sign = MD5Utils.sign(token, origin, channelValue, timestamp.toString())
            val params = RemainParams(
                AppUtils.getChannelValue(),
                origin,
                sign, timestamp,
                token
            )
            // The network call runs off the main thread; an Error result becomes null and any
            // other result yields its Success data.
            withContext(Dispatchers.IO) {
                val result = payRepository.doTotal(params)
                if (result is Result.Error) {
                    null
                } else {
                    (result as Result.Success).data
                }
            }.let {
                //没有获取到数据
                if (null == it) {
                    doTotalData.postValue(null)
                    return@launch
                }
                //出错了
                if (!it.success) {
                    doTotalData.postValue(null)
                    return@launch
                }
                doTotalData.postValue(it.coins)
                LogCat.e("TAG_SIGN_me，获取总金币成功！coins=${it.coins}")
            }
        }
    }

    /**
     * diff is added to the current time in seconds; e.g. diff 3600 at 1,000,000 s stores
     * 1,003,600, and checkNeedSign returns false until then.
     */
    private fun signResult(checkInData: CheckInData) {
        //记录下次签到时间（秒）
        val currentTime = System.currentTimeMillis() / 1000
        SPUtils.getInstance().signFutureTime = checkInData.diff + currentTime
    }

    fun doSingAndTotal() {
        if (!checkNeedSign()) {
            doTotal()
            return
        }

        uiScope.launch {
            // Falls back to fetching the total only, so doTotalData still gets updated.
            if (!SPUtils.getInstance().isLogin) {
                doTotal()
                return@launch
            }
            val token = SPUtils.getInstance().token
            val channelValue = AppUtils.getChannelValue()
            val timestamp = System.currentTimeMillis()
            val origin = "mobile-android"
            val sign = MD5Utils.sign(token, origin, channelValue, timestamp.toString())
            val params = RemainParams(
                AppUtils.getChannelValue(),
                origin,
                sign, timestamp,
                token
            )
            withContext(Dispatchers.IO) {
                val result = payRepository.doCheckIn(params)
                if (result is Result.Error) {
                    null
                } else {
                    (result as Result.Success).data
                }
            }.let {
                //没有获取到数据
                if (null == it) {
                    doTotal()
                    return@launch
                }
                //出错了
                if (!it.success) {
                    doTotal()
                    return@launch
                }
                val data = it.data
                if (null == data) {
                    doTotal()
                    return@launch
                }
                // The coin count only changes the log message; the next check-in time is recorded
                // either way.
                if (data.coins > 0) {
                    LogCat.e("TAG_SIGN_me 签到成功！")
                } else {
                    LogCat.e("TAG_SIGN_me 签到失败！")
                }
                signResult(data)
                doTotal()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops in-flight requests, so nothing is posted after the ViewModel is
        // cleared.
        uiScope.cancel()
    }
}
