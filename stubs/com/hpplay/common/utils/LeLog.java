// Stand-in for the Lelink casting SDK: its logger, on android.util.Log.
package com.hpplay.common.utils;

import android.util.Log;

public class LeLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
