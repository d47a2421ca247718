/*
 * Runs the screen where a user buys ad-free status, either with money through Google Play or by
 * exchanging coins. initView registers observers on NoAdModel's LiveData and starts the package
 * fetch; the package observer fills one or both lists, and an item click stores exactly one
 * selected package. The pay button sends a money package through GooglePayFragment, createOrder
 * and startGooglePay, and a coin package through a balance check and then the real exchange. Both
 * paths write subscription, due time and coin totals into SPUtils and redraw the header from it.
 * The IGooglePayListener overrides at the end take confirm/cancel answers and restart payment or
 * reporting.
 */
package com.sollano.me.ad

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.BaseApplication
import com.sollano.common.base.OnClickListener
import com.sollano.common.pay.CoinPackage
import com.sollano.common.pay.ConfirmData
import com.sollano.common.pay.PackageResponse
import com.sollano.common.pay.PayPackage
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.GooglePayUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.common.widget.LoadingStatusView
import com.sollano.me.R
import com.sollano.me.pay.GooglePayFragment
import com.sollano.me.pay.IGooglePayListener
import com.sollano.me.pay.PayCancelFragment
import com.sollano.me.pay.PayFailedBackFragment
import com.sollano.me.pay.PayFailedFragment
import com.sollano.me.pay.PaySuccessFragment
import com.sollano.me.widget.NoAdBar
import com.sollano.retrofit.UrlConstant
import com.obleza.db.RoomDatabaseUtils

/**
 * Registered under this ARouter path so other screens can open it by route, the same way the
 * fetch-more-coin button opens another screen.
 */
@Route(path = "/me_activity/no_ad")
class NoAdActivity : BaseActivity(), OnClickListener, IGooglePayListener {

    /**
     * Every network call goes through this model, and its results come back only through the
     * LiveData fields observed in the register methods.
     */
    val viewModel by viewModels<NoAdModel>()
    /**
     * Read once, on first access. initUi treats 1 as money packages only, 2 as coin packages only
     * and 3 as both, and initPayType shows the tab bar only for 3; for any other value no initUi
     * branch runs, so neither adapter is built.
     */
    private val mOpenSubType: Int by lazy {
        GoldCoinUtils.openSubType()
    }

    /**
     * Both adapters are kept so that a click in one list can clear the other list's selection
     * through resetSelect.
     */
    private var mMoneyPackageAdapter: MoneyPackageAdapter? = null
    private var mCoinPackageAdapter: CoinPackageAdapter? = null

    /**
     * Item clicks keep at most one of these two non-null, setting the other to null; when both are
     * null the pay button does nothing.
     */
    private var mPayPackage: PayPackage? = null
    private var mCoinPackage: CoinPackage? = null

