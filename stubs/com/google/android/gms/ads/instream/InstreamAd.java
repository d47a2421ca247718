// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): an in-stream video ad; a load answers loaded.
package com.google.android.gms.ads.instream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;

public class InstreamAd {
    private VideoController videoController = new VideoController();

    public abstract static class InstreamAdLoadCallback {
        public void onInstreamAdLoaded(InstreamAd ad) {
        }

        public void onInstreamAdFailedToLoad(int errorCode) {
        }
    }

    private InstreamAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int mediaAspectRatio, InstreamAdLoadCallback callback) {
        // This always answers loaded and ignores the ad unit, request and ratio, while the SDK may
        // report failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onInstreamAdLoaded(new InstreamAd()));
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        videoController = null;
    }
}
