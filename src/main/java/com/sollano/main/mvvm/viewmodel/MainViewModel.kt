/*
 * Keeps the main screen's account state in sync and moves older download records into the current
 * download database. sign() and refresh4CheckVip() run on uiScope, do their network calls on the
 * IO dispatcher, and write the results to SPUtils, checkInData or EventBus. signFirst() checks the
 * next-sign time stored by signResult() before it calls sign(). mergeOldDataAndResumeFirst() turns
 * each old episode and its RxTask into a DownloadEntity on a computation thread, then calls
 * resumeFirst() whether or not that succeeds. onCleared() cancels uiScope, which stops any
 * coroutine still in flight.
 */
package com.sollano.main.mvvm.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.common.base.RefreshTokenResponse
import com.sollano.common.db.AppRoomDatabase
import com.sollano.common.pay.CheckInData
import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.sd.DownloadAppSD
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.downtool.downloader.RxStatus
import com.sollano.main.downtool.downloader.RxTask
import com.sollano.main.downtool.downloader.db.RXDlRoomDatabase
import com.sollano.main.downtool.tool.DownloadsUtils
import com.sollano.main.mvvm.model.NewMsgModel
import com.sollano.main.repository.HomeRepository
import com.sollano.me.ad.CheckInDataWrap
import com.sollano.me.login.SubInfoEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class MainViewModel  : ViewModel(){

    companion object{
        const val TAG = "MainViewModel"
    }
    /**
     * Counts sign() attempts since the last signFirst(). With the "> 3" guard, sign() runs at most
     * four times before signFirst() resets it to 0.
     */
    private var tryTime = 0


    /**
     * With a SupervisorJob, a failing child coroutine does not cancel the others. Cancelling it
     * through uiScope in onCleared ends them all.
     */
    private val viewmodelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewmodelJob)
    /**
     * Gets null for every failure or already-signed case. It gets a wrapper around the check-in
     * data only when coins were granted, and a wrapper around null when coins are zero or less.
     */
    var checkInData = MutableLiveData<CheckInDataWrap>()
    var newMsgLiveData = MutableLiveData<NewMsgModel>()

    private val homeRepository by lazy {
        HomeRepository.instance
    }

    /**
     * signFutureTime is stored in seconds, so it is multiplied by 1000 before comparing with the
     * clock. For example, a stored 4600 means signing is due once currentTimeMillis reaches
     * 4,600,000. A stored 0 means signing is due now, and a user who is not logged in is never
     * due.
     */
    private fun checkNeedSign(): Boolean {
        if (!SPUtils.getInstance().isLogin) {
            LogCat.e("TAG_SIGN_main，没有登录，不签到！")
            return false
        }
        val signTime = SPUtils.getInstance().signFutureTime
        if (signTime == 0L) {
            LogCat.e("TAG_SIGN_main，当前signTime==0,需要签到！")
            return true
        }
        val signResult = signTime * 1000L <= System.currentTimeMillis()

        LogCat.e("TAG_SIGN_main，判断当前是否需要签到=$signResult")
        LogCat.e(
            "TAG_SIGN_main，判断当前是否需要签到当期时间=${System.currentTimeMillis()}，" +
                    "要签到时间=${signTime * 1000}"
        )
        return signResult
    }

    /**
     * Deletes the task's file at parentPath/fileName. It then stops and removes the URL in the
     * phone manager or the SD manager, as chosen by isPhoneVideo(parentPath). An empty URL skips
     * the manager calls.
     */
    private fun deleteFile(rxTask: RxTask?) {
        rxTask?.run {
            val file = File(parentPath, fileName)
            file.delete()
            if (DownloadsUtils.isPhoneVideo(parentPath)) {
                if (!TextUtils.isEmpty(url)) {
                    DownloadApp.downloadManager.setStopReason(url, 1)
                    DownloadApp.downloadManager.removeDownload(url)
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    DownloadAppSD.downloadManager.setStopReason(url, 1)
                    DownloadAppSD.downloadManager.removeDownload(url)
                }
            }
        }
    }

    /**
     * Each old episode is matched to its RxTask by downloadId. An episode with no task is skipped
     * and left in place.
     */
    fun mergeOldDataAndResumeFirst() {
        //第一次安装旧版本，需要兼容缓存的数据
        val disposable = Observable.create<Int> { emitter ->
            val episodeList = AppRoomDatabase.getInstance().episodeDao().queryEpisodes()
            if (episodeList == null || episodeList.isEmpty()) {
                emitter.onNext(0)
                return@create
            }
            for (episodeEntity in episodeList) {
                val rxTask = RXDlRoomDatabase.getInstance().rxDownloadDao
                    .queryTask(episodeEntity.downloadId)
                rxTask?.run {
                    val downEntity = DownloadEntity()
                    // A completed task with a positive percent gets dlVersion 2 and keeps only the
                    // directory. Any other completed task gets dlVersion 1 and the full file path.
                    if (status == RxStatus.COMPLETE) {
                        if (percentDownloaded != null && percentDownloaded > 0) {
                            downEntity.dlVersion = 2
                            downEntity.filePath = parentPath
                        } else {
                            downEntity.dlVersion = 1
                            downEntity.filePath = parentPath + File.separator + fileName
                        }
                    } else {
                        downEntity.filePath = DSPUtils.getInstance().downloadPath
                        downEntity.bytesDownloaded = 0
                        downEntity.percentDownloaded = 0f
                    }
                    //为空时默认存vimeo
                    downEntity.sourceWebUrl = rxTask.sourceWebUrl ?: "vimeo"
                    downEntity.videoName = episodeEntity.albumTitle
                    downEntity.episodeName = fileName
                    if (status == RxStatus.COMPLETE) {
                        downEntity.state = 4
                    } else {
                        deleteFile(rxTask)
                        downEntity.state = 0
                    }
                    if (status == RxStatus.COMPLETE
                        && (percentDownloaded == null || percentDownloaded <= 0f)
                    ) {
                        // Completed tasks without a percent take their length from the episode.
                        // Other tasks keep their own length, and a length of zero or less is
                        // replaced by an estimate between 270 MiB and 370 MiB.
                        totalLength = episodeEntity.totalLength
                    } else {
                        if (totalLength <= 0L) {
                            //意味着没有开始下载，那么获取不到总长度
                            totalLength = (270 * 1024 * 1024 + Math.random() * 100 * 1024 * 1024).toLong()
                        }
                    }
                    downEntity.contentLength = totalLength
                    downEntity.albumImage = episodeEntity.albumImage
                    downEntity.downloadUrl = url
                    downEntity.videoIdNew = (episodeEntity.videoId).toLong()
                    downEntity.episodeIndex = episodeEntity.episodeIndex
                    downEntity.category = (episodeEntity.category)
                    downEntity.playProgress = episodeEntity.playProgress
                    // The old task, its break-point row and the episode are deleted before the new
                    // entity is inserted, so each episode is migrated only once.
                    RXDlRoomDatabase.getInstance().rxDownloadDao.delete(rxTask)
                    RXDlRoomDatabase.getInstance().rxBreakPointDao.delete(rxTask.id)
                    AppRoomDatabase.getInstance().episodeDao().delete(episodeEntity)
                    AppDownloadDb.getInstance().downloadDao().insert(downEntity)
                }

            }
            // The emitted value is ignored. resumeFirst runs on success and on error, so downloads
            // resume even if the migration throws.
            emitter.onNext(1)
        }.subscribeOn(Schedulers.computation())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                {
                    CommonManager.getInstance().resumeFirst()
                },
                { CommonManager.getInstance().resumeFirst() }
            )
        disposable.isDisposed
    }

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
    }

    /**
     * Only logged-in users are refreshed. An error result yields null and leaves SPUtils
     * unchanged.
     */
    fun refresh4CheckVip() {
        uiScope.launch {
            if (!SPUtils.getInstance().isLogin) {
                return@launch
            }
            val data = withContext(Dispatchers.IO) {
                val result = homeRepository.doIsLogin(
                    SPUtils.getInstance().token,
                    "mobile-android"
                )
                if (result is Result.Error) {
                    return@withContext null
                } else {
                    return@withContext (result as Result.Success<RefreshTokenResponse>).data
                }
            }
            if (data != null) {
                SPUtils.getInstance().setContentToken(data!!.contentToken)
                SPUtils.getInstance().totalCoin = (data!!.coins).toLong()
                SPUtils.getInstance().setToken(data!!.token)
                // An isVip value above zero marks the user as subscribed. SubInfoEvent then tells
                // subscribers to reread these values.
                SPUtils.getInstance().subscribe(data!!.isVip > 0)
                SPUtils.getInstance().dueTime = (data!!.dueTime)
                EventBus.getDefault().post(SubInfoEvent())
            }
        }
    }

    /**
     * diff is added to the current time in seconds to give the next sign time. For example, 3600
     * at 1000 s stores 4600, which checkNeedSign later compares in milliseconds.
     */
    private fun signResult(result: CheckInData) {
        val time = result.diff + System.currentTimeMillis() / 1000L
        SPUtils.getInstance().signFutureTime = time
    }

    fun sign() {
        // After four attempts, further calls do nothing until signFirst() resets the counter.
        if (tryTime > 3) {
            return
        }
        tryTime++
        uiScope.launch {
            if (!SPUtils.getInstance().isLogin) {
                checkInData.postValue(null)
                return@launch
            }
            val token = SPUtils.getInstance().token
            val currentTimeMillis = System.currentTimeMillis()
            // The request is signed over the token, platform, channel and the same timestamp that
            // is sent in RemainParams, so both must use currentTimeMillis.
            val order =
                MD5Utils.sign(token, "mobile-android", AppUtils.getChannelValue(), currentTimeMillis.toString())
            val remainParams = RemainParams(
                AppUtils.getChannelValue(),
                "mobile-android",
                order,
                currentTimeMillis,
                token
            )
            val data = withContext(Dispatchers.IO) {
                val result = homeRepository.doCheckIn(remainParams)
                if (result is Result.Error) {
                    return@withContext null
                } else {
                    val data = (result as Result.Success<CheckInResponse>).data
                    return@withContext data
                }
            }
            if (data == null) {
                checkInData.postValue(null)
                return@launch
            }
            val success = data.success
            if (!success) {
                checkInData.postValue(null)
                return@launch
            }
            val dataCheckIn = data.data
            if (dataCheckIn == null) {
                checkInData.postValue(null)
                return@launch
            }
            // The next sign time is stored before the sign flag is checked, so an already-signed
            // answer still sets when the next attempt is due.
            signResult(dataCheckIn)
            val sign = dataCheckIn.sign
            if (sign) {
                //已经签过到，不继续签到
                checkInData.postValue(null)
                return@launch
            }
            if (dataCheckIn.coins > 0) {
                checkInData.postValue(CheckInDataWrap(dataCheckIn))
            } else {
                checkInData.postValue(CheckInDataWrap(null))
            }
        }
    }

    /**
     * Skips the call when signing is not yet due. Otherwise it resets the retry budget so sign()
     * can make its four attempts again.
     */
    fun signFirst() {
        val doSign = checkNeedSign()
        if (!doSign){
            LogCat.e("TAG_SIGN_main,还没到签到时间，不签到")
            return
        }
        tryTime = 0
        sign()
    }

    /**
     * Passes the message LiveData and the ViewModel's scope to NewMsgModel.getNewMsg, which
     * decides what to load.
     */
    fun loadNewMsg() {
        NewMsgModel.getNewMsg(newMsgLiveData,uiScope)
    }
}
