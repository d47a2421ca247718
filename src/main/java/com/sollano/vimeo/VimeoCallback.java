/*
 * VimeoUtils reports every failure through onFailed as a VimeoError built from the exception
 * message.
 */
package com.sollano.vimeo;

import com.vimeo.networking.model.VideoList;
import com.vimeo.networking.model.error.VimeoError;

/**
 * Results of VimeoUtils requests, delivered on the Android main thread.
 */
public interface VimeoCallback {
    void onSuccess(VideoList videoList);

    void onFailed(VimeoError vimeoError);
}
