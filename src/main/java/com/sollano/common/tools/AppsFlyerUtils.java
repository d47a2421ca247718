/*
 * Holds string keys and time thresholds for analytics events and sets up the AppsFlyer SDK. init
 * reads the key from app metadata named APPFLYER_ID through AppUtils.getMetaValue, registers a
 * listener for conversion and attribution callbacks, then initializes and starts the SDK.
 * trackEvent logs a named event with its parameter map through the shared AppsFlyerLib instance,
 * always against BaseApplication.application rather than a caller's context.
 */
package com.sollano.common.tools;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.sollano.common.base.BaseApplication;

import java.util.Map;

public class AppsFlyerUtils {

    /**
     * Event names and parameter keys; several come in pairs of an event and its click variant,
     * such as LOGIN_EVENT and LOGIN_EVENT_CLICK.
     */
    public static final String EVENT_CLICK = "event_click";
    public static final String TIMES = "times";
    public static final String LOGIN_EVENT = "loginEvent";
    public static final String LOGIN_EVENT_CLICK = "loginClick";
    public static final String REGISTER_EVENT = "registerEvent";
    public static final String REGISTER_EVENT_CLICK = "registerClick";
    public static final String PAY_EVENT = "payevent";
    public static final String PAY_EVENT_CLICK = "payclick";
    public static final String REWARDED_AD = "rewardAdEvent";
    public static final String REWARDED_AD_PLAY = "rewardAdPlay";
    public static final String REWARDED_AD_CLICK = "rewardAdClick";
    public static final String AD_CLICK_EVENT = "adClickEvent";
    public static final String AD_CLICK_EVENT_CLICK = "click";
    public static final String VIDEO_PLAY_15 = "videoPlay15Event";
    public static final String CLICK_CLARITY = "event_clarity";
    public static final String CLICK_FAVORITE = "event_favorite";
    public static final String CLICK_SHARE = "event_share";
    public static final String CLICK_SEARCH = "event_search";
    public static final String PLAY_30_MINUTE = "event_play30Minute";
    public static final String CLICK_VIDEO_DETAIL_DOWNLOAD = "event_videoDetailDownload";
    public static final String CLICK_CAST_SCREEN = "event_castScreen";

    /**
     * Play-time thresholds in milliseconds: 1000 × 60 × 15 = 900000 (15 minutes) and 1000 × 60 ×
     * 30 = 1800000 (30 minutes).
     */
    public static final int PLAY_MIN_TIME = 1000 * 60 * 15;
    public static final int PLAY_MIN_TIME_30 = 1000 * 60 * 30;
    public static final String VIDEO_PLAY_TIME = "videoPlayEvent";
    public static final String PLAY_LOCK_TIMES = "playLockEvent";


    public static void init(Application application) {
        Context context = application.getApplicationContext();
        String appsFlyerId = AppUtils.getMetaValue(context,"APPFLYER_ID");
        // Each callback formats what it receives into a message string, one attribute at a time
        // for the two map callbacks.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet()) {

                    Object value = conversionData.get(attrName);
                    String msg = "attribute: " + attrName + " = " + value;


                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                String msg = "error getting conversion data: " + errorMessage;

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    String value = attributionData.get(attrName);
                    String msg  = "attribute: " + attrName + " = " + value;


                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                String msg = "error onAttributionFailure : " + errorMessage;

            }
        };

        // init returns the library instance, so start can be chained; both receive the application
        // context taken above.
        AppsFlyerLib.getInstance().init(appsFlyerId,conversionListener,context)
                .start(context);
    }

    /**
     * Passes the event map through unchanged, together with the application-wide context.
     */
    public static void trackEvent(String eventName,Map<String,Object> eventMap){
        AppsFlyerLib.getInstance().logEvent(BaseApplication.application,eventName,eventMap);
    }
}
