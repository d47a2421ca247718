/*
 * Routes download operations to NewDownloadManager or NewDownloadManagerSD, choosing on each call
 * by whether DSPUtils.isInnerPath() is true, and answers unfinished-task queries directly from
 * AppDownloadDb's DAO. resumeFirst first prunes both ExoPlayer DownloadManagers (from DownloadApp
 * and DownloadAppSD) of downloads unknown to the database, on a computation thread, and only then
 * resumes through the chosen manager on the main thread. deleteList(List) picks the manager from
 * each entity's own filePath rather than the global setting.
 */
package com.sollano.m3u8download.manager

import android.text.TextUtils
import com.google.android.exoplayer2.offline.DownloadManager
import com.sollano.m3u8download.c.DownloadC
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.sd.DownloadAppSD
import com.sollano.m3u8download.utils.DSPUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class CommonManager : IManager {

    companion object {
        private var INSTANCE: CommonManager? = null

        /**
         * Lazily creates the single shared instance; the second null check inside the lock stops
         * two threads that both saw null from each building one.
         */
        fun getInstance(): CommonManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: CommonManager().also { INSTANCE = it }
            }
    }

    /**
     * Walks every row of the manager's download index cursor, removes each download whose request
     * id is not a key in downloadMap, then closes the cursor. Keys are downloadUrl values, so a
     * download survives only if its request id equals a stored entity's URL; with an empty map,
     * such as an empty database, every download in the index is removed.
     */
    private fun removeWrongDownload(manager: DownloadManager, downloadMap: HashMap<String, DownloadEntity>) {
        val downloadIndex = manager.downloadIndex
        val downloads = downloadIndex.getDownloads()
        downloads?.let {
            val count = it.count
            (0 until count).forEach { position ->
                it.moveToPosition(position)
                if (it.download != null) {
                    val download = it.download
                    if (download.request != null && download.request.id != null) {
                        val downloadId = download.request.id
                        val taskBean = downloadMap[downloadId]
                        if (taskBean == null) {
                            manager.removeDownload(download.request.id)
                        }
                    }

                }
            }
            it.close()
        }
    }

    /**
     * Each entity is routed by where its own filePath lies, so entities stored under either
     * location reach the matching manager whatever the current DSPUtils setting is.
     */
    fun deleteList(dataBeans: List<DownloadEntity>) {
        dataBeans.forEach {
            //去除旧的缓存文件
            if (it.dlVersion == DownloadC.DL_VERSION_1 && it.filePath != null && File(it.filePath).exists()) {
                File(it.filePath).delete()
            }
            if (DSPUtils.getInstance().isInnerPath(it.filePath)) {
                NewDownloadManager.getInstance().deleteList(it)
            } else {
                NewDownloadManagerSD.getInstance().deleteList(it)
            }
        }

    }

    override fun getRunningTask(): DownloadEntity? {
        return if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().getRunningTask()
        } else {
            NewDownloadManagerSD.getInstance().getRunningTask()
        }
    }

    override fun hasUnFinishTask(): Boolean {
        val queryUnFinish = AppDownloadDb.getInstance().downloadDao().queryUnFinish()
        return !(queryUnFinish == null || queryUnFinish.isEmpty())
    }

    override fun insetTask(downloadEntity: DownloadEntity) {
        if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().insetTask(downloadEntity)
        } else {
            NewDownloadManagerSD.getInstance().insetTask(downloadEntity)
        }
    }

    override fun isDownloading(): Boolean {
        return if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().isDownloading()
        } else {
            NewDownloadManagerSD.getInstance().isDownloading()
        }
    }

    override fun playOrPause(downloadEntity: DownloadEntity) {
        if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().playOrPause(downloadEntity)
        } else {
            NewDownloadManagerSD.getInstance().playOrPause(downloadEntity)
        }
    }

    /**
     * Left empty; list deletion goes through deleteList(List) above.
     */
    override fun deleteList(dataBean: DownloadEntity) {
    }

    /**
     * Emits the tasks in queued, downloading, start-download, failed or stopped state, or an empty
     * list when the query returns null or nothing; a null or disposed emitter gets nothing, and
     * the emitter is never completed here.
     */
    fun queryUnFinishTask(it: ObservableEmitter<ArrayList<DownloadEntity>>?) {
        val unFinishList = AppDownloadDb.getInstance().downloadDao().queryByState(
            DownloadC.APP_STATE_QUEUED,
            DownloadC.APP_STATE_DOWNLOADING, DownloadC.APP_STATE_START_DOWNLOAD,
            DownloadC.APP_STATE_FAILED, DownloadC.APP_STATE_STOPPED
        )
        if (unFinishList == null || unFinishList.isEmpty()) {
            it?.let {
                if (!it.isDisposed)
                    it.onNext(arrayListOf())
            }
        } else {
            it?.let {
                if (!it.isDisposed)
                    // The cast requires the DAO to return an ArrayList; another List
                    // implementation would throw ClassCastException.
                    it.onNext(unFinishList as ArrayList<DownloadEntity>)
            }
        }
    }

    /**
     * Prunes stale ExoPlayer downloads against all stored entities off the main thread, then emits
     * once so the main-thread subscriber resumes through the manager picked by isInnerPath().
     */
    override fun resumeFirst() {
        val subscribe = Observable.create<Int> {
            val iterable = AppDownloadDb.getInstance().downloadDao().queryAll()
            val downloadMap = HashMap<String, DownloadEntity>()
            iterable?.let {
                it.forEach { taskEntity ->
                    val key = taskEntity.downloadUrl
                    if (!TextUtils.isEmpty(key)) {
                        // Entities with a null or empty URL are skipped, so their ExoPlayer
                        // downloads count as unknown and get removed; a repeated URL keeps the
                        // last entity, which is harmless since only key presence is checked.
                        downloadMap[key!!] = taskEntity
                    }
                }
            }
            val downloadManagerSD = DownloadAppSD.getDownloadManager()
            val downloadManager = DownloadApp.getDownloadManager()
            // Both managers are pruned against the same map, whichever one is currently active.
            removeWrongDownload(downloadManager, downloadMap)
            removeWrongDownload(downloadManagerSD, downloadMap)
            if (!it.isDisposed) {
                it.onNext(1)
            }
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (DSPUtils.getInstance().isInnerPath()) {
                    NewDownloadManager.getInstance().resumeFirst()
                } else {
                    NewDownloadManagerSD.getInstance().resumeFirst()
                }
            }, {
                // The error path resumes the same way, so a failure while pruning still lets
                // downloads resume.
                if (DSPUtils.getInstance().isInnerPath()) {
                    NewDownloadManager.getInstance().resumeFirst()
                } else {
                    NewDownloadManagerSD.getInstance().resumeFirst()
                }
            })
        subscribe.isDisposed
    }

    override fun resumeTask() {
        if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().resumeTask()
        } else {
            NewDownloadManagerSD.getInstance().resumeTask()
        }
    }

    override fun setSendTimer(sendTimer: Boolean) {
        if (DSPUtils.getInstance().isInnerPath()) {
            NewDownloadManager.getInstance().setSendTimer(sendTimer)
        } else {
            NewDownloadManagerSD.getInstance().setSendTimer(sendTimer)
        }
    }
}
