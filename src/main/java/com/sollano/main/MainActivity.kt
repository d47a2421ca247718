/*
 * Hosts the main screen: a bottom TabLayout tied to a ViewPager of four routed fragments (home,
 * live, clips, me), whose list order fixes the tab positions. onCreate wires the tabs, the view
 * model's LiveData observers, EventBus, a network-change receiver, Lelink callbacks and some
 * launch analytics, and onDestroy undoes most of that and reports session time. The new-message
 * flag in SPUtils drives the red dot on the "me" tab. A check-in result with coins starts a
 * three-step coin animation that runs only while the activity is resumed.
 */
package com.sollano.main

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.WifiDisableEvent
import com.sollano.common.ad.InstreamAdUtils
import com.sollano.common.ad.InterstitialAdUtils
import com.sollano.common.ad.PauseAdUtils
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.BaseFragment
import com.sollano.common.bean.SelectMeEvent
import com.sollano.common.share.LelinkCallbackImpl
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.TimeUtils
import com.sollano.main.adapter.HomeFragmentAdapter
import com.sollano.main.clip.ClipFragment
import com.sollano.main.databinding.ActivityMainBinding
import com.sollano.main.mvvm.model.NewMsgModel
import com.sollano.main.mvvm.viewmodel.MainViewModel
import com.sollano.main.tv.NetworkConnectChangedReceiver
import com.sollano.main.utils.SimpleAnimListener
import com.sollano.main.widget.RotateAnimations
import com.sollano.me.ad.CheckInDataWrap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/activity/main")
class MainActivity : BaseActivity() {
    /**
     * Assigned first in onCreate, before any LiveData observer or tab callback can read it.
     */
    private lateinit var mainBinding: ActivityMainBinding
    private var viewModel: MainViewModel? = null
    /**
     * Set once in onCreate; onDestroy subtracts it from the current time to get the session
     * length.
     */
    private var videoActivityResumeTime: Long = 0
    private var receiver: NetworkConnectChangedReceiver? = null
    private var selectTabListener: SelectTabListener? = null

    /**
     * Non-null and not yet disposed only while the 2.5 s exit window from a first back press is
     * open.
     */
    private var exitDisposable: Disposable? = null

    /**
     * True between onResume and onPause; each animation step checks it so no step starts on a
     * hidden screen.
     */
    private var isResumed: Boolean = false

    /**
     * Double-press-to-exit: the first press shows a toast and starts a timer, and a second press
     * while the timer is still pending really goes back.
     */
    override fun onBackPressed() {
        // Once the timer emits, its subscription ends and reports disposed, so a press after 2.5 s
        // falls into the else branch and restarts the window.
        if (exitDisposable?.isDisposed == false) {
            super.onBackPressed()
            exitDisposable?.apply {
                dispose()
                exitDisposable = null
            }
        } else {
            AlertUtils.alert(getString(R.string.toast_exit))
            exitDisposable =
                Observable.timer(2500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        LogCat.e("返回第二次执行过期")
                    }
        }
    }

    /**
     * The setup order matters: the view model must exist before performNewMsg and checkInData
     * observe it, and tab views can only be looked up after setupWithViewPager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = this.getViewModel(MainViewModel::class.java)

        performNewMsg()
        registerEventBus()

        // Tabs are created in list order, so positions are 0 home, 1 live, 2 clips, 3 me;
        // getTabAt(2) and getTabAt(3) elsewhere depend on this order.
        val fragments = ArrayList<BaseFragment>(4)
        val homeFragment = ARouter.getInstance().build("/fragment/home").navigation() as BaseFragment
        fragments.add(homeFragment)

        val liveFragment = ARouter.getInstance().build("/fragment/live").navigation() as BaseFragment
        fragments.add(liveFragment)

        val clipFragment = ARouter.getInstance().build("/fragment/clips").navigation() as BaseFragment
        fragments.add(clipFragment)

        // On the first clip view, records that fact in preferences and hides the dot on tab 2
        // (clips).
        if (clipFragment is ClipFragment) {
            clipFragment.onFirstViewListener = object : ClipFragment.OnFirstViewListener {
                override fun onFirstView() {
                    SPUtils.getInstance().setValue("first_clip_video", true)
                    val tab = mainBinding.bottomTab.getTabAt(2)
                    tab?.customView?.findViewById<View>(R.id.viewNewMsg)?.visibility = View.GONE
                }
            }
        }

        checkInData()

        val meFragment = ARouter.getInstance().build("/fragment/me").navigation() as BaseFragment
        fragments.add(meFragment)

        val homeFragmentAdapter = HomeFragmentAdapter(supportFragmentManager, fragments)
        mainBinding.viewPager.adapter = homeFragmentAdapter
        // A limit equal to the page count (4) keeps every fragment alive when switching tabs.
        mainBinding.viewPager.offscreenPageLimit = fragments.size
        mainBinding.bottomTab.setupWithViewPager(mainBinding.viewPager, fragments)

        // Called again here because the observer in performNewMsg may fire before the tabs exist,
        // when getTabAt finds nothing and the safe calls do nothing.
        initNewMsg()


        // 记录页面启动时间
        videoActivityResumeTime = System.currentTimeMillis()

        // Passes a separate LelinkCallbackImpl instance to each of the two listeners.
        LelinkHelper.getInstance().setUIUpdateListener(LelinkCallbackImpl())
        LelinkHelper.getInstance().setActivityConenctListener(LelinkCallbackImpl())

        // 注册wif状态变化接口
        registerWifiChangeReceiver()

        // 分析YouTube
        analysisYoutube()

        // 分析推送
        analysisPush()


        viewModel?.mergeOldDataAndResumeFirst()
        viewModel?.signFirst()

        selectTabListener = SelectTabListener()
        // The same instance is kept in a field so onDestroy can remove it.
        mainBinding.bottomTab.addOnTabSelectedListener(selectTabListener!!)
    }

    /**
     * 分析推送
     */
    private fun analysisPush() {
        // Logs only when the launch intent carries a non-empty "push" extra.
        val pushId = intent?.getStringExtra("push")
        if (!TextUtils.isEmpty(pushId)) {
            AnalyseUtils.analysisObject("event_push", "open_push", pushId!!)
        }
    }

