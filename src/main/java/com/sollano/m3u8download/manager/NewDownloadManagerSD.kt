/*
 * Runs up to three downloads at once, tracked in an insertion-ordered map keyed by download URL,
 * and keeps each entity's state in step across the database and the shared ExoPlayer
 * DownloadManager. Entry points such as insetTask, playOrPause, resumeFirst and resumeTask fill
 * map slots and pass entities to startDownloadTask, which asks the tracker to prepare them.
 * Completion, failure and prepare errors free a slot and hand it to the first queued entity. While
 * mSendTimer is set, a one-second interval copies ExoPlayer progress into the database and posts
 * sticky DownloadEvents to the bus.
 */
package com.sollano.m3u8download.manager

import android.text.TextUtils
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.sollano.analyse.utils.LogCat
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.c.DownloadC
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.sd.DownloadAppSD
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Entity states: 0 waiting, 1 paused, 2 queued, 3 downloading, 4 completed, 5 failed.
 */
class NewDownloadManagerSD : DownloadManager.Listener, IManager {

    /**
     * Makes resumeFirst run its restore pass only once for the life of the singleton.
     */
    private var isResumed = false
    /**
     * Subscription of the one-second UI interval; startUiTimer disposes the old one before
     * creating another, so at most one ticks.
     */
    private var uiDisposable: Disposable? = null

    private var analyseBi = AnalyseBi()

    init {
        // Registers this instance for ExoPlayer state callbacks, which arrive in
        // onDownloadChanged.
        mDownloadManager.addListener(this)
    }

    /**
     * downloadUrl,
     * downloadEntity
     */
    private var downloadingMap: LinkedHashMap<String, DownloadEntity> =
        LinkedHashMap()
    private val downloadDao = AppDownloadDb.getInstance().downloadDao()

    /**
     * Gates the UI interval: startUiTimer does nothing while this is false, and setSendTimerInner
     * turns it on or off.
     */
    private var mSendTimer = true

    /**
     * Turns the UI timer off when no ExoPlayer download is in STATE_DOWNLOADING and on otherwise;
     * setSendTimerInner only acts when this flips the flag.
     */
    private fun checkSendTimer() {
        var list = mDownloadManager.currentDownloads
        val downingList = list.filter { it.state == Download.STATE_DOWNLOADING }

        if (downingList.isEmpty()) {
            setSendTimerInner(false)
        } else {
            setSendTimerInner(true)
        }
    }

