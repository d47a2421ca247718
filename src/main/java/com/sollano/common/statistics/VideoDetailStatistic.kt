/*
 * Times one video-detail session: the detail request, the ad request, pre-roll and interstitial ad
 * loads, first buffering and the playback span, all kept in mutable fields of this singleton. Each
 * start method stamps System.currentTimeMillis, and the matching end method turns the elapsed time
 * into a bucket with AnalyseUtils.getTimeRange, then reports it at once or stores it.
 * endVideoRemainMills closes playback, queues per-episode records and builds an underscore-joined
 * summary that goes to analytics, AppsFlyer and Firebase. Every summary path ends in
 * resetStatistic, while queued records wait for statisticVideoView.
 */
package com.sollano.common.statistics

import android.os.Bundle
import android.text.TextUtils
import com.sollano.analyse.AnalyseApp
import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.LogCat
import com.umeng.commonsdk.UMConfigure
import com.obleza.db.entity.AnalysisEntity
import java.util.ArrayList
import java.util.HashMap

object VideoDetailStatistic {
    /**
     * Set through statisticVideoSource and cleared by resetStatistic; the summary is dropped while
     * it is empty.
     */
    private var videoSource: String? = null

    //开始请求视频详情的时间
    private var startHttpVideoDetailMills: Long = 0L

    //视频详情请求成功时间区间
    private var httpVideoDetailTimeRange: String? = null

    //开始请求视频前插的时间
    private var startHttpVideoAdMills: Long = 0L

    //开始请求视频插屏的时间
    private var startHttpVideoInterstitialAdMills: Long = 0L

    //视频前插加载成功时间区间
    private var httpVideoAdTimeRange: String? = null

    //开始请求视频前插的广告时间
    private var startHttpVideoAdlMills: Long = 0L


    //视频由于加载，进入缓冲的时间
    private var videoBufferTimeRange: String? = null

    //视频第一次加载到播放成功的时间
    private var videoFirstBufferMills: Long = 0L


    /**
     * Bucket written by endVideoAdMills; it becomes the summary's start-time field when adType is
     * 1.
     */
    private var videoPreAdTimeRange: String? = null

    /**
     * Bucket written by endVideoInterstitialAdMills; it is used as the start-time field when
     * adType is 2.
     */
    private var videoInterstitialAdTimeRange: String? = null

    //视频剩下播放时长区间
    private var videoRemainTimeRange: String? = null
    /**
     * Acts as a gate: while it is 0, endVideoRemainMills returns "" and reports nothing.
     */
    private var videoStartPlayMills: Long = 0L

    //视频缓冲的次数
    private var bufferTimes: Long = 0L

    //初始化为0，表示此次播放中没有包含广告，其他值的含义分别为 -> 2：插屏，1：前插
    var adType: Int = 0

    //广告加载状态，0：无，13：加载超时，3：nofill，4：成功，其他值：失败
    var adStatus: Int = 0

    /**
     * Pairs with endHttpVideoAdMills; this is a separate field from startHttpVideoAdMills, which
     * times the pre-roll load.
     */
    fun startHttpVideoAdlMills() {
        startHttpVideoAdlMills = System.currentTimeMillis()
    }

    fun startHttpVideoDetailMills() {
        startHttpVideoDetailMills = System.currentTimeMillis()
    }

    /**
     * Resetting adStatus keeps the status of an earlier ad out of this play's summary.
     */
    fun startVideoAdMills() {
        adType = 1
        adStatus = 0
        startHttpVideoAdMills = System.currentTimeMillis()
    }

    /**
     * Starts a new buffer count, which ends up in the timer of the cache record.
     */
    fun startVideoFirstLoadMills() {
        bufferTimes = 0
        videoFirstBufferMills = System.currentTimeMillis()
    }

    fun startVideoInterstitialAdMills() {
        adType = 2
        adStatus = 0
        startHttpVideoInterstitialAdMills = System.currentTimeMillis()
    }

    /**
     * Must run before endVideoRemainMills, or that call reports nothing.
     */
    fun startVideoRemainMills() {
        videoStartPlayMills = System.currentTimeMillis()
        LogCat.e("playTime -> startVideoRemainMills -> $videoStartPlayMills")
    }

