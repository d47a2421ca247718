// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): told when an app-open ad view closes.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAdPresentationCallback {
    public void onAppOpenAdClosed() {
    }
}
