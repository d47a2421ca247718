/*
 * Walks a Context's wrapper chain to find the Activity behind it, and reads how many activities
 * sit in the app's current task. Both finders unwrap ContextWrapper.baseContext recursively until
 * they reach the wanted type, and return null once a context is neither that type nor a wrapper.
 * DialogUtils uses findActivity to check the host before showing a dialog.
 */
package com.sollano.common.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

object ActivityUtils {

    fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }

        return if (context is ContextWrapper) {
            findActivity(context.baseContext)
        } else null

    }

    fun findAppCompatActivity(context: Context): AppCompatActivity? {
        if (context is AppCompatActivity) {
            return context
        }

        return if (context is ContextWrapper) {
            findAppCompatActivity(context.baseContext)
        } else null

    }
    /**
     * 获取当前Task(堆栈)中存在的个数 等于1，说明不存在其他页面
     */
    @SuppressLint("NewApi")
    fun getRunningTaskCount(context: Context): Int {
        // Stays 1 when the lookup fails: first() on an empty task list throws
        // NoSuchElementException, which the catch below absorbs.
        var count = 1
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // From M onward the app's own tasks are read; older releases ask getRunningTasks(1),
            // which returns at most one task.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val appTasks = activityManager.appTasks
                count = appTasks?.first()?.taskInfo?.numActivities ?: 1
            } else {
                val runningTaskInfoList = activityManager.getRunningTasks(1)
                count = runningTaskInfoList?.first()?.numActivities ?: 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count
    }
}
