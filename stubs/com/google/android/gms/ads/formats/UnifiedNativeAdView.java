// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): the view a native ad is shown in; it fills its asset views from the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        this(context, null);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
        if (ad == null) return;
        // This stub fills the asset text views itself and records an impression at once, whereas
        // in the Mobile Ads SDK the app fills the views and the SDK records impressions.
        if (headlineView instanceof TextView) ((TextView) headlineView).setText(ad.getHeadline());
        if (bodyView instanceof TextView) ((TextView) bodyView).setText(ad.getBody());
        if (callToActionView instanceof TextView) ((TextView) callToActionView).setText(ad.getCallToAction());
        ad.recordImpression();
    }

    public void destroy() {
        nativeAd = null;
    }
}
