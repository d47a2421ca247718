/*
 * Loads one app-open ad using the ad unit id from the AdInfoEntity it was built with, keeps it for
 * up to four hours, and shows it either when the whole process returns to the foreground or when a
 * caller asks. The constructor registers the instance for activity callbacks, which track the
 * activity to show on, and for process lifecycle, whose ON_START goes to showAdIfAvailable(). The
 * load callback sets appOpenAd and loadTime, dismissal clears appOpenAd and starts a new fetch,
 * and the static isShowingAd flag blocks a second show while one is on screen.
 */
package com.sollano.common.ad.admob.openAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollano.analyse.utils.AnalyseUtils;
import com.sollano.common.ad.AdUtils;
import com.sollano.common.ad.listener.OnOpenAdDismissCallback;
import com.sollano.common.base.BaseApplication;
import com.sollano.common.tools.LogCat;
import com.obleza.db.bean.AdInfoEntity;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String LOG_TAG = "AppOpenManager";
    /**
     * Null until a load succeeds; set back to null on dismissal so isAdAvailable() turns false and
     * a fresh ad is fetched.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance; it turns true only in onAdShowedFullScreenContent
     * and false on dismissal or failure to show.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load; 0 before the first one.
     */
    public long loadTime = 0;
    /**
     * Last started or resumed activity; it is cleared whenever any activity is destroyed, and then
     * the ON_START path only fetches.
     */
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;//大广告加载回调

    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public AdInfoEntity adInfo = null;

    /**
     * adInfo is assigned before addObserver() because, if the process is already started, the
     * lifecycle library delivers ON_START at once, and that path can reach fetchAd(), which reads
     * adInfo.
     */
    public AppOpenManager(AdInfoEntity adInfo) {
        LogCat.INSTANCE.d("openAd...AppOpenManager...");
        this.adInfo = adInfo;
        BaseApplication.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void fetchAd() {
        LogCat.INSTANCE.d("openAd...fetchAd...");
        // A cached ad that is still fresh is kept, so repeated calls do not replace it.
        if (isAdAvailable()) {
            LogCat.INSTANCE.d("openAd...fetchAd...isAdAvailable...");
            return;
        }
        LogCat.INSTANCE.d("openAd...fetchAd...加载新广告...");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        LogCat.INSTANCE.d("openAd...fetchAd...onAppOpenAdLoaded...");
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;
                        // Stamped here so that the four-hour freshness check counts from the
                        // moment the ad arrived.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        LogCat.INSTANCE.d("openAd...fetchAd...onAppOpenAdFailedToLoad..."+loadAdError.getCode());
                    }

                };
        AdRequest request = AdUtils.Companion.getAdRequest();
        // The ad unit id comes from the injected AdInfoEntity, so adInfo must not be null when
        // fetchAd() runs.
        String ad_unit_id = adInfo.getAdvertising_id();
        AppOpenAd.load(BaseApplication.application, ad_unit_id, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad counts as available only if it exists and was loaded less than four hours ago.
        boolean wasLoadTimeLessThanNHoursAgo = wasLoadTimeLessThanNHoursAgo(4);
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadTime still 0 the difference is the full epoch time, so this is false. In any
        // case appOpenAd is still null then.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // For 4 hours the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 3 h 59 m ago
        // passes and one loaded exactly 4 h ago does not.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Process-level ON_START fires when the app as a whole comes to the foreground, not on every
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogCat.INSTANCE.d("openAd...onStart...");
        showAdIfAvailable();
    }

    /**
     * ON_START way
     */
    public void showAdIfAvailable() {
        // With no usable activity nothing can be shown, so it only fetches, and only when no fresh
        // ad is cached.
        if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
            LogCat.INSTANCE.d("openAd...showAdIfAvailable...currentActivity 无效...");
            if (!isAdAvailable()) fetchAd();
            return;
        }
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            LogCat.INSTANCE.d("openAd...showAdIfAvailable...");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdDismissedFullScreenContent...");
                            // Cleared before fetchAd() because fetchAd() returns early while an ad
                            // is still available.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The ad is not cleared on a failed show, so a later ON_START can try
                            // the same cached ad again.
                            isShowingAd = false;
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdFailedToShowFullScreenContent..."+adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdShowedFullScreenContent...");
                            isShowingAd = true;
                        }
                    };

            appOpenAd.show(currentActivity, fullScreenContentCallback);
            // Logged right after show() is called, before onAdShowedFullScreenContent confirms
            // that the ad appeared.
            AnalyseUtils.INSTANCE.onEvent("admob_open_ad", "adShow");
        } else {
            LogCat.INSTANCE.d("openAd...showAdIfAvailable...fetchAd...");
            fetchAd();
        }
    }

    /**
     * 外部主动触发
     */
    public void showAdIfAvailable(Activity activity, OnOpenAdDismissCallback callback) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            // Unlike the ON_START path, the passed activity is used without checking whether it is
            // finishing or destroyed.
            LogCat.INSTANCE.d("openAd...showAdIfAvailable...");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdDismissedFullScreenContent...");
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            if (callback!=null){
                                // The caller's callback runs only on dismissal. It does not run
                                // when showing fails or when no ad is available and the else
                                // branch only fetches.
                                callback.onOpenAdDismiss();
                            }
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            isShowingAd = false;
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdFailedToShowFullScreenContent..."+adError.getMessage());
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            LogCat.INSTANCE.d("openAd...showAdIfAvailable...onAdShowedFullScreenContent...");
                            isShowingAd = true;
                        }
                    };

            // Shown on the caller's activity rather than on currentActivity.
            appOpenAd.show(activity, fullScreenContentCallback);

        } else {
            LogCat.INSTANCE.d("openAd...showAdIfAvailable...fetchAd...");
            fetchAd();
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Tracked on both start and resume so currentActivity follows the activity now in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, even if it was not the one stored.
        currentActivity = null;
    }
}