    /**
     * Detects YouTube by asking for its package info: a lookup that throws means not installed, so
     * the flag stays false, and success sets it true.
     */
    private fun analysisYoutube() {
        var isInstalled = false
        try {
            packageManager.getPackageInfo("com.google.android.youtube", 256)
            isInstalled = true
        } catch (e: Exception) {
        }
        AnalyseUtils.analysisAppInfo("youtube_install", isInstalled.toString())
    }

    /**
     * A null wrapper makes the view model sign; a wrapper with non-null checkInData shows the coin
     * animation for its coins; a wrapper without data does nothing.
     */
    private fun checkInData() {
        viewModel?.checkInData?.apply {
            // Registers only when the LiveData reports no active observers, so repeated calls do
            // not stack duplicate observers.
            if (!hasActiveObservers()) {
                observe(this@MainActivity, Observer<CheckInDataWrap> {
                    if (it == null) {
                        viewModel?.sign()
                        return@Observer
                    }
                    val checkInData = it.checkInData
                    LogCat.d("MainActivity checkInDataT=$checkInData")
                    if (checkInData != null) {
                        showCheckAnim(checkInData.coins)
                    }
                })
            }
        }
    }

    /**
     * Mirrors the server's new-message flag into preferences (missing data counts as false), then
     * refreshes the badge; the view model loads are started after the observer is set.
     */
    private fun performNewMsg() {
        viewModel?.apply {
            newMsgLiveData.apply {
                if (!hasActiveObservers()) {
                    observe(this@MainActivity, Observer<NewMsgModel> {
                        if (it == null) return@Observer
                        SPUtils.getInstance().isHasNewMsg = it.data?.hasNewMsg ?: false
                        initNewMsg()
                    })
                }
            }
            loadNewMsg()
            refresh4CheckVip()
        }
    }

    /**
     * Guarded because registering the same subscriber twice makes EventBus throw.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Listens for Wi-Fi state and connectivity broadcasts; a failure to register is only logged,
     * leaving receiver possibly set but unregistered.
     */
    private fun registerWifiChangeReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            receiver = NetworkConnectChangedReceiver()
            registerReceiver(receiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogCat.e("main activity onNewIntent....")
    }


    /**
     * Reports elapsed time since onCreate; e.g. opened at t=1,000,000 ms and destroyed at
     * t=1,090,000 ms gives 90,000 ms, formatted by TimeUtils.
     */
    override fun onDestroy() {
        super.onDestroy()
        val currentTimeMillis = System.currentTimeMillis()
        val time = currentTimeMillis - videoActivityResumeTime

        // 统计观看时间
        val trackMap = HashMap<String, Any>()
        trackMap["watchTimeValue"] = TimeUtils.getFormatTime(time)
        AppsFlyerUtils.trackEvent("app_watchTime", trackMap)

        unregisterWifiChangeReceiver()

        EventBus.getDefault().unregister(this)

        InstreamAdUtils.getInstance().destroy()
        PauseAdUtils.getInstance().destroy()
        InterstitialAdUtils.getInstance().destroy()

        mainBinding.bottomTab.removeOnTabSelectedListener(selectTabListener)
    }