    /**
     * initView registers the observers and starts the package fetch, initListener wires the
     * buttons, and initUnCommitOrder may at once show a failed-report dialog for a stored
     * purchase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_ad)
        initView()
        initListener()
        initUnCommitOrder()
    }

    /**
     * The starting state (money list shown, coin list hidden) matches the left tab.
     */
    private fun initListener() {
        val coinRv = findViewById<RecyclerView>(R.id.coin_rv)
        coinRv.isVisible = false
        val moneyRv = findViewById<RecyclerView>(R.id.price_rv)
        moneyRv.isVisible = true

        val noAdBar = findViewById<NoAdBar>(R.id.no_ad_view)
        // The tabs only flip list visibility; they do not clear the selection, so a package picked
        // in the now hidden list stays selected for the pay button.
        noAdBar.listener = object : NoAdBar.PayClickListener {
            override fun onLeftClick() {
                val coinRv = findViewById<RecyclerView>(R.id.coin_rv)
                coinRv.isVisible = false
                val moneyRv = findViewById<RecyclerView>(R.id.price_rv)
                moneyRv.isVisible = true
            }

            override fun onRightClick() {
                val coinRv = findViewById<RecyclerView>(R.id.coin_rv)
                coinRv.isVisible = true
                val moneyRv = findViewById<RecyclerView>(R.id.price_rv)
                moneyRv.isVisible = false
            }
        }

        // Finishing here means going back from the coin screen does not return to this one.
        val fetchMoreCoinTv = findViewById<TextView>(R.id.fetch_more_coin_tv)
        fetchMoreCoinTv.setOnClickListener {
            ARouter.getInstance().build("/me_activity/more_coin").navigation()
            finish()
        }

        val payNowTv = findViewById<TextView>(R.id.pay_now_tv)
        // Taps with nothing selected are ignored; otherwise payEventClick runs once before the
        // path is chosen.
        payNowTv.setOnClickListener {
            if (mPayPackage != null || mCoinPackage != null) {
                viewModel.payEventClick()
                if (mPayPackage != null) {
                    // Without Play services only an alert is shown and no order is created.
                    if (AppUtils.checkGooglePlayServices(this)) {
                        // A mutable property cannot be smart-cast, so the value already checked
                        // above is read again with an elvis throw.
                        showGoogleDialog(mPayPackage ?: throw NullPointerException())
                    } else {
                        AlertUtils.alert(AppUtils.getLocalString(R.string.google_no_use))
                    }
                } else if (mCoinPackage != null) {
                    // packageName here is the activity's own application package, passed alongside
                    // the coin package's name, id and coin cost.
                    findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
                    viewModel.exchangeCoin(
                        (mCoinPackage ?: throw NullPointerException()).coins,
                        packageName,
                        (mCoinPackage ?: throw NullPointerException()).packageName,
                        (mCoinPackage ?: throw NullPointerException()).packageId
                    )
                }
            }
        }
    }

    /**
     * Reads stored pay records from the Room payPushDao and looks only at the first one. It
     * reopens the failed dialog with type 1, the same type used when a Google purchase went
     * through but its report failed. That lets the user resend the report through
     * onPayFailedRefresh.
     */
    private fun initUnCommitOrder() {
        val list = RoomDatabaseUtils.getInstance().payPushDao().query()
        if (list.isNullOrEmpty()) {
            return
        }
        val entity = list[0]
        // All three values are needed to resend a report, so a record missing any of them shows
        // nothing.
        if (TextUtils.isEmpty(entity.payId) ||
            TextUtils.isEmpty(entity.payOrder) ||
            TextUtils.isEmpty(entity.outToken)
        ) {
            return
        }
        showFailed(
            1,
            entity.payId,
            entity.payOrder,
            entity.outToken
        )
    }

    /**
     * All four observers are registered before fetchPackageData runs, and the loading view stays
     * up until the package observer hides it.
     */
    private fun initView() {
        findViewById<RelativeLayout>(R.id.layoutBack).setOnClickListener(this)
        findViewById<TextView>(R.id.ad_rule_tv).setOnClickListener(this)
        val userName = findViewById<TextView>(R.id.user_name_tv)
        userName.text = SPUtils.getInstance().userName

        initPayTop()

        registerPackageData()
        registerCreateOrderData()
        registerExchangeData()
        registerTotal()
        initPayType()

        findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
        viewModel.fetchPackageData()
    }

    /**
     * The tab bar is only useful when both payment kinds are open, mode 3.
     */
    private fun initPayType() {
        if (mOpenSubType == 3) {
            //金币和美金都开启
            val noAdBar = findViewById<NoAdBar>(R.id.no_ad_view)
            noAdBar.isVisible = true
        } else {
            //只开启一种
            val noAdBar = findViewById<NoAdBar>(R.id.no_ad_view)
            noAdBar.isVisible = false
        }
    }

