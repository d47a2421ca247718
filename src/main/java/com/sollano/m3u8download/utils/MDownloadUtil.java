/*
 * Builds the renderers factory that both download trackers pass to DownloadHelper. It uses the
 * static M3u8Context.context and turns extension renderers off.
 */
package com.sollano.m3u8download.utils;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.sollano.m3u8download.manager.M3u8Context;

public class MDownloadUtil {

    public static DefaultRenderersFactory buildRenderersFactory() {
        return new DefaultRenderersFactory(M3u8Context.context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

}
