// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): a native ad with plain placeholder texts; it counts an impression when a view shows it.
package com.google.android.gms.ads.formats;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final VideoController videoController = new VideoController();
    private AdListener adListener;

    public UnifiedNativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Advertisement";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Advertiser";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    void recordImpression() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdImpression();
        });
    }

    public void destroy() {
        adListener = null;
    }
}
