// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): the view an in-stream ad plays in, a plain placeholder.
package com.google.android.gms.ads.instream;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InstreamAdView extends FrameLayout {
    private InstreamAd instreamAd;

    public InstreamAdView(Context context) {
        this(context, null);
    }

    public InstreamAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setInstreamAd(InstreamAd ad) {
        // This only stores the ad, and nothing plays, unlike the SDK view.
        instreamAd = ad;
    }
}