    /**
     * Rebuilds the header from SPUtils alone, so it is called again after each exchange or payment
     * that writes new values there. A null dueTime falls back to the sub_no_ad_no text. The
     * subscribed flag picks the background and text colour.
     */
    private fun initPayTop() {
        val str =
            SPUtils.getInstance().dueTime ?: AppUtils.getLocalString(R.string.sub_no_ad_no)
        val subStateTv = findViewById<TextView>(R.id.sub_state_tv)
        subStateTv.text = str
        if (SPUtils.getInstance().isSubscribed) {
            //已经解禁
            findViewById<RelativeLayout>(R.id.user_rl).background =
                BaseApplication.application.resources.getDrawable(R.mipmap.free_ad_yes)
            findViewById<TextView>(R.id.sub_state_tv).setTextColor(
                BaseApplication.application.resources.getColor(
                    R.color.color_AA6000
                )
            )
        } else {
            //禁止
            findViewById<RelativeLayout>(R.id.user_rl).background =
                BaseApplication.application.resources.getDrawable(R.mipmap.free_ad_no)
            findViewById<TextView>(R.id.sub_state_tv).setTextColor(
                BaseApplication.application.resources.getColor(
                    R.color.color_FF5B5B5B
                )
            )
        }

        // A nullable lookup, so a layout without this view is skipped. For example, a totalCoin of
        // 120 is formatted into the watch_video_coin string.
        findViewById<TextView?>(R.id.coin_count_tv)?.let {
            val str1 = AppUtils.getLocalString(R.string.watch_video_coin)
            it.text = String.format(str1, SPUtils.getInstance().totalCoin)
        }
    }

    /**
     * Empty or null lists are skipped, leaving that RecyclerView without an adapter. In mode 3
     * both adapters are built, but only the money list is shown, matching the left tab.
     */
    private fun initUi(data: PackageResponse) {
        val packageData = data.packages
        val coinData = data.coinPackages
        when (mOpenSubType) {
            2 -> {
                findViewById<RecyclerView>(R.id.coin_rv).isVisible = true
                findViewById<RecyclerView>(R.id.price_rv).isVisible = false
                if (!coinData.isNullOrEmpty()) {
                    initCoinPayUi(coinData)
                }

            }
            1 -> {
                findViewById<RecyclerView>(R.id.coin_rv).isVisible = false
                findViewById<RecyclerView>(R.id.price_rv).isVisible = true
                if (!packageData.isNullOrEmpty()) {
                    initMoneyPayUi(packageData)
                }
            }
            3 -> {
                findViewById<RecyclerView>(R.id.coin_rv).isVisible = false
                findViewById<RecyclerView>(R.id.price_rv).isVisible = true
                if (!packageData.isNullOrEmpty()) {
                    initMoneyPayUi(packageData)
                }
                if (!coinData.isNullOrEmpty()) {
                    initCoinPayUi(coinData)
                }
            }
        }
    }

    /**
     * Each call builds a new adapter and replaces any earlier one. A click shows the pay bar and
     * the price line, for example pack.coins 500 formatted into coin_price_str inside the font
     * tag, and relabels the button to exchange.
     */
    private fun initCoinPayUi(data: List<CoinPackage>) {
        mCoinPackageAdapter = CoinPackageAdapter(data)
        val coinRv = findViewById<RecyclerView>(R.id.coin_rv)
        coinRv.adapter = mCoinPackageAdapter
        mCoinPackageAdapter?.listener = object : CoinPackageAdapter.ItemClickListener {
            override fun onItemClick(pack: CoinPackage) {
                findViewById<LinearLayout>(R.id.pay_bottom_ll).isVisible = true
                val str = AppUtils.getLocalString(R.string.coin_price_str)
                val str1 = String.format(str, pack.coins)
                val str2 = AppUtils.getLocalString(R.string.pay_money_tip) +
                        "<font color=\"#AA6000\" st>$str1</font>"

                findViewById<TextView>(R.id.pay_money_count_tv).text =
                    Html.fromHtml(str2)
                findViewById<TextView>(R.id.pay_now_tv).text =
                    AppUtils.getLocalString(R.string.exchange_now)
                // Clearing the money choice and its highlight keeps the one-selection rule that
                // the pay button depends on.
                mPayPackage = null
                mCoinPackage = pack
                mMoneyPackageAdapter?.resetSelect()
            }
        }
    }

