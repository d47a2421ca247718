/*
 * Provides Umeng-related helpers: device identifiers from DeviceConfig, and lookup tables that
 * pair screen class names or category titles with other names. Each table is a private HashMap. It
 * is filled by its fetch method on the first call that finds it empty, and is then returned as the
 * same mutable instance, so all callers share one map.
 */
package com.sollano.analyse.utils

import android.content.Context
import com.umeng.commonsdk.statistics.common.DeviceConfig
import java.util.ArrayList
import java.util.HashMap

object UmengUtils {
    const val TAG = "UmengUtils"


    /**
     * Returns deviceId then mac. The list is empty when context is null or when either
     * DeviceConfig call throws, because the exception is swallowed.
     */
    fun getTestDeviceInfo(context: Context?): ArrayList<String> {
        val deviceInfo: ArrayList<String> = ArrayList()
        try {
            if (context != null) {
                val deviceId = DeviceConfig.getDeviceIdForGeneral(context)
                val mac = DeviceConfig.getMac(context)
                deviceInfo.add(deviceId)
                deviceInfo.add(mac)
            }
        } catch (e: Exception) {
        }
        return deviceInfo
    }

    /**
     * All three maps start empty and are filled only by their fetch method.
     */
    private val fragmentName: HashMap<String, String> = HashMap()
    private val hashMapName: HashMap<String, String> = HashMap()
    private val activityName: HashMap<String, String> = HashMap()
    fun fetchFragmentName(): HashMap<String, String> {
        // The map is refilled whenever it is empty. A caller that clears the returned map gets the
        // entries back on the next call, while added entries keep it non-empty and stop the
        // refill.
        if (fragmentName.isEmpty()) {
            // Keys are class simple names. ClipFragment and NewClipFragment map to the same label.
            fragmentName["ClipFragment"] = "短视频"
            fragmentName["LiveFragment"] = "直播"
            fragmentName["NewClipFragment"] = "短视频"
        }
        return fragmentName
    }

    fun fetchMapName(): HashMap<String, String> {
        if (hashMapName.isEmpty()) {
            // This table goes the other way from the other two: Chinese category titles are the
            // keys and English identifiers are the values, for example "电影" to "movie".
            hashMapName["推荐"] = "recommend"
            hashMapName["电视剧"] = "tvPlay"
            hashMapName["电影"] = "movie"
            hashMapName["综艺"] = "variety"
            hashMapName["动漫"] = "comic"
            hashMapName["纪录片"] = "documentary"
            hashMapName["泰剧"] = "thaiDrama"
            hashMapName["美剧"] = "American"
            hashMapName["日剧"] = "Japanese"
            hashMapName["韩剧"] = "Korean"
            hashMapName["港剧"] = "HK"
            hashMapName["台剧"] = "Taiwan"
        }
        return hashMapName
    }

    fun fetchActivityName(): HashMap<String, String> {
        if (activityName.isEmpty()) {
            // Keys are Activity class simple names and values are Chinese screen titles. A lookup
            // for a name not listed here returns null.
            activityName["CategoryActivity"] = "分类"
            activityName["CommonWebViewActivity"] = "用户协议"
            activityName["DataPathActivity"] = "缓存路径"
            activityName["DownloadDetailActivity1"] = "离线缓存"
            activityName["FeedbackActivity"] = "反馈"
            activityName["ForgetPasswordActivity"] = "忘记密码"
            activityName["SettingsActivity"] = "设置"
            activityName["LoginActivity"] = "登录"
            activityName["RegisterActivity"] = "注册"
            activityName["HistoryActivity"] = "历史"
            activityName["StoreActivity"] = "收藏"
            activityName["SearchActivity"] = "搜索"
            activityName["SplashActivity"] = "闪屏"
            activityName["VideoDetailActivity"] = "视频详情"
            activityName["DownloadPlayerActivity"] = "下载视频播放"
            activityName["SearchTvActivity"] = "搜索电视"
            activityName["VideoDownloadActivity"] = "视频下载"
        }
        return activityName
    }

}
