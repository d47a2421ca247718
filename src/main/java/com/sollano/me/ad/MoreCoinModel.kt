/*
 * Runs the coin reward flows for one screen: reading the user's remaining earn info, claiming
 * coins after an ad or a doubling, and a daily check-in whose next allowed time is kept in
 * seconds. Each request method launches on a Main-bound scope, builds an MD5Utils.sign signature
 * from the token, platform, channel and either a timestamp or a coin amount, calls PayRepository
 * on the IO dispatcher, and posts the outcome to a LiveData. checkNeedSign reads the time that
 * sign() stores, so callers can consult it before calling sign(). onCleared cancels every request
 * still in flight.
 */
package com.sollano.me.ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.pay.CheckInData
import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.pay.DoReceiveResponse
import com.sollano.common.pay.ReceiveParams
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.PayRepository
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.me.CoinC
import com.obleza.db.RoomDatabaseUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoreCoinModel : ViewModel() {

    /**
     * Counts sign() calls over this ViewModel's lifetime and is never reset, so from the third
     * call on, sign() answers at once without a request.
     */
    private var times: Int = 0

    /**
     * A SupervisorJob keeps one failed launch from cancelling its siblings, while onCleared can
     * still cancel all of them through uiScope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val payData = MutableLiveData<DoGetMoreResponse>()
    /**
     * Shared by doubleCoin and watchCoin: the wrapper's Boolean is true for doubleCoin and false
     * for watchCoin, and the requested times value is echoed back in both cases.
     */
    val commitCoinData = MutableLiveData<DataReceiveWrap>()
    var checkInData: MutableLiveData<CheckInDataMoreWrap> = MutableLiveData()


    private val payRepository: PayRepository by lazy { PayRepository.getInstance() }

    /**
     * diff is added to the current epoch seconds, so diff 3600 at a current time of 1000 s stores
     * 4600.
     */
    private fun signResult(data: CheckInData) {
        // 保存下一次可以签到的时间（秒）
        SPUtils.getInstance()
            .setSignFutureTime(data.diff + System.currentTimeMillis() / 1000)
    }

    fun analyseEventSuccess(todayTimes: Boolean) {

        val event = if (todayTimes) {
            "coin_sign_double_suc"
        } else {
            "coin_sign_watch_suc"
        }
        AnalyseUtils.onEvent(event)
    }

    fun analyseEventTotal(todayTimes: Boolean) {
        val event = if (todayTimes) {
            "coin_sign_double_total"
        } else {
            "coin_sign_watch_total"
        }
        AnalyseUtils.onEvent(event)
    }

    /**
     * Returns false when logged out, true when no time is stored (0), and otherwise whether the
     * stored next-sign time has passed.
     */
    fun checkNeedSign(): Boolean {

        if (!SPUtils.getInstance().isLogin) {
            LogCat.e("TAG_SIGN_more，没有登录，不签到！")
            return false
        }

        // 下一次可以签到的时间（秒）
        val prevSignTime = SPUtils.getInstance().signFutureTime
        if (prevSignTime == 0L) {
            LogCat.e("TAG_SIGN_more，当前signTime==0,需要签到！")
            return true
        }
        // The stored value is in seconds, so it is scaled to milliseconds first: 5000 s becomes
        // 5,000,000 ms, and a current time of 4,999,999 ms gives false.
        val result = (prevSignTime * 1000) <= System.currentTimeMillis()
        LogCat.e("TAG_SIGN_more，判断当前是否需要签到=$result")
        LogCat.e("TAG_SIGN_more，判断当前是否需要签到当期时间=${System.currentTimeMillis()}，要签到时间=${prevSignTime * 1000}")
        return result
    }

    fun doGetMore() {

        uiScope.launch {

            val token = SPUtils.getInstance().token

            val time = System.currentTimeMillis()

            // The same time value goes into both the signature and the RemainParams timestamp, so
            // the two must not be read separately.
            val sign = MD5Utils.sign(
                token,
                "mobile-android",
                AppUtils.getChannelValue(),
                "$time"
            )
            val parseParams =
                RemainParams(channel = AppUtils.getChannelValue(), platform = "mobile-android", sign = sign, timestamp = time, token = token)

            val result = withContext(Dispatchers.IO) {
                payRepository.doGetMore(parseParams)
            }

            // A transport error and success=false both post null, so observers see a single
            // failure signal.
            if (result is Result.Error) {
                payData.postValue(null)
                return@launch
            }

            // Any result that is not Error is treated as Success here.
            val success = (result as Result.Success<DoGetMoreResponse>).data
            if (!success.success) {
                payData.postValue(null)
                return@launch
            }

            payData.postValue(success)
        }
    }

    fun doubleCoin(times: Int) {
        uiScope.launch {

            // The multiplier comes from the config row matching the app's net version.
            val configure = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
            // 未配置倍数时默认 10 倍
            val ratio = configure?.coin_mark_multiple ?: 10

            // For example, times 3 with a ratio of 5 gives 15, and that 15 is both signed and
            // sent.
            val coins = times * ratio

            val token = SPUtils.getInstance().token

            // The signed fields include the receive type and the coin count as text, and both must
            // match what ReceiveParams carries.
            val sign = MD5Utils.sign(
                token,
                "mobile-android",
                AppUtils.getChannelValue(),
                CoinC.RECEIVE_TYPE_DOUBLE,
                "$coins"
            )
            val receiveParams = ReceiveParams(
                channel = AppUtils.getChannelValue(),
                coins = coins,
                platform = "mobile-android",
                coinsGetWay = CoinC.RECEIVE_TYPE_DOUBLE,
                sign = sign,
                token = token
            )

            val result = withContext(Dispatchers.IO) {
                payRepository.doReceive(receiveParams)
            }
            // Every failure path still posts a wrapper carrying true and the original times, so
            // the observer can tell which flow failed.
            if (result is Result.Error) {
                commitCoinData.postValue(DataReceiveWrap(null, true, times))
                return@launch
            }

            val success = (result as Result.Success<DoReceiveResponse>).data
            if (!success.success) {
                commitCoinData.postValue(DataReceiveWrap(null, true, times))
                return@launch
            }

            val t = success.data

            if (t == null) {
                commitCoinData.postValue(DataReceiveWrap(null, true, times))
                return@launch
            }

            commitCoinData.postValue(DataReceiveWrap(t, true, times))
        }
    }

    /**
     * Sends times itself as the coin count, with no multiplier from the config.
     */
    fun watchCoin(times: Int) {

        uiScope.launch {
            val token = SPUtils.getInstance().token

            val sign = MD5Utils.sign(
                token,
                "mobile-android",
                AppUtils.getChannelValue(),
                CoinC.RECEIVE_TYPE_AD,
                "$times"
            )
            val parseParams =
                ReceiveParams(channel = AppUtils.getChannelValue(), coins = times, platform = "mobile-android", coinsGetWay = CoinC.RECEIVE_TYPE_AD, sign = sign, token = token)

            val result = withContext(Dispatchers.IO) {
                payRepository.doReceive(parseParams)
            }

            if (result is Result.Error) {
                commitCoinData.postValue(DataReceiveWrap(null, false, times))
                return@launch
            }

            val success = (result as Result.Success<DoReceiveResponse>).data
            if (!success.success) {
                commitCoinData.postValue(DataReceiveWrap(null, false, times))
                return@launch
            }

            val t = success.data

            if (t == null) {
                commitCoinData.postValue(DataReceiveWrap(null, false, times))
                return@launch
            }

            commitCoinData.postValue(DataReceiveWrap(t, false, times))
        }
    }

    /**
     * Cancelling the scope stops pending requests, so their results are never posted.
     */
    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }

    fun sign() {

        // The check runs before the increment: the first call moves 0 to 1, the second moves 1 to
        // 2, and the third sees 2 and posts a wrapper with 1. The counter rises even when the
        // launched request later fails or the user is logged out.
        if (times >= 2) {
            // 已经尝试签到两次，不再请求
            checkInData.postValue(CheckInDataMoreWrap(null, 1))
            return
        }
        times++

        uiScope.launch {

            if (!SPUtils.getInstance().isLogin) {
                // 没有登录，直接结束
                checkInData.postValue(null)
                return@launch
            }

            val token = SPUtils.getInstance().token

            val time = System.currentTimeMillis()

            val sign = MD5Utils.sign(
                token,
                "mobile-android",
                AppUtils.getChannelValue(),
                "$time"
            )
            val parseParams =
                RemainParams(channel = AppUtils.getChannelValue(), platform = "mobile-android", sign = sign, timestamp = time, token = token)


            // Error is mapped to null inside withContext, so a null value here covers transport
            // failures.
            val checkInResponse: CheckInResponse? = withContext(Dispatchers.IO) {
                val result = payRepository.doCheckIn(parseParams)
                if (result is Result.Error) {
                    return@withContext null
                }
                (result as Result.Success<CheckInResponse>).data
            }

            if (checkInResponse == null) {
                checkInData.postValue(null)
                return@launch
            }
            val success = checkInResponse.success
            if (!success) {
                checkInData.postValue(null)
                return@launch
            }

            val signData = checkInResponse.data
            if (signData == null) {
                checkInData.postValue(null)
                return@launch
            }
            // The next allowed time is saved before the sign and coins checks, so even rejected or
            // zero-coin answers reset the timer that checkNeedSign reads.
            signResult(signData)

            // A true sign flag is treated as a failure and posts null.
            if (signData.sign) {
                LogCat.e("TAG_SIGN_more，签到异常！")
                checkInData.postValue(null)
                return@launch
            }
            // A positive coin count posts the data. Zero or negative posts a non-null wrapper with
            // null data, which observers can tell apart from a plain null post.
            if (signData.coins > 0) {
                LogCat.e("TAG_SIGN_more，签到成功")
                checkInData.postValue(CheckInDataMoreWrap(signData))

            } else {
                LogCat.e("TAG_SIGN_more，签到失败")
                checkInData.postValue(CheckInDataMoreWrap(null))
            }
        }
    }
}