    /**
     * Zeroing the start makes a repeated call a no-op. Status 0 reports "成功" and any other value
     * "失败", so status 0 after 1200 ms sends "成功_" plus the bucket for 1200.
     */
    fun endHttpVideoAdMills(status: Int) {
        if (startHttpVideoAdlMills == 0L) return
        val diff = System.currentTimeMillis() - startHttpVideoAdlMills
        startHttpVideoAdlMills = 0
        var ret = getHttpStatus(status)
        AnalyseUtils.analysisString(
            "event_http_request",
            "http_videoad_time_range",
            "${ret}_${AnalyseUtils.getTimeRange(diff)}"
        )
    }

    /**
     * Same pattern as endHttpVideoAdMills, reported under the video detail key.
     */
    fun endHttpVideoDetailMills(status: Int) {
        if (startHttpVideoDetailMills <= 0) return
        val diff = System.currentTimeMillis() - startHttpVideoDetailMills
        startHttpVideoDetailMills = 0
        var ret = getHttpStatus(status)
        AnalyseUtils.analysisString(
            "event_http_request",
            "http_videodetail_time_range",
            "${ret}_${AnalyseUtils.getTimeRange(diff)}"
        )
    }

    /**
     * Nothing is reported here; the status and bucket wait for statisticVideoLoadMills.
     */
    fun endVideoAdMills(status: Int) {
        if (startHttpVideoAdMills <= 0) return
        adStatus = status
        val diff = System.currentTimeMillis() - startHttpVideoAdMills
        startHttpVideoAdMills = 0
        videoPreAdTimeRange = AnalyseUtils.getTimeRange(diff)
    }

    /**
     * After this the field holds a duration, not a timestamp, and endVideoRemainMills copies that
     * duration into first_cache.
     */
    fun endVideoFirstLoadMills() {
        if (videoFirstBufferMills <= 0) return
        videoFirstBufferMills = System.currentTimeMillis() - videoFirstBufferMills
        AnalyseUtils.analysisVideoDetailClick(
            "video_first_buffer_time_range",
            AnalyseUtils.getTimeRange(videoFirstBufferMills)
        )
    }

    /**
     * Same as endVideoAdMills, filling the interstitial bucket instead.
     */
    fun endVideoInterstitialAdMills(status: Int) {
        if (startHttpVideoInterstitialAdMills <= 0) return
        adStatus = status
        val diff = System.currentTimeMillis() - startHttpVideoInterstitialAdMills
        startHttpVideoInterstitialAdMills = 0
        videoInterstitialAdTimeRange = AnalyseUtils.getTimeRange(diff)
    }

    /**
     * Reused for each summary, so its content is valid only while statisticVideoLoadMills is
     * running.
     */
    private var statisticVideoInfo: StringBuilder? = null

    /**
     * Created lazily and left untouched by resetStatistic; only statisticVideoView empties it.
     */
    private var videoViewList: ArrayList<AnalysisEntity>? = null

    /**
     * Returns the bucket for the playback span, or "" when playback was never started.
     */
    fun endVideoRemainMills(analysisEntity: AnalysisEntity): String {
        if (videoStartPlayMills <= 0) return ""
        //增加bean类缓存
        addVideoViewRecord(analysisEntity)
        //增加第一次缓存的bean类缓存
        if (analysisEntity.isPlayerReady) {
            // When the player became ready, one cache-type record is added carrying the first
            // buffer duration and buffer count; these are never merged, so each call adds one.
            val videoViewBean = AnalysisEntity()
            videoViewBean.httpRequestType = AnalyseHttpUtils.HTTP_TYPE_CACHE
            videoViewBean.first_cache = videoFirstBufferMills
            videoViewBean.timer = bufferTimes
            videoViewBean.movie_id = analysisEntity.movie_id
            videoViewBean.movie_set = analysisEntity.movie_set
            videoViewBean.movie_name = analysisEntity.movie_name
            videoViewBean.movie_source = analysisEntity.movie_source
            videoViewBean.is_wifi = analysisEntity.is_wifi
            videoViewBean.multiple = analysisEntity.multiple
            videoViewBean.clarity = analysisEntity.clarity
            videoViewBean.num = 1
            videoViewList?.add(videoViewBean)
        }

        // Cleared only after the copy into first_cache, so the next episode starts from zero.
        videoFirstBufferMills = 0
        bufferTimes = 0
        val diff = System.currentTimeMillis() - videoStartPlayMills
        videoRemainTimeRange = AnalyseUtils.getTimeRange(diff)
        // The value is kept in a local because statisticVideoLoadMills ends in resetStatistic,
        // which nulls videoRemainTimeRange.
        val remainTimeRange = videoRemainTimeRange
        statisticVideoLoadMills(analysisEntity)
        return remainTimeRange ?: ""
    }

