/*
 * Handles a finished Firebase instance ID task. A failed task has its exception logged and nothing
 * else happens. A successful one has its token, which may be null, written to the error log.
 */
package com.sollano.main

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.sollano.common.tools.LogCat

object FetchFirebaseInstanceIdListener : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            LogCat.d("FirebaseInstanceId failed" + task.exception)
            return
        }
        @Suppress("DEPRECATION") val token = task.result?.token
        Log.e("tag", "FirebaseInstanceId -> $token")
    }
}
