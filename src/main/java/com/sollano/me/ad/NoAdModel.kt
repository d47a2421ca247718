/*
 * Drives an in-app purchase screen: it loads the purchasable packages, creates or reuses a store
 * order, starts the billing flow, confirms the purchase with the server and exchanges coins. Each
 * public call launches a coroutine on uiScope, which runs on Main, and moves each repository call
 * onto the IO dispatcher with withContext. Each outcome is posted to a LiveData that the screen
 * observes. Created orders are kept in a Room table keyed by package id, so a later createOrder
 * reuses them until payFailedRefresh confirms the purchase and deletes them. exchangeCoin uses the
 * cached coin total to choose between a balance lookup and an immediate exchange.
 */
package com.sollano.me.ad

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.common.base.BaseApplication
import com.sollano.common.pay.ConfirmData
import com.sollano.common.pay.ConfirmParams
import com.sollano.common.pay.CreateData
import com.sollano.common.pay.CreateParams
import com.sollano.common.pay.CreateResponse
import com.sollano.common.pay.DoExchangeResponse
import com.sollano.common.pay.ExchangeData
import com.sollano.common.pay.ExchangeParams
import com.sollano.common.pay.PackageParams
import com.sollano.common.pay.PackageResponse
import com.sollano.common.pay.PayApi
import com.sollano.common.pay.PayPackage
import com.sollano.common.pay.RemainParams
import com.sollano.common.pay.TotalResponse
import com.sollano.common.repository.PayRepository
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.GooglePayUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.me.pay.WrapCreateData
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.StoreOrderEntity
import com.obleza.db.dao.StoreOrderDao

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A ViewModel whose results reach the UI only through its LiveData fields, plus the callback given
 * to payFailedRefresh. For most failures a wrapper is posted with a null payload rather than
 * leaving the observer without a value.
 */
class NoAdModel : ViewModel() {

    companion object {
        const val TAG: String = "NoAdModel"
    }

    /**
     * A SupervisorJob means one failing launch does not cancel the others. onCleared cancels the
     * whole scope.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * Coroutines start on Main, so LiveData posts and Room calls made outside withContext run on
     * the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Null means the request failed or the response's success string was not exactly "true".
     */
    val packageData = MutableLiveData<PackageResponse?>()
    /**
     * A WrapCreateData with null order data signals failure, but it still carries the PayPackage
     * so the observer knows which package failed.
     */
    val createOrderData = MutableLiveData<WrapCreateData?>()
    /**
     * The repository singleton is resolved on first use, not when the ViewModel is constructed.
     */
    private val payRepository: PayRepository by lazy {
        PayRepository.getInstance()
    }

    /**
     * Each realExchangeCoin call posts exactly one ExchangeDataWrap. A null first argument marks a
     * failed exchange.
     */
    val exchangeLiveData: MutableLiveData<ExchangeDataWrap> = MutableLiveData()
    /**
     * TotalCoinWrap holds the success flag, the server coin total, the requested coins and the two
     * package names, in that order.
     */
    var doTotalData: MutableLiveData<TotalCoinWrap> = MutableLiveData()

    private fun appsFlyerPayClick() {
        val map: HashMap<String, Any> = HashMap()
        map["payclick"] = 1
        AppsFlyerUtils.trackEvent("payevent", map)
    }

    /**
     * Fetches the server coin balance and posts exactly one TotalCoinWrap. Not being logged in, a
     * Result.Error and success == false each post false with a total of 0, and no request is made
     * when logged out.
     */
    private fun doTotal(coins: Int, packageName: String?, packageNameNet: String?) {
        uiScope.launch {
            if (!SPUtils.getInstance().isLogin) {
                doTotalData.postValue(TotalCoinWrap(false, 0, coins, packageName, packageNameNet))
                return@launch
            }
            val token: String = SPUtils.getInstance().token
            val channel: String = AppUtils.getChannelValue()
            val pkg: String = "mobile-android"
            val timestamp: Long = System.currentTimeMillis()
            // The sign covers token, platform string, channel and timestamp in this order. The
            // same timestamp value is sent in RemainParams.
            val sign: String =
                MD5Utils.sign(token, pkg, channel, timestamp.toString())
            val params: RemainParams = RemainParams(channel, pkg, sign, timestamp, token)
            val result: Result<TotalResponse> = withContext(Dispatchers.IO) {
                val response: Result<TotalResponse> = payRepository.doTotal(params)
                response
            }
            val data: TotalResponse? = when (result) {
                is Result.Error -> null
                is Result.Success -> result.data
            }
            if (data == null) {
                doTotalData.postValue(TotalCoinWrap(false, 0, coins, packageName, packageNameNet))
                return@launch
            }
            if (!data.success) {
                doTotalData.postValue(TotalCoinWrap(false, 0, coins, packageName, packageNameNet))
                return@launch
            }
            val total: Int = data.coins
            // For example, a server total of 50 and a request of 100 posts TotalCoinWrap(true, 50,
            // 100, …). Comparing the two numbers is left to the observer.
            doTotalData.postValue(TotalCoinWrap(true, total, coins, packageName, packageNameNet))
        }
    }