    /**
     * Same pattern as the coin list. The price text is symbol plus sellPrice, for example "$" and
     * "4.99" giving "$4.99".
     */
    private fun initMoneyPayUi(data: List<PayPackage>) {
        mMoneyPackageAdapter = MoneyPackageAdapter(data)
        val priceRv = findViewById<RecyclerView>(R.id.price_rv)
        priceRv.adapter = mMoneyPackageAdapter
        mMoneyPackageAdapter?.listener = object : MoneyPackageAdapter.ItemClickListener {
            override fun onItemClick(pack: PayPackage) {
                findViewById<LinearLayout>(R.id.pay_bottom_ll).isVisible = true
                val str = pack.symbol + pack.sellPrice
                val str1 = AppUtils.getLocalString(R.string.pay_money_tip) +
                        "<font color=\"#AA6000\" st>$str</font>"
                findViewById<TextView>(R.id.pay_money_count_tv).text =
                    Html.fromHtml(str1)
                findViewById<TextView>(R.id.pay_now_tv).text =
                    AppUtils.getLocalString(R.string.pay_now)

                mCoinPackage = null
                mPayPackage = pack
                mCoinPackageAdapter?.resetSelect()
            }
        }
    }

    /**
     * Registers only when the LiveData has no active observer. The loading view is hidden first in
     * every case. A null response, or one where both lists are empty, opens the retry dialog that
     * fetches again.
     */
    private fun registerPackageData() {
        viewModel.packageData.let {
            if (!it.hasActiveObservers()) {
                it.observe(this, {
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    if (it == null) {
                        showError()
                        return@observe
                    }
                    val moneyList = it.packages
                    val coinList = it.coinPackages
                    if (moneyList.isNullOrEmpty() && coinList.isNullOrEmpty()) {
                        showError()
                        return@observe
                    }
                    initUi(it)
                })
            }
        }
    }

