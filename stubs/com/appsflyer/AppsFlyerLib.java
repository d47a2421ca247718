// Stand-in for AppsFlyer's AppsFlyerLib (the served 6.x SDK needs classes no registry serves): attribution is not rebuilt; events are logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AFLogger.LogLevel level = AFLogger.LogLevel.INFO;
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps only the key; the SDK would report conversion data to the listener, which is never
     * called here.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        log("start " + devKey);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        log("event " + eventName + " " + eventValues);
    }

    public void setLogLevel(AFLogger.LogLevel level) {
        this.level = level;
    }

    public void setDebugLog(boolean debug) {
        if (debug) level = AFLogger.LogLevel.DEBUG;
    }

    public void updateServerUninstallToken(Context context, String token) {
        log("uninstall token " + token);
    }

    private void log(String msg) {
        if (level.compareTo(AFLogger.LogLevel.INFO) >= 0) Log.i(TAG, msg);
    }
}
