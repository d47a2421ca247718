/*
 * Rewrites the density fields of a Resources object's DisplayMetrics so that a given pixel count
 * (sizeInPx) spans the screen width in portrait or the height otherwise. It also holds helpers for
 * system bar flags, screen size, status bar height and finishing a duplicate launcher activity.
 * adaptScreen computes the three cached fields once, on the call that finds them all zero, and
 * copies them into the metrics on every call. A font-scale change later updates only the cached
 * scaled density. cancelAdaptScreen restores system values in the metrics but leaves the cache
 * filled, so the next adaptScreen reapplies the old values.
 */
package com.sollano.common.tools

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

object ScreenUtils {
    /**
     * Adapted density, zero until the first adaptScreen with non-null resources and a positive
     * size fills it; the three fields together act as the cache.
     */
    @JvmField
    var finalDensity = 0f
    @JvmField
    var finalScaledDensity = 0f
    @JvmField
    var finalDensityDpi = 0

    /**
     * 是否竖屏，无法获取配置时视为竖屏
     *
     * @param resources
     * @return
     */
    private fun isScreenVertical(resources: Resources?): Boolean {
        // Null resources or a null configuration count as portrait, so the width is used.
        return resources?.configuration?.let { it.orientation == Configuration.ORIENTATION_PORTRAIT } ?: true
    }

    /**
     * 适配屏幕
     *
     * @param context
     * @param resources
     * @param sizeInPx
     * @return
     */
    fun adaptScreen(context: Context, resources: Resources?, sizeInPx: Int): Resources? {
        // Null resources or a size of zero or less return the argument untouched; zero would
        // otherwise divide by zero below.
        if (resources != null) {
            if (sizeInPx > 0) {
                try {
                    val displayMetrics = resources.displayMetrics
                    // Only the call that fills the cache registers the configuration callback.
                    if (finalScaledDensity == 0f && finalDensity == 0f && finalDensityDpi == 0) {
                        // Example: portrait, 1080 px wide, sizeInPx 360 gives 1080 / 360 = 3.0.
                        val px =
                            ((if (isScreenVertical(resources)) displayMetrics.widthPixels else displayMetrics.heightPixels).toFloat() / sizeInPx)
                        finalDensity = px
                        // Keeps the system font ratio: density 2.75 and scaledDensity 3.025 give
                        // 1.1, times 3.0 gives 3.3.
                        finalScaledDensity =
                            displayMetrics.scaledDensity / displayMetrics.density * finalDensity
                        // Density 1.0 corresponds to 160 dpi, so 3.0 gives 480.
                        finalDensityDpi = (160 * finalDensity).toInt()
                        // Registered on the application context rather than the passed context.
                        context
                            .applicationContext
                            .registerComponentCallbacks(object : ComponentCallbacks {
                                override fun onConfigurationChanged(newConfig: Configuration) {
                                    // A new font scale gives a new adapted scaled density, which
                                    // later calls copy.
                                    if (newConfig.fontScale > 0) {
                                        // Example: fontScale 1.3 with finalDensity 3.0 gives 3.9;
                                        // the metrics already changed here keep their old scaled
                                        // density.
                                        finalScaledDensity = newConfig.fontScale * finalDensity
                                    }
                                }

                                override fun onLowMemory() {}
                            })
                        // The DisplayMetrics object is changed in place, so dp and sp conversions
                        // through these resources use the adapted values.
                        displayMetrics.density = finalDensity
                        displayMetrics.scaledDensity = finalScaledDensity
                        displayMetrics.densityDpi = finalDensityDpi
                    } else {
                        // Cached values are reused even if the orientation has changed since they
                        // were computed, so they are not recalculated from the other side.
                        displayMetrics.density = finalDensity
                        displayMetrics.scaledDensity = finalScaledDensity
                        displayMetrics.densityDpi = finalDensityDpi
                    }
                } catch (e: Exception) {
                    // Any failure is printed, and the resources are still returned with whatever
                    // fields were already written.
                    e.printStackTrace()
                }
            }
        }
        return resources
    }