    /**
     * Carries the final result of a coin exchange. It is ignored once the activity is finishing,
     * and a null value only hides loading.
     */
    private fun registerExchangeData() {
        viewModel.exchangeLiveData.let {
            if (!it.hasActiveObservers()) {
                it.observe(this, {
                    if (checkActivity()) {
                        return@observe
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    if (it == null) {
                        return@observe
                    }
                    // With no exchangeData, the server's errorMsg is shown if present, or the
                    // generic error_try text if not.
                    if (it.exchangeData == null) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            AlertUtils.alert(it.errorMsg)
                        } else {
                            AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                        }
                        return@observe
                    }
                    //增加金币
                    SPUtils.getInstance().subscribe(it.exchangeData?.isVip == 1)
                    SPUtils.getInstance().dueTime = it.exchangeData?.dueTime
                    SPUtils.getInstance().totalCoin = (it.exchangeData?.coins ?: 0).toLong()
                    initPayTop()

                    //展示是交换结果
                    showExchangeSuccess(it.packageNameNet)
                })
            }
        }
    }

    /**
     * Callbacks that can arrive after the screen has closed return early on this check.
     */
    private fun checkActivity() = isFinishing || isDestroyed

    /**
     * Carries the coin balance check that comes before a real exchange. A null value is ignored. A
     * failed check opens a dialog that retries exchangeCoin with the same arguments.
     */
    private fun registerTotal() {
        viewModel.doTotalData.let {
            if (!it.hasActiveObservers()) {
                it.observe(this, {
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    it ?: let {
                        return@observe
                    }
                    if (!it.success) {
                        showExchangeCoinError(it.exchangeCoins, it.packageId, it.packageNameNet)
                        return@observe
                    }
                    LogCat.d("MeFragment doTotalData=$it")
                    val totalCoin = it.totalCoin
                    //更新本地缓存总金额
                    SPUtils.getInstance().totalCoin = totalCoin.toLong()
                    // Equal counts as enough. For example, 600 coins against a cost of 500 goes on
                    // to realExchangeCoin, while 300 against 500 shows coin_to_less.
                    if (totalCoin >= it.exchangeCoins) {
                        //提交兑换
                        findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
                        viewModel.realExchangeCoin(
                            it.exchangeCoins,
                            packageName,
                            it.packageNameNet,
                            it.packageId
                        )
                    } else {
                        showExchangeResultDialog(AppUtils.getLocalString(R.string.coin_to_less))
                    }
                })
            }
        }
    }

    /**
     * Carries the order creation result. A null value gives a generic alert. A missing data field
     * opens a retry dialog for the same package. Otherwise payment starts with the server's
     * productId and orderNo.
     */
    private fun registerCreateOrderData() {
        viewModel.createOrderData.let {
            if (!it.hasActiveObservers()) {
                it.observe(this, {
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    it ?: let {
                        AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                        return@observe
                    }
                    if (it.data == null) {
                        //创建订单失败
                        showCreateOrderError(it.payPackage)
                        return@observe
                    }
                    it.data?.let { data ->
                        val productId = data.productId
                        val payOrder = data.orderNo
                        // 创建成功 去谷歌
                        startGooglePay(productId,payOrder)
                    }
                })
            }
        }
    }

    /**
     * payId and payOrder come from a new order, or are passed back unchanged by the retry
     * callbacks. Each callback returns early if the activity is gone.
     */
    private fun startGooglePay(payId: String?, payOrder: String?) {
        viewModel.startGooglePay(this, payId, payOrder,
            object : GooglePayUtils.PayCallback {
                override fun onPayFailed(errorCode: String, payId: String, payOrder: String) {
                    // 请求谷歌支付失败 用户主动取消，失败，已经消费的都回调这里
                    if (checkActivity()) {
                        return
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    // user_cancel opens the cancel dialog with fromError true, so
                    // onPayCancelDialog retries on confirm. consumer_failed and already_owned_ten
                    // open the back dialog with types 3 and 4. Any other code opens the common
                    // failed dialog with type 2 and no token.
                    when (errorCode) {
                        "user_cancel" -> {
                            //主动取消
                            showPayCancel(payId, payOrder, true)
                        }
                        "consumer_failed" -> {
                            showFailedBackOrTen(3)
                        }
                        "already_owned_ten" -> {
                            showFailedBackOrTen(4)
                        }
                        else -> {
                            showFailed(2, payId, payOrder, null)
                        }
                    }
                }

                // Shows loading while the purchase is being reported. The success and
                // report-failure callbacks hide it again.
                override fun onPayMoneySuccess() {

                    if (checkActivity()) {
                        return
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
                }

                // Only the subscription flag and due time are written here; the coin total is left
                // unchanged.
                override fun onPaySuccess(data: ConfirmData) {
                    // 谷歌支付 + 上报 成功
                    if (checkActivity()) {
                        return
                    }

                    //重新订阅状态
                    SPUtils.getInstance().subscribe(data.isVip == 1)
                    SPUtils.getInstance().dueTime = data.dueTime

                    initPayTop()
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    showPaySuccess()
                }

                // Passing the outToken with type 1 lets the failed dialog resend the report
                // through onPayFailedRefresh without charging again.
                override fun onPayFailedNet(payId: String, payOrder: String, outToken: String, errorCode: Int) {
                    // 谷歌支付成功 上报失败
                    if (checkActivity()) {
                        return
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    showFailed(1, payId, payOrder, outToken)
                }

            })
    }


    /**
     * A single-button dialog from BaseActivity. Its button only dismisses errorDialogLogin.
     */
    private fun showExchangeResultDialog(tip: String) {
        showLoginErrorDialog(
            AppUtils.getLocalString(R.string.tips_title),
            tip,
            AppUtils.getLocalString(R.string.i_see),
            View.OnClickListener {
                errorDialogLogin?.dismiss()
            },
            null,
            null,
            true,
        )
    }

    /**
     * Confirm reruns the whole exchange from the balance check, with the same coin cost and
     * package details. Cancel only dismisses.
     */
    private fun showExchangeCoinError(exchangeCoins: Int, packageId: String?, packageNameNet: String?) {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.error_try),
            AppUtils.getLocalString(R.string.btn_confirm),
            View.OnClickListener {
                errorDialog?.dismiss()
                viewModel.exchangeCoin(exchangeCoins, packageName, packageNameNet, packageId)
                findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            View.OnClickListener {
                errorDialog?.dismiss()
            }, false
        )
    }

    /**
     * With no package to retry, no dialog appears; the loading view has already been hidden by the
     * caller.
     */
    private fun showCreateOrderError(payPackage: PayPackage?) {
        if (payPackage == null) {
            return
        }
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.error_try),
            AppUtils.getLocalString(R.string.btn_confirm),
            View.OnClickListener {
                errorDialog?.dismiss()
                viewModel.createOrder(payPackage)
                findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            View.OnClickListener {
                errorDialog?.dismiss()
            }, false
        )
    }

    /**
     * Confirm fetches the packages again, and the package observer then hides the loading view or
     * brings this dialog back.
     */
    private fun showError() {
        showErrorDialog3(
            AppUtils.getLocalString(R.string.tips_title),
            AppUtils.getLocalString(R.string.error_try),
            AppUtils.getLocalString(R.string.btn_confirm),
            View.OnClickListener {
                errorDialog?.dismiss()
                viewModel.fetchPackageData()
                findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
            },
            AppUtils.getLocalString(R.string.btn_cancel),
            View.OnClickListener {
                errorDialog?.dismiss()
            }, false
        )
    }

    /**
     * An empty package name falls back to the plain exchange_success text; otherwise the name is
     * formatted into exchange_success_tips.
     */
    private fun showExchangeSuccess(packageNameNet: String?) {
        val str =
            if (TextUtils.isEmpty(packageNameNet))
                AppUtils.getLocalString(R.string.exchange_success)
            else {
                String.format(
                    AppUtils.getLocalString(R.string.exchange_success_tips),
                    packageNameNet
                )
            }
        showExchangeResultDialog(str)
    }

    /**
     * The tag must match the one closeGoogleDialog looks up.
     */
    private fun showGoogleDialog(data: PayPackage) {
        val transaction = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("tag_fragment_google")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dcf = GooglePayFragment.newInstance(data)
        dcf.show(supportFragmentManager, "tag_fragment_google")
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity state has been
     * saved.
     */
    private fun closeGoogleDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("tag_fragment_google")
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id ?: throw NullPointerException()) {
            R.id.layoutBack -> {
                finish()
            }
            // The agreement address is built as the ad_agreement_pre text, then the app base URL,
            // then the ad_agreement_next text.
            R.id.ad_rule_tv -> {
                //免广告协议
                val url = UrlConstant.fetchAppBaseUrl()
                val str = AppUtils.getLocalString(R.string.ad_agreement_pre) + url
                AppUtils.toWeb(str + AppUtils.getLocalString(R.string.ad_agreement_next))
            }
        }
    }

    /**
     * isFromError is true when Google reported a cancel, and false when the user cancelled in
     * GooglePayFragment before any order existed. onPayCancelDialog branches on it.
     */
    private fun showPayCancel(payId: String?, payOrder: String?, isFromError: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("fragment_pay_cancel")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dcf = PayCancelFragment.newInstance(payId, payOrder, isFromError)
        dcf.show(supportFragmentManager, "fragment_pay_cancel")
    }

    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
    }

    /**
     * Type 1 comes with an outToken, from a stored record or a failed report. Type 2 comes from
     * other Google errors, with no token.
     */
    private fun showFailed(payType: Int, payId: String?, payOrder: String?, outToken: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("fragment_pay_failed_common")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dcf = PayFailedFragment.newInstance(
            payType,
            payId,
            payOrder,
            outToken
        )
        dcf.show(supportFragmentManager, "fragment_pay_failed_common")
    }

    private fun showFailedBackOrTen(payType: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("fragment_pay_failed_back")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dcf = PayFailedBackFragment.newInstance(payType)
        dcf.show(supportFragmentManager, "fragment_pay_failed_back")
    }

    private fun showPaySuccess() {
        val transaction = supportFragmentManager.beginTransaction()
        val prev =
            supportFragmentManager.findFragmentByTag("fragment_pay_success")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        val dcf = PaySuccessFragment.newInstance()
        dcf.show(supportFragmentManager, "fragment_pay_success")
    }

    companion object {
        const val TAG = "Google Pay"
    }

    /**
     * Acts only on confirm, and only when all three values are present. It resends the report. On
     * success it redraws the header from whatever SPUtils already holds and shows the success
     * dialog. On failure it reopens the same type 1 dialog with the same values, so the user can
     * keep retrying.
     */
    override fun onPayFailedRefresh(
        isConfirm: Boolean,
        payId: String?,
        payOrder: String?,
        outToken: String?
    ) {
        if (!isConfirm) {
            return
        }
        if (TextUtils.isEmpty(payId) || TextUtils.isEmpty(payOrder) || TextUtils.isEmpty(outToken)) {
            return
        }
        findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
        viewModel.payFailedRefresh(
            payId ?: throw NullPointerException(),
            payOrder ?: throw NullPointerException(),
            outToken ?: throw NullPointerException(),
            object : NoAdModel.ICommitNetCallback {
                override fun onPaySuccess(
                    productId: String,
                    orderNo: String,
                    outToken: String
                ) {
                    // 上报成功
                    LogCat.d("Google PaypayFailedRefresh onPaySuccess")
                    if (checkActivity()) {
                        return
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    initPayTop()
                    showPaySuccess()
                }

                override fun onPayFailed() {
                    // 上报失败
                    if (checkActivity()) {
                        return
                    }
                    findViewById<LoadingStatusView>(R.id.loadingView).hideLoading()
                    showFailed(1, payId, payOrder, outToken)
                }

            }
        )
    }

    override fun onPayFailedBack() {
    }

    override fun onPaySuccess() {
    }

    /**
     * Confirm retries Google payment with the existing payId and payOrder, without creating a new
     * order. Cancel leaves the user on this page.
     */
    override fun onPayFailedCommon(
        isConfirm: Boolean,
        payId: String?,
        payOrder: String?,
        outToken: String?
    ) {
        // 确定 重新支付 取消 停留本页
        LogCat.d("Google PayonPayFailedCommon,isConfirm=$isConfirm")
        if (isConfirm) {
            // 重新支付
            startGooglePay(payId, payOrder)
        }
    }

    /**
     * After a Google cancel, confirm retries payment with the same order. For a cancel from
     * GooglePayFragment, only a decline closes that dialog; confirming leaves it open.
     */
    override fun onPayCancelDialog(
        isConfirm: Boolean,
        payId: String?,
        payOrder: String?,
        fromError: Boolean
    ) {
        if (fromError) {
            // 谷歌支付失败 主动返回
            if (isConfirm) {
                // 重新支付
                startGooglePay(payId, payOrder)
            }
        } else {
            if (!isConfirm) {
                closeGoogleDialog()
                //取消支付，返回支付选择界面
            }
        }
    }

    /**
     * The created order arrives through the createOrderData observer, which starts Google payment.
     */
    override fun onGoogleConfirm(data: PayPackage) {
        findViewById<LoadingStatusView>(R.id.loadingView).showLoading()
        viewModel.createOrder(data)
    }

    /**
     * No order exists yet, so the ids are null and fromError is false.
     */
    override fun onGoogleCancel() {
        //进入支付取消页
        showPayCancel(null, null, false)
    }
}
