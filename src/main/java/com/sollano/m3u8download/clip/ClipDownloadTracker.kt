/*
 * Picks the download helper kind from the URL's inferred content type, then passes the helper, a
 * name and a listener to a new ClipDownloadHelper. The tracker keeps no record of the started
 * download.
 */
package com.sollano.m3u8download.clip

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.manager.IPrepareListener
import com.sollano.m3u8download.utils.MDownloadUtil

/**
 * Builds a download helper for a clip URL and hands it to ClipDownloadHelper, which queues it in
 * ClipApp's manager.
 */
class ClipDownloadTracker(context: Context, private val dataSourceFactory: DataSource.Factory) {
    /**
     * Keeps the application context, so a passed activity is not held.
     */
    private val context: Context = context.applicationContext

    fun startDownload(name: String, url: String, listener: IPrepareListener) {
        ClipDownloadHelper(getDownloadHelper(Uri.parse(url)), name, listener)
    }

    private fun getDownloadHelper(uri: Uri): DownloadHelper {
        val renderersFactory = MDownloadUtil.buildRenderersFactory()
        // Example: a URL ending in .m3u8 gives TYPE_HLS, and a plain .mp4 gives TYPE_OTHER, which
        // downloads progressively without the data source factory or renderers. Any other type
        // throws.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory)
            C.TYPE_SS -> DownloadHelper.forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory)
            C.TYPE_HLS -> DownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory)
            C.TYPE_OTHER -> DownloadHelper.forProgressive(context, uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }
}
