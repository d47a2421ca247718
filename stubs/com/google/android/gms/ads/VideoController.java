// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): an ad's video; playing it reports start, play, then end.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class VideoController {
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoLifecycleCallbacks callbacks;
    private boolean muted;

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean muted) {
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public void mute(boolean mute) {
        muted = mute;
        if (callbacks != null) callbacks.onVideoMute(mute);
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Ends right after starting; the SDK plays the real video.
     */
    public void play() {
        main.post(() -> {
            if (callbacks == null) return;
            callbacks.onVideoStart();
            callbacks.onVideoPlay();
        });
        main.post(() -> {
            if (callbacks != null) callbacks.onVideoEnd();
        });
    }

    public void pause() {
        if (callbacks != null) callbacks.onVideoPause();
    }

    /**
     * Always true; the SDK reports whether the ad has video.
     */
    public boolean hasVideoContent() {
        return true;
    }
}
