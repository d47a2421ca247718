// Stand-in for the Facebook Audience Network SDK: what native ads share: plain placeholder texts, a load that answers loaded, and the impression when a view is registered.
package com.facebook.ads;

import android.view.View;

public abstract class NativeAdBase extends BaseAd {
    private NativeAdListener listener;
    private View registered;

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        main.post(() -> {
            if (listener != null && !destroyed) listener.onMediaDownloaded(this);
        });
        answerLoaded(listener);
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdHeadline() {
        return "Ad";
    }

    public String getAdBodyText() {
        return "Advertisement";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    void register(View view) {
        registered = view;
        main.post(() -> {
            if (listener != null && !destroyed) listener.onLoggingImpression(this);
        });
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(this);
        });
    }

    public void unregisterView() {
        if (registered != null) registered.setOnClickListener(null);
        registered = null;
    }

    @Override
    public void destroy() {
        unregisterView();
        super.destroy();
        listener = null;
    }
}
