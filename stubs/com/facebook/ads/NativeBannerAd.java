// Stand-in for the Facebook Audience Network SDK: a native ad without media.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public void registerViewForInteraction(View view, MediaView adIconView) {
        register(view);
    }

    public void registerViewForInteraction(View view, ImageView adIconView) {
        register(view);
    }
}
