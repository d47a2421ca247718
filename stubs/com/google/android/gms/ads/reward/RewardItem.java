// Stand-in for the Google Mobile Ads SDK (AdMob, 19.x API): the reward a rewarded ad gives.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
