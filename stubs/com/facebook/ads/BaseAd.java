// Stand-in for the Facebook Audience Network SDK: what its ads share: a placement, a load that answers loaded, and destroy.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class BaseAd implements Ad {
    final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    boolean loaded;
    boolean destroyed;

    BaseAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * True only after destroy; the SDK's ads also turn invalid as they age.
     */
    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    void answerLoaded(AdListener listener) {
        main.post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }
}
