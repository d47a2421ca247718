/*
 * Lazily builds and holds one shared set of ExoPlayer download objects: a database provider, a
 * download directory, a size-capped SimpleCache, a DownloadManager and a ClipDownloadTracker. The
 * first read of downloadManager or downloadTracker runs initDownloadManager. It imports legacy
 * action files into the download index and then creates the manager, which fetches over HTTP and
 * writes into the shared cache. It also creates the tracker, which reads through a read-only view
 * of that same cache. All Context use goes through M3u8Context.context, so that must be set before
 * any member here that needs a Context is touched.
 */
package com.sollano.m3u8download.clip

import android.content.Context

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util

import com.sollano.m3u8download.manager.M3u8Context

import java.io.File
import java.io.IOException

object ClipApp {
    /**
     * The application context is used so that this singleton does not hold on to an Activity.
     */
    private val mContext: Context by lazy{
        M3u8Context.context.applicationContext
    }
    private var databaseProviderOrNull: DatabaseProvider? = null
    /**
     * Created on first read and then reused, so the cache and the download index share one
     * database; its callers here are synchronized on this object.
     */
    private val databaseProvider: DatabaseProvider
        get(){
            if(databaseProviderOrNull==null){
                databaseProviderOrNull = ExoDatabaseProvider(mContext)
            }
            return databaseProviderOrNull!!;
        }
    private var downloadDirectoryOrNull: File? = null
    private var downloadCacheOrNull: Cache? = null
    private var downloadManagerOrNull: DownloadManager? = null
    private var downloadTrackerOrNull: ClipDownloadTracker? = null

    val downloadDirectory: File
        get() {
            // getExternalFilesDir returns null when shared storage is unavailable, and
            // app-internal storage is used instead; the choice is kept for the life of the
            // process.
            if (downloadDirectoryOrNull == null) {
                downloadDirectoryOrNull = mContext.getExternalFilesDir( /* type= */null)
                if (downloadDirectoryOrNull == null) {
                    downloadDirectoryOrNull = mContext.getFilesDir()
                }
            }
            return downloadDirectoryOrNull!!
        }

    val downloadManager: DownloadManager
        @JvmName("downloadManager") get() = getDownloadManager()
    val downloadTracker: ClipDownloadTracker
        @JvmName("downloadTracker") get() = getDownloadTracker()

    fun getDownloadManager(): DownloadManager {
        initDownloadManager()
        return downloadManagerOrNull!!
    }

    fun getDownloadTracker(): ClipDownloadTracker {
        initDownloadManager()
        return downloadTrackerOrNull!!
    }

    /**
     * Synchronized so that only one SimpleCache is ever opened, since SimpleCache refuses a second
     * instance on the same folder.
     */
    @Synchronized
    fun getDownloadCache():Cache{
        if (downloadCacheOrNull == null) {
            val downloadContentDirectory = File(downloadDirectory, DOWNLOAD_CONTENT_DIRECTORY)
            downloadCacheOrNull = SimpleCache(
                downloadContentDirectory,
                LeastRecentlyUsedCacheEvictor(/* maxBytes= */150 * 1024L * 1024L),
                databaseProvider
            )
        }
        return downloadCacheOrNull!!;
    }

    @Synchronized
    private fun initDownloadManager(){
        // Checked under the lock, so the manager and the tracker are built together exactly once
        // and getDownloadTracker can rely on its field being set.
        if (downloadManagerOrNull == null) {
            val downloadIndex = DefaultDownloadIndex(databaseProvider)
            // 以下处理升级旧版下载版本
            upgradeActionFile(
                DOWNLOAD_ACTION_FILE,
                downloadIndex, /* addNewDownloadsAsCompleted= */
                false
            )
            upgradeActionFile(
                DOWNLOAD_TRACKER_ACTION_FILE,
                downloadIndex, /* addNewDownloadsAsCompleted= */
                true
            )
            downloadManagerOrNull = DownloadManager(
                mContext,
                downloadIndex,
                DefaultDownloaderFactory(
                        CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory())
                )
            )
            downloadTrackerOrNull = ClipDownloadTracker(mContext, buildDataSourceFactory())
        }
    }

    private fun upgradeActionFile(
        fileName: String, downloadIndex: DefaultDownloadIndex, addNewDownloadsAsCompleted: Boolean
    ) {
        try {
            // With deleteOnFailure set to true, the legacy file is removed even if it cannot be
            // parsed; an IOException is only logged, so initialization still continues.
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(downloadDirectory, fileName),  /* downloadIdProvider= */
                null,
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.e(TAG, "Failed to upgrade action file: " + fileName, e)
        }

    }

    fun buildDataSourceFactory(): DataSource.Factory {
        return buildReadOnlyCacheDataSource(
            DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory()), getDownloadCache()
        )
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        // The user agent is built from the package name with "clip" appended.
        return DefaultHttpDataSourceFactory(
            Util.getUserAgent(
                mContext,
                mContext.packageName + "clip"
            )
        )
    }

    /**
     * Passing null as the write sink makes the factory read-only: cached data is served from
     * files, and uncached data comes from upstream without being stored;
     * FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when a cache read fails.
     */
    fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory,
        cache: Cache
    ): CacheDataSourceFactory{
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory()  /* cacheWriteDataSinkFactory= */, null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, /* eventListener= */ null
        )
    }
    const val TAG: String="ClipApp"

    /**
     * The cache lives in this subfolder of downloadDirectory; the two action files sit directly in
     * downloadDirectory.
     */
    const val DOWNLOAD_CONTENT_DIRECTORY:String="clip_downloads"
    const val DOWNLOAD_ACTION_FILE:String="clip_actions"
    const val DOWNLOAD_TRACKER_ACTION_FILE:String="clip_tracked_actions"


}
