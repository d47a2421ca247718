/*
 * Runs the launch screen, which starts an open ad and then routes to a video detail page, a short
 * video page, or the main page with a chosen tab. Routing data comes from the intent extras, then
 * the intent's data URI, then a Facebook deferred app link. Any path that does not jump straight
 * to a page ends in delayToMain, which waits out the ad timeout in 100 ms ticks and shows a ready
 * AdMob open ad. startTime, disposable, tabSelected and isOpenAdAdmob are shared by onCreate, the
 * ad callbacks and the timer, so loadOpenAd runs before routing.
 */
package com.sollano.main

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.ad.listener.OnOpenAdDismissCallback
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.main.mvvm.viewmodel.SplashViewModel
import com.obleza.db.RoomDatabaseUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity() {

    /**
     * Default wait in milliseconds, used when no open ad is stored or its timeout is not positive.
     */
    private val leftDuration: Long = 3000
    /**
     * Uptime recorded in onCreate; delayToMain subtracts it so time already spent counts against
     * the wait.
     */
    private var startTime: Long = 0
    /**
     * Countdown subscription from delayToMain. It is disposed before a new countdown starts, when
     * an AdMob ad is shown, and in onDestroy.
     */
    private var disposable: Disposable? = null
    private var openAdDisposable: Disposable? = null
    /**
     * Set when the user clicks the open ad, so that onResume opens the main page when they come
     * back.
     */
    private var isReadyToMain: Boolean = false
    /**
     * Tab index handed to the main page; it defaults to 1 and is replaced by a deep link whose
     * action is tab.
     */
    private var tabSelected = 1
    private var adUtils: AdUtils? = null
    /**
     * True when the first stored open ad is from AdMob. In that case the application's open ad
     * manager is used instead of AdUtils.
     */
    private var isOpenAdAdmob: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        GoldCoinUtils.clear()

        // Called first so that isOpenAdAdmob is already set when any routing path reaches
        // delayToMain.
        loadOpenAd()

        getViewModel(SplashViewModel::class.java).deleteApkFile()

        startTime = SystemClock.uptimeMillis()
        val lastWindow = SPUtils.instance.lastWindow
        // A stored last window name is sent as a last_browse event only when it is non-empty.
        if (!TextUtils.isEmpty(lastWindow)) {
            val map = HashMap<String, String>()
            map["last_browse_name"] = lastWindow!!
            AnalyseUtils.onEvent("last_browse", map)
            SPUtils.instance.lastWindow = null//使用后置空
        }

        val bundle = intent?.extras
        if (bundle != null) {
            // The push label can arrive under either key; push is used when both are present.
            val push = bundle.getString("push") ?: bundle.getString("analysis")
            if (!TextUtils.isEmpty(push))
                AnalyseUtils.analysisObject("event_push", "open_push", push!!)
            val newVideoID = bundle.getString("newVideoID")
            val shortVideoId = bundle.getString("shortVideoId")//短视频id
            val shortVideoTypeStr = bundle.getString("shortVideoType")//短视频的类型
            // Stays 0 when the type is missing or is not an integer, and 0 turns off the short
            // video route below.
            var shortVideoType = 0
            if (shortVideoTypeStr != null) {
                try {
                    shortVideoType = shortVideoTypeStr.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            LogCat.e("splash -> notification -> $newVideoID")
            // Order of routes: a positive video id opens the detail page; otherwise a short video
            // id with a nonzero type opens the short video page; otherwise normal routing runs.
            // Example: newVideoID "-5" gives -5 and falls back to toMainOrVideo.
            if (newVideoID != null && !TextUtils.isEmpty(newVideoID)) {
                // A non-numeric id is read as 0.
                val videoId = newVideoID.toLongOrNull() ?: 0L
                if (videoId > 0) {
                    toVideoDetail(videoId)
                } else {
                    toMainOrVideo()
                }
            } else if (!TextUtils.isEmpty(shortVideoId) && shortVideoType != 0) {
                toShortVideo(shortVideoId!!, shortVideoType)//推送跳转短视频界面
            } else {
                toMainOrVideo()
            }
        } else {
            toMainOrVideo()
        }

        fetchFirebaseInstanceId()
    }

    /**
     * Only logs the stored subscription flag; no instance ID is requested here.
     */
    private fun fetchFirebaseInstanceId() {
        LogCat.e("isSubscribed -> " + SPUtils.instance.isSubscribed())
    }

    override fun onResume() {
        super.onResume()
        setThrowImageVisible(false)
        // Coming back after an ad click goes straight to the main page instead of waiting for the
        // countdown.
        if (isReadyToMain)
            toMain()
    }


    /**
     * With no intent it goes straight to the countdown; otherwise deep links are checked first.
     * Any exception skips the wait and opens the main page.
     */
    private fun toMainOrVideo() {
        try {
            val intent = intent
            if (intent == null) {
                checkPermission()
            } else {
                excAdClickToVideo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toMain()
        }

    }

    /**
     * Uses the launch URI when one is present. Otherwise it initializes the Facebook SDK and asks
     * for a deferred app link, falling back to the countdown when the link or its target URI is
     * missing.
     */
    private fun excAdClickToVideo() {
        val uri = intent.data

        LogCat.e("excAdClickToVideo...uri=" + (uri?.toString() ?: "null"))
        if (uri == null) {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            AppLinkData.fetchDeferredAppLinkData(this,
                object : AppLinkData.CompletionHandler {
                    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                        // A callback that arrives after the activity is finishing is dropped.
                        // runOnUiThread keeps the countdown and navigation on the main thread,
                        // whatever thread delivers the callback.
                        if (isFinishing) return
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                LogCat.e("fetchDeferredAppLinkData...")
                                if (appLinkData == null) {
                                    LogCat.e("fetchDeferredAppLinkData...it == null")
                                    checkPermission()
                                } else {
                                    LogCat.e("targetUri=" + appLinkData?.targetUri)
                                    val targetUrl = appLinkData?.targetUri
                                    if (targetUrl == null) {
                                        checkPermission()
                                        return
                                    }
                                    exeDeepLink(targetUrl)
                                }
                            }
                        })
                    }
                })

        } else {
            exeDeepLink(uri!!)
        }
    }

    /**
     * Reads the action and value query parameters. Example: ?action=video&value=42 opens video 42,
     * and ?action=tab&value=2 selects tab 2 and then counts down. A missing action or value, a
     * non-numeric value (toLong throws and is caught), or a non-positive video id falls back to
     * the countdown.
     */
    private fun exeDeepLink(uri: Uri) {
        val action = uri.getQueryParameter("action")
        if (TextUtils.isEmpty(action)) {
            checkPermission()
            return
        }
        try {
            val valueStr = uri.getQueryParameter("value")
            if (TextUtils.isEmpty(valueStr)) {
                checkPermission()
                return
            }
            val valueLong = valueStr?.toLong() ?: 0L
            if (action == "video") {
                if (valueLong <= 0) {
                    checkPermission()
                    return
                }
                toVideoDetail(valueLong)
            } else if (action == "tab") {
                tabSelected = valueLong.toInt()
                checkPermission()
            }
        } catch (e: Exception) {
            checkPermission()
        }

    }

    /**
     * Finishing removes the splash so Back does not return to it; this path skips the countdown
     * and its AdMob ad.
     */
    private fun toVideoDetail(videoId: Long) {
        ARouter.getInstance().build("/activity/videoDetail")
                .withLong("videoId_notification", videoId)
                .navigation()
        finish()
    }

    private fun toShortVideo(shortVideoId: String, type: Int) {
        ARouter.getInstance().build("/activity/clip_push")
                .withString("push_id", shortVideoId)//短视频id
                .withInt("push_type", type)//短视频类型
                .navigation()
        finish()
    }

    /**
     * Only forwards to delayToMain.
     */
    private fun checkPermission() {
        delayToMain()
    }


    private fun delayToMain() {
        disposable?.dispose()

        // The wait comes from the first stored open ad: its req_timeout in seconds times 1000, or
        // the 3000 ms default when there is no ad or the result is not positive. Example:
        // req_timeout 4 gives 4000 ms.
        val adBody = RoomDatabaseUtils.getInstance().adContentDao().query(AdConstants.AD_ID_OPEN)
        val advertise = adBody?.advertises

        var leftDuration = 0L
        if (advertise == null || advertise.isEmpty()) {
            leftDuration = this.leftDuration
        } else {
            leftDuration = advertise.first().req_timeout * 1000L
            if (leftDuration <= 0) {
                leftDuration = this.leftDuration
            }
        }
        val tickMillis = 100

        // Time already spent since startTime. If it covers the whole wait, the activity leaves at
        // once, showing an available AdMob ad first.
        val schedule = SystemClock.uptimeMillis() - startTime
        if (schedule >= leftDuration) {
            if (isOpenAdAdmob) {
                val appOpenManager = BaseApplication.getAppOpenManager()
                if (appOpenManager != null && appOpenManager.isAdAvailable()) {
                    BaseApplication.getAppOpenManager()?.showAdIfAvailable(this, object : OnOpenAdDismissCallback {
                        override fun onOpenAdDismiss() {
                            toMain()
                        }
                    })
                } else {
                    toMain()
                }
            } else {
                toMain()
            }
        } else {
            // Tick every 100 ms for the rest of the timeout; an available AdMob open ad is shown at once
            val count = ((leftDuration - schedule) / tickMillis).coerceAtLeast(1L)
            LogCat.e("checkPermission....count=$count")
            disposable = Flowable.intervalRange(
                0,
                count,
                0,
                tickMillis.toLong(),
                TimeUnit.MILLISECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isOpenAdAdmob) {
                        val appOpenManager = BaseApplication.getAppOpenManager()
                        if (appOpenManager != null && appOpenManager.isAdAvailable()) {
                            // Stopping the timer first keeps a later tick from opening the main
                            // page while the ad is on screen.
                            disposable?.dispose()
                            BaseApplication.getAppOpenManager()?.showAdIfAvailable(
                                this@SplashActivity,
                                object : OnOpenAdDismissCallback {
                                    override fun onOpenAdDismiss() {
                                        AnalyseUtils.onEvent(
                                            "admob_open_ad",
                                            "adShow_main"
                                        )
                                        toMain()
                                    }
                                })
                        } else if (it >= count - 1) {
                            disposable?.dispose()
                            toMain()
                        }
                    } else {
                        if (it >= count - 1) {
                            disposable?.dispose()
                            toMain()
                        }
                    }
                },
                    {
                        // Any timer error skips the rest of the wait.
                        it.printStackTrace()
                        toMain()
                    })
        }
    }

    /**
     * The common exit for the countdown, ad clicks and errors. Finishing keeps the splash out of
     * the back stack.
     */
    private fun toMain() {
        ARouter.getInstance().build("/activity/main").withInt("tab", tabSelected).navigation()
        finish()
    }


    /**
     * Reads the first stored open ad. If there is none, nothing loads. An AdMob ad only sets
     * isOpenAdAdmob for delayToMain. Any other advertiser is loaded through AdUtils into the
     * visible ad root, with req_timeout set to 4 when it is not positive. Any exception tears down
     * the loader and subscriptions and starts routing.
     */
    private fun loadOpenAd() {
        try {
            val adBody = RoomDatabaseUtils.getInstance().adContentDao().query(AdConstants.AD_ID_OPEN)
            if (adBody == null || adBody?.advertises == null || adBody?.advertises!!.size <= 0) {
                LogCat.d("openAd -> activity -> 没有广告")
                return
            }
            val advertise = adBody?.advertises?.first() ?: return
            if (advertise.advertisers == AdConstants.ADVERTISER_ADMOB) {
                isOpenAdAdmob = true
                return
            }
            if (advertise.req_timeout <= 0) {
                advertise.req_timeout = 4
            }

            advertise.adType = AdConstants.ADTYPE_OPEN
            disposable?.dispose()
            findViewById<LinearLayout>(R.id.adRoot).visibility = View.VISIBLE
            adUtils = AdUtils()
            adUtils?.loadMultipleAd(adBody, onOpenAdLoadCallback)

        } catch (e: Exception) {
            e.printStackTrace()
            adUtils?.destroy()
            disposable?.dispose()
            openAdDisposable?.dispose()
            toMainOrVideo()
        }
    }

    /**
     * Callbacks for the AdUtils open ad. A loaded ad is shown in adFrame. A failed or completed ad
     * starts routing while the activity is alive. A click only sets isReadyToMain for onResume. If
     * the activity is finishing or adFrame is missing, the ad is destroyed.
     */
    private val onOpenAdLoadCallback = object : OnLoadAdCallback() {
        override fun onAdLoaded(ad: Any?, vararg tag: Int) {
            super.onAdLoaded(ad, *tag)
            if (!isFinishing) {
                if (findViewById<FrameLayout>(R.id.adFrame) != null) {
                    val message = "openAd -> activity -> onAdLoaded ${adUtils == null}"

                    adUtils?.showAd(findViewById<FrameLayout>(R.id.adFrame), AdConstants.ADTYPE_OPEN)
                    return
                }
            }
            adUtils?.destroy()
        }

        override fun onAdClicked() {
            super.onAdClicked()
            isReadyToMain = true
        }

        override fun onAdLoadFailed(errorCode: Int) {
            super.onAdLoadFailed(errorCode)
            val message = "openAd -> activity -> onAdLoadFailed=$errorCode"

            if (!isFinishing) {
                if (findViewById<FrameLayout>(R.id.adFrame) != null) {
                    toMainOrVideo()
                    return
                }
            }
            adUtils?.destroy()
        }

        override fun onAdComplete() {
            super.onAdComplete()
            if (!isFinishing) {
                if (findViewById<FrameLayout>(R.id.adFrame) != null) {
                    toMainOrVideo()
                    return
                }
            }
            adUtils?.destroy()
        }
    }

    /**
     * Clears the ad frame, destroys the loader and disposes both subscriptions so the countdown
     * cannot fire after destruction; exceptions during cleanup are only printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            findViewById<FrameLayout>(R.id.adFrame)?.removeAllViews()
            adUtils?.destroy()
            isReadyToMain = false
            openAdDisposable?.dispose()
            disposable?.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
