// Stand-in for Umeng's UMConfigure (the served AAR's bytecode fails the JVM verifier): no service is contacted; the id is kept per install.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;
    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** The install's id: made once and kept in the app's preferences. */
    public static synchronized String getUMIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            // Made here at random and never empty; Umeng returns the id its service issued, which
            // can be empty before it is fetched.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }
}
