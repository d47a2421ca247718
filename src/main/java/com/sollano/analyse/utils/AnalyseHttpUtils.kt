/*
 * Uploads one analytics record to a statistics endpoint chosen by the record's httpRequestType,
 * tagged with the stored device id and a sequence number. doHttp checks the path, device id and
 * sequence, builds the form through getParams and subscribes on the io scheduler. The server's
 * errorcode decides whether the sequence it returns is stored through AnalyseSPUtils and whether
 * the same record is sent again. Resends reuse the same entity and callback and share the
 * object-wide retryTime counter, so concurrent uploads draw on one retry count.
 */
package com.sollano.analyse.utils

import android.text.TextUtils
import com.sollano.analyse.api.AnalysisApi
import com.sollano.analyse.response.AnalysisResponse
import com.sollano.retrofit.RetrofitCallback
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object AnalyseHttpUtils {

    /*观看*/
    val HTTP_TYPE_VIEW = 0

    /*收藏*/
    var HTTP_TYPE_FAVORITE = 1
        private set

    /*下载*/
    var HTTP_TYPE_DOWNLOAD = 2
        private set

    /*搜索*/
    var HTTP_TYPE_SEARCH = 3
        private set

    /*热搜*/
    var HTTP_TYPE_HOT = 4
        private set

    /*播放中断、首次缓冲*/
    var HTTP_TYPE_CACHE = 5
        private set

    /*下载平均速度*/
    var HTTP_TYPE_DOWNLOAD_AVG_SPEED = 6
        private set

    /**
     * Returns null when the device id is empty or the stored sequence is missing or not positive,
     * so doHttp can report a failure instead of sending. The view, favorite, download, search and
     * hot types share eight movie fields. The cache type adds first_cache and num, and the
     * average-speed type replaces timer with avgSpeed and num. Any other type yields a map holding
     * only mac and sequence.
     */
    private fun getParams(analysisEntity: AnalysisEntity): Map<String, Any>? {
        val devicesDao = RoomDatabaseUtils.getInstance().devicesDao()
        val mac = devicesDao.queryDeviceId()
        if (TextUtils.isEmpty(mac)) {
            return null
        }
        val analyseSPUtils = AnalyseSPUtils.getInstance()
        val sequence = analyseSPUtils?.getSequence()
        // A null preferences instance is treated as 0, which fails the positive check below.
        var sequenceNumber = sequence ?: 0L
        if (sequenceNumber <= 0) {
            return null
        }
        val params = HashMap<String, Any>()
        params["mac"] = mac ?: ""
        params["sequence"] = sequenceNumber
        val httpRequestType = analysisEntity.httpRequestType

        if (httpRequestType == HTTP_TYPE_VIEW || httpRequestType == HTTP_TYPE_FAVORITE
                || httpRequestType == HTTP_TYPE_DOWNLOAD || httpRequestType == HTTP_TYPE_SEARCH
                || httpRequestType == HTTP_TYPE_HOT) {
            params["movie_id"] = analysisEntity.movie_id
            params["movie_set"] = analysisEntity.movie_set
            params["movie_name"] = analysisEntity.movie_name
            params["movie_source"] = analysisEntity.movie_source
            params["is_wifi"] = analysisEntity.is_wifi
            params["multiple"] = analysisEntity.multiple
            params["clarity"] = analysisEntity.clarity
            params["timer"] = analysisEntity.timer
        } else if (httpRequestType == HTTP_TYPE_CACHE) {
            params["movie_id"] = analysisEntity.movie_id
            params["movie_set"] = analysisEntity.movie_set
            params["movie_name"] = analysisEntity.movie_name
            params["movie_source"] = analysisEntity.movie_source
            params["is_wifi"] = analysisEntity.is_wifi
            params["multiple"] = analysisEntity.multiple
            params["clarity"] = analysisEntity.clarity
            params["timer"] = analysisEntity.timer
            params["first_cache"] = analysisEntity.first_cache
            params["num"] = analysisEntity.num
        } else if (httpRequestType == HTTP_TYPE_DOWNLOAD_AVG_SPEED) {
            params["movie_id"] = analysisEntity.movie_id
            params["movie_set"] = analysisEntity.movie_set
            params["movie_name"] = analysisEntity.movie_name
            params["movie_source"] = analysisEntity.movie_source
            params["is_wifi"] = analysisEntity.is_wifi
            params["multiple"] = analysisEntity.multiple
            params["clarity"] = analysisEntity.clarity
            params["avgSpeed"] = analysisEntity.avgSpeed
            params["num"] = analysisEntity.num
        }
        return params
    }

    /**
     * 重试次数
     */
    private var retryTime = 0

    /**
     * Maps the type code to an endpoint path; any other code leaves it null, and doHttp then
     * reports "path is null".
     */
    private fun getPath(analysisEntity: AnalysisEntity): String? {

        var path: String? = null
        when (analysisEntity.httpRequestType) {
            HTTP_TYPE_VIEW -> {
                path = "/app/bi/watch.do"
            }
            HTTP_TYPE_FAVORITE -> {
                path = "/app/bi/collect.do"
            }
            HTTP_TYPE_DOWNLOAD -> {
                path = "/app/bi/download.do"
            }
            HTTP_TYPE_SEARCH -> {
                path = "/app/bi/search.do"
            }
            HTTP_TYPE_HOT -> {
                path = "/app/bi/searchHot.do"
            }
            HTTP_TYPE_CACHE -> {
                path = "/app/bi/break_firstCache.do"
            }
            HTTP_TYPE_DOWNLOAD_AVG_SPEED -> {
                path = "/app/bi/downloadAvgSpeed.do"
            }
        }
        return path
    }

    /**
     * 设置sequence
     */
    private fun setSequence(response: AnalysisResponse) {
        // Stores the sequence the server returned; when AnalyseApp.app is null there is no
        // instance and the value is dropped.
        val analyseSPUtils = AnalyseSPUtils.getInstance()
        analyseSPUtils?.setSequence(response.sequence.toLong())
    }

    /**
     * Reports through callback: onFailed for a missing path, device id or sequence, or after a
     * fourth transport error; onSuccess(true) for errorcode 0 or 1; onSuccess(false) for other
     * codes or a fourth 27. A null entity returns without calling callback.
     */
    fun doHttp(analysisEntity: AnalysisEntity?, callback: RetrofitCallback<Boolean>?) {
        analysisEntity ?: return
        val path = getPath(analysisEntity)
        if (TextUtils.isEmpty(path)) {
            callback?.onFailed(NullPointerException("path is null"))
            return
        }
        val domain = "http://stats.example"
        val baseUrl = domain + path
        val devicesDao = RoomDatabaseUtils.getInstance().devicesDao()
        val mac = devicesDao.queryDeviceId()
        if (TextUtils.isEmpty(mac)) {
            callback?.onFailed(NullPointerException("mac is null"))
            return
        }
        // Starts at -1 so that a null AnalyseSPUtils fails the positive check below.
        var sequence: Long? = -1
        val analyseSPUtils = AnalyseSPUtils.getInstance()
        if (analyseSPUtils != null) {
            sequence = analyseSPUtils.getSequence()
        }
        if (sequence!! <= 0) {
            callback?.onFailed(NullPointerException("sequence < 0"))
            return
        }
        // getParams reads the device id and sequence again on its own.
        val params = getParams(analysisEntity)
        if (params == null) {

            callback?.onFailed(NullPointerException("上传参数params is null"))
            return
        }
        // Results are observed on an io thread, so callback also runs there and not on the main
        // thread.
        val disposable = RetrofitUtils.instance.getApi(AnalysisApi::class.java)
                .analysis(baseUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    if (it == null) {
                        return@Consumer
                    }

                    when (it.errorcode) {
                        0 -> {
                            LogCat.e("上报成功....." + path)
                            retryTime = 0
                            setSequence(it)
                            callback?.onSuccess(true)
                        }

                        // The record is resent with the sequence the server just returned. For
                        // example, an entity with num 2 goes out again with num 3, then 4, then 5,
                        // and a fourth 27 ends with onSuccess(false). An entity with num 0 keeps
                        // 0.
                        27 -> {
                            LogCat.e("上报失败....." + path)
                            if (retryTime < 3) {
                                retryTime++
                                val num = analysisEntity.num
                                if (num > 0) {
                                    analysisEntity.num = num + 1
                                }
                                setSequence(it)
                                doHttp(analysisEntity, callback)
                            } else {
                                retryTime = 0
                                setSequence(it)
                                callback?.onSuccess(false)
                            }
                        }

                        1 -> {
                            //按成功处理，不更新sequence
                            retryTime = 0
                            callback?.onSuccess(true)
                        }

                        else -> {
                            // Any other code ends the upload as unsuccessful but still stores the
                            // returned sequence.
                            retryTime = 0
                            setSequence(it)
                            callback?.onSuccess(false)
                        }
                    }
                }, Consumer {
                    // Transport or parsing errors are resent under the same limit and raise num
                    // the same way, but they leave the stored sequence unchanged. On the fourth
                    // error the throwable goes to onFailed.
                    if (retryTime < 3) {
                        retryTime++
                        val num = analysisEntity.num
                        if (num > 0) {
                            analysisEntity.num = num + 1
                        }
                        doHttp(analysisEntity, callback)
                    } else {
                        it.printStackTrace()
                        retryTime = 0
                        callback?.onFailed(it)
                    }
                })

        if (!disposable.isDisposed) {
        }
    }

}
