/*
 * Sets up process-wide services at app start and exposes the application instance and ad state
 * through companion statics that Java code can call. onCreate first stores the instance and passes
 * the context to the network, Room and download layers. It then starts routing, ads, analytics and
 * sharing. The ad SDK's setup callback runs loadOpenAd, which reads the open-ad record from Room.
 * Migration, cleanup and clip removal run on Rx background schedulers, and memory callbacks free
 * Glide's caches.
 */
package com.sollano.common.base

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.hpplay.common.utils.FileUtil
import com.sollano.analyse.AnalyseApp
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.Constants
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.admob.openAd.AppOpenManager
import com.sollano.common.db.DatabaseMigrationUtils
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.m3u8download.clip.ClipApp
import com.sollano.m3u8download.manager.M3u8Context
import com.sollano.retrofit.RetrofitContext
import com.sollano.retrofit.RetrofitUtils
import com.sollano.vimeo.VimeoUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.RoomInit
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap

class BaseApplication : Application() {

    companion object {

        val vadList: HashMap<Long, Long> by lazy {
            HashMap()
        }
        /**
         * The explicit getAppOpenManager below would clash on the JVM with this property's
         * generated getter, so the getter is renamed to appOpenManager.
         */
        @get:JvmName("appOpenManager")
        var appOpenManager: AppOpenManager? = null
        @JvmStatic
        fun getAppOpenManager() = appOpenManager
        /**
         * Assigned first in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("application")
        lateinit var application: BaseApplication
        @JvmStatic
        fun getApplication() = application
        @get:JvmName("vadShow")
        var isVadShow: Boolean = false
        fun isVadShow() = isVadShow
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    private fun initUmeng() {
        val umengAppId = AppUtils.getUmengAppId()
        val channelValue = AppUtils.getChannelValue()
        // A null channel value is replaced by a fixed default before analytics start.
        AnalyseApp.initApp(
            this,
            umengAppId,
            channelValue ?: "zwys",
            false
        )
    }

    private fun initVideoDownload() {
        SPUtils.getInstance().mergeSPData()
    }

    private fun loadOpenAd() {
        val query = RoomDatabaseUtils.getInstance().adContentDao().query(AdConstants.AD_ID_OPEN)
        // Elvis binds tighter than <=, so a null or an empty advertises list both log, report an
        // event and return.
        if (query?.advertises == null || query.advertises?.size ?: 0 <= 0) {
            LogCat.d("openAd -> activity -> 没有广告")
            AnalyseUtils.onEvent("event_open_ad_no_open", "sql_no_record")
            return
        }
        // first() cannot throw here because the check above guarantees a non-empty list; an entry
        // with an empty advertising_id is ignored.
        val firstOrNull = query.advertises?.first()
        if (firstOrNull != null && !TextUtils.isEmpty(firstOrNull.advertising_id)) {
            firstOrNull.adType = AdConstants.ADTYPE_OPEN
            // Only AdMob entries create a manager; for other advertisers appOpenManager keeps its
            // earlier value.
            if (firstOrNull.advertisers == AdConstants.ADVERTISER_ADMOB) {
                appOpenManager = AppOpenManager(firstOrNull)
            }
        }
    }

    private fun mergeDownloadDb() {
        // Migration runs on a computation thread and emits once, so initVideoDownload merges
        // preference data on the main thread only after migration finishes.
        val subscribe: Disposable = Flowable.create(
            FlowableOnSubscribe<Int> {
                DatabaseMigrationUtils.migrationDownload()
                it.onNext(1)
            }, BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            initVideoDownload()
        }, {})
        if (subscribe.isDisposed) {}
    }

    private fun removeClipData() {
        try {
            // On an IO thread, removes each download stopped with CLIP_STOP_REASON that has a
            // non-empty id, then closes the cursor.
            val subscribe = Observable.create<Int> { emitter ->
                val downloadIndex = ClipApp.downloadManager.downloadIndex
                downloadIndex.getDownloads().apply {
                    for (i in 0 until this.count) {
                        moveToPosition(i)
                        val download = this.download
                        val request = download.request
                        if (download.stopReason == Constants.CLIP_STOP_REASON && !TextUtils.isEmpty(request.id)) {
                            ClipApp.downloadManager.removeDownload(request.id)
                        }
                    }
                    close()
                }
            }.subscribeOn(Schedulers.io()).subscribe({

            }, {

            })
            if (subscribe.isDisposed) {}
            // Runs on the calling thread right after the scan is scheduled, without waiting for
            // it; the catch covers this and stream setup.
            FileUtil.deleteAllChildFile(File(ClipApp.downloadDirectory, "clip_downloads"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed right after the base context attaches so classes from secondary dex files can
        // load before onCreate.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before any other setup so code reached from the init calls below can read
        // BaseApplication.application.
        application = this
        LogCat.init()
        RetrofitContext.context = this
        RetrofitUtils.getInstance().init()
        RoomInit.init(this)
        M3u8Context.context = this
        initARouter()

        AdUtils.init(this) {
            loadOpenAd()
        }

        initUmeng()
        AppEventsLogger.activateApp(this);
        AppsFlyerUtils.init(this)
        VimeoUtils.init(this)
        LelinkHelper.init(this)
        mergeDownloadDb()
        // Undeliverable exceptions are only logged; any other Rx error goes to the current
        // thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler {
            if (it is UndeliverableException) {
                LogCat.e(it.message ?: "")
            } else {
                val uncaughtExceptionHandler = java.lang.Thread.currentThread().uncaughtExceptionHandler
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), it)
            }
        }

        // Runs deleteBiData and deleteOldHistory on a computation thread; the stream emits
        // nothing, so only its error callback can run.
        val subscribe = Flowable.create(
            FlowableOnSubscribe<Int> {
                DatabaseMigrationUtils.deleteBiData()
                DatabaseMigrationUtils.deleteOldHistory()
            }, BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe({
        }, {
            it.printStackTrace()
        })

        if (subscribe.isDisposed) {}
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.ERROR)
        AppsFlyerLib.getInstance().setDebugLog(false)
        removeClipData()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Once the UI is hidden, Glide's whole memory cache is cleared; trimMemory then applies
        // level-based trimming for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