    /**
     * Swallows exceptions, so a receiver that was never registered does not crash teardown.
     */
    private fun unregisterWifiChangeReceiver() {
        try {
            receiver?.apply {
                unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops any running coin animation and hides its layout, so a chain cut short by isResumed
     * does not leave the coin stuck on screen.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        mainBinding.animLl.clearAnimation()
        if (mainBinding.animLl.visibility == View.VISIBLE) {
            mainBinding.animLl.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * Delivered on the main thread; on a Wi-Fi disable event, casting is stopped, all devices
     * disconnected and the helper released, in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStateEvent(wifiDisableEvent: WifiDisableEvent) {
        LelinkHelper.getInstance().stop()
        LelinkHelper.getInstance().disConnectAll()
        LelinkHelper.getInstance().release()
    }

    /**
     * Reads the stored flag rather than a live value, so the dot on tab 3 matches what
     * performNewMsg last saved.
     */
    fun initNewMsg() {
        val tab = mainBinding.bottomTab.getTabAt(3)
        val newMsgView = tab?.customView?.findViewById<View>(R.id.viewNewMsg)
        if (SPUtils.getInstance().isHasNewMsg) {
            newMsgView?.visibility = View.VISIBLE
        } else {
            newMsgView?.visibility = View.GONE
        }
    }

    /**
     * Step one of the chain: anim_sign runs on animLl, its end starts startRotate, whose end
     * starts startSecondAnim.
     */
    private fun showCheckAnim(coins: Int) {
        // 页面不可见时 不执行动画

        if (!isResumed) {
            return
        }
        mainBinding.animLl.visibility = View.VISIBLE
        // Fills the localized template with the coin count.
        mainBinding.coinCountTv.text = String.format(AppUtils.getLocalString(R.string.sign_fetch_coin), coins)
        // 第一步
        val firstAnim = AnimationUtils.loadAnimation(this, R.anim.anim_sign)
        firstAnim.setAnimationListener(object : SimpleAnimListener() {
            override fun onAnimationEnd(animation: Animation?) {
                if (!isResumed) {
                    return
                }
                startRotate()
            }
        })
        mainBinding.animLl.startAnimation(firstAnim)
    }

    // 第二步
    private fun startRotate() {
        val rotateAnim = RotateAnimations()
        // fillAfter keeps the rotated end state so the next step starts from it.
        rotateAnim.fillAfter = true
        rotateAnim.setAnimationListener(object : SimpleAnimListener() {
            override fun onAnimationEnd(animation: Animation?) {
                if (!isResumed) {
                    return
                }
                startSecondAnim()
            }
        })
        mainBinding.animLl.startAnimation(rotateAnim)
    }

    /**
     * Shrinks the coin to 20% around its centre, moves it toward the lower right and fades it out,
     * then hides the layout.
     */
    private fun startSecondAnim() {
        // 逐渐缩小
        val scaleAnim = ScaleAnimation(1f, 0.2f, 1f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim.startOffset = 800

        // 移动
        val rootLiveLinearLayout = findViewById<LinearLayout>(R.id.root_ll)
        // Vertical target is half the root height less 25 dp; e.g. 1920 px high with dp2px(25) =
        // 75 gives 885 px.
        val toLayoutHeight = rootLiveLinearLayout.measuredHeight / 2f - AppUtils.dp2px(25f).toFloat()

        // Horizontal target is 37.5% of the device width; on a 1080 px wide screen that is 405 px.
        val toViewCoinWidth = 0.375f * AppUtils.deviceWidth()
        val transAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.ABSOLUTE, toViewCoinWidth,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, toLayoutHeight
        )
        transAnim.startOffset = 800

        // 第三步 透明度变化
        val colorAnim = AlphaAnimation(1f, 0f)
        // With the set's 200 ms duration, scale and move run from 800 to 1000 ms and the fade runs
        // from 1300 to 1500 ms.
        colorAnim.startOffset = 1300

        // True makes the children share the set's AccelerateInterpolator.
        val animSet = AnimationSet(true)
        animSet.addAnimation(scaleAnim)
        animSet.addAnimation(transAnim)
        animSet.addAnimation(colorAnim)
        // Keeps the shrunk, moved and faded end state until the end listener hides the view.
        animSet.fillAfter = true
        animSet.repeatCount = -1
        animSet.duration = 200
        animSet.interpolator = AccelerateInterpolator()

        animSet.setAnimationListener(object : SimpleAnimListener() {
            override fun onAnimationEnd(animation: Animation?) {
                super.onAnimationEnd(animation)
                mainBinding.animLl.visibility = View.GONE
            }
        })
        mainBinding.animLl.startAnimation(animSet)
    }

    /**
     * A nested, non-inner class, so it holds no reference to the activity.
     */
    class SelectTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only the "me" tab (position 3) posts an event; other tabs and reselections are
            // ignored.
            if (tab != null && tab.position == 3) {
                LogCat.d("main onTabSelected=$tab")
                EventBus.getDefault().post(SelectMeEvent())
            }
        }
    }
}
