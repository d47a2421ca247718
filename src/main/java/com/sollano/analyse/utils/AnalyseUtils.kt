/*
 * Sends app analytics in two ways. Most methods wrap one MobclickAgent call, building a one-entry
 * map where needed and logging through LogCat. The analyse overloads instead store AnalysisEntity
 * rows in the Room database and upload them to the server one at a time. analyse inserts a row and
 * calls startAnalyse only when no upload is running. Each AnalyseHttpUtils callback then deletes
 * or keeps the head row and calls startAnalyse again, until the query comes back empty.
 * isUpLoadAnalyse and errorTime are shared by every step of that chain, and getTimeRange turns a
 * duration into a bucket label for event parameters.
 */
package com.sollano.analyse.utils

import android.app.Activity
import android.text.TextUtils
import com.sollano.analyse.AnalyseApp
import com.sollano.retrofit.RetrofitCallback
import com.umeng.analytics.MobclickAgent
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import java.math.BigDecimal
import java.util.HashMap
import java.util.Locale

object AnalyseUtils {
    const val TAG = "AnalyseUtils"

    /**
     * Counts failed attempts for the row being uploaded. It is reset to 0 on success, when a row
     * is dropped and when the queue is empty, so it never goes above 2.
     */
    private var errorTime = 0
    // 用来判断 数据库是否已经有数据在上传中
    private var isUpLoadAnalyse = false

    /**
     * 统计项目详细信息
     * eventID 统计事件Id；map 统计参数以键值对的形式传入
     */
    fun onEventObject(eventID: String, map: Map<String, Any>) {
        LogCat.d("AnalyseUtilseventID=$eventID,map=$map")
        MobclickAgent.onEventObject(AnalyseApp.app, eventID, map)
    }

    /**
     *计算事件，用于下述场景：
     *需要计算某一个事件的次数、的事件通过此接口。
     *需要统计某些数值型变量的运算事件通过此接口。比如：
     *音乐时长、视频时长、总产出、电影票价格等等，
     *k-v都要你自己来传，然后我们负责为你统计平均数，最大，最小等运算结果。
     *使用这个接口必须要走ē后台设置，否则你永远拿不到运算数据。
     *eventID 统计事件Id；map 统计参数以k-v形式组装；accumulation统计数值；
     */
    fun onEventValue(eventID: String, map: Map<String, String>, accumulation: Int) {
        LogCat.d("AnalyseUtilseventID=$eventID,map=$map")
        MobclickAgent.onEventValue(AnalyseApp.app, eventID, map, accumulation)
    }

    /**
     * 页面埋点，用于页面统计
     * context 当前统计的页面
     */
    fun analyseOnResume(context: Activity) {
        MobclickAgent.onResume(context)
        LogCat.d("AnalyseUtils,analyseOnResume,name=" + context.componentName.shortClassName)
    }

    /**
     * 页面埋点，用于统计
     * context 当前统计的页面
     */
    fun analyseOnPause(context: Activity) {
        MobclickAgent.onPause(context)
        LogCat.d("AnalyseUtils,analyseOnPause,name=" + context.componentName.shortClassName)
    }

    /**
     * 页面埋点，用于统计
     * name 页面名
     */
    fun analyseOnPageEnd(name: String) {
        MobclickAgent.onPageEnd(name)
        LogCat.d("AnalyseUtils,analyseOnPageEnd,name=$name")
    }

    /**
     * 页面埋点，用于统计
     * name 页面名
     */
    fun analyseOnPageStart(name: String) {
        MobclickAgent.onPageStart(name)
        LogCat.d("AnalyseUtils,analyseOnPageStart,name=$name")
    }

    /**
     * 按事件统计埋点，如果运营方面需要访问次数统计，走该接口
     * eventId 统计事件Id
     */
    fun onEvent(eventID: String) {
        LogCat.d("AnalyseUtilseventID=$eventID")
        MobclickAgent.onEvent(AnalyseApp.app, eventID)
    }

    /**
     * 按事件统计埋点，如果运营方面需要区分来源统计，走该接口
     * eventId 统计事件Id；event_label 事件标签
     */
    fun onEvent(eventID: String, event_label: String) {
        // Unlike the other onEvent overloads, this one logs nothing before sending.
        MobclickAgent.onEvent(AnalyseApp.app, eventID, event_label)
    }

