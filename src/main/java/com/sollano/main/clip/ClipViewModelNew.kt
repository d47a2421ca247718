package com.sollano.main.clip

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import com.hpplay.common.utils.FileUtil
import com.sollano.common.Constants
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.repository.Result
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.m3u8download.clip.ClipApp
import com.sollano.m3u8download.manager.IPrepareListener
import com.sollano.main.R
import com.sollano.main.clip.bean.ClipPageResponse
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.main.clip.bean.ShortVideoResponse
import com.sollano.main.repository.HomeRepository
import com.sollano.main.utils.ClipUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onCleared destroys the ad objects held by videoList items and cancels uiScope, which ends every
 * coroutine launched here.
 */
class ClipViewModelNew : ViewModel() {

    companion object {
        const val TAG = "ClipViewModelNew"
        /**
         * The inclusive range CLIP_AD_ID_START..CLIP_AD_ID_END spans five ids, and initAd looks
         * each one up in the ad database.
         */
        const val CLIP_AD_ID_START = 1600000010L
        const val CLIP_AD_ID_END = 1600000014L
    }

    /**
     * Under a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Receives 1 once the page range is known, and null if the range request fails.
     */
    val pagerData = MutableLiveData<Int>()
    /**
     * fetchVideoMore posts 2 here on every exit path except the early return for a duplicate
     * request.
     */
    val uiRefreshData = MutableLiveData<Int>()
    /**
     * Holds the first page, with its ad slots, or null after any failure.
     */
    val videoData = MutableLiveData<ArrayList<NewClipInfo>?>()
    val moreVideoData = MutableLiveData<ArrayList<NewClipInfo>?>()
    /**
     * Collects every item shown so far, ad placeholders included, across the first page and all
     * later pages.
     */
    var videoList = ArrayList<NewClipInfo>()

    private val homeRepository by lazy { HomeRepository.instance }

    /**
     * Holds the page that fetchVideoMore is currently requesting, or -1 when no request is
     * running.
     */
    var requestIngPage = -1
    /**
     * Counts only non-preload ad loads that are still in flight.
     */
    var count = AtomicInteger(0)
    /**
     * Loaded ads are appended by loadAd's success callback and taken from the front by fetchAd.
     */
    var adList = ArrayList<AdUtils>()
    /**
     * Round-robin index into adIdList, advanced by fetchAdId.
     */
    var currentAdId = AtomicInteger(0)
    /**
     * Holds the ad ids from initAd's range whose database entry has a non-empty advertiser list.
     */
    var adIdList = ArrayList<Long>()

    /**
     * stopOtherTask compares these URLs with download request ids, drops the completed ones, and
     * starts downloads for the rest.
     */
    var toDownUrlList = ArrayList<String>()

    /**
     * The listener callbacks only log, so a failed prepare is not reported to any caller.
     */
    private fun downloadVideo(url: String) {
        ClipApp.getDownloadTracker().startDownload(url, url, object : IPrepareListener {
            override fun onPrepareError() {
                LogCat.d("playVideo onPrepareError")
            }

            override fun onPrepareSuccess() {
                LogCat.d("playVideo onPrepareSuccess")
            }
        })
    }

    /**
     * The index is advanced before it is read, so with three ids the calls return indices 1, 2, 0,
     * 1 and so on. Index 0 is reached only after a wrap. Returns -1000 when no ids are known.
     */
    private fun fetchAdId(): Long {
        if (adIdList.isEmpty()) {
            return -1000
        }
        if (currentAdId.get() >= adIdList.size - 1) {
            currentAdId.set(0)
        } else {
            currentAdId.incrementAndGet()
        }
        // Clamps the index into range; any value that is not positive falls back to 0.
        var finalIndex = 0
        val cur = currentAdId.get()
        if (cur > adIdList.size - 1) {
            finalIndex = adIdList.size - 1
        } else if (cur > 0) {
            finalIndex = cur
        }
        return adIdList[finalIndex]
    }

