// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
