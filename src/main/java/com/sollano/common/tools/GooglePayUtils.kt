/*
 * Runs one Google Play in-app purchase for a single product id and order number, then confirms it
 * with a server. pay resets the retry counter and calls connectPlay, which builds a BillingClient
 * wired to a GPurchasesUpdatedListener and connects. Once setup succeeds, fetchSkuList looks up
 * the product and launchBillingFlow opens the purchase screen; Play then reports the result to the
 * listener. The listener clears the stored order row, consumes the purchase, saves the token as a
 * PayPushEntity and posts a signed confirmation through commitOrder. Results reach PayCallback on
 * the main thread through a Handler, and because the class is a singleton, tryTime is shared by
 * all payments.
 */
package com.sollano.common.tools

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.sollano.common.base.BaseApplication
import com.sollano.common.pay.ConfirmData
import com.sollano.common.pay.ConfirmParams
import com.sollano.common.pay.ConfirmResponse
import com.sollano.common.pay.PayApi
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.PayPushEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GooglePayUtils {
    companion object {
        /**
         * Without this name the property getter would compile to getInstance(), which clashes with
         * the getInstance function declared below.
         */
        @get:JvmName("instance")
        val instance: GooglePayUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GooglePayUtils()
        }
        fun getInstance() = instance
        const val PLATFORM = "mobile-android"
        /**
         * These strings are passed to onPayFailed as errorCode, often joined to a stage name, so
         * "connectPlay" + UI_ERROR gives "connectPlayui_error".
         */
        const val USER_CANCEL = "user_cancel"
        const val ALREADY_OWNED_TEN = "already_owned_ten"
        const val ALREADY_CONSUMER = "already_consumer"
        const val CONSUMER_FAILED = "consumer_failed"
        const val PARAMS_ERROR = "params_error"
        const val UNKNOW_1 = "unknow_1"
        const val UNKNOW_2 = "unknow_2"
        const val UNKNOW_3 = "unknow_3"
        const val SKU_DETAILS_LIST_NULL = "sku_list_null"
        const val NO_SUCH_SKU = "no_such_sku"
        const val ERROR_CODE_MAX_TIMES = "max_times"
        const val UI_ERROR = "ui_error"
    }
    /**
     * Billing and Rx callbacks arrive on other threads, so every callback is posted through this
     * main-looper handler.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Returns true when the activity can no longer be used, and callers treat true as a failure.
     */
    private fun checkActivity(activity: Activity?): Boolean {
        return activity == null || activity.isDestroyed || activity.isFinishing
    }
    /**
     * Counts reconnect attempts after a disconnect; pay resets it, but it is shared across
     * overlapping payments.
     */
    private var tryTime = 0
    /**
     * Holds the state of one purchase; billingClient is mutable because the client is built with
     * this listener already attached and only then assigned back.
     */
    class GPurchasesUpdatedListener(
        val handler: Handler?,
        val callback: PayCallback?,
        var billingClient: BillingClient?,
        val payId: String,
        val payOrder: String
    ) : PurchasesUpdatedListener {

        /**
         * Sends the signed confirmation and maps the outcome: server success with data leads to
         * onPaySuccess, and onPayFailedNet gets code 0 for a non-success reply, 1 for success
         * without data, and 3 for a request error.
         */
        private fun commitOrder(productId: String, payOrder: String, outToken: String) {
            val packageName = BaseApplication.getApplication().getPackageName()
            val platform = PLATFORM
            // The sign is computed from the same order, package, product, token and platform
            // values that ConfirmParams carries.
            val sign: String = MD5Utils.sign(payOrder, packageName,productId, outToken, platform)
            val params = ConfirmParams(payOrder, packageName, platform, productId, sign, outToken)
            val url: String = HttpUrl.fetchDoConfirm(payOrder)
            val disposable: Disposable = RetrofitUtils.instance.getUserApi(PayApi::class.java).doConfirm(url, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ confirmBean: ConfirmResponse ->
                        if (!TextUtils.isEmpty(confirmBean.success) && confirmBean.success.equals("true")) {
                            //完成回调
                            val data = confirmBean.data
                            // A success reply without data is still a failure, and the pay push
                            // row is left in place.
                            if (data == null) {
                                handler?.post {
                                    callback?.onPayFailedNet(productId, payOrder, outToken, 1)
                                }
                                return@subscribe
                            }
                            // Only a confirmed reply removes the pending push row and the stored
                            // order row, and they are removed before success is reported.
                            if (!TextUtils.isEmpty(payOrder)) {
                                RoomDatabaseUtils.getInstance().payPushDao().delete(payOrder)
                            }
                            RoomDatabaseUtils.getInstance().storeOrderDao().deleteOrderNo(payOrder)
                            handler?.post {
                                callback?.onPaySuccess(data)
                            }
                            return@subscribe
                        }
                        //查询
                        handler?.post { callback?.onPayFailedNet(productId, payOrder, outToken, 0) }
                    }, {
                        // Network or parsing errors land here and report code 3.
                        handler?.post { callback?.onPayFailedNet(productId, payOrder, outToken, 3) }
                    })
            disposable.isDisposed
        }

        /**
         * Maps a non-OK purchase result to a failure code; any unlisted code is appended as a
         * number, so response code 3 gives "onPurchasesUpdated3".
         */
        private fun handleError(b: BillingResult) {
            val responseCode = b.responseCode
            when (responseCode) {
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED//7
                -> {
                    handler?.post {
                        //已经拥有道具,无法再次购买,需要重新获取一下
                        callback?.onPayFailed(ALREADY_OWNED_TEN, payId, payOrder)
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    //用户取消,走原来的流程
                    handler?.post {
                        callback?.onPayFailed(USER_CANCEL, payId, payOrder)
                    }
                }
                else -> {
                    handler?.post { callback?.onPayFailed("onPurchasesUpdated" + b.responseCode, payId, payOrder) }
                }
            }
        }

        /**
         * Only a PURCHASED purchase continues; a pending one (state 2) is reported as a failure
         * that names its state.
         */
        private fun handlePurchase(purchase: Purchase, callback: PayCallback?, payId: String, payOrder: String) {
            /**
             * 待处理
             * PENDING(2)
             * 已购买
             * PURCHASED(1)
             */
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                handler?.post {
                    callback?.onPayFailed("handlePurchase purchaseState=${purchase.purchaseState}", payId, payOrder)
                }
                return
            }
            // The stored order row is deleted as soon as Play reports the purchase, before
            // consumption or server confirmation, and onPayMoneySuccess then signals that the
            // charge went through.
            RoomDatabaseUtils.getInstance()
                .storeOrderDao()
                .deleteOrderNo(payOrder)
            handler?.post {
                callback?.onPayMoneySuccess()
            }
            // An acknowledged purchase is not consumed again and is reported as ALREADY_CONSUMER.
            if (purchase.isAcknowledged) {
                handler?.post { callback?.onPayFailed(ALREADY_CONSUMER, payId, payOrder) }
                return
            }

            // The order number goes in as developer payload alongside the purchase token.
            val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .setDeveloperPayload(payOrder)
                    .build()
            if (billingClient == null) {
                handler?.post { callback?.onPayFailed(UNKNOW_3, payId, payOrder) }
                return
            }
            // outToken is the purchase token that the consume callback returns, and it later
            // becomes the server's outToken.
            billingClient?.consumeAsync(consumeParams) { billingResult, outToken ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    handler?.post { callback?.onPayFailed(CONSUMER_FAILED, payId, payOrder) }
                    return@consumeAsync
                }
                if(TextUtils.isEmpty(payId) || TextUtils.isEmpty(payOrder) || TextUtils.isEmpty(outToken)){
                    handler?.post { callback?.onPayFailed(PARAMS_ERROR, payId, payOrder) }
                    return@consumeAsync
                }
                // The token is saved before the network confirmation, so it stays stored if the
                // confirmation fails; commitOrder deletes the row only on success.
                val bean = PayPushEntity()
                bean.payId = payId
                bean.payOrder = payOrder
                bean.outToken = outToken
                RoomDatabaseUtils.getInstance().payPushDao().insert(bean)
                // payId is sent as the productId in the confirmation.
                commitOrder(payId, payOrder, outToken)
            }
        }

        /**
         * Entry point that Play calls after the purchase screen closes.
         */
        override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: MutableList<Purchase>?) {
            if (billingResult == null) {
                handler?.post { callback?.onPayFailed(UNKNOW_1, payId, payOrder) }
                return
            }
            //数据是否成功获取
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                handleError(billingResult)
                return
            }
            if (purchases == null || purchases.isEmpty()) {
                handler?.post { callback?.onPayFailed(UNKNOW_2, payId, payOrder) }
                return
            }
            // Only the first purchase in the list is processed.
            val p = purchases[0]
            handlePurchase(p, callback, payId, payOrder)
        }

    }

    /**
     * Each call builds a new client and listener, so a reconnect starts a fresh connection instead
     * of reusing the old one.
     */
    internal fun connectPlay(activity: Activity?, payId: String, payOrder: String, callback: PayCallback?){
        if (checkActivity(activity)) {
            handler.post {
                callback?.onPayFailed("connectPlay" + UI_ERROR, payId, payOrder)
            }
            return
        }
        val listener = GPurchasesUpdatedListener(handler, callback, null, payId, payOrder)
        // checkActivity has already ruled out null here, so the throw is not reached.
        val client = BillingClient.newBuilder(activity ?: throw NullPointerException())
                .enablePendingPurchases()
                .setListener(listener)
                .build()
        listener.billingClient = client
        client.startConnection(object : BillingClientStateListener {


            // Reconnects on every disconnect until tryTime passes 5. Starting from 0, six
            // reconnects happen (tryTime reaches 6), and the seventh disconnect reports
            // "SetupFinishedmax_times".
            override fun onBillingServiceDisconnected() {
                if(tryTime>5){
                    //已经重试了5次,所以关闭
                    handler.post {
                        callback?.onPayFailed("SetupFinished" + ERROR_CODE_MAX_TIMES, payId, payOrder)
                    }
                    return
                }
                connectPlay(activity, payId, payOrder, callback)
                tryTime++
            }

            // A successful setup moves on to the product lookup; any other code is reported as
            // "SetupFinished" plus the code.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    fetchSkuList(client, activity, payId, payOrder, callback)
                } else {
                    handler.post {
                        callback?.onPayFailed("SetupFinished" + billingResult.responseCode, payId, payOrder)

                    }
                }
            }

        })
    }
    /**
     * Queries details for just the one product id, as an in-app item.
     */
    internal fun fetchSkuList(billingClient: BillingClient?, activity: Activity?, payId: String, payOrder: String, callback: PayCallback?) {
        val skuList: MutableList<String> = java.util.ArrayList()
        skuList.add(payId)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    handler.post { callback?.onPayFailed("SkuDetailsAsync" + SKU_DETAILS_LIST_NULL, payId, payOrder) }
                    return@querySkuDetailsAsync
                }
                launchBillingFlow(billingClient, activity, skuDetailsList, payId, payOrder, callback)
            } else {
                handler.post { callback?.onPayFailed("SkuDetailsAsync" + billingResult.responseCode, payId, payOrder) }
            }
        }
    }
    /**
     * Scans for the entry whose sku equals payId; the loop keeps going after a match, so the last
     * match wins.
     */
    internal fun launchBillingFlow(billingClient: BillingClient?, activity: Activity?, skuDetailsList: List<SkuDetails>, payId: String, payOrder: String, callback: PayCallback?) {
        var detail: SkuDetails? = null
        for (skuDetails in skuDetailsList) {
            val sku = skuDetails.sku
            if (TextUtils.isEmpty(sku)) {
                continue
            }
            if (sku == payId) {
                detail = skuDetails
                continue
            }
        }

        if (detail == null) {
            handler.post {
                callback?.onPayFailed("launchBillingFlow" + NO_SUCH_SKU, payId, payOrder)
            }
            return
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(detail)
                .build()
        // The activity is checked again because it may have finished during the async connect and
        // query.
        if (checkActivity(activity)) {
            handler.post {
                callback?.onPayFailed("connectPlay" + UI_ERROR, payId, payOrder)
            }
            return
        }
        // The returned code is only logged; the purchase result arrives later through the
        // listener.
        val responseCode = billingClient?.launchBillingFlow(activity, billingFlowParams)
        LogCat.d("GooglePayUtils launchBillingFlow,responseCode=$responseCode")
    }

    /**
     * Public entry point; it resets the retry counter before connecting.
     */
    fun pay(activity: Activity?, payId: String, payOrder: String, callback: PayCallback?){
        tryTime = 0
        connectPlay(activity, payId, payOrder, callback)
    }

    /**
     * onPayMoneySuccess fires once Play reports the purchase and onPaySuccess fires after server
     * confirmation; onPayFailedNet carries the token along with a numeric code of 0, 1 or 3.
     */
    interface PayCallback {
        fun onPaySuccess(data: ConfirmData)
        fun onPayMoneySuccess()
        fun onPayFailed(errorCode: String, payId: String, payOrder: String)
        fun onPayFailedNet(payId: String, payOrder: String, outToken: String, errorCode: Int)
    }


}
