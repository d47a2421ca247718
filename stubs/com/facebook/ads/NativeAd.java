// Stand-in for the Facebook Audience Network SDK: a native ad with media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView) {
        register(view);
        if (mediaView != null) mediaView.play();
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView adIconView) {
        register(view);
        if (mediaView != null) mediaView.play();
    }
}
