/*
 * Syncs local watch history with the server. commitHistory reads entries flagged isNeedUpload from
 * Room on the io scheduler, posts them in an AddHistoryRequest, and on a status of 3 clears those
 * flags locally. When triggered by login, it also downloads the first history page and stores it
 * in Room. That download runs right away when nothing is pending, or 200 ms after a successful
 * upload. Every step needs a logged-in user and only logs on failure.
 */
package com.sollano.me.history

import com.sollano.common.retrofit.NetHandle
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.me.net.HttpUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.VideoHistoryEntity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HistoryCommitModel {
    companion object {
        const val TAG = "HistoryCommitModel"
         /**
          * Returns at once when not logged in; the rest runs asynchronously and reports only
          * through println.
          */
         fun commitHistory(isFromLogin: Boolean) {

            if (!SPUtils.getInstance()!!.isLogin) {
                println(TAG+",未登录，不上传历史")
                return
            }
            Observable.create(ObservableOnSubscribe<ArrayList<UploadHistoryBean>> { emitter ->
                val datas = queryDB()
                // With nothing to upload no item is emitted, so the subscriber below never runs;
                // the login download is started here instead, on the io thread.
                if(datas==null || datas.isEmpty()) {
                    if (isFromLogin) {
                        fetchFirstPageData()
                    }
                    println(TAG + ",查询历史为空")
                    return@ObservableOnSubscribe
                }
                emitter.onNext(datas)
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { uploadDatas ->
                    if(uploadDatas==null || uploadDatas.isEmpty()) {
                        println(TAG + ",查询历史为空")
                        return@Consumer
                    }
                    println(TAG + ",查询历史成功!!!")
                    postToServer(uploadDatas, isFromLogin)
                }, Consumer { println(TAG+",查询历史异常") })
        }


        /**
         * Copies each pending entity into an UploadHistoryBean, sending progress as text; a null
         * DAO result yields an empty list.
         */
        private fun queryDB(): ArrayList<UploadHistoryBean> {
            val uploadDatas = ArrayList<UploadHistoryBean>()
            val videoHistoryDao =RoomDatabaseUtils.getInstance().videoHistoryDao()

            val list = videoHistoryDao.queryAllNeedUpload()?.filterNotNull()
            list?.run {
                list.forEach {
                    uploadDatas.add(
                        UploadHistoryBean(
                            it.videoId,it.albumTitle,it.albumImg,it.sourcePlatform,it.episodes,it.progress.toString(),it.playTimestamp
                        )
                    )
                }

            }
            return uploadDatas
        }

        private fun postToServer(uploadDatas: ArrayList<UploadHistoryBean>, isFromLogin: Boolean) {

            HttpUtils.getUserApi()
                .addHistory(AddHistoryRequest(SPUtils.getInstance().token,"mobile-android",uploadDatas,AppUtils.getChannelValue())).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(Consumer<AddHistoryResponse> { response ->
                    if (response == null) {
                        println(TAG+",发送历史到服务失败")
                        return@Consumer
                    }
                    // Any status other than 3 counts as failure and leaves the local flags set, so
                    // the same entries are sent again on the next call.
                    if (response.status != 3) {
                        println(TAG+",发送历史到服务失败"+response + ".value")
                        return@Consumer
                    }

                    deleteDB()
                    //判断是否从登录触发上传历史记录，如果是则延迟200ms，再拉历史接口
                    if(isFromLogin) {
                        delayPost()
                    }
                    println(TAG+",发送历史到服务成功")
                }, Consumer {   println(TAG+",发送历史到服务失败") })
        }

        /**
         * Queries the pending rows again instead of reusing the uploaded list, then writes each
         * back through insert with isNeedUpload set to 0.
         */
        private fun deleteDB() {
            val videoHistoryDao =RoomDatabaseUtils.getInstance().videoHistoryDao()

            val list = videoHistoryDao.queryAllNeedUpload()?.filterNotNull()
            list?.run {
                list.forEach {
                    it.isNeedUpload = 0
                    videoHistoryDao.insert(it)
                }
            }
        }

        /**
         * Builds entities already marked as uploaded, so a later commitHistory won't send them
         * back. playTimestamp stays unset, but watchTime is copied, and HistoryAdapter shows that
         * text when it is present. A progress that fails to parse, such as "abc", becomes 0, while
         * "120" becomes 120.
         */
        private fun convertNetToLocal(historyList: List<HistoryResponseBean>): ArrayList<VideoHistoryEntity>{
            val result = ArrayList<VideoHistoryEntity>()
            historyList.forEach {
                var entity = VideoHistoryEntity()
                entity.videoId = it.albumId
                entity.albumTitle = it.albumTitle
                entity.episodes = it.episodes
                entity.isNeedUpload = 0
                entity.id = it.id
                try {
                    val long = it.playbackProgress.toLong()
                    entity.progress = long
                } catch (e: Exception) {
                    entity.progress = 0
                }
                entity.sourcePlatform = it.sourcePlatform
                entity.watchTime = it.watchTime
                result.add(entity)
            }
            return result
        }


        private fun delayPost() {
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { fetchFirstPageData() }, Consumer {})
        }

        private fun fetchFirstPageData() {

            // Requests page 1 with an MD5Utils signature over the token, platform label and
            // channel, plus the current time.
            HttpUtils.getUserApi()
                .getPlayHistory(
                    SPUtils.getInstance()!!.getToken(), 1,"mobile-android", MD5Utils.sign(SPUtils.getInstance()!!.getToken(),"mobile-android", AppUtils.getChannelValue()),AppUtils.getChannelValue(),System.currentTimeMillis()
                )
                .subscribeOn(Schedulers.io())// 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 结果在UI线程中执行
                .subscribe({ value ->
                    if (!NetHandle.handleResponse(value)) {
                        return@subscribe
                    }
                    // Results must pass NetHandle.handleResponse and then carry status 3; a null
                    // historyList stores nothing, and errors are ignored.
                    if (value == null || value.status != 3) {
                        return@subscribe
                    }
                    val historyList = value.historyList
                    if (historyList != null) {
                            val videoHistoryDao = RoomDatabaseUtils.getInstance().videoHistoryDao()
                            videoHistoryDao.insert(convertNetToLocal(historyList))
                    }
                }, { throwable ->

                })
        }
    }
}
