// Stand-in for the Lelink casting SDK: its key-value store, in the app's preferences once the SDK is bound (in memory before).
package com.hpplay.sdk.source.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Preference {
    private static final Preference INSTANCE = new Preference();
    private final Map<String, String> memory = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    public static Preference getInstance() {
        return INSTANCE;
    }

    public static void initPreference(Context context) {
        INSTANCE.prefs = context.getApplicationContext().getSharedPreferences("lelink_sdk", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else if (value == null) {
            memory.remove(key);
        } else {
            memory.put(key, value);
        }
    }

    public String get(String key, String defValue) {
        if (prefs != null) return prefs.getString(key, defValue);
        String value = memory.get(key);
        return value == null ? defValue : value;
    }
}
