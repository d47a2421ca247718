// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): an interstitial; a load answers loaded, a show reports opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always loads; the SDK may report a failure.
     */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports closed right after opened; the SDK waits for the user.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (adListener != null) adListener.onAdOpened();
        });
        main.post(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }
}
