// Stand-in for the Facebook SDK: SDK start-up flags.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean initialized;

    public static void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static void fullyInitialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