    companion object {
        const val TAG = "NewDownloadManagerSD"

        @Volatile
        private var INSTANCE: NewDownloadManagerSD? = null

        /**
         * The ExoPlayer DownloadManager shared through DownloadAppSD; every stop reason and
         * removal here goes through it.
         */
        private var mDownloadManager = DownloadAppSD.downloadManager


        fun getInstance(): NewDownloadManagerSD {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = NewDownloadManagerSD()
                    }
                }
            }
            return INSTANCE!!
        }
    }

    private fun commitCompleted(querySingle: DownloadEntity) {
        analyseBi?.commitCompleted(querySingle)
    }

    /**
     * Runs on each UI tick and fills downloadList with entities whose database state is
     * downloading and whose ExoPlayer download is active. It first stops ExoPlayer downloads whose
     * entity has left both active database states, then stores byte counts and a per-tick speed.
     */
    private fun downingTimer(downloadList: ArrayList<DownloadEntity>) {
        val dbList = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING)
        if (dbList.isNullOrEmpty()) {
            return
        }
        val proxyDownList = DownloadAppSD.downloadManager.currentDownloads
        if (proxyDownList.isNullOrEmpty()) {
            return
        }
        //正在下载的文件
        val downingList: List<Download> =
            proxyDownList.filter { download -> download.state == Download.STATE_DOWNLOADING }
        if (downingList.isEmpty()) {
            return
        }
        // Keeps ExoPlayer in step with the database: an entity that was paused or requeued in the
        // database but still runs in ExoPlayer gets a stop reason and leaves the map.
        downingList.forEach { download ->
            val it = downloadDao.querySingle(download.request.id)
            if (it != null && it.state != DownloadC.APP_STATE_DOWNLOADING && it.state != DownloadC.APP_STATE_START_DOWNLOAD) {
                downloadingMap.remove(download.request.id)
                log("downingTimer = ${it.episodeName},state=${it.state}")
                mDownloadManager.setStopReason(download.request.id, DownloadC.DOWNLOAD_STOP)
            }
            log("downingTimer name=${Util.fromUtf8Bytes(download.request.data)}")
        }

        downloadingMap.forEach {
            log("downingTimer episodeName=${it.value.episodeName}")
        }
        val activeList = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING, DownloadC.APP_STATE_START_DOWNLOAD)
        if (!activeList.isNullOrEmpty()){
            activeList.forEach {
                log("downingTimer it${it.episodeName}")
            }
        }
        dbList?.forEach {
            downingList.forEach { download ->
                if (download.request.id == it.downloadUrl) {
                    log("downingTimer=${download.bytesDownloaded}")
                    if (it.bytesDownloaded > 0) {
                        // The timer ticks once a second, so the change in bytes is a rate: with
                        // 4,800,000 bytes stored and 5,000,000 now reported, speed becomes
                        // 200,000.
                        it.speed = download.bytesDownloaded - it.bytesDownloaded
                    } else {
                        it.speed = (150 * 1024 + Math.random() * 100 * 1024).toLong()
                    }
                    it.bytesDownloaded = download.bytesDownloaded
                    it.percentDownloaded = download.percentDownloaded
                    downloadDao.update(it)
                    downloadList.add(it)
                }
            }
        }
        if (analyseBi != null){
            // Gets the dbList objects, whose speed and byte fields were updated in place above.
            analyseBi.fetchSpeed(dbList)
        }
    }

    /**
     * Gives a freed slot to the first waiting entity (state 0), if any.
     */
    private fun startNextWaitingTask(from: String) {
        // The entity is put into the map before startDownloadTask runs, so a prepare error can
        // remove it again.
        val waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (!waitingList.isNullOrEmpty()) {
            val nextEntity = waitingList.first()
            downloadingMap.put(nextEntity.downloadUrl!!, nextEntity)
            startDownloadTask(from, nextEntity)
            startUiTimer()
        }
    }

    /**
     * Marks the entity as starting, saves it and posts it before the tracker prepares it. On a
     * prepare error it removes the entity from the map, so callers must have put it there first.
     * The entity then stays in the starting state until a UI tick sees ExoPlayer report
     * STATE_DOWNLOADING.
     */
    private fun startDownloadTask(from: String, downloadEntity: DownloadEntity) {
        log("startDownloadTask 要缓存的${downloadEntity.episodeName}")
        downloadEntity.state = DownloadC.APP_STATE_START_DOWNLOAD
        downloadDao.update(downloadEntity)
        EventBus.getDefault()
            .postSticky((DownloadEvent(arrayListOf(downloadEntity))))
        DownloadAppSD.downloadTracker.startDownload(
            downloadEntity.downloadHeight,
            downloadEntity.episodeName,
            downloadEntity.downloadUrl!!, object : IPrepareListener {
                override fun onPrepareError() {
                    log(from + " startDownloadTask 解析失败 " + downloadEntity.episodeName)
                    downloadingMap.remove(downloadEntity.downloadUrl!!)
                    downloadEntity.state = DownloadC.APP_STATE_FAILED
                    downloadDao.update(downloadEntity)
                    EventBus.getDefault()
                        .postSticky(DownloadEvent(arrayListOf(downloadEntity)))
                    // The freed slot goes to the first waiting entity.
                    startNextWaitingTask("onPrepareError")
                }

                // On success nothing else changes here; later progress comes from the UI timer and
                // onDownloadChanged.
                override fun onPrepareSuccess() {
                    log(from + " startDownloadTask 解析成功 " + downloadEntity.episodeName)
                }
            })
    }

    private fun startUiTimer() {
        if (!mSendTimer) {
            return
        }
        destoryUiTimer()
        // Interval ticks start at once and then come every second; observeOn moves each tick's
        // database work and event posting onto the main thread.
        uiDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(aLong: Long) {
                    var queryList = downloadDao.queryByState(DownloadC.APP_STATE_START_DOWNLOAD)
                    val arrayList: ArrayList<DownloadEntity> =
                        arrayListOf()
                    if (!queryList.isNullOrEmpty()) {
                        val downloadIndex = mDownloadManager.getDownloadIndex()
                        for (j in 0 until queryList.size) {
                            var queue = queryList[j]
                            if (queue.downloadUrl == null) {
                                continue
                            }
                            val download: Download? =
                                downloadIndex.getDownload(queue.downloadUrl!!)
                            if (download == null) {
                                continue
                            }
                            // Only a starting entity whose ExoPlayer download is actually running
                            // is promoted to the downloading state; its byte counts are copied in
                            // either case.
                            if (download.state == Download.STATE_DOWNLOADING) {
                                queue.state = DownloadC.APP_STATE_DOWNLOADING
                            }
                            queue.bytesDownloaded = download.bytesDownloaded
                            queue.percentDownloaded = download.percentDownloaded
                            AppDownloadDb.getInstance().downloadDao().update(queue)

                            arrayList.add(queue)
                        }
                    }
                    downingTimer(arrayList)
                    // 发送EventBus事件
                    EventBus.getDefault().postSticky(DownloadEvent(arrayList))
                }
            })
    }

    private fun destoryUiTimer() {
        uiDisposable?.let {
            it.dispose()
            uiDisposable = null
        }
    }

    private fun stopAllTask() {
        // A null id makes ExoPlayer apply this stop reason to every download it holds.
        mDownloadManager.setStopReason(null, DownloadC.DOWNLOAD_STOP)
    }

    /**
     * Pauses one entity and, if a queued entity exists, gives it the freed slot. Unlike
     * startNextWaitingTask it does not start the UI timer; playOrPause does that after this
     * returns.
     */
    private fun stopDownloadTask(downloadEntityT: DownloadEntity) {
        downloadEntityT.state = DownloadC.APP_STATE_STOPPED
        downloadDao.update(downloadEntityT)
        EventBus.getDefault()
            .postSticky(DownloadEvent(arrayListOf(downloadEntityT)))

        log("--playOrPause 执行暂停" + downloadEntityT.episodeName)
        mDownloadManager.setStopReason(downloadEntityT.downloadUrl, DownloadC.DOWNLOAD_STOP)
        downloadingMap.remove(downloadEntityT.downloadUrl)
        val waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (waitingList.isNullOrEmpty()) {
            return
        }
        var downloadEntity = waitingList.first()
        log("--playOrPause 执行暂停后 执行下一个任务name=" + downloadEntity.episodeName)
        downloadingMap.put(downloadEntity.downloadUrl!!, downloadEntity)
        startDownloadTask("stopDownloadTask", downloadEntity)
    }

    /**
     * Puts an evicted entity back in the queued state and stops its ExoPlayer download; the caller
     * has already removed it from the map.
     */
    private fun requeueDownloadTask(downloadEntityT: DownloadEntity) {
        log(" downloadEntityT = ${downloadEntityT.episodeName}")
        downloadEntityT.state = DownloadC.APP_STATE_QUEUED
        downloadDao.update(downloadEntityT)
        EventBus.getDefault()
            .postSticky(DownloadEvent(arrayListOf(downloadEntityT)))
        mDownloadManager.setStopReason(downloadEntityT.downloadUrl, DownloadC.DOWNLOAD_STOP)
    }

    /**
     * Removes the database row, then the ExoPlayer download and the map slot only when a URL is
     * set. The freed slot is not given to a queued entity here.
     */
    override fun deleteList(dataBean: DownloadEntity) {
        downloadDao.delete(dataBean)
        if (!TextUtils.isEmpty(dataBean.downloadUrl)) {
            mDownloadManager.removeDownload(dataBean.downloadUrl!!)
            downloadingMap.remove(dataBean.downloadUrl!!)
        }
    }

    /**
     * Returns the entry inserted first, or null when no slot is in use.
     */
    override fun getRunningTask(): DownloadEntity? {
        if (downloadingMap.size > 0) {
            val elementAt = downloadingMap.keys.elementAt(0)
            return downloadingMap[elementAt]
        }
        return null
    }

    @Synchronized
    public override fun insetTask(downloadEntity: DownloadEntity) {
        //先保存数据库、然后执行
        AppDownloadDb.getInstance().downloadDao().insert(downloadEntity)

        // With three slots already in use, the entity is only stored and keeps whatever state it
        // was inserted with.
        if (downloadingMap.size < 3) {
            downloadingMap.put(downloadEntity.downloadUrl!!, downloadEntity)
            startDownloadTask("insetTask",  downloadEntity)
            startUiTimer()
        }
    }

    override fun isDownloading(): Boolean {
        return downloadingMap.size > 0
    }

    private fun log(msg: String) {
        LogCat.d(msg)
    }

    /**
     * ExoPlayer callback for every download state change. The timer check runs first, then the
     * database work moves to the main thread through Observable.just, and the entity is looked up
     * by request id, which is its download URL.
     */
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        checkSendTimer()
        if (TextUtils.isEmpty(download.request.id)){
            return
        }
        val disposable = Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val querySingle = AppDownloadDb.getInstance().downloadDao()
                    .querySingle(download.request.id)

                if (querySingle != null) {
                    when (download.state) {
                        Download.STATE_DOWNLOADING -> {

                        }
                        Download.STATE_COMPLETED -> {
                            querySingle.state = DownloadC.APP_STATE_COMPLETED
                            querySingle.bytesDownloaded = download.bytesDownloaded
                            // contentLength takes the final byte count, because the download is
                            // complete.
                            querySingle.contentLength = download.bytesDownloaded
                            querySingle.percentDownloaded = download.percentDownloaded
                            downloadDao.update(querySingle)
                            downloadingMap.remove(querySingle.downloadUrl)
                            // The slot is freed before the next queued entity starts, so the map
                            // stays within three.
                            startNextWaitingTask("onDownloadChanged")
                            commitCompleted(querySingle)
                        }
                        // A failed download leaves downloadingMap, and the freed slot goes to the
                        // first waiting entity.
                        Download.STATE_FAILED -> {
                            querySingle.state = DownloadC.APP_STATE_FAILED
                            querySingle.bytesDownloaded = download.bytesDownloaded
                            querySingle.percentDownloaded = download.percentDownloaded
                            downloadDao.update(querySingle)
                            // A queued entity is started only when the failed one really held a
                            // slot; otherwise a failure outside the map would push the map over
                            // three.
                            if (downloadingMap.remove(querySingle.downloadUrl) != null) {
                                startNextWaitingTask("onDownloadChanged")
                            }
                        }
                        else -> {}
                    }
                    // Every state whose entity row exists, including downloading and other states,
                    // is posted back to the UI.
                    EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(querySingle)))
                }
            }
        disposable.isDisposed
        log("onDownloadChanged,download=${download.state},download.name=${download.request.data}")
    }

    /**
     * Toggles one entity. If it holds a slot it is paused and the first queued entity replaces it.
     * Otherwise, with all three slots taken, the oldest entry in insertion order is evicted and
     * requeued so the new entity can start.
     */
    @Synchronized
    override fun playOrPause(downloadEntity: DownloadEntity) {
        if (downloadingMap.containsKey(downloadEntity.downloadUrl)) {
            log("--playOrPause已经在现在集合中，执行暂停" + downloadEntity.episodeName)
            stopDownloadTask(downloadEntity)
        } else {
            if (downloadingMap.size >= 3) {
                val elementAt = downloadingMap.keys.elementAt(0)
                downloadingMap.get(elementAt)?.let {
                    downloadingMap.remove(elementAt)
                    requeueDownloadTask(it)
                }
            }
            downloadingMap.put(downloadEntity.downloadUrl!!, downloadEntity)
            startDownloadTask("playOrPause",downloadEntity)
        }
        startUiTimer()
    }

    /**
     * Emits a single list with every entity in the queued, downloading, starting, failed or
     * stopped state, or an empty list, and only while the emitter is not disposed.
     */
    fun queryUnFinishTask(it: ObservableEmitter<ArrayList<DownloadEntity>>?) {
        var toDownloadList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED, DownloadC.APP_STATE_DOWNLOADING, DownloadC.APP_STATE_START_DOWNLOAD, DownloadC.APP_STATE_FAILED, DownloadC.APP_STATE_STOPPED)
        if (toDownloadList.isNullOrEmpty()) {
            if (it != null && !it.isDisposed) {
                it.onNext(ArrayList())
            }
            return
        }

        if (it != null && !it.isDisposed) {
            it.onNext(toDownloadList as ArrayList<DownloadEntity>)
        }
    }

    /**
     * Restores work after launch, once per instance. Entities left downloading or starting are
     * moved back to queued, the first three queued fill a cleared map, all ExoPlayer downloads get
     * a stop reason, and then only the chosen ones are started again.
     */
    @Synchronized
    override fun resumeFirst() {
        if (isResumed) return
        isResumed = true

        //downloading or queued back to waiting
        val downloadingOrQueue = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING, DownloadC.APP_STATE_START_DOWNLOAD)
        if (!downloadingOrQueue.isNullOrEmpty()) {
            downloadingOrQueue.forEach {
                it.state = DownloadC.APP_STATE_QUEUED
                downloadDao.update(it)
            }
        }

        //waiting
        var waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (waitingList.isNullOrEmpty()) {
            return
        }
        downloadingMap.clear()
        // Example: five queued entities fill the map with items 0, 1 and 2; items 3 and 4 stay
        // queued for later free slots.
        if (waitingList.size <= 3) {
            waitingList?.forEach {
                downloadingMap.put(it.downloadUrl!!, it)
            }
        } else {
            downloadingMap.put(waitingList!![0].downloadUrl!!, waitingList!![0])
            downloadingMap.put(waitingList!![1].downloadUrl!!, waitingList!![1])
            downloadingMap.put(waitingList!![2].downloadUrl!!, waitingList!![2])
        }
        // Runs after the map is rebuilt and before the restarts, so downloads outside the chosen
        // three stay stopped.
        stopAllTask()
        downloadingMap.values.forEach {
            startDownloadTask("resumeFirst",it)
        }

        startUiTimer()
    }

    /**
     * Tops the map up to three slots from the queued list, taking as many entries from its front
     * as there are free slots. For example, with one slot in use and five queued, entries 0 and 1
     * are added. When three slots are already in use, no branch matches and nothing starts.
     */
    @Synchronized
    override fun resumeTask() {
        var waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (waitingList.isNullOrEmpty()) {
            return
        }
        when (downloadingMap.size) {
            0 -> {
                if (waitingList.size <= 3) {
                    waitingList?.forEach {
                        downloadingMap.put(it.downloadUrl!!, it)
                    }
                } else {
                    downloadingMap.put(waitingList!![0].downloadUrl!!, waitingList!![0])
                    downloadingMap.put(waitingList!![1].downloadUrl!!, waitingList!![1])
                    downloadingMap.put(waitingList!![2].downloadUrl!!, waitingList!![2])
                }
                downloadingMap.values.forEach {
                    startDownloadTask("resumeTask",it)
                }
                startUiTimer()
            }
            1 -> {
                if (waitingList.size <= 2) {
                    waitingList?.forEach {
                        downloadingMap.put(it.downloadUrl!!, it)
                    }
                } else {
                    downloadingMap.put(waitingList!![0].downloadUrl!!, waitingList!![0])
                    downloadingMap.put(waitingList!![1].downloadUrl!!, waitingList!![1])
                }
                // Loops over the whole map, so entities that already held a slot also go through
                // startDownloadTask again.
                downloadingMap.values.forEach {
                    startDownloadTask("resumeTask",it)
                }
                startUiTimer()
            }
            2 -> {
                if (waitingList.size == 1) {
                    waitingList?.forEach {
                        downloadingMap.put(it.downloadUrl!!, it)
                    }
                } else {
                    downloadingMap.put(waitingList!![0].downloadUrl!!, waitingList!![0])
                }
                downloadingMap.values.forEach {
                    startDownloadTask("resumeTask",it)
                }
                startUiTimer()
            }
        }
    }

    /**
     * Turning on restarts the timer only when it was off. Turning off just rechecks ExoPlayer, so
     * the timer keeps running while any download is active.
     */
    override fun setSendTimer(open: Boolean) {
        if (open) {
            if (!mSendTimer) {
                mSendTimer = true;
                startUiTimer()
            }
        } else {
            checkSendTimer()
        }
    }

    /**
     * Acts only when the requested value differs from mSendTimer. The flag is set to true before
     * startUiTimer runs, because that method returns early while the flag is false.
     */
    fun setSendTimerInner(open: Boolean) {
        if (mSendTimer) {
            if (!open) {
                mSendTimer = false;
                destoryUiTimer();
            }
        } else {
            if (open) {
                mSendTimer = true;
                startUiTimer();
            }
        }
    }

    /**
     * Always reports no unfinished task, whatever the database holds.
     */
    override fun hasUnFinishTask(): Boolean {
        return false
    }
}