    /**
     * Adds the clip URL for an in-range item that has an id and ignores positions out of range.
     */
    private fun fetchToDownIds(
        adapterInfoList: ArrayList<NewClipInfo>, position: Int, second: Boolean = false
    ) {
        if (position < 0 || position >= adapterInfoList.size) return
        val item = adapterInfoList[position]
        if (!TextUtils.isEmpty(item.id)) {
            toDownUrlList.add(ClipUtils.fetchVideoUrl(item.id))
        } else if (second) {
            LogCat.d("ClipViewModelNew 对于第二个下载，如果是广告,就下载其下面一个")
            fetchToDownIds(adapterInfoList, position + 1)
        }
    }

    /**
     * Mutates videoList in place and returns it. When adIdList is empty, the list comes back
     * unchanged.
     */
    private fun insertAd(videoList: ArrayList<NewClipInfo>?, isFirstP: Boolean): ArrayList<NewClipInfo>? {
        if (adIdList.isEmpty()) {
            return videoList
        }
        // A null list, or one with fewer than five items, gets no interleaving. A later page gets
        // one ad slot at the front; the first page gets none.
        if (videoList.isNullOrEmpty() || videoList.size < 5) {
            if (!isFirstP) {
                videoList?.add(0, NewClipInfo(NewClipInfo.TYPE_AD))
            }
            return videoList
        }

        // An ad slot goes after every fifth video
        val indexList = ArrayList<Int>()

        // Items at indices 4, 9, 14 and so on produce targets 5, 10, 15, so one slot follows every
        // fifth video.
        videoList.indices.forEach {
            if (it % 5 == 4) {
                indexList.add(it + 1)
            }
        }
        // Each insert shifts later positions by one, so index adds the count already inserted.
        // With 12 videos, targets 5 and 10 become 5 and 11, and the list grows to 14.
        var index = 0
        indexList.forEach { realIndex ->
            videoList.add(realIndex + index, NewClipInfo(NewClipInfo.TYPE_AD))
            index += 1
        }
        return videoList
    }

