// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): told when initialising is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
