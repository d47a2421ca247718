/*
 * Checks the no-ads purchase flows on NoAdActivity. payMoney walks the money path: pick the first
 * price, tap pay, wait for the Google payment fragment's view, and tap pay in it. Which fragment
 * tag then appears tells the outcome: pay_cancel, pay_failed_common or pay_success. The first test
 * stops the server while a paid order is confirmed, then restarts it on the same port and checks
 * that the order is offered again and confirmed. The second pays with coins instead and checks
 * that ad loading then fails.
 */
package com.sollano.me.ad

import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.obleza.db.RoomDatabaseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.sollano.me.ad.MoreCoinActivityTest.Companion.settleUntil
import com.sollano.me.ad.MoreCoinActivityTest.Companion.startAs
import com.sollano.me.widget.NoAdBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** A money purchase ends unpaid on the billing stand-in; exchanging coins subscribes and ads stop. */
@RunWith(RobolectricTestRunner::class)
class NoAdActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StubServer.startAsProxy(0)
        }
    }

    /**
     * Waits until the first row is bound before tapping it.
     */
    private fun pick(rv: RecyclerView) {
        settleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun payMoney(activity: NoAdActivity) {
        pick(activity.findViewById(R.id.price_rv))
        activity.findViewById<View>(R.id.pay_now_tv).performClick()
        // The fragment's view must exist before its pay button can be found.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("tag_fragment_google")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("tag_fragment_google")!!.requireView()
            .findViewById<View>(R.id.pay_money_tv).performClick()
    }

    @Test
    fun aPaidOrderUnconfirmedWhileTheServerIsDownIsOfferedAgainAndConfirmed() {
        // Starts unsubscribed, so each isSubscribed check begins from false.
        SPUtils.getInstance().subscribe(false)
        startAs("paid@test.example")
        // The port is kept so the server can come back on the same port below.
        val port = StubServer.startAsProxy(0)
        // The package manager must report com.google.android.gms as installed for this payment
        // path.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        val activity = Robolectric.buildActivity(NoAdActivity::class.java).setup().get()
        payMoney(activity)
        // With no purchase set up, the money path ends in the cancel fragment.
        settleUntil { activity.supportFragmentManager.findFragmentByTag("fragment_pay_cancel") != null }

        // The store takes the money for the stored order, but the server can't confirm it.
        StubServer.stop()
        BillingClient.setTestPurchase("noads_30d")
        payMoney(activity)
        settleUntil { activity.supportFragmentManager.findFragmentByTag("fragment_pay_failed_common") != null }
        assertFalse(SPUtils.getInstance().isSubscribed)
        // Restarted on the same port, so the app's server address stays valid.
        StubServer.start(port)

        // A new activity finds the unconfirmed order and shows the failed fragment, whose confirm
        // button retries it.
        val again = Robolectric.buildActivity(NoAdActivity::class.java).setup().get()
        settleUntil { again.supportFragmentManager.findFragmentByTag("fragment_pay_failed_common")?.view != null }
        again.supportFragmentManager.findFragmentByTag("fragment_pay_failed_common")!!.requireView()
            .findViewById<View>(R.id.confirm_tv).performClick()
        settleUntil { SPUtils.getInstance().isSubscribed }
        // The stored pending order is removed once the server has confirmed it.
        assertTrue(RoomDatabaseUtils.getInstance().payPushDao().query().isNullOrEmpty())

        // With the server up, a paid purchase is confirmed at once.
        SPUtils.getInstance().subscribe(false)
        BillingClient.setTestPurchase("noads_30d")
        payMoney(again)
        settleUntil { SPUtils.getInstance().isSubscribed && again.supportFragmentManager.findFragmentByTag("fragment_pay_success") != null }
    }

    @Test
    fun moneyPurchaseStaysUnpaidAndACoinExchangeSubscribesAndStopsAds() {
        SPUtils.getInstance().subscribe(false)
        startAs("noads@test.example")
        val coins = MoreCoinModel()
        // Five ad earnings fund the coin exchange below, which then uses up the whole balance.
        repeat(5) { coins.watchCoin(20) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })

        val activity = Robolectric.buildActivity(NoAdActivity::class.java).setup().get()
        pick(activity.findViewById(R.id.price_rv))
        activity.findViewById<View>(R.id.pay_now_tv).performClick()
        settleUntil { activity.supportFragmentManager.findFragmentByTag("tag_fragment_google")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("tag_fragment_google")!!.requireView()
            .findViewById<View>(R.id.pay_money_tv).performClick()
        settleUntil { activity.supportFragmentManager.findFragmentByTag("fragment_pay_cancel") != null }
        assertFalse(SPUtils.getInstance().isSubscribed)

        // The bar's right action switches the screen to the coin prices.
        activity.findViewById<NoAdBar>(R.id.no_ad_view).listener!!.onRightClick()
        pick(activity.findViewById(R.id.coin_rv))
        activity.findViewById<View>(R.id.pay_now_tv).performClick()
        settleUntil { SPUtils.getInstance().isSubscribed }
        assertEquals(0L, SPUtils.getInstance().totalCoin)

        var failed = -1
        // The ad configuration stored under this id must exist for the load below.
        val rewarded = RoomDatabaseUtils.getInstance().adContentDao().query(1600000008L)
        assertNotNull(rewarded)
        AdUtils().loadMultipleAd(rewarded!!, object : OnLoadAdCallback() {
            override fun onAdLoadFailed(errorCode: Int) { failed = errorCode }
        })
        // failed is read right after the call, so the failure must be reported before
        // loadMultipleAd returns, with code 999 once subscribed.
        assertEquals(999, failed)
    }
}
