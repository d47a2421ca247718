/*
 * Holds one lazily built ExoPlayer download stack for the app: a database provider, a
 * never-evicting SimpleCache in the app's external files directory (or internal files directory
 * when none), a DownloadManager over a DefaultDownloadIndex, and an MDownloadTracker. The manager
 * and tracker are reached through accessors that run initDownloadManager first, so the stack is
 * built on first use. The manager's network requirement comes from DSPUtils.isMobileDownload at
 * build time and can be changed later through the two setters. The context comes from M3u8Context,
 * which must hold one before first use.
 */
package com.sollano.m3u8download.phone

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.manager.M3u8Context
import com.sollano.m3u8download.utils.DSPUtils
import java.io.File
import java.io.IOException

object DownloadApp {

    public const val DOWNLOAD_ACTION_FILE = "actions"
    const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"

    const val TAG = "DownloadApp"
    private val mContext: Context by lazy { M3u8Context.context.applicationContext }
    private var downloadManagerOrNull: DownloadManager? = null
    private var downloadTrackerOrNull: MDownloadTracker? = null
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    private var databaseProvider: DatabaseProvider? = null

    /**
     * Running initDownloadManager first means the tracker is set, because that method assigns the
     * manager and tracker in the same block.
     */
    fun getDownloadTracker(): MDownloadTracker {
        initDownloadManager()
        return downloadTrackerOrNull!!
    }


    /**
     * Java-style getter names for Kotlin property access; both go through the same initialising
     * accessors.
     */
    val downloadManager: DownloadManager
        @JvmName("downloadManager") get() = getDownloadManager()
    val downloadTracker: MDownloadTracker
        @JvmName("downloadTracker") get() = getDownloadTracker()

    fun getDownloadManager(): DownloadManager {
        initDownloadManager()
        return downloadManagerOrNull!!
    }


    /**
     * Synchronized and lazily created because SimpleCache locks its directory and a second
     * instance over the same folder throws; NoOpCacheEvictor keeps downloaded data until it is
     * removed explicitly.
     */
    @Synchronized
    fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory = File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache =
                SimpleCache(
                    downloadContentDirectory,
                    NoOpCacheEvictor(),
                    getDatabaseProvider()
                )
        }
        return downloadCache!!
    }

    /**
     * Factory for playing downloaded content: reads are served from the download cache first and
     * fall back to HTTP through the default upstream.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        val upstreamFactory = DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory())
        return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache())
    }

    /**
     * Builds the whole stack once; synchronized on DownloadApp like getDownloadCache, so
     * concurrent first callers cannot create two managers. Legacy action files are migrated into
     * the index before the manager is created on it, and the requirement setters run only after
     * the manager is assigned because they do nothing while it is null.
     */
    @Synchronized
    private fun initDownloadManager() {
        // 初始化DownloadManager
        if (downloadManagerOrNull == null) {
            // 内部数据库的接口
            val downloadIndex = DefaultDownloadIndex(getDatabaseProvider())
            // 升级老版本的action文件
            upgradeActionFile(
                DOWNLOAD_ACTION_FILE,
                downloadIndex, false
            )
            // The tracker's action file is imported with addNewDownloadsAsCompleted true, the
            // plain actions file with false.
            upgradeActionFile(
                DOWNLOAD_TRACKER_ACTION_FILE,
                downloadIndex, true
            )

            // 配置downloaderConstructorHelper
            val downloaderConstructorHelper =
                CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory())
            // 初始化downloadManager
            downloadManagerOrNull =
                DownloadManager(mContext, downloadIndex, DefaultDownloaderFactory(downloaderConstructorHelper))

            if (!DSPUtils.getInstance().isMobileDownload) {
                setOnlyWifiDownload()
            } else {
                setAllNetDownload()
            }
            // 初始化Tracker
            downloadTrackerOrNull = MDownloadTracker(mContext, buildDataSourceFactory())
        }

    }


    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(Util.getUserAgent(mContext, mContext.packageName))
    }

    /**
     * Restricts downloads to unmetered networks; does nothing until the manager exists, and
     * setAllNetDownload below behaves the same way for any network.
     */
    fun setOnlyWifiDownload() {
        downloadManagerOrNull?.requirements = Requirements(Requirements.NETWORK_UNMETERED)
    }

    fun setAllNetDownload() {
        downloadManagerOrNull?.requirements = Requirements(Requirements.NETWORK)
    }

    /**
     * With no cache write sink, this factory only reads the cache: data fetched from upstream is
     * served without being stored.
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSourceFactory {
        return CacheDataSourceFactory(
            cache, upstreamFactory,
            FileDataSourceFactory(), null, 2, null
        )
    }

    private fun getDatabaseProvider(): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(mContext)
        }
        return databaseProvider!!
    }

    /**
     * Prefers external app storage and falls back to internal storage when getExternalFilesDir
     * returns null; the result is kept for later calls.
     */
    private fun getDownloadDirectory(): File {
        if (downloadDirectory == null) {
            downloadDirectory = mContext.getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = mContext.filesDir
            }
        }
        return downloadDirectory!!
    }

    /**
     * Imports a legacy action file into the index and deletes it; an IOException is logged and
     * swallowed so initialisation continues without those entries.
     */
    private fun upgradeActionFile(
        fileName: String, downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getDownloadDirectory(), fileName),
                null,
                downloadIndex,
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.e(
                TAG,
                "Failed to upgrade action file: $fileName", e
            )
        }
    }
}
