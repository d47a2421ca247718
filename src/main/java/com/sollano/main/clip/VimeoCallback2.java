/*
 * Receives the outcome of a clip list request: onSuccess gets the parsed response, and onFailed
 * gets a VimeoError.
 */
package com.sollano.main.clip;

import com.vimeo.networking.model.error.VimeoError;

public interface VimeoCallback2 {
    void onSuccess(ClipVideoListResponse videosFeedResponse);

    void onFailed(VimeoError vimeoError);
}