    /**
     * Copies the system density, scaled density and dpi into both the activity and the application
     * metrics; the cached fields are not reset, so no new callback is registered later.
     */
    fun cancelAdaptScreen(activity: Activity) {
        try {
            val defaultDisplayMetrics = Resources.getSystem().displayMetrics
            val applicationDisplayMetrics = activity.application.resources.displayMetrics
            val activityDisplayMetrics = activity.resources.displayMetrics
            activityDisplayMetrics.density = defaultDisplayMetrics.density
            activityDisplayMetrics.scaledDensity = defaultDisplayMetrics.scaledDensity
            activityDisplayMetrics.densityDpi = defaultDisplayMetrics.densityDpi
            applicationDisplayMetrics.density = defaultDisplayMetrics.density
            applicationDisplayMetrics.scaledDensity = defaultDisplayMetrics.scaledDensity
            applicationDisplayMetrics.densityDpi = defaultDisplayMetrics.densityDpi
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示activity屏幕大小
     *
     * @param activity
     */
    fun displayScreenLog(activity: Activity) {
        // Reads the activity's metrics, so the logged density reflects any adaptation applied to
        // them.
        val displayMetrics = activity.resources.displayMetrics
        Log.e(
            "screen",
            "width: " + displayMetrics.widthPixels
                    + "\nheight: " + displayMetrics.heightPixels
                    + "\ndensity: " + displayMetrics.density
                    + "\ndensityDpi: " + displayMetrics.densityDpi
        )
    }

    /**
     * 获取屏幕尺寸
     *
     * @return size
     */
    fun getScreenSize(context: Context): IntArray {
        // Throws NullPointerException when no activity is found or it has no window manager;
        // otherwise returns width then height in pixels.
        val activity = ActivityUtils.findActivity(context)
        if (activity != null && activity.windowManager != null) {
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            return intArrayOf(size.x, size.y)
        } else {
            throw NullPointerException()
        }
    }

    /**
     * 获取顶部状态栏高度
     *
     * @return
     */
    fun getStatusBarHeight(): Int {
        val defaultSystemResources = Resources.getSystem()
        // If the dimen is not found the identifier is 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val identifier = defaultSystemResources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return defaultSystemResources.getDimensionPixelSize(identifier)
    }

    /**
     * True sets sticky immersive mode with status and navigation bars hidden; false sets the flags
     * to 0, which also clears flags set by lightStatusBar.
     */
    fun hideBottomBar(activity: Activity, isFullScreen: Boolean) {
        try {
            var decorView = activity.window.decorView
            if (isFullScreen) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                decorView.systemUiVisibility = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *
     * 当前页面不是任务根且由启动器入口意图打开时，结束当前页面
     *
     */
    fun ignoreHomeLauncher(activity: Activity): Boolean {
        // Returns true only when it finished the activity: it is not the task root and was started
        // with ACTION_MAIN and CATEGORY_LAUNCHER. Any exception gives false.
        try {
            if (!activity.isTaskRoot) {
                val intent = activity.intent
                val action = intent.action
                if (action != null) {
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                        activity.finish()
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 设置状态栏黑色字体图标，
     * 适配6.0以上版本
     */
    fun lightStatusBar(activity: Activity) {
        val decorView: View
        // Below Android 6.0 nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView = activity.window.decorView

            // Assigns rather than adds flags, so flags set earlier, such as those from
            // hideBottomBar, are replaced.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 取消内容根布局的fitsSystemWindows，使Layout延伸到状态栏下
     *
     * @param activity
     */
    fun setTranslucentSysBar(activity: Activity) {
        try {
            // The first child of the content frame is null when no content view has been set yet,
            // and that case is skipped.
            var mChildOfContent =
                activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            if (mChildOfContent != null) {
                ViewCompat.setFitsSystemWindows(mChildOfContent, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
