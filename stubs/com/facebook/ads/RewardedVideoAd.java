// Stand-in for the Facebook Audience Network SDK: a rewarded video; a load answers loaded, a show reports the impression, completion (the reward), then closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends BaseAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public static final class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }

    public static final class RewardedVideoShowAdConfig {
        final int orientation;

        RewardedVideoShowAdConfig(int orientation) {
            this.orientation = orientation;
        }
    }

    public static final class RewardedVideoShowAdConfigBuilder {
        private int orientation;

        public RewardedVideoShowAdConfigBuilder withAppOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public RewardedVideoShowAdConfig build() {
            return new RewardedVideoShowAdConfig(orientation);
        }
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public RewardedVideoShowAdConfigBuilder buildShowAdConfig() {
        return new RewardedVideoShowAdConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config == null ? null : config.listener;
        answerLoaded(listener);
    }

    public boolean show() {
        return show(null);
    }

    public boolean show(RewardedVideoShowAdConfig config) {
        if (!loaded || destroyed) return false;
        loaded = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
        });
        main.post(() -> {
            if (listener != null) listener.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        listener = null;
    }
}