    /**
     * Merges on movie_id plus movie_set: the first view queues the entity itself with timer 1, and
     * later views raise the first match's timer, so three plays of one episode give one record
     * with timer 3. The passed entity's httpRequestType is set to the view type even when merged.
     */
    private fun addVideoViewRecord(analysisEntity: AnalysisEntity) {
        if (videoViewList == null)
            videoViewList = ArrayList()

        analysisEntity.apply { httpRequestType = AnalyseHttpUtils.HTTP_TYPE_VIEW }
        val list = videoViewList?.filter { video ->
            video.movie_id == analysisEntity.movie_id && video.movie_set == analysisEntity.movie_set
        }
        if (list == null || list.isEmpty()) {
            analysisEntity.timer = 1
            videoViewList?.add(analysisEntity)
        } else {
            list[0].timer = list[0].timer + 1
        }
    }

    /*
    * 解析视频播放信息
    * 广告类型_广告状态_播放开始时间段_剩余时间段_视频源
    * */
    private fun statisticVideoLoadMills(analysisEntity: AnalysisEntity) {
        if (statisticVideoInfo == null) {
            statisticVideoInfo = StringBuilder()
        } else
            statisticVideoInfo?.clear()

        val adTypeStr = when (adType) {
            1 -> "前插"
            2 -> "插屏"
            else -> "无"
        }
        statisticVideoInfo?.apply { append(adTypeStr).append("_") }
        //广告状态，nofill,超时，成功，失败
        val adStatusStr = when (adStatus) {
            13 -> "超时"
            3 -> "nofill"
            4 -> "成功"
            0 -> "无"
            else -> "失败"
        }
        if (TextUtils.isEmpty(adStatusStr)) {
            resetStatistic()
            return
        }
        statisticVideoInfo?.apply {
            append(adStatusStr).append("_")
        }
        //视频开始播放时间区间
        val videoStartTimeRangeStr = when (adType) {
            1 -> videoPreAdTimeRange
            2 -> videoInterstitialAdTimeRange
            0 -> AnalyseUtils.getTimeRange(0)
            else -> AnalyseUtils.getTimeRange(0)
        }

        if (TextUtils.isEmpty(videoStartTimeRangeStr)) {
            resetStatistic()
            return
        }
        statisticVideoInfo?.append(videoStartTimeRangeStr)?.append("_")

        if (TextUtils.isEmpty(videoRemainTimeRange)) {
            resetStatistic()
            return
        }
        statisticVideoInfo?.append(videoRemainTimeRange)?.append("_")

        // statisticVideoSource turns an empty URL into "unknown", so this is empty only when no
        // source was set since the last reset.
        if (TextUtils.isEmpty(videoSource)) {
            resetStatistic()
            return
        }
        statisticVideoInfo?.append(videoSource)
        // Has the form adType_adStatus_startBucket_remainBucket_source, for example
        // "前插_成功_<bucket>_<bucket>_<source>".
        val finalLogData = statisticVideoInfo?.toString() ?: ""
        LogCat.e("statistic -> 最终上报的数据格式 -> $finalLogData")
        AnalyseUtils.analysisVideoDetailClick("video_detail_combination_data_new", finalLogData)
        // Measured from the same stamp as the diff in endVideoRemainMills, but slightly later.
        val playTime = System.currentTimeMillis() - videoStartPlayMills

        val playTimeStr = getPlayTime(playTime)
        LogCat.e("playTime -> playTimeStr=$playTimeStr")
        appsFlyerPlayProgress(analysisEntity.movie_name,playTimeStr,analysisEntity.movie_set)
        firebasePlay(analysisEntity.movie_name,playTimeStr,analysisEntity.movie_set)
        // 900000 ms is 15 minutes, which sends the extra 15-minute events.
        if (playTime>=MS15_MILLS){
            appsFlyerPlayProgress15()
            firebasePlay15()
        }

        // Only for vad sources: playtime is sent in seconds, and isComplete is sent as
        // video_finish 1 or 0.
        if (VadUtils.isVadSource(analysisEntity.movie_source)) {
            val data = HashMap<String, Any>()
            data["mac"] = UMConfigure.getUMIDString(AnalyseApp.app)
            data["movie_id"] = analysisEntity.movie_id
            data["movie_set"] = analysisEntity.movie_set
            data["video_time"] = playTime / 1000
            data["vad_click"] = analysisEntity.vadClickTimes
            data["vad_load_suc"] = analysisEntity.isVadLoadSuccess
            if (analysisEntity.isComplete) {
                data["video_finish"] = 1
            } else {
                data["video_finish"] = 0
            }
            VadUtils.vadPlay(data)
            LogCat.d("微软 -> cf源id: ${analysisEntity.movie_id}, 剧集数：${analysisEntity.movie_set}, 是否完播：${analysisEntity.isComplete}，用户id：${UMConfigure.getUMIDString(AnalyseApp.app)}，用户时长：${playTime / 60000}")
        }else{
            LogCat.e("微软 -> 不在上报内容中...")
        }
        resetStatistic()
    }
    const val MS15_MILLS=900000

