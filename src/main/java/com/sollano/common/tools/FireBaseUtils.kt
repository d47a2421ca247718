/*
 * Logs named analytics events through the FirebaseAnalytics instance bound to the application;
 * both methods fetch it with getInstance on every call instead of keeping a field.
 */
package com.sollano.common.tools

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.sollano.common.base.BaseApplication

object FireBaseUtils {

    fun analytics(eventName: String, bundle: Bundle?) {
        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.application)
        // A null bundle logs the event with no parameters.
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    fun initFireBase(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(BaseApplication.application)
    }
}
