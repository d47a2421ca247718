/*
 * Turns a media URL into an ExoPlayer DownloadHelper chosen by the URL's inferred stream type. It
 * then hands that helper either to the shared M3u8ParseHelper singleton for parsing or to a new
 * M3u8DownloadHelper that starts a download. Both public methods build a fresh helper on every
 * call through getDownloadHelper, using the application context and data source factory captured
 * at construction. The download path passes false as the last constructor argument, where
 * MDownloadTrackerSD passes true.
 */
package com.sollano.m3u8download.phone;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.sollano.m3u8download.M3u8DownloadHelper;
import com.sollano.m3u8download.M3u8ParseHelper;
import com.sollano.m3u8download.manager.IParseListener;
import com.sollano.m3u8download.manager.IPrepareListener;
import com.sollano.m3u8download.utils.MDownloadUtil;

public class MDownloadTracker {
    public final Context context;
    public final DataSource.Factory dataSourceFactory;
    public MDownloadTracker(Context context, DataSource.Factory dataSourceFactory) {
        // Keeping the application context instead of the one passed in stops this object from
        // holding on to an Activity.
        this.context=context.getApplicationContext();
        this.dataSourceFactory=dataSourceFactory;
    }

    public  void parseDownload(String content_url, IParseListener iParseListener) {
        DownloadHelper downloadHelper=getDownloadHelper(Uri.parse(content_url));
        // Parsing goes through a singleton, so every tracker shares the same M3u8ParseHelper
        // instance.
        M3u8ParseHelper.Companion.getInstance().parseData(downloadHelper,iParseListener);
    }

    public  void startDownload(int current_item, String downloadName, String downloadUri, IPrepareListener iPrepareListener) {
        DownloadHelper downloadHelper=getDownloadHelper(Uri.parse(downloadUri));
         // The new helper is not stored anywhere, so any later result reaches the caller only
         // through iPrepareListener.
         new M3u8DownloadHelper(current_item,context,downloadHelper,downloadName,iPrepareListener,false);


    }

    private DownloadHelper getDownloadHelper(Uri uri) {
        DefaultRenderersFactory renderersFactory = MDownloadUtil.buildRenderersFactory();
        // inferContentType decides by the URI path's extension: a path ending in .m3u8 gives
        // TYPE_HLS, .mpd gives TYPE_DASH, and an unrecognised extension gives TYPE_OTHER.
        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return DownloadHelper.forDash(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_SS:
                return DownloadHelper.forSmoothStreaming(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_HLS:
                return DownloadHelper.forHls(context, uri, dataSourceFactory, renderersFactory);
            case C.TYPE_OTHER:
                // The progressive helper is built without the data source factory or the renderers
                // factory made above.
                return DownloadHelper.forProgressive(context, uri);
            default:
                // Reached only if inferContentType returns a value other than the four cases
                // above; the exception goes back to the caller of parseDownload or startDownload.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
}
