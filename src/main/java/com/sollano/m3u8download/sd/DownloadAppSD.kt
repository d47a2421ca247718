/*
 * Lazily builds one shared ExoPlayer download stack for the process: a database provider, a
 * storage directory, a `SimpleCache` in that directory, a `DownloadManager` and an
 * `MDownloadTrackerSD`. `getDownloadManager` and `getDownloadTracker` both go through
 * `initDownloadManager`. On its first call, `initDownloadManager` builds the download index,
 * imports older action files into it, and wires a downloader that writes through the shared cache.
 * It then applies the network requirement. Playback factories from `buildDataSourceFactory` read
 * from that same cache instance. The network rule can be changed later with `setAllNetDownload` or
 * `setOnlyWifiDownload`, which do nothing until the manager exists.
 */
package com.sollano.m3u8download.sd

import android.text.TextUtils
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.manager.M3u8Context
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.m3u8download.utils.FileSizeUtilD
import java.io.File
import java.io.IOException

object DownloadAppSD {
    const val TAG = "DownloadAppSD"

    /**
     * Stays null until `initDownloadManager` runs, so the requirement setters below are no-ops
     * before that.
     */
    private var downloadManagerOrNull: DownloadManager? = null
    private var downloadTrackerOrNull: MDownloadTrackerSD? = null
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    private var databaseProvider: DatabaseProvider? = null

    /**
     * Read from `DSPUtils` once, on first use; later changes to that setting only take effect
     * through explicit calls to the requirement setters.
     */
    private val mIsOnlyWifDownload by lazy {
        !DSPUtils.getInstance().isMobileDownload
    }

    private val mContext by lazy {
        M3u8Context.context.applicationContext
    }

    /**
     * Tries the user's chosen path first, then the app's own folder on external storage, and falls
     * back to an "sd" folder in the app's internal storage when neither exists or can be created.
     */
    private fun fetchSdPath(): String {
        val userSdPath = DSPUtils.getInstance().userSDPath
        val context = M3u8Context.context.applicationContext
        // `TextUtils.isEmpty` is true for null, which is why the `!!` on the next line cannot
        // throw.
        if (!TextUtils.isEmpty(userSdPath) && File(userSdPath).exists()) {
            return userSdPath!!
        }
        // The `mkdirs` result is ignored; the `exists` check afterwards decides whether this path
        // is used.
        val externalSdPath = FileSizeUtilD.checkExternalMemory(context)
        if (!TextUtils.isEmpty(externalSdPath) && File(externalSdPath).exists()) {
            val sdPath =
                "$externalSdPath${File.separator}Android${File.separator}data${File.separator}${context.packageName}"
            val file = File(sdPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            if (file.exists()) return sdPath
        }
        return File(context.filesDir, "sd").absolutePath
    }

    private fun getDatabaseProvider(): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(mContext)
        }
        return databaseProvider!!
    }

    @Synchronized
    private fun getDownloadDirectory(): File {
        // The path is fixed on first use, so a later change to the user's path does not move an
        // existing cache or its action files.
        if (downloadDirectory == null) {
            downloadDirectory = File(fetchSdPath())
        }
        return downloadDirectory!!
    }

    @Synchronized
    private fun initDownloadManager() {
        // Steps run once and in order: the index is built, then action files are imported into it,
        // then the manager is created over the already-filled index.
        if (downloadManagerOrNull == null) {
            val databaseProvider = getDatabaseProvider()
            val downloadIndex = DefaultDownloadIndex(databaseProvider)
            // Entries from "actions" are imported as pending downloads, while "tracked_actions"
            // entries are imported as already completed.
            upgradeActionFile(DOWNLOAD_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ false)
            upgradeActionFile(DOWNLOAD_TRACKER_ACTION_FILE, downloadIndex, /* addNewDownloadsAsCompleted= */ true)

            // The downloader writes into the same cache that `buildDataSourceFactory` reads, so
            // finished segments can be played offline.
            val downloaderConstructorHelper = CacheDataSource.Factory().setCache(getDownloadCache())
                .setUpstreamDataSourceFactory(buildHttpDataSourceFactory())
            downloadManagerOrNull = DownloadManager(
                mContext, downloadIndex, DefaultDownloaderFactory(downloaderConstructorHelper)
            )
            // The requirement is set after the manager is assigned, because both setters do
            // nothing while `downloadManagerOrNull` is null.
            if (mIsOnlyWifDownload) {
                setOnlyWifiDownload()
            } else {
                setAllNetDownload()
            }

            downloadTrackerOrNull = MDownloadTrackerSD(mContext, buildDataSourceFactory())
        }
    }

    private fun upgradeActionFile(
        fileName: String, downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getDownloadDirectory(), fileName),  /* downloadIdProvider= */
                null, downloadIndex,  /* deleteOnFailure= */
                true, addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            // A failed import is only logged; initialization continues with whatever the index
            // already holds.
            Log.e(TAG, "Failed to upgrade action file: $fileName", e)
        }
    }

    /** Returns a [DataSource.Factory].  */
    fun buildDataSourceFactory(): DataSource.Factory {
        // `DefaultDataSourceFactory` handles local schemes itself and uses the HTTP factory only
        // for network URIs.
        val upstreamFactory = DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory())
        return buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache())
    }

    /** Returns a [HttpDataSource.Factory].  */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        val userAgent = Util.getUserAgent(mContext, mContext.packageName)
        return DefaultHttpDataSourceFactory(userAgent)
    }

    /** Returns a read-only cache data source factory.  */
    fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSourceFactory {
        // With a null sink factory, cache misses are fetched from upstream without being stored;
        // `FLAG_IGNORE_CACHE_ON_ERROR` falls back to upstream when reading from the cache fails.
        return CacheDataSourceFactory(
            cache, upstreamFactory, FileDataSourceFactory(),
            /* cacheWriteDataSinkFactory= */ null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            /* eventListener= */ null
        )
    }

    @Synchronized
    fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory = File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            // `NoOpCacheEvictor` never removes content, so downloads stay until they are removed
            // through the manager.
            downloadCache = SimpleCache(
                downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider()
            )
        }
        return downloadCache!!
    }

    val downloadManager: DownloadManager
        /**
         * The JVM name avoids a clash with the explicit `getDownloadManager()` function, which
         * would otherwise share this getter's JVM signature.
         */
        @JvmName("downloadManager") get() = getDownloadManager()
    val downloadTracker: MDownloadTrackerSD
        @JvmName("downloadTracker") get() = getDownloadTracker()

    fun getDownloadManager(): DownloadManager {
        // Runs on every call; after the first, it only takes the lock and sees the manager is
        // already set.
        initDownloadManager()
        return downloadManagerOrNull!!
    }

    fun getDownloadTracker(): MDownloadTrackerSD {
        initDownloadManager()
        return downloadTrackerOrNull!!
    }

    fun setAllNetDownload() {
        // `NETWORK` allows any connection, including mobile data.
        downloadManagerOrNull?.requirements = Requirements(Requirements.NETWORK)
    }

    fun setOnlyWifiDownload() {
        // `NETWORK_UNMETERED` limits downloads to unmetered connections, such as Wi-Fi.
        downloadManagerOrNull?.requirements = Requirements(Requirements.NETWORK_UNMETERED)
    }

    const val DOWNLOAD_ACTION_FILE = "actions"
    const val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    const val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
}