    /**
     * When isPreload is false, count tracks loads in flight and is decremented on either callback,
     * so loadAdSingle can cap concurrent loads at 5. Loads started with isPreload true are not
     * counted.
     */
    private fun loadAd(adContentEntity: AdContentEntity?, isPreload: Boolean) {
        if (adContentEntity == null) {
            return
        }
        if (adContentEntity.advertises.isNullOrEmpty()) {
            return
        }
        // Preloads are left out of count so they do not block loadAdSingle's cap.
        if (!isPreload) {
            count.incrementAndGet()
        }
        val adUtils = AdUtils()
        // The copy keeps only advertising_id, advertisers and req_timeout, and fixes template at
        // 2.
        val entity = AdContentEntity()
        entity.template = 2
        val list = java.util.ArrayList<AdInfoEntity>()
        adContentEntity.advertises?.forEach {
            val entity = AdInfoEntity()
            entity.advertising_id = it.advertising_id
            entity.advertisers = it.advertisers
            entity.req_timeout = it.req_timeout
            list.add(entity)
        }
        entity.advertises = list
        adUtils.loadMultipleAd(entity, object : OnLoadAdCallback() {
            override fun onAdLoadFailed(errorCode: Int) {
                LogCat.d("ClipViewModelNew 广告加载失败 $errorCode")
                if (!isPreload) {
                    count.decrementAndGet()
                }
            }

            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                LogCat.d("ClipViewModelNew 广告加载完成")
                // This AdUtils is what fetchAd later hands out.
                adList.add(adUtils)
                if (!isPreload) {
                    count.decrementAndGet()
                }
            }
        })
    }

    /**
     * Returns without loading once five counted loads are pending. Otherwise it queries the next
     * round-robin id off the main thread and loads it.
     */
    private fun loadAdSingle() {
        if (count.get() >= 5) {
            return
        }
        uiScope.launch(Dispatchers.Default) {
            val adDb = RoomDatabaseUtils.getInstance().adContentDao()
            val adC = adDb.query(fetchAdId())
            loadAd(adC, false)
        }
    }

    /**
     * Stores page as the committed page only after the server answers it with errorcode 0.
     */
    private fun realCommitCurrentPage(page: Int) {
        // On an error or a nonzero errorcode, netCurrentPage stays as it was, so the next
        // commitCurrentPage call sends the request again.
        uiScope.launch(Dispatchers.Main) {
            val pageResponse = withContext(Dispatchers.IO) {
                homeRepository.getVideoPage(page)
            }
            if (pageResponse is Result.Error) {
                return@launch
            }
            val pageContent = (pageResponse as Result.Success<ClipPageResponse>).data
            if (pageContent.errorcode != 0) {
                return@launch
            }
            SPUtils.getInstance().netCurrentPage = page
        }
    }

    /**
     * The cursor scan runs on the io scheduler and removes only downloads stopped with
     * CLIP_STOP_REASON; its errors are swallowed by the empty handler.
     */
    private fun removeClipData() {
        try {
            Observable.create<Int> {
                val downloadIndex: DownloadIndex = ClipApp.getDownloadManager().downloadIndex
                val downloadCursor = downloadIndex.getDownloads()
                if (downloadCursor != null) {
                    val totalCount = downloadCursor.count
                    for (index in 0 until totalCount) {
                        downloadCursor.moveToPosition(index)
                        val download = downloadCursor.download
                        if (download != null) {
                            val downloadRequest = download.request
                            if (downloadRequest != null) {
                                if (download.stopReason == Constants.CLIP_STOP_REASON && !TextUtils.isEmpty(downloadRequest.id)) {
                                    ClipApp.getDownloadManager().removeDownload(downloadRequest.id)
                                }
                            }
                        }
                    }
                    downloadCursor.close()
                }
            }.subscribeOn(Schedulers.io()).subscribe({}, {}).isDisposed
            // Runs on the calling thread right after subscribing, without waiting for the removals
            // above to finish.
            val cacheDir = File(ClipApp.downloadDirectory, "clip_downloads")
            FileUtil.deleteAllChildFile(cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopOtherTask() {
        val downloadIndex: DownloadIndex = ClipApp.getDownloadManager().downloadIndex
        val downloadCursor = downloadIndex.getDownloads()
        if (downloadCursor != null) {
            val totalCount = downloadCursor.count
            for (index in 0 until totalCount) {
                downloadCursor.moveToPosition(index)
                val download = downloadCursor.download
                if (download != null) {
                    val downloadRequest = download.request
                    if (downloadRequest != null) {
                        val id = downloadRequest.id
                        if (id != null) {
                            if (toDownUrlList.contains(id)) {
                                if (download.state == Download.STATE_COMPLETED) {
                                    toDownUrlList.remove(id)
                                }
                                continue
                            }
                            if (download.state == Download.STATE_STOPPED
                                || download.state == Download.STATE_COMPLETED
                                || download.state == Download.STATE_FAILED
                            ) {
                                continue
                            }
                            ClipApp.getDownloadManager().setStopReason(id, Constants.CLIP_STOP_REASON)
                        }
                    }
                }
            }
            downloadCursor.close()
            // Starts the remaining wanted URLs once the cursor is closed.
            toDownUrlList.forEach {
                downloadVideo(it)
            }
        }
    }

    /**
     * With start 3 and end 7, a current page of 5 returns true and a current page of 1 is reset to
     * 3. A current page of 8 triggers a request for page 8 and stores the returned range. Returns
     * false only when that request fails or reports a nonzero errorcode.
     */
    suspend fun checkCurrentPage(): Boolean {
        val netCurrentPage = SPUtils.getInstance().currentPage
        val endPage = SPUtils.getInstance().endPage
        val startPage = SPUtils.getInstance().startPage
        if (startPage <= netCurrentPage && endPage >= netCurrentPage) {
            return true
        }
        if (netCurrentPage <= endPage) {
            SPUtils.getInstance().currentPage = startPage
            return true
        }
        val pageResponse = withContext(Dispatchers.IO) {
            homeRepository.getVideoPage(netCurrentPage)
        }
        if (pageResponse is Result.Error) {
            return false
        }
        val pageContent = (pageResponse as Result.Success<ClipPageResponse>).data
        if (pageContent.errorcode != 0) {
            return false
        }
        SPUtils.getInstance().startPage = pageContent.startPage
        SPUtils.getInstance().endPage = pageContent.endPage
        SPUtils.getInstance().currentPage = pageContent.startPage
        return true
    }

    /**
     * A null or empty list returns before removeClipData, so no downloads or cache files are
     * removed.
     */
    fun clearData(infoList: ArrayList<NewClipInfo>?) {
        if (infoList.isNullOrEmpty()) {
            return
        }
        infoList.forEach {
            (it.adUtils)?.destroy()
        }
        removeClipData()
    }

    /**
     * The committed page is one less than currentPage, with a floor of 1: currentPage 4 commits 3,
     * and currentPage 0 or 1 commits 1. A request is sent only when nothing is committed yet (-1)
     * or the page differs.
     */
    fun commitCurrentPage() {
        val netCurrentPage = SPUtils.getInstance().netCurrentPage
        val currentPage = SPUtils.getInstance().currentPage
        var page = 1
        if (currentPage > 1) {
            page = currentPage - 1
        }
        if (netCurrentPage == -1) {
            realCommitCurrentPage(page)
        } else if (page != netCurrentPage) {
            realCommitCurrentPage(page)
        }
    }

    /**
     * Returns the oldest loaded ad and tops the pool back up. If three ads remain after the
     * removal, loadAdSingle is called twice. An empty pool triggers four loads and returns null.
     */
    fun fetchAd(): AdUtils? {
        if (adList.isNotEmpty()) {
            val ad = adList.removeAt(0)

            if (adList.size < 5) {
                repeat(5 - adList.size) {
                    loadAdSingle()
                }
            }
            return ad
        } else {
            repeat(4) {
                loadAdSingle()
            }
            return null
        }
    }

    /**
     * A stored range with both bounds positive skips the network call. If not, page 0 is
     * requested, and its range is saved.
     */
    fun fetchPager() {
        uiScope.launch(Dispatchers.Main) {
            val startPage = SPUtils.getInstance().startPage
            val endPage = SPUtils.getInstance().endPage
            if (startPage > 0 && endPage > 0) {
                pagerData.postValue(1)
                return@launch
            }
            val pageResponse = withContext(Dispatchers.IO) {
                homeRepository.getVideoPage(0)
            }
            if (pageResponse is Result.Error) {
                pagerData.postValue(null)
                return@launch
            }
            val pageContent = (pageResponse as Result.Success<ClipPageResponse>).data
            // For a nonzero errorcode, null goes to videoData and pagerData is left unposted.
            if (pageContent.errorcode != 0) {
                videoData.postValue(null)
                return@launch
            }
            SPUtils.getInstance().startPage = pageContent.startPage
            SPUtils.getInstance().endPage = pageContent.endPage
            pagerData.postValue(1)
        }
    }

    /**
     * Each failure posts null to videoData. On success, the page advances and videoList is
     * replaced with the new data.
     */
    fun fetchVideoFirst() {
        uiScope.launch(Dispatchers.Main) {
            if (!AppUtils.isConnected()) {
                videoData.postValue(null)
                return@launch
            }

            if (!checkCurrentPage()) {
                videoData.postValue(null)
                return@launch
            }

            val videoResponse = withContext(Dispatchers.IO) {
                homeRepository.getVideoList()
            }

            if (videoResponse is Result.Error) {
                videoData.postValue(null)
                return@launch
            }
            val videoContent = (videoResponse as Result.Success<ShortVideoResponse>).data
            if (videoContent.errorcode != 0) {
                videoData.postValue(null)
                return@launch
            }

            val data = videoContent.info
            if (data.isNullOrEmpty()) {
                videoData.postValue(null)
                return@launch
            }

            SPUtils.getInstance().addCurrentPage()

            videoList.clear()
            // The return value is ignored because insertAd mutates data in place, so the posted
            // list already contains the ad slots.
            insertAd(data, true)
            videoList.addAll(data)

            videoData.postValue(data)
        }
    }

    /**
     * When the device is offline, an alert is shown along with the null result.
     */
    fun fetchVideoMore() {
        uiScope.launch(Dispatchers.Main) {
            if (!AppUtils.isConnected()) {
                moreVideoData.postValue(null)
                uiRefreshData.postValue(2)
                AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                return@launch
            }

            if (!checkCurrentPage()) {
                uiRefreshData.postValue(2)
                moreVideoData.postValue(null)
                return@launch
            }

            val currentPage = SPUtils.getInstance().currentPage
            // A second call for a page already being requested returns without posting anything.
            if (requestIngPage == currentPage) {
                return@launch
            }
            requestIngPage = currentPage

            val videoResponse = withContext(Dispatchers.IO) {
                homeRepository.getVideoList()
            }
            // The guard is cleared before the result is checked, so a failed page can be requested
            // again.
            requestIngPage = -1

            uiRefreshData.postValue(2)

            if (videoResponse is Result.Error) {
                moreVideoData.postValue(null)
                return@launch
            }
            val videoContent = (videoResponse as Result.Success<ShortVideoResponse>).data
            if (videoContent.errorcode != 0) {
                moreVideoData.postValue(null)
                return@launch
            }

            val data = videoContent.info
            if (data.isNullOrEmpty()) {
                moreVideoData.postValue(null)
                return@launch
            }

            SPUtils.getInstance().addCurrentPage()

            // As a later page, a list with fewer than five items still gets one ad slot at the
            // front.
            insertAd(data, false)

            videoList.addAll(data)

            moreVideoData.postValue(data)
        }
    }

    /**
     * Probes all five ids on a background dispatcher, records each one that has advertisers, and
     * preloads one ad per recorded id.
     */
    fun initAd() {
        uiScope.launch(Dispatchers.Default) {
            val adDb = RoomDatabaseUtils.getInstance().adContentDao()
            val range = CLIP_AD_ID_START..CLIP_AD_ID_END
            for (i in range) {
                val adC = adDb.query(i)
                if (adC != null) {
                    if (!adC.advertises.isNullOrEmpty()) {
                        if (!adIdList.contains(i)) {
                            adIdList.add(i)
                        }
                        loadAd(adC, true)
                    }
                }
            }

            // Fill up to five preloaded ads using the first available ad id
            if (adIdList.size in 1..4) {
                // With two ids found, adIdList[0] is loaded three more times, for five preloads in
                // total. With zero or five ids, no top-up happens.
                for (j in 0 until 5 - adIdList.size) {
                    val adC = adDb.query(adIdList[0])
                    loadAd(adC, true)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogCat.d("ClipViewModelNew: onCleared")
        videoList.forEach {
            (it.adUtils)?.destroy()
        }

        uiScope.cancel()
    }

    /**
     * For position 3, items 2, 4 and 5 are wanted; if item 5 has no id, item 6 is taken in its
     * place. The current item itself is never queued.
     */
    fun preLoadVideo(adapterInfoList: java.util.ArrayList<NewClipInfo>?, position: Int) {
        if (adapterInfoList == null) {
            return
        }
        toDownUrlList.clear()
        fetchToDownIds(adapterInfoList, position - 1)
        fetchToDownIds(adapterInfoList, position + 1)
        fetchToDownIds(adapterInfoList, position + 2, true)
        stopOtherTask()
        // Resumes the download manager after the stop reasons have been set, so the wanted
        // downloads can proceed.
        ClipApp.getDownloadManager().resumeDownloads()
    }

    /**
     * Sets CLIP_STOP_REASON on every download that has a request id, whatever its state, which
     * makes all of them candidates for removeClipData.
     */
    fun stopAllTask() {
        val downloadIndex: DownloadIndex = ClipApp.getDownloadManager().downloadIndex
        val downloadCursor = downloadIndex.getDownloads()
        if (downloadCursor != null) {
            val totalCount = downloadCursor.count
            for (index in 0 until totalCount) {
                downloadCursor.moveToPosition(index)
                val download = downloadCursor.download
                if (download != null) {
                    val downloadRequest = download.request
                    if (downloadRequest != null) {
                        val id = downloadRequest.id
                        if (id != null) {
                            ClipApp.getDownloadManager().setStopReason(id, Constants.CLIP_STOP_REASON)
                        }
                    }
                }
            }
            downloadCursor.close()
        }
    }
}