    /**
     * 按事件统计埋点，参数以键值对的形式传入
     * eventID 统计事件Id；map 统计参数
     */
    fun onEvent(eventID: String, map: Map<String, String>) {
        LogCat.d("AnalyseUtilseventID=$eventID,map=$map")
        MobclickAgent.onEvent(AnalyseApp.app, eventID, map)
    }

    /**
     * 字符串相比详细统计
     * eventID 统计事件Id,key 事件参数的key,value 对应参数的值
     */
    fun analysisString(eventID: String, key: String, value: String) {
        // Wraps the single key and value in a new map, so each call reports exactly one parameter.
        val map: HashMap<String, String> = HashMap()
        map[key] = value
        MobclickAgent.onEvent(AnalyseApp.app, eventID, map)
    }

    /**
     * int, long, Object 数据的详细统计
     * eventID 统计事件Id,key 事件参数的key,value 对应参数的值
     */
    fun analysisObject(eventID: String, key: String, value: Any) {
        // Any exception from building or sending the event is printed and swallowed, so a
        // reporting failure never reaches the caller.
        try {
            val map: HashMap<String, Any> = HashMap()
            map[key] = value
            MobclickAgent.onEventObject(AnalyseApp.app, eventID, map)
            LogCat.d("analysis -> $eventID -> $map")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*视频清晰度点击量埋点*/
    fun analysisClarityClick(value: String) {
        val map: HashMap<String, String> = HashMap()
        map["clary"] = value
        // Goes through onEvent(String, Map), so the event is also logged.
        onEvent("event_clary", map)
    }

    /*视频速度点击*/
    fun analysisSpeedClick(value: String) {
        val map: HashMap<String, String> = HashMap()
        map["speed"] = value
        onEvent("event_speed", map)
    }

    /*推荐视频点击*/
    fun analysisVideoDetailRecommendClick(value: String) {
        val map: HashMap<String, Any> = HashMap()
        map["recommend"] = value
        // Uses the same event ID "event_video_detail" as both analysisVideoDetailClick overloads,
        // so these events are told apart only by their map key.
        MobclickAgent.onEventObject(AnalyseApp.app, "event_video_detail", map)
    }

    /*视频源切换埋点*/
    fun analysisVideoSourceClick(value: String?) {
        // Null or empty sources send nothing, which also means the !! below cannot throw.
        if (TextUtils.isEmpty(value)) {
            return
        }
        val map: HashMap<String, String> = HashMap()
        map["source"] = value!!
        onEvent("event_source", map)
    }

    /*时间范围*/
    fun getTimeRange(currentTime: Long): String {
        // currentTime is read as milliseconds, as the "ms" label and the division by 1000 show,
        // and is put into 30 ms buckets.
        val sampleTime: Long = 30
        // Any value from 30 × 1000 = 30000 upward becomes "30s+".
        if (currentTime >= sampleTime * 1000) {
            return "30s+"
        }
        // Integer division floors to the bucket index. For example, 75 gives index 2, so
        // "60-90ms", and 1010 gives index 33, so start 990, which is still below 1000 and gives
        // "990-1020ms".
        val time = currentTime / sampleTime
        val intervalStart: Long = time * sampleTime
        val intervalEnd: Long = (time + 1) * sampleTime
        return if (intervalStart < 1000) {
            String.format(Locale.getDefault(), "%d-%d%s", intervalStart, intervalEnd, "ms")
        } else {
            // For example, 1500 gives index 50, so 1500 and 1530 are shown in seconds with two
            // decimals as "1.50-1.53s".
            String.format(
                Locale.getDefault(),
                "%s-%s%s",
                roundValue((intervalStart / 1000.0f).toDouble(), 2),
                roundValue((intervalEnd / 1000.0f).toDouble(), 2),
                "s"
            )
        }
    }

    /**
     * Double roundValue up
     *
     * @param newScale result that will be retained
     */
    private fun roundValue(value: Double, newScale: Int): String {
        // A negative scale returns "0" without reaching setScale.
        if (newScale < 0) return "0"
        // BigDecimal(double) takes the exact binary value, so 1.53f widened to 1.5299999713897705
        // rounds half-up back to "1.53". toString keeps trailing zeros, giving "1.50" for 1.5.
        val df = BigDecimal(value).setScale(newScale, BigDecimal.ROUND_HALF_UP)
        return df.toString()
    }

    /*视频详情界面点击次数统计*/
    fun analysisVideoDetailClick(key: String) {
        val map: HashMap<String, Any> = HashMap()
        // Reports a count of 1 under the given key.
        map[key] = 1
        MobclickAgent.onEventObject(AnalyseApp.app, "event_video_detail", map)
    }

    /*存储的key*/
    fun getSequence(): Long? {
        // Because of the safe call, this returns null when AnalyseSPUtils.getInstance() is null,
        // and setSequence then does nothing.
        return AnalyseSPUtils.getInstance()?.sequence
    }

    /*存储的key*/
    fun setSequence(value: Long) {
        AnalyseSPUtils.getInstance()?.sequence = value
    }

    /*视频详情界面点击次数统计*/
    fun analysisVideoDetailClick(key: String, value: Any) {
        val map: HashMap<String, Any> = HashMap()
        map[key] = value
        MobclickAgent.onEventObject(AnalyseApp.app, "event_video_detail", map)
    }

    /*me页面点击次数统计*/
    fun analysisMe(key: String) {
        val map: HashMap<String, Any> = HashMap()
        map[key] = 1
        MobclickAgent.onEventObject(AnalyseApp.app, "event_me", map)
    }

    /*app点击次数统计*/
    fun analysisAppInfo(key: String, value: Any) {
        val map: HashMap<String, Any> = HashMap()
        map[key] = value
        MobclickAgent.onEventObject(AnalyseApp.app, "event_app_info", map)
    }

    fun analysisInterstitialAd(map: HashMap<String, Any>) {
        // Goes through onEventObject, so the map is logged before it is sent.
        onEventObject("event_interstitial_ad", map)
    }

    fun analysisRewardedAd(map: HashMap<String, Any>) {
        onEventObject("event_rewarded_ad", map)
    }

    /**
     * Synchronized on AnalyseUtils, so one analyse call finishes its insert and flag check before
     * another begins. If an upload chain is already running, it picks up the new row on a later
     * query.
     */
    @Synchronized
    fun analyse(analysisEntity: AnalysisEntity) {
        try {
            // If insert throws, startAnalyse is never reached and the exception is only printed.
            RoomDatabaseUtils.getInstance().analysisDao().insert(analysisEntity)
            if (!isUpLoadAnalyse) {
                startAnalyse()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun analyse(
        httpRequestType: Int,
        movie_id: Int,
        movie_name: String,
        movie_set: Int,
        timer: Int
    ) {
        try {
            val analysisEntity = AnalysisEntity()
            analysisEntity.httpRequestType = httpRequestType
            // movie_id and timer are widened to Long for the entity. The other arguments are
            // copied as given.
            analysisEntity.movie_id = movie_id.toLong()
            analysisEntity.movie_set = movie_set
            analysisEntity.movie_name = movie_name
            analysisEntity.timer = timer.toLong()
            RoomDatabaseUtils.getInstance().analysisDao().insert(analysisEntity)
            if (!isUpLoadAnalyse) {
                startAnalyse()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun startAnalyse() {
        val entities = RoomDatabaseUtils.getInstance().analysisDao().query()
        // An empty or null result ends the chain. Clearing the flag lets the next analyse call
        // start a new chain.
        if (entities == null || entities.isEmpty()) {
            isUpLoadAnalyse = false
            errorTime = 0
            return
        }
        isUpLoadAnalyse = true
        // Only the first returned row is sent in each pass. The rest wait for later passes.
        val entity = entities[0]
        AnalyseHttpUtils.doHttp(entity, object : RetrofitCallback<Boolean> {
            override fun onSuccess(aBoolean: Boolean) {
                // The Boolean result is not checked, so reaching onSuccess alone counts as
                // delivered.
                errorTime = 0
                // The row is deleted only after success, so until then it stays in the database
                // and is picked up again.
                RoomDatabaseUtils.getInstance().analysisDao().delete(entity)
                startAnalyse()
            }

            override fun onFailed(throwable: Throwable) {
                // 连续失败多次后丢弃该条记录
                if (errorTime < 2) {
                    errorTime++
                } else {
                    errorTime = 0
                    RoomDatabaseUtils.getInstance().analysisDao().delete(entity)
                }
                // In both branches the chain goes on with a fresh query, so the remaining rows
                // keep draining.
                startAnalyse()
            }
        })
    }
}
