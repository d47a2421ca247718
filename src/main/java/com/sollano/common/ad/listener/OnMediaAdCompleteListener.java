/*
 * Media view listener that acts only when playback completes: it destroys the view and then tells
 * an optional load callback that the ad finished. The other playback and fullscreen events are
 * ignored.
 */
package com.sollano.common.ad.listener;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

public class OnMediaAdCompleteListener implements MediaViewListener {
    public OnLoadAdCallback adCallbackListener;

    public OnMediaAdCompleteListener(OnLoadAdCallback adCallbackListener) {
        this.adCallbackListener = adCallbackListener;
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void onPause(MediaView mediaView) {

    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onComplete(MediaView view) {
        // The view is destroyed before the callback runs, so the callback must not use this
        // MediaView.
        view.destroy();
        if (adCallbackListener != null) {
            adCallbackListener.onAdComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView ad) {

    }

    @Override
    public void onExitFullscreen(MediaView ad) {

    }

    @Override
    public void onFullscreenBackground(MediaView ad) {

    }

    @Override
    public void onFullscreenForeground(MediaView ad) {

    }
}
