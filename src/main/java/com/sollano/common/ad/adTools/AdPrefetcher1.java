/*
 * Loads and caches one AdMob app-open ad at a time. fetchAd starts a portrait load unless a cached
 * ad younger than four hours already exists. The callback either stores the ad and its load time
 * or clears the cache, and it reports load duration and outcome as analytics events. popAppOpenAd
 * hands the ad out and empties the slot, so the next fetchAd requests a new one.
 */
package com.sollano.common.ad.adTools;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollano.analyse.utils.AnalyseUtils;
import com.sollano.common.ad.AdUtils;
import com.sollano.common.ad.listener.BaseAdLoader;
import com.sollano.common.base.BaseApplication;
import com.sollano.common.tools.LogCat;
import com.obleza.db.bean.AdInfoEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AdPrefetcher1 extends BaseAdLoader {

    public AppOpenAd appOpenAd = null;
    /**
     * Wall-clock millis of the last successful load. It stays 0 until then, and popAppOpenAd does
     * not reset it.
     */
    public long loadTime = 0;
    public long adStartLoadTime = 0;

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago passes and one
        // loaded 5 hours ago fails.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    @Override
    public void destroy() {
        super.destroy();
    }

    public void fetchAd(AdInfoEntity adInfoEntity) {
        // A cached ad that is still fresh blocks a new request until popAppOpenAd clears it.
        if (isAdAvailable()) {
            LogCat.INSTANCE.d("openAd -> 有可复用的广告");
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        super.onAppOpenAdLoaded(ad);
                        LogCat.INSTANCE.d("openAd -> onAppOpenAdLoaded");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        long time = System.currentTimeMillis() - adStartLoadTime;
                        // Whole seconds, truncated, so 2,999 ms is reported as 2.
                        long tag_time = time / 1000;
                        Map<String, String> map = new HashMap<>();
                        map.put("load_time", String.valueOf(tag_time));
                        AnalyseUtils.INSTANCE.onEvent("event_open_ad_no_open", map);
                        adStartLoadTime = 0;
                        AnalyseUtils.INSTANCE.onEvent("event_open_ad_no_open", "load_success");
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error code.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(int loadAdError) {
                        super.onAppOpenAdFailedToLoad(loadAdError);
                        adStartLoadTime = 0;
                        // A failed load leaves no ad cached, so isAdAvailable stays false.
                        appOpenAd = null;
                        AnalyseUtils.INSTANCE.analysisObject("event_open_ad_no_open", "load_error", loadAdError);
                        LogCat.INSTANCE.d("openAd -> onAppOpenAdFailedToLoad errorCode=" + loadAdError);
                    }
                };

        LogCat.INSTANCE.e("openAd -> unitId -> " + getAdvertisingId(adInfoEntity));
        AppOpenAd.load(BaseApplication.application, getAdvertisingId(adInfoEntity), AdUtils.Companion.getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        // The start time is stamped here, and the success callback measures elapsed time from it.
        adStartLoadTime = System.currentTimeMillis();
        AnalyseUtils.INSTANCE.onEvent("event_open_ad_no_open", "load_new_ad_times");
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Nullable
    public AppOpenAd popAppOpenAd() {
        AppOpenAd cur = appOpenAd;
        // Clearing the slot means the same ad is never handed out twice and lets the next fetchAd
        // load a replacement.
        appOpenAd = null;
        return cur;
    }

}
