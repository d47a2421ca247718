// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): a rewarded video; a load answers loaded, a show reports opened, started, completed, the reward, then closed.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // This always succeeds without a request, while the SDK may call
        // onRewardedVideoAdFailedToLoad.
        main.post(() -> {
            loaded = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // The reward is fixed here, while the SDK gives the ad unit's configured reward.
        final RewardItem reward = new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        };
        main.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(reward);
        });
        main.post(() -> {
            if (listener != null) listener.onRewardedVideoAdClosed();
        });
    }

    public void destroy() {
        destroy(null);
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