    private fun appsFlyerPlayProgress15() {
        val eventMap=HashMap<String,Any>()
        eventMap["times"]=1
        AppsFlyerUtils.trackEvent("videoPlay15Event",eventMap)
    }

    private fun appsFlyerPlayProgress(movieName:String,playTime: String,episodeNum:Int) {
        val eventMap=HashMap<String,Any>()
        eventMap["videoName"]=movieName
        eventMap["episodeNum"]=episodeNum
        eventMap["playTime"]=playTime
        AppsFlyerUtils.trackEvent("videoPlayEvent",eventMap)
    }
    private fun firebasePlay15() {
        val bundle= Bundle()
        bundle.putInt("times",1)
        FireBaseUtils.analytics("videoPlay15Event",bundle)
    }
    private fun firebasePlay(movieName:String,playTime: String,episodeNum:Int) {
        val bundle= Bundle()
        bundle.putInt("episodeNum",episodeNum)
        bundle.putString("playTime",playTime)
        bundle.putString("videoName",movieName)
        FireBaseUtils.analytics("videoPlayEvent",bundle)
    }

    /**
     * Minutes are truncated, so 359999 ms is 5 and gives "0-5", 6 to 15 gives "6-15", 16 to 30
     * gives "16-30", and more gives "30+".
     */
    private fun getPlayTime(playTime: Long): String {
        val time = (playTime / (60 * 1000))
            LogCat.e("playTime -> $time")
            return if (0 <= time && 5 >= time)
                "0-5"
            else if (6 <= time && 15 >= time)
                "6-15"
            else if (16 <= time && 30 >= time)
                "16-30"
            else
                "30+"
    }


    /**
     * Each queued record is sent once, then the list is cleared.
     */
    fun statisticVideoView(){
        LogCat.e("statisticVideoView....开始上报数据")
        videoViewList?.forEach {
            AnalyseUtils.analyse(it)
        }
        videoViewList?.clear()
    }

    fun getStatisticVideoSource(videoUrl: String?): String {
        if (TextUtils.isEmpty(videoUrl))
            return "unknown"
        try {
            return videoUrl!!.replace("https://", "")
                .replace("http://", "")
                .replace(".com", "")
                .replace("www.", "")
                .replace(".com/", "")
        } catch (e: Exception) {
            e.printStackTrace()
            return "unknown"
        }
    }

    fun statisticVideoSource(videoSource: String?) {
        this.videoSource = getStatisticVideoSource(videoSource)
    }

    /**
     * Only 0 counts as success.
     */
    private fun getHttpStatus(status: Int) = if (status == 0) {
        "成功"
    } else
        "失败"


    /**
     * Counts from startVideoFirstLoadMills until endVideoRemainMills.
     */
    fun addBufferTimes(){
        bufferTimes++
    }

    /**
     * Zeroed start stamps make any pending end method a no-op; the queued records in videoViewList
     * are kept.
     */
    fun resetStatistic() {
        statisticVideoInfo?.clear()
        startHttpVideoDetailMills = 0
        startHttpVideoAdlMills = 0
        startHttpVideoAdMills = 0
        startHttpVideoInterstitialAdMills = 0
        videoFirstBufferMills = 0
        videoStartPlayMills = 0
        videoSource = null
        adType = 0
        adStatus = 0
        bufferTimes = 0
        videoSource = null
        videoPreAdTimeRange = null
        videoInterstitialAdTimeRange = null
        httpVideoDetailTimeRange = null
        httpVideoAdTimeRange = null
        videoBufferTimeRange = null
        videoRemainTimeRange = null
    }
}
