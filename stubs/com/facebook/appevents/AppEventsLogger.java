// Stand-in for the Facebook SDK: app events, logged only.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activate " + application.getPackageName());
    }
}