    /**
     * Loads the package list and posts either the response or null. Unlike doTotal, it reads the
     * token and builds the sign inside the IO block.
     */
    fun fetchPackageData() {
        uiScope.launch {
            val result: Result<PackageResponse> = withContext(Dispatchers.IO) {
                val token: String = SPUtils.getInstance().token
                val applicationId: String = BaseApplication.getApplication().packageName
                val sign: String =
                    MD5Utils.sign(token, applicationId, "mobile-android")
                val params: PackageParams = PackageParams(token, applicationId, "mobile-android", sign)
                val response = payRepository.fetchPayPackage(params)
                response
            }
            val data: PackageResponse = when (result) {
                is Result.Error -> {
                    packageData.postValue(null)
                    return@launch
                }
                is Result.Success -> {
                    result.data
                }
            }
            // success is a string here. An empty value and anything other than "true", such as
            // "false" or "TRUE", both post null.
            if (TextUtils.isEmpty(data.success)) {
                packageData.postValue(null)
                return@launch
            }
            if (data.success != "true") {
                packageData.postValue(null)
                return@launch
            }
            packageData.postValue(data)
        }
    }

    /**
     * Gets an order for a package. A stored, unconfirmed order is reused first. Otherwise a new
     * order is requested, saved to Room and then posted. Each failure after the packageId checks
     * posts WrapCreateData(null, payPackage).
     */
    fun createOrder(payPackage: PayPackage) {
        uiScope.launch {
            // A null or empty packageId ends the coroutine without posting anything, so observers
            // receive no value for that call.
            val packageId: String = payPackage.packageId ?: return@launch
            if (TextUtils.isEmpty(packageId)) {
                return@launch
            }
            // True means fetchCreateData has already posted a stored order, so no network request
            // is made.
            val fetchCreate: Boolean = fetchCreateData(packageId, payPackage)
            if (fetchCreate) {
                return@launch
            }
            val result: Result<CreateResponse>? = withContext(Dispatchers.IO) {
                if (TextUtils.isEmpty(packageId)) {
                    return@withContext null
                }
                val token: String = SPUtils.getInstance().token
                val applicationId: String = BaseApplication.getApplication().packageName
                val pkg: String = "mobile-android"
                val sign: String =
                    MD5Utils.sign(token, applicationId, packageId, pkg)
                val params = CreateParams(
                    packageId,
                    applicationId,
                    pkg,
                    sign, token
                )
                val response: Result<CreateResponse> = payRepository.fetchPayCreate(params)
                response
            }
            if (result == null || result is Result.Error) {
                createOrderData.postValue(WrapCreateData(null, payPackage))
                return@launch
            }
            // The cast holds because the null and Result.Error cases returned just above.
            val createResponse: CreateResponse = (result as Result.Success<CreateResponse>).data

            if (TextUtils.isEmpty(createResponse.success) || createResponse.success != "true") {
                createOrderData.postValue(WrapCreateData(null, payPackage))
                return@launch
            }
            val data: CreateData = createResponse.data
                ?: run {
                    createOrderData.postValue(WrapCreateData(null, payPackage))
                    return@launch
                }
            // Missing fields become empty strings, so the check below also rejects responses that
            // lack orderNo or productId.
            val orderNo: String = data.orderNo ?: ""
            val productId: String = data.productId ?: ""
            if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(productId)) {
                createOrderData.postValue(WrapCreateData(null, payPackage))
                return@launch
            }
            // The order is saved before it is posted. A repeated createOrder for the same package
            // then goes through fetchCreateData and reuses this order number.
            val orderDao: StoreOrderDao =
                RoomDatabaseUtils.getInstance().storeOrderDao()
            val orderEntity: StoreOrderEntity = StoreOrderEntity()
            orderEntity.packageId = packageId
            orderEntity.orderNo = data.orderNo
            orderEntity.productId = data.productId
            orderDao.insert(orderEntity)
            createOrderData.postValue(WrapCreateData(data, payPackage))
        }
    }

    /**
     * Returns true and posts a rebuilt order only when a stored row for the package has non-empty
     * orderNo, productId and packageId and no pay-push row exists for that order number. If a push
     * row exists, the stored order is deleted and false is returned, so createOrder requests a
     * fresh order.
     */
    private fun fetchCreateData(packageId: String, payPackage: PayPackage): Boolean {
        val orderDao: StoreOrderDao = RoomDatabaseUtils.getInstance().storeOrderDao()
        val orderEntity: StoreOrderEntity? = orderDao.queryPackageId(packageId)
        if (orderEntity == null ||
            TextUtils.isEmpty(orderEntity.orderNo) ||
            TextUtils.isEmpty(orderEntity.productId) ||
            TextUtils.isEmpty(orderEntity.packageId)
        ) {
            return false
        }
        val payPushDao = RoomDatabaseUtils.getInstance().payPushDao()
        val pushEntity = payPushDao.querySingle(orderEntity.orderNo)
        if (pushEntity != null) {
            orderDao.deleteOrderNo(orderEntity.orderNo)
            return false
        }
        // Only orderNo and productId are restored. Every other CreateData field keeps its default
        // value.
        val data: CreateData = CreateData()
        data.orderNo = orderEntity.orderNo
        data.productId = orderEntity.productId
        createOrderData.postValue(WrapCreateData(data, payPackage))
        return true
    }

    /**
     * create order end
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling stops coroutines still in flight, so their later posts never happen. Values
        // already posted remain in the LiveData.
        uiScope.cancel()
    }

    /**
     * Records the same pay-click event with both analytics tools.
     */
    fun payEventClick() {
        appsFlyerPayClick()
        firebasePayClick()
    }

    /**
     * Asks the server to exchange coins for a package. Each exit posts one ExchangeDataWrap(data,
     * coins, packageId, msg, packageNameNet). msg is null when there is no server response and
     * carries the server message otherwise.
     */
    fun realExchangeCoin(
        exchangeCoins: Int,
        packageName: String,
        packageNameNet: String?,
        packageId: String?
    ) {
        uiScope.launch {
            if (!SPUtils.getInstance().isLogin) {
                exchangeLiveData.postValue(
                    ExchangeDataWrap(
                        null,
                        exchangeCoins,
                        packageId,
                        null,
                        packageNameNet
                    )
                )
                return@launch
            }
            // A null packageId cannot be signed or sent, so it is reported as a failure before any
            // request.
            if (packageId == null) {
                exchangeLiveData.postValue(
                    ExchangeDataWrap(
                        null,
                        exchangeCoins,
                        packageId,
                        null,
                        packageNameNet
                    )
                )
                return@launch
            }
            val token: String = SPUtils.getInstance().token

            // The sign covers token, packageName, platform string and packageId in this order.
            // ExchangeParams takes the same values in a different order.
            val sign: String = MD5Utils.sign(
                token,
                packageName,
                "mobile-android",
                packageId
            )
            val params: ExchangeParams =
                ExchangeParams("mobile-android", sign, packageName, token, packageId)
            val result: Result<DoExchangeResponse> = withContext(Dispatchers.IO) {
                val payResult: Result<DoExchangeResponse> = payRepository.doExchange(params)
                payResult
            }
            val data: DoExchangeResponse? = when (result) {
                is Result.Error -> null
                is Result.Success -> result.data
                else -> null
            }
            if (data == null) {
                exchangeLiveData.postValue(
                    ExchangeDataWrap(
                        null,
                        exchangeCoins,
                        packageId,
                        null,
                        packageNameNet
                    )
                )
                return@launch
            }
            // When success is false, the server's msg is forwarded so the screen can show it.
            if (!data.success) {
                exchangeLiveData.postValue(
                    ExchangeDataWrap(
                        null,
                        exchangeCoins,
                        packageId,
                        data.msg,
                        packageNameNet
                    )
                )
                return@launch
            }
            val doExchangeData: ExchangeData? = data.data
            // A successful response without a data payload is still posted as a failure, with the
            // message attached.
            if (doExchangeData == null) {
                exchangeLiveData.postValue(
                    ExchangeDataWrap(
                        null,
                        exchangeCoins,
                        packageId,
                        data.msg, packageNameNet
                    )
                )
                return@launch
            }
            exchangeLiveData.postValue(
                ExchangeDataWrap(
                    doExchangeData,
                    exchangeCoins,
                    packageId,
                    data.msg,
                    packageNameNet
                )
            )
        }
    }

    /**
     * do exchange
     * @param exchangeCoins    兑换的coin
     */
    fun exchangeCoin(
        exchangeCoins: Int, packageName: String,
        packageNameNet: String?,
        packageId: String?
    ) {
        // Chooses the path from the cached total. For example, a cached 30 with 50 requested calls
        // doTotal to fetch the real balance. A cached 80 exchanges directly, and equal values also
        // exchange.
        val total: Int = SPUtils.getInstance().totalCoin.toInt()
        if (total < exchangeCoins) {
            // packageId is passed as doTotal's packageName argument, so the posted TotalCoinWrap
            // carries the package id in that field.
            doTotal(exchangeCoins, packageId, packageNameNet)
        } else {
            realExchangeCoin(exchangeCoins, packageName, packageNameNet, packageId)
        }
    }

    /**
     * Starts billing for a product and order number. If either is null or empty, it returns
     * without calling payCallback.
     */
    fun startGooglePay(
        activity: NoAdActivity, payId: String?,
        payOrder: String?, payCallback: GooglePayUtils.PayCallback?
    ) {
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(payOrder)) {
            return
        }
        val googlePayUtils: GooglePayUtils = GooglePayUtils.getInstance()
        // The non-null assertions hold because TextUtils.isEmpty returns true for null.
        googlePayUtils.pay(activity, payId!!, payOrder!!, payCallback)
    }

    /**
     * firebase payClick
     */
    private fun firebasePayClick() {
        val bundle: Bundle = Bundle()
        bundle.putInt("payclick", 1)
        FireBaseUtils.analytics("payevent", bundle)
    }
    /**
     * Confirms a purchase with the server through RxJava. On success with data, it updates the VIP
     * flag and due time, calls onPaySuccess, then deletes the pay-push row and the stored order. A
     * success response without data triggers no callback at all. Any stream error calls
     * onPayFailed.
     */
    fun payFailedRefresh(
        productId: String?,
        orderNo: String?,
        outToken: String?,
        commitNetCallback: ICommitNetCallback?
    ) {
        val packageName: String = BaseApplication.getApplication().packageName
        // The sign covers orderNo, packageName, productId, outToken and platform string in this
        // order.
        val sign: String = MD5Utils.sign(
            orderNo,
            packageName,
            productId,
            outToken,
            "mobile-android"
        )
        val doConfirmParams: ConfirmParams =
            ConfirmParams(orderNo, packageName, "mobile-android", productId, sign, outToken)
        val userApi: PayApi =
            RetrofitUtils.getInstance()
                .getUserApi(PayApi::class.java)
        // orderNo!! throws before any request is made if orderNo is null.
        val dispose: Disposable = userApi.doConfirm(
            HttpUrl.fetchDoConfirm(orderNo!!),
            doConfirmParams
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ confirmPayResponse ->
                if (TextUtils.isEmpty(confirmPayResponse.success) ||
                    confirmPayResponse.success != "true"
                ) {
                    commitNetCallback?.onPayFailed()
                    return@subscribe
                }
                val confirmPayData: ConfirmData? = confirmPayResponse.data
                if (confirmPayData != null) {
                    // The server sends isVip as a number. Only 1 counts as subscribed.
                    SPUtils.getInstance().subscribe(confirmPayData.isVip == 1)
                    SPUtils.getInstance().dueTime = confirmPayData.dueTime
                    // The success callback fires before the local rows are deleted.
                    commitNetCallback?.onPaySuccess(productId!!, orderNo, outToken!!)
                    if (!TextUtils.isEmpty(orderNo)) {
                        val payPushDao =
                            RoomDatabaseUtils.getInstance().payPushDao()
                        payPushDao.delete(orderNo)
                    }
                    // Deleting the stored order means the next createOrder for that package
                    // requests a new order instead of reusing this one.
                    val orderStoreDao: StoreOrderDao =
                        RoomDatabaseUtils.getInstance().storeOrderDao()
                    orderStoreDao.deleteOrderNo(orderNo)
                }
            }) { commitNetCallback?.onPayFailed() }
        val isDispose: Boolean = dispose.isDisposed
    }

    /**
     * The callback that payFailedRefresh uses to report the confirmation result. onPaySuccess
     * receives the product id, order number and purchase token.
     */
    interface ICommitNetCallback {
        fun onPaySuccess(productId: String, orderNo: String, outToken: String)
        fun onPayFailed()
    }

}
