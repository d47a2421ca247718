/*
 * Reports video plays to a statistics endpoint. vadPlay first fetches the list of tracked titles
 * through VadApi, caches it in vadAnalysisList and calls itself again. Later calls match movie_id
 * against that list and post params through AnalysisApi only when movie_set lies inside the
 * matched entry's episode range. isVadSource separately tests whether a URL belongs to a tracked
 * host.
 */
package com.sollano.common.statistics

import com.sollano.analyse.api.AnalysisApi
import com.sollano.analyse.api.VadApi
import com.sollano.analyse.response.VadAnalysis
import com.sollano.analyse.utils.LogCat
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object VadUtils {
    /**
     * Null means not yet fetched; a response without data becomes an empty list so vadPlay stops
     * refetching.
     */
    private var vadAnalysisList: ArrayList<VadAnalysis>? = null
    //统计
    /**
     * 获取统计所需值
     */
    fun getVadVideoId(video: Long, episodeTitle: String): String? {
        var vadVideoId: String
        try {
            // For episodeTitle "E1" and video 42 this yields "-2017205283_E1_42".
            vadVideoId = "-2017205283_".plus(episodeTitle).plus("_").plus(video)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return vadVideoId
    }

    //判断url 是否属于统计源
    fun isVadSource(sourceUrl: String?): Boolean {
        // True when the URL contains any listed host fragment; a null URL yields false.
        return (sourceUrl?.contains("zuikaicloud") == true)
                || (sourceUrl?.contains("cfstream") == true)
                || (sourceUrl?.contains("zuikuaicloud21.cf") == true)
                || (sourceUrl?.contains("zuikaicloud.cf") == true)
    }


    /**
     * 获取统计接口列表
     */
    private fun getVadList(params: HashMap<String, Any>) {
        val channel = AppUtils.getChannelValue()
        // Outside the dyys channel, only a movie_id registered as a key in BaseApplication.vadList
        // may trigger the fetch.
        if (channel != "dyys"
            && BaseApplication.vadList[params["movie_id"]] == null
        ) {
            LogCat.e("微软 -> 不满足统计条件...")
            return
        }
        val cnCode = if (channel == "dyys") "dyys" else "uutv"
        val sign = MD5Utils.sign(cnCode, "YOUR_VAD_SIGN_KEY")
        RetrofitUtils.instance
            .getApi(VadApi::class.java)
            .getVadInfo(cnCode, sign)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { vadListModel ->
                    LogCat.e("微软 -> 查询统计接口ok")
                    vadAnalysisList = vadListModel.data
                    if (vadAnalysisList == null) vadAnalysisList = arrayListOf()
                    // Re-enters vadPlay now that the list is cached, so the original params are
                    // reported without a second fetch.
                    vadPlay(params)
                },
                {
                }
            ).isDisposed
    }

    fun vadPlay(params: HashMap<String, Any>) {
        LogCat.e("微软 -> 参数：$params")
        if (vadAnalysisList == null) {
            LogCat.e("微软 -> 第一次上报，请求接口获取统计剧集信息...")
            getVadList(params)
        } else {
            // For dyys the entry whose vodId equals movie_id is chosen; otherwise the first entry
            // is taken whenever movie_id is any vadList key, whatever that entry's own vodId.
            vadAnalysisList?.firstOrNull {
                if (AppUtils.getChannelValue() == "dyys") {
                    it.vodId == params["movie_id"]
                } else {
                    BaseApplication.vadList.keys.any { it == params["movie_id"] }
                }
            }?.let {
                // movie_id is replaced by the matched entry's vodId before sending.
                params["movie_id"] = it.vodId

                // Inclusive range: with startEps 1 and endEps 10, movie_set 10 is reported and 11
                // is skipped; movie_set must be stored as an Int.
                if ((params["movie_set"] as Int) in it.startEps..it.endEps) {
                    LogCat.e("微软 -> 允许上报...")
                    // The subscription is not kept, and both outcomes are only logged.
                    RetrofitUtils.instance
                        .getApi(AnalysisApi::class.java)
                        .analysisVad("http://statistics.example/app/bi/va_videoInfo.do", params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                LogCat.e("微软 -> 上报成功...")
                            },
                            {
                                LogCat.e("微软 -> 上报失败...")
                            }
                        ).isDisposed
                }
            }
        }
    }

}
