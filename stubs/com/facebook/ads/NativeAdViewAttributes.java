// Stand-in for the Facebook Audience Network SDK: how a rendered native ad looks.
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {
    int backgroundColor = 0xFFFFFFFF;

    public NativeAdViewAttributes(Context context) {
    }

    public NativeAdViewAttributes setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
