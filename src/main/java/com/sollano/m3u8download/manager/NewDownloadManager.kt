/*
 * Keeps at most three downloads running at once on ExoPlayer's DownloadManager, using the database
 * rows as the record of each task's app-level state. Public calls such as playOrPause, insetTask,
 * resumeFirst and resumeTask fill or free slots in downloadingMap, write the new state through the
 * DAO, post a sticky DownloadEvent, and then ask the tracker to start or set a stop reason. When a
 * slot frees through completion, failure, pause or a failed prepare, the first queued row from the
 * DAO is promoted into it. A one-second main-thread timer copies ExoPlayer progress into the rows,
 * computes speed and posts the rows, and it runs only while ExoPlayer reports an active download.
 */
package com.sollano.m3u8download.manager

import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.c.DownloadC
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.phone.DownloadApp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * Listens to ExoPlayer's DownloadManager and implements IManager; one instance is shared through
 * getInstance.
 */
class NewDownloadManager : DownloadManager.Listener, IManager {
    /**
     * Tasks that hold one of the three slots, keyed by downloadUrl, which is also the ExoPlayer
     * request id; insertion order matters because the first key is the one evicted in playOrPause
     * and returned by getRunningTask.
     */
    var downloadingMap:LinkedHashMap<String,DownloadEntity>
    val downloadDao = AppDownloadDb.getInstance().downloadDao()
    private var uiDisposable: Disposable?=null
    private var analyseBi:AnalyseBi? = AnalyseBi()
    /**
     * Gate for the progress timer: startUiTimer returns at once while this is false, and
     * setSendTimerInner flips it as ExoPlayer downloads start and stop.
     */
    private var mSendTimer = true
    companion object{
        const val TAG = "NewDownloadManager"
        private var INSTANCE: NewDownloadManager? =null
        private var mDownloadManager: DownloadManager = DownloadApp.downloadManager
        /**
         * Double-checked lazy creation; the first call also runs init, which registers the
         * instance as a listener on the shared DownloadManager.
         */
        fun getInstance():NewDownloadManager{
            if(INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = NewDownloadManager()
                    }
                    return INSTANCE as NewDownloadManager
                }
            }
            return INSTANCE as NewDownloadManager
        }
    }

    init {
        mDownloadManager.addListener(this)
        downloadingMap = linkedMapOf()
    }
    /**
     * 发送进度消息
     */
    private fun startUiTimer(){
        // Any running interval is disposed first, so repeated calls never leave two timers posting
        // at once.
        if(!mSendTimer) return
        destoryUiTimer()
        // Ticks at once and then every second on the main thread, so the DAO calls and EventBus
        // posts below run there.
        uiDisposable = Observable.interval(0,1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long) {
                    // Rows just handed to the tracker are matched to ExoPlayer's stored download
                    // by URL; once ExoPlayer reports STATE_DOWNLOADING the row is promoted, and
                    // later ticks handle it in downingTimer instead. Rows with no stored download
                    // are skipped and left out of the event.
                    val taskList = downloadDao.queryByState( DownloadC.APP_STATE_START_DOWNLOAD)
                    val datas = arrayListOf<DownloadEntity>()
                    if (!taskList.isNullOrEmpty()) {
                        val downloadIndex = mDownloadManager.downloadIndex
                        for (taskEntity in taskList) {
                            val downloadUrl = taskEntity.downloadUrl ?: continue
                            val download = downloadIndex.getDownload(downloadUrl)
                            if (download != null) {
                                if(download.state == Download.STATE_DOWNLOADING){
                                    taskEntity.state = DownloadC.APP_STATE_DOWNLOADING
                                }
                                taskEntity.bytesDownloaded = download.bytesDownloaded

                                taskEntity.percentDownloaded = download.percentDownloaded
                                AppDownloadDb.getInstance().downloadDao().update(taskEntity)
                                datas.add(taskEntity)
                            }
                        }
                    }
                    //每隔1秒 开始计算速度
                    downingTimer(datas)
                    // The event is sticky, so a screen that subscribes later still gets the last
                    // progress list; datas holds the rows refreshed above plus those that
                    // downingTimer appends.
                    EventBus.getDefault().postSticky(DownloadEvent(datas))

                }

            })
    }

    /**
     * Does nothing when no timer is running; clearing the field lets a later startUiTimer begin
     * from a clean state.
     */
    private fun destoryUiTimer(){
        if (uiDisposable != null) {
            uiDisposable!!.dispose()
            uiDisposable = null
        }

    }
    /**
     * ExoPlayer calls this for each state change. It first re-checks whether the progress timer
     * should run, then moves to the main thread before it touches the database and the slot map.
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        checkSendTimer()
        // Rows are looked up by request id, so a download without one cannot be matched to a row.
        if(TextUtils.isEmpty(download.request.id)) return
        val dispose = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<Int> {
            val downloadEntity =
                AppDownloadDb.getInstance().downloadDao().querySingle(download.request.id)
            if (downloadEntity != null) {
                when (download.state) {
                    Download.STATE_COMPLETED -> {
                        //缓存完成
                        downloadEntity.state = DownloadC.APP_STATE_COMPLETED
                        downloadEntity.bytesDownloaded = download.bytesDownloaded
                        // The final byte count is stored as the content length, so the row's
                        // length equals what was actually written.
                        downloadEntity.contentLength = download.bytesDownloaded
                        downloadEntity.percentDownloaded= download.percentDownloaded
                        //成功了，就更新数据库
                        downloadDao.update(downloadEntity)
                        // The slot is freed before the next task is promoted, so the map never
                        // goes past three entries at this point.
                        downloadingMap.remove(downloadEntity.downloadUrl)
                        //继续下一条
                        startNextWaitingTask("onDownloadChanged")
                        commitCompleted(downloadEntity)
                    }
                    Download.STATE_FAILED ->{
                        downloadEntity.state = DownloadC.APP_STATE_FAILED
                        downloadEntity.bytesDownloaded = download.bytesDownloaded
                        downloadEntity.percentDownloaded= download.percentDownloaded
                        downloadDao.update(downloadEntity)
                        // A queued task is started only if this one still held a slot; a failure
                        // on a task that was already evicted or paused would otherwise add a
                        // fourth entry to the map.
                        if(downloadingMap.remove(downloadEntity.downloadUrl) != null){
                            startNextWaitingTask("onDownloadChanged")
                        }

                    }

                }

                // In any other state the row is only republished as it is, so the UI still
                // refreshes on every callback for a known download.
                EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(downloadEntity)))

            }
        })
        if(dispose.isDisposed){

        }
        Log.e(Companion.TAG, "onDownloadChanged,download=" + download.state+",download.name="+download.request.data);
    }

    /**
     * 手动暂停或者 开始 一条任务
     */
    @Synchronized
    override fun playOrPause(downloadEntity: DownloadEntity) {
        // A task that already holds a slot is paused; any other task is started and takes a slot.
        if(downloadingMap.containsKey(downloadEntity.downloadUrl)){
            Log.e(Companion.TAG, "--playOrPause已经在现在集合中，执行暂停"+downloadEntity.episodeName);
            stopDownloadTask(downloadEntity)

        }else{
            // When all three slots are in use, the oldest entry by insertion order goes back to
            // the queue. Example: with slots A, B and C, starting D makes A queued and stopped,
            // leaving B, C and D.
            if(downloadingMap.size >= 3){
                val firstKey = downloadingMap.keys.elementAt(0)
                val firstTask = downloadingMap.get(firstKey)
                if (firstTask != null) {
                    downloadingMap.remove(firstKey)
                    requeueDownloadTask(firstTask)
                }
            }
            // A non-null downloadUrl is required here; a row without one throws.
            downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
            startDownloadTask("playOrPause",downloadEntity)
        }
        // This runs on both paths, and startUiTimer returns early while mSendTimer is false.
        startUiTimer()
    }

    /**
     * Reports the finished task through AnalyseBi, and does nothing when that field is null.
     */
    private fun commitCompleted(downloadEntity: DownloadEntity){
        //下载完成后的上报
        analyseBi?.commitCompleted(downloadEntity)
    }

    /**
     * 开始一条任务
     */
    /**
     * Gives a freed slot to the first waiting task (state 0), if any.
     */
    private fun startNextWaitingTask(frome:String){
        // The DAO's list order decides which queued task goes next; only the first one is started,
        // because the callers each free a single slot.
        val nextTaskList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if(!nextTaskList.isNullOrEmpty()){
            val next = nextTaskList[0]
            downloadingMap.put(next.downloadUrl!!,next)
            startDownloadTask(frome,next)
            startUiTimer()
        }
    }

    /**
     * Marks the row as handed to the tracker and publishes it before preparing, so the timer's
     * query by that state picks it up on the next tick. The frome argument only tags the log
     * lines.
     */
    private fun startDownloadTask(frome:String,downloadEntityT: DownloadEntity){
        Log.e(Companion.TAG, "startDownloadTask 要缓存的"+downloadEntityT.episodeName);
        downloadEntityT.state = DownloadC.APP_STATE_START_DOWNLOAD
        downloadDao.update(downloadEntityT)
        EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(downloadEntityT)))
        // The result arrives through the listener; success only logs, and progress tracking
        // depends on the timer finding the stored download.
        DownloadApp.downloadTracker.startDownload(downloadEntityT.downloadHeight,downloadEntityT.episodeName,downloadEntityT.downloadUrl!!,object : IPrepareListener {
            override fun onPrepareError(){
                Log.e(Companion.TAG, frome+" startDownloadTask 解析失败 "+downloadEntityT.episodeName);
                // If preparing the download fails, the slot is freed, the task is marked failed
                // (5) and the first waiting task takes the slot.
                downloadingMap.remove(downloadEntityT.downloadUrl!!)
                downloadEntityT.state = DownloadC.APP_STATE_FAILED
                downloadDao.update(downloadEntityT)
                EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(downloadEntityT)))
                startNextWaitingTask("onPrepareError")
            }

            override fun onPrepareSuccess() {
                Log.e(Companion.TAG, frome+" startDownloadTask 解析成功 "+downloadEntityT.episodeName);
            }

        })
    }



    /**
     * 停止正在下载的任务,将执行下一条任务
     */
    private fun stopDownloadTask(downloadEntityT: DownloadEntity){
        // Unlike a requeue, the row is set to stopped, so queued-state queries never pick it up
        // again until the user starts it.
        downloadEntityT.state = DownloadC.APP_STATE_STOPPED
        downloadDao.update(downloadEntityT)
        EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(downloadEntityT)))
        Log.e(Companion.TAG, "--playOrPause 执行暂停"+downloadEntityT.episodeName);
        mDownloadManager.setStopReason(downloadEntityT.downloadUrl,DownloadC.DOWNLOAD_STOP)
        if(downloadEntityT.downloadUrl == null) return
        // Pausing frees one slot, which is filled at once from the first queued row.
        downloadingMap.remove(downloadEntityT.downloadUrl!!)
        //执行下一条任务
        val waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)

        if (!waitingList.isNullOrEmpty()) {
            val downloadEntity = waitingList[0]
            Log.e(Companion.TAG, "--playOrPause 执行暂停后 执行下一个任务name="+downloadEntity.episodeName);
            downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
            startDownloadTask("stopDownloadTask",downloadEntity)
        }
    }

    private fun stopAllTask(){
        // A null id makes ExoPlayer apply the stop reason to every download, not to a single one.
        mDownloadManager.setStopReason(null,DownloadC.DOWNLOAD_STOP)
    }
    /**
     * Called only for the eviction in playOrPause, where the caller has already removed the slot;
     * the row goes back to queued, so startNextWaitingTask or resumeTask can pick it up later.
     */
    private fun requeueDownloadTask(downloadEntityT: DownloadEntity){
        Log.e(Companion.TAG, " downloadEntityT = "+downloadEntityT.episodeName);
               downloadEntityT.state = DownloadC.APP_STATE_QUEUED
        downloadDao.update(downloadEntityT)

        EventBus.getDefault().postSticky(DownloadEvent(arrayListOf(downloadEntityT)))
        //停止任务
        mDownloadManager.setStopReason(downloadEntityT.downloadUrl,DownloadC.DOWNLOAD_STOP)
    }

    /**
     * 设置最开始执行三条缓存任务
     */
    @Synchronized
    override fun resumeFirst() {
        // Guards the start-up pass, so later calls do nothing for the life of this instance.
        if (isResumed) return
        isResumed = true

        //在开始前，将不是暂停的 强制暂停
        var taskList = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING,DownloadC.APP_STATE_START_DOWNLOAD)
        // Rows left in a running state are set back to queued, so they compete for slots again in
        // DAO order.
        if (!taskList.isNullOrEmpty()) {
            for (downloadEntity in taskList) {
                downloadEntity.state = DownloadC.APP_STATE_QUEUED
                downloadDao.update(downloadEntity)
            }

        }
        val waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (waitingList.isNullOrEmpty()) return
        // The map is rebuilt from scratch. Example: with five queued rows only the first three
        // enter it, and the other two stay queued.
        downloadingMap.clear()
        if(waitingList.size <= 3){
            for (downloadEntity in waitingList) {
                downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
            }
        }else{
            downloadingMap.put(waitingList[0].downloadUrl!!,waitingList[0])
            downloadingMap.put(waitingList[1].downloadUrl!!,waitingList[1])
            downloadingMap.put(waitingList[2].downloadUrl!!,waitingList[2])
        }
        // Every ExoPlayer download is halted before the chosen rows are started again, so only
        // those rows are passed to the tracker.
        stopAllTask()
        for (value in downloadingMap.values) {
            startDownloadTask("resumeFirst",value)
        }
        startUiTimer()
    }

    /**
     * 继续一条任务
     */

    @Synchronized
    override fun resumeTask(){
        // Fills the free slots up to three: an empty map takes up to three rows, one used slot
        // takes up to two, two used slots take one, and a full map matches no branch and changes
        // nothing.
        val waitingList = downloadDao.queryByState(DownloadC.APP_STATE_QUEUED)
        if (waitingList.isNullOrEmpty()) return
        //1个缓存中的，要继续1个，就是2个缓存中的
        //2个缓存中的，要继续1个，就是3个缓存中的
        //0个缓存中的，要继续1个，就是1个缓存中的
        when(downloadingMap.size){
            0->{
                if(waitingList.size <= 3){
                    for (downloadEntity in waitingList) {
                        downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
                    }
                }else{
                    downloadingMap.put(waitingList[0].downloadUrl!!,waitingList[0])
                    downloadingMap.put(waitingList[1].downloadUrl!!,waitingList[1])
                    downloadingMap.put(waitingList[2].downloadUrl!!,waitingList[2])
                }
                for (value in downloadingMap.values) {
                    startDownloadTask("resumeTask",value)
                }
                startUiTimer()
            }
            1->{
                if(waitingList.size <= 2){
                    for (downloadEntity in waitingList) {
                        downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
                    }
                }else{
                    downloadingMap.put(waitingList[0].downloadUrl!!,waitingList[0])
                    downloadingMap.put(waitingList[1].downloadUrl!!,waitingList[1])
                }
                // The loop covers every entry in the map, so tasks that already held a slot are
                // passed to startDownloadTask again as well.
                for (value in downloadingMap.values) {
                    startDownloadTask("resumeTask",value)
                }
                startUiTimer()
            }

            2->{
                // Example: with two slots used and four queued rows, only the first queued row is
                // added.
                if(waitingList.size == 1){
                    for (downloadEntity in waitingList) {
                        downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
                    }
                }else{
                    downloadingMap.put(waitingList[0].downloadUrl!!,waitingList[0])
                }
                for (value in downloadingMap.values) {
                    startDownloadTask("resumeTask",value)
                }
                startUiTimer()
            }
        }
    }

    /**
     * 主动插入一条任务
     */
    @Synchronized
    override fun insetTask(downloadEntity: DownloadEntity) {
        // The row is always stored. It takes a slot only when fewer than three are used; otherwise
        // it keeps the state it was inserted with until something promotes it.
        AppDownloadDb.getInstance().downloadDao().insert(downloadEntity)
        if(downloadingMap.size < 3){
            downloadingMap.put(downloadEntity.downloadUrl!!,downloadEntity)
            startDownloadTask("insetTask",downloadEntity)
            startUiTimer()
        }

    }

    /**
     * 硬盘数据中，是否有没进行完成的任务
     */
    override  fun hasUnFinishTask() : Boolean{
      // Always reports false, whatever rows are stored.
      return  false
    }

    /**
     * Set by resumeFirst; it is public and mutable, so code outside can read or reset it.
     */
    var isResumed = false
    /**
     * Runs on each timer tick, after the rows in the start-download state were refreshed. It
     * reconciles ExoPlayer's active downloads with the database, then computes a per-second speed
     * for rows in the downloading state and appends them to datas.
     */
    private fun downingTimer(datas:ArrayList<DownloadEntity>){
        //每隔1秒 开始计算速度
        var dbList = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING)

        // Each of these early returns skips fetchSpeed, so AnalyseBi gets speeds only when at
        // least one row and one ExoPlayer download are active.
        if(dbList.isNullOrEmpty()) return
        val downloads = DownloadApp.downloadManager.currentDownloads
        if (downloads.isEmpty()) return
        val downingList = arrayListOf<Download>()
        for (it in downloads) {
            if(it.state == Download.STATE_DOWNLOADING){
                downingList.add(it)
            }
        }
        if(downingList.isEmpty()) return
        //会慢一步回调，在这已经停止后，onDownloadChanged 延迟有时 监听不到 getStopReason 和 getState 还是 STATE_DOWNLOADING
        //所以要做 处理保证 map 的正确性
        for (it in downingList) {
            // A download with no matching row is left alone; only a row found in some other state
            // stops its download.
            val downloadEntity =
                downloadDao.querySingle(it.request.id)
            if(downloadEntity != null && downloadEntity.state != DownloadC.APP_STATE_DOWNLOADING && downloadEntity.state != DownloadC.APP_STATE_START_DOWNLOAD){
                //数据库中已不是下载中(2、3)的状态，移出集合并停止该下载
                downloadingMap.remove(it.request.id)
                Log.e(Companion.TAG, "downingTimer = "+downloadEntity.episodeName+",state="+downloadEntity.state)
                mDownloadManager.setStopReason(it.request.id,DownloadC.DOWNLOAD_STOP)
            }
            Log.e(Companion.TAG, "downingTimer name="+ Util.fromUtf8Bytes(it.request.data))

        }
        for (it in downloadingMap) {
            Log.e(Companion.TAG, "downingTimer episodeName="+it.value.episodeName)
        }
        val finalList = downloadDao.queryByState(DownloadC.APP_STATE_DOWNLOADING,DownloadC.APP_STATE_START_DOWNLOAD)

        if(!finalList.isNullOrEmpty()){
            finalList.forEach {
                Log.e(Companion.TAG, "downingTimer it"+it.episodeName)
            }
        }
        // Each downloading row is matched to an ExoPlayer download whose request id equals its
        // URL; a row with no active download is neither updated nor added to datas.
        for (value in dbList) {
            val iterator = downingList.iterator()
            while (iterator.hasNext()){
                val it = iterator.next()
                if(it.request.id == value.downloadUrl){
                    Log.e(Companion.TAG, "downingTimer=${it.bytesDownloaded}")
                    if(value.bytesDownloaded > 0){
                        // Ticks are one second apart, so the byte difference is bytes per second.
                        // Example: 2,000,000 stored and 2,300,000 now gives 300,000. A row
                        // promoted in this same tick already holds the current count, so it reads
                        // 0.
                        value.speed = it.bytesDownloaded - value.bytesDownloaded
                    }else{
                        // When no bytes are stored yet, a random value from 153,600 up to just
                        // under 256,000 is shown instead.
                        value.speed = (1024*150+Math.random()*100*1024).toLong()
                    }

                    value.bytesDownloaded = it.bytesDownloaded

                    value.percentDownloaded = it.percentDownloaded
                    downloadDao.update(value)
                    datas.add(value)

                }

            }

        }
        // AnalyseBi receives dbList, whose matched entries were updated in place above.
        analyseBi?.fetchSpeed(dbList)
    }

    /**
     * Removes both the row and ExoPlayer's download, but promotes no queued task into the freed
     * slot.
     */
    override fun deleteList(dataBean: DownloadEntity){
        downloadDao.delete(dataBean)
        if(!TextUtils.isEmpty(dataBean.downloadUrl)){
            mDownloadManager.removeDownload(dataBean.downloadUrl!!)
            downloadingMap.remove(dataBean.downloadUrl!!)
        }
    }
    /**
     * The timer should run exactly when ExoPlayer has a download in STATE_DOWNLOADING; this is
     * re-checked on every ExoPlayer change.
     */
    private fun checkSendTimer(){
        val downloads = mDownloadManager.getCurrentDownloads()
        val downingList = downloads.filter {
                it.state == Download.STATE_DOWNLOADING
            }
        if(downingList.isEmpty()){
            setSendTimerInner(false)
        }else{
            setSendTimerInner(true)
        }
    }

    override fun isDownloading(): Boolean {
        return downloadingMap.size > 0
    }
    /**
     * Turning the timer on restarts it only if it was off. Turning it off defers to
     * checkSendTimer, so the timer keeps running while a download is active.
     */
    override fun setSendTimer(sendTimer:Boolean) {
        if(sendTimer){
            if(!mSendTimer){
                mSendTimer = true
                startUiTimer()
            }
        }else{
            checkSendTimer()
        }
    }
    /**
     * Acts only when the value changes, so a repeated true neither restarts the interval nor
     * resets its tick.
     */
    fun setSendTimerInner(sendTimer:Boolean) {
        if(mSendTimer){
            if(!sendTimer){
                mSendTimer = false
                destoryUiTimer()
            }
        }else{
            if(sendTimer){
                mSendTimer = true
                startUiTimer()
            }
        }
    }
    /**
     * Returns the oldest slot holder by insertion order, or null when no slot is in use.
     */
    override fun getRunningTask():DownloadEntity? {
        if(downloadingMap.size > 0){
            val next = downloadingMap.keys.elementAt(0)
            return downloadingMap.get(next)
        }
        return null
    }
}
