/*
 * Works out the average download speed of each resource from a separate analysis database.
 * fetchSpeed adds the current speed of each download to a stored row on a background thread.
 * commitCompleted turns the sum into an average in units of 1024, reports it through AnalyseUtils,
 * and then deletes the row. Rows are only updated or deleted here, so a download with no existing
 * row is never counted.
 */
package com.sollano.m3u8download.manager

import android.text.TextUtils
import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.LogCat
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.utils.NetworkUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 计算平均速度
 */
class AnalyseBi {

    /**
     * Each fetchSpeed call replaces this with its own subscription.
     */
    var disposable: Disposable? = null

    //每个资源只取前N个计算平均速度
    @Synchronized
    private fun insertOneSpeed(downloading: DownloadEntity) {
        // @Synchronized keeps the read, add and update steps together, so overlapping fetchSpeed
        // runs don't lose samples.
        val dao = RoomDatabaseUtils.getInstance().downloadBiDao()
        val querySingle = dao.querySingle(downloading.downloadUrl!!)
        if (querySingle == null) {
            LogCat.d("AnalyseBi,居然查不到name=${downloading.videoName}")
            return
        }
        // Once a row has 300 samples, later speeds are dropped.
        if (querySingle.num >= 300) {
            LogCat.d("AnalyseBi,统计的速度次数已经够了name=${downloading.videoName},num=${querySingle.num}")
            return//统计满三百忽略
        }
        // Negative speeds are skipped, but a speed of 0 still counts as a sample.
        if (downloading.speed < 0) {
            LogCat.d("AnalyseBi,speed<0不统计 name=${downloading.videoName}")
            return
        }

        querySingle.speed = querySingle.speed + downloading.speed
        querySingle.num += 1
        dao.update(querySingle)
    }

    /**
     * 提交完成
     */
    fun commitCompleted(downloadEntity: DownloadEntity) {
        if (TextUtils.isEmpty(downloadEntity.videoName)) {
            return
        }
        if (TextUtils.isEmpty(downloadEntity.downloadUrl)) {
            return
        }
        val dao = RoomDatabaseUtils.getInstance().downloadBiDao()
        val querySingle = dao.querySingle(downloadEntity.downloadUrl!!)
        if (querySingle == null) {
            LogCat.d("AnalyseBi querySingle=null")
            return
        }
        // These two guards prevent division by zero and reports with no data.
        val num = querySingle.num
        if (num <= 0) {
            return
        }
        val speedSum = querySingle.speed
        if (speedSum <= 0) {
            return
        }
        val entity = AnalysisEntity()
        // Example: a sum of 3,072,000 over 3 samples gives 1,024,000. Dividing by 1024 gives 1000,
        // and toLong truncates any fraction.
        var avgSpeed = speedSum * 1.0f / num
        avgSpeed = avgSpeed / 1024

        entity.movie_source = querySingle.movie_source

        entity.clarity = "${querySingle.clarity}"//清晰度必须要是code

        entity.httpRequestType = AnalyseHttpUtils.HTTP_TYPE_DOWNLOAD_AVG_SPEED
        // Mobile data sends "0". Any other network sends "1".
        entity.is_wifi = if (NetworkUtils.isNetMobile(M3u8Context.context)) "0" else "1"
        entity.movie_id = querySingle.videoIdNew
        entity.movie_set = querySingle.videoIndex

        entity.movie_name = querySingle.videoName
        entity.multiple = "100"
        entity.num = 1
        entity.avgSpeed = avgSpeed.toLong()
        // After the report, the row is deleted, so that resource stops collecting samples.
        AnalyseUtils.analyse(entity)

        //提交后删除这个记录
        dao.delete(querySingle)
    }

    fun fetchSpeed(b: List<DownloadEntity>) {
        // The observable never emits or completes, and subscribe has no handlers. Only the side
        // effects of the loop on the computation thread matter.
        disposable = Observable.create<Any> {
            for (data in b) {
                if (TextUtils.isEmpty(data.downloadUrl)) {
                    continue
                }
                insertOneSpeed(data)
            }
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

}
