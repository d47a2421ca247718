/*
 * Builds a DownloadHelper for a media URL and starts an M3u8DownloadHelper with it, passing true
 * as the final constructor argument. It matches MDownloadTracker except for that flag and the
 * absence of a parse method. The helper is rebuilt on every call from the application context and
 * the data source factory captured at construction.
 */
package com.sollano.m3u8download.sd;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.sollano.m3u8download.M3u8DownloadHelper;
import com.sollano.m3u8download.manager.IPrepareListener;
import com.sollano.m3u8download.utils.MDownloadUtil;

public class MDownloadTrackerSD {
    public final Context context;
    public final DataSource.Factory dataSourceFactory;
    public MDownloadTrackerSD(Context context, DataSource.Factory dataSourceFactory) {
        this.context=context.getApplicationContext();
        this.dataSourceFactory=dataSourceFactory;
    }


    /**
     * Each call parses downloadUri again and builds a fresh DownloadHelper, so two calls with the
     * same URL run two separate helpers.
     */
    public  void startDownload(int current_item, String downloadName, String downloadUri, IPrepareListener iPrepareListener) {
        DownloadHelper downloadHelper=getDownloadHelper(Uri.parse(downloadUri));
         // The final true is the only difference from MDownloadTracker.startDownload, which passes
         // false here.
         new M3u8DownloadHelper(current_item,context,downloadHelper,downloadName,iPrepareListener,true);


    }

    /**
     * Holds the same type selection as MDownloadTracker.getDownloadHelper, so a change to how
     * stream types are chosen has to be made in both classes.
     */
    private DownloadHelper getDownloadHelper(Uri uri) {
        DefaultRenderersFactory renderersFactory = MDownloadUtil.buildRenderersFactory();
        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return DownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_SS:
                return DownloadHelper.forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_HLS:
                return DownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_OTHER:
                // Progressive content ignores both the data source factory and the renderers
                // factory.
                return DownloadHelper.forProgressive(context, uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
}
