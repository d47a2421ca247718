// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): shows an app-open ad as a plain placeholder, which then closes.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppOpenAdView extends FrameLayout {
    private AppOpenAd ad;
    private AppOpenAdPresentationCallback callback;

    public AppOpenAdView(Context context) {
        this(context, null);
    }

    public AppOpenAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAppOpenAd(AppOpenAd ad) {
        this.ad = ad;
        closeWhenShown();
    }

    public void setAppOpenAdPresentationCallback(AppOpenAdPresentationCallback callback) {
        this.callback = callback;
        closeWhenShown();
    }

    private void closeWhenShown() {
        if (ad == null || callback == null) return;
        final AppOpenAdPresentationCallback cb = callback;
        post(cb::onAppOpenAdClosed);
    }
}
