// Stand-in for the Facebook Audience Network SDK: SDK settings, kept but unused.
package com.facebook.ads;

import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();
    private static boolean testMode;

    public static void setVisibleAnimation(boolean visible) {
    }

    public static void setVideoAutoplay(boolean autoplay) {
    }

    public static void setVideoAutoplayOnMobile(boolean autoplay) {
    }

    public static void addTestDevices(Collection<String> devices) {
        testDevices.addAll(devices);
    }

    public static void clearTestDevices() {
        testDevices.clear();
    }

    public static void turnOnSDKDebugger(Context context) {
    }

    public static void setTestMode(boolean on) {
        testMode = on;
    }
}
