/*
 * Passes lifecycle events to AppOpenManager in the generated-adapter form that the androidx
 * lifecycle library calls, forwarding only ON_START to onStart().
 */
package com.sollano.common.ad.admob.openAd;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean hasLastCalledMethod, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Another observer method already handled this event, so nothing is called again.
        if (hasLastCalledMethod) return;
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, it must approve the call first, which keeps onStart() from
            // running twice for one event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpenManager.onStart();
            }
            return;
        }
    }
}
