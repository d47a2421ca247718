/*
 * Supplies a paged short-video feed for one category type, mixes ad placeholders into it, and
 * preloads nearby videos through the clip download manager. Page bounds and the current page are
 * stored per type through SPUtils. checkCurrentPage keeps the current page inside the stored range
 * before each list request, and each non-empty result advances it. Results reach the UI through
 * LiveData: fetchVideoFirst replaces the internal list, fetchVideoMore appends to it, and
 * fetchLongVideo later posts the items that gained long-video info. Requests run in coroutines on
 * uiScope with repository calls on the IO dispatcher, and onCleared destroys ads and cancels that
 * scope.
 */
package com.sollano.main.clip

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.offline.Download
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
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.main.repository.HomeRepository
import com.sollano.main.utils.ClipUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 类描述：短视频对应的数据管理
 */
class ClipOtherViewModel : ViewModel() {
    companion object {
        const val TAG = "ClipViewModelNew"

        // 5 个广告位，对应1600000010~1600000014
        const val CLIP_AD_ID_START = 1600000010L

        /**
         * Inclusive upper bound of the id range that adIdList scans.
         */
        const val CLIP_AD_ID_END = 1600000014L
    }

    /**
     * A SupervisorJob keeps a failure in one launched request from cancelling the others;
     * onCleared cancels the whole scope.
     */
    private val viewModelJob = SupervisorJob()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Receives 1 once page bounds are known, or null when the bounds request fails.
     */
    var pagerData = MutableLiveData<Int>() // 页码

    /**
     * fetchVideoMore posts 2 here whenever a load-more attempt ends, except when it returns early
     * as a duplicate request.
     */
    var uiRefreshData = MutableLiveData<Int>() // 刷新页面

    /**
     * Receives only the items whose longVideoInfo was just filled, with one post per matching
     * long-video entry.
     */
    var longVideoData = MutableLiveData<ArrayList<NewClipInfo>>() // 长视频的合集

    /**
     * Null signals that the first load failed, whether from no network, a failed page check, a
     * request error, a non-zero error code or an empty result.
     */
    var videoData = MutableLiveData<ArrayList<NewClipInfo>>() // 视频列表

    /**
     * Null signals a failed load-more, with the same causes as videoData.
     */
    var moreVideoData = MutableLiveData<ArrayList<NewClipInfo>>() // 更多视频列表

    /**
     * Holds every item shown so far, ad placeholders included, so that onCleared can destroy their
     * ads.
     */
    private var videoList = ArrayList<NewClipInfo>()

    private val homeRepository: HomeRepository by lazy {
        HomeRepository.instance
    }

    /**
     * Page of the load-more request in flight, or -1 when none is pending; it blocks a second
     * request for the same page.
     */
    private var requestIngPage = -1 // 正在请求的页码

    /**
     * Index into adIdList of the last id handed out, not a position in the video list.
     */
    private var currentAdId = AtomicInteger(0) // 当前广告在列表中的位置

    /**
     * Built once, on whichever thread first calls fetchAdId, so ad content saved later does not
     * change the set. It keeps, in ascending order, the ids in the range whose stored content has
     * at least one advertiser entry.
     */
    private val adIdList: ArrayList<Long> by lazy {
        val result = ArrayList<Long>()
        val adContentDao = RoomDatabaseUtils.getInstance().adContentDao()
        for (i in CLIP_AD_ID_START..CLIP_AD_ID_END) {
            val adContent = adContentDao.query(i)
            if (adContent != null && !adContent.advertises.isNullOrEmpty()
                && !result.contains(i)
            ) {
                result.add(i)
            }
        }
        result
    }

    /**
     * Round-robin that advances before reading: with three ids and the counter at 0, successive
     * calls return the entries at indices 1, 2, 0, 1 and so on. The -1000 fallback goes straight
     * into the database query in loadAd.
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
        return adIdList[if (currentAdId.get() > adIdList.size - 1) adIdList.size - 1
        else if (currentAdId.get() > 0) currentAdId.get() else 0]
    }


    /**
     * Collects the non-empty ids synchronously, then asks the repository for long-video data in a
     * coroutine. An error, a non-zero error code or an empty answer ends the lookup silently.
     * Matching runs on the IO dispatcher, which is why postValue is used.
     */
    private fun fetchLongVideo(infos: ArrayList<NewClipInfo>) {
        if (infos.isEmpty()) {
            return
        }
        val ids = ArrayList<String>()
        for (info in infos) {
            if (!TextUtils.isEmpty(info.id)) {
                ids.add(info.id!!)
            }
        }
        uiScope.launch(Dispatchers.Main) {
            val longVideoList = withContext(Dispatchers.IO) {
                homeRepository.getLongVideo(LongVideoParams(ids))
            }
            if (longVideoList is Result.Error) {
                return@launch
            }
            var data = (longVideoList as Result.Success<LongVideoRequest>).data
            if (data.errorcode != 0) {
                return@launch
            }
            val mData = data.info
            if (mData == null || mData.isEmpty()) {
                return@launch
            }
            withContext(Dispatchers.IO) {
                for (longInfo in mData) {
                    // Entries with a non-positive movie_id or a blank id are ignored. Each
                    // remaining entry attaches itself to every item with the same id, which
                    // mutates the same objects that the fetch methods post.
                    if (longInfo.movie_id > 0 && !TextUtils.isEmpty(longInfo.id)) {
                        val updateInfo = ArrayList<NewClipInfo>()
                        for (info in infos) {
                            if (!TextUtils.isEmpty(longInfo.id) && longInfo.id == info.id) {
                                info.longVideoInfo = longInfo
                                updateInfo.add(info)
                            }
                        }
                        if (updateInfo.isNotEmpty()) {
                            // 返回长视频数据对应的id，更新对应的长视频信息
                            longVideoData.postValue(updateInfo)
                        }
                    }
                }
            }
        }
    }

    // 移除被停止的下载任务，并删除本地下载文件
    private fun removeClipData() {
        // Downloads carrying the custom stop reason are removed on the IO scheduler. The children
        // of clip_downloads are deleted on the calling thread right after subscribing, without
        // waiting for that removal. Errors inside the Rx task go to the empty error handler; the
        // try only covers synchronous failures.
        try {
            val observer = Observable.create(object : ObservableOnSubscribe<Int> {
                @Throws(IOException::class)
                override fun subscribe(emitter: ObservableEmitter<Int>) {
                    val cursor =
                        ClipApp.getDownloadManager().downloadIndex.getDownloads()
                            ?: return
                    for (i in 0 until cursor.count) {
                        cursor.moveToPosition(i)
                        val download = cursor.download ?: continue
                        val request = download.request ?: continue
                        // 200 为自定义的停止原因
                        if (download.stopReason == Constants.CLIP_STOP_REASON && !TextUtils.isEmpty(
                                request.id
                            )
                        ) {
                            ClipApp.getDownloadManager().removeDownload(request.id)
                        }
                    }
                    cursor.close()
                }
            }).subscribeOn(Schedulers.io())
                .subscribe(
                    {

                    }, {

                    }
                )
            observer.isDisposed
            FileUtil.deleteAllChildFile(File(ClipApp.downloadDirectory, "clip_downloads"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前页码
     */
    suspend fun checkCurrentPage(type: Int): Boolean {
        // Example with a stored range of 3..7: page 5 returns true unchanged. Page 2 fails the
        // range test but passes playPage <= endPage, so it is reset to 3. Page 8 is sent to the
        // server, whose answer replaces the range and sets the current page to the new start. The
        // result is false only when that request fails or reports a non-zero error code.
        val playPage = SPUtils.getInstance().getOtherCurrentPage(type)
        val endPage = SPUtils.getInstance().getOtherEndPage(type);
        val startPage = SPUtils.getInstance().getOtherStartPage(type);
        if (startPage <= playPage && endPage >= playPage) {
            return true;
        }
        if (playPage <= endPage) {
            // 页码小于起始页，回滚到起始页
            SPUtils.getInstance().setOtherCurrentPage(type, startPage)
            return true
        }
        val currentPage = withContext(Dispatchers.IO) {
            homeRepository.getVideoOtherPage(playPage, type)
        }
        if (currentPage is Result.Error) {
            return false
        }
        val info = (currentPage as Result.Success<CateVideoPageResponse>).data
        if (info.errorcode != 0) {
            return false
        }
        // 更新页码数据
        SPUtils.getInstance().setOtherStartPage(type, info.startPage)
        SPUtils.getInstance().setOtherEndPage(type, info.endPage)
        SPUtils.getInstance().setOtherCurrentPage(type, info.startPage)
        return true
    }

    /**
     * 销毁列表中的广告，并移除下载任务
     */
    fun clearData(videoList: ArrayList<NewClipInfo>?) {
        // Works on the list passed in, not on the internal videoList. For null or empty input
        // nothing runs, not even removeClipData.
        if (videoList.isNullOrEmpty()) {
            return
        }
        for (videoInfo in videoList) {
            if (videoInfo.adUtils != null) {
                videoInfo.adUtils?.destroy()
            }
        }
        removeClipData()
    }

    /**
     * 提交当前播放的页面(对应本地之前保存的页数提交一次数据)
     */
    fun commitCurrentPage(type: Int) {
        // Commits the page before the stored one, because the stored page is advanced after each
        // successful load. Example: stored page 5 gives 4, which is sent when netPage is -1
        // (nothing committed yet) or anything other than 4, and skipped when it is 4. Stored pages
        // 0 and 1 both give 1.
        var netPage = SPUtils.getInstance().getOtherNetCurrentPage(type)
        var currentPage = SPUtils.getInstance().getOtherCurrentPage(type)
        var pageFirst = if (currentPage > 1) currentPage - 1 else 1
        if (netPage == -1) {
            realCommitCurrentPage(type, pageFirst)
        } else {
            if (pageFirst != netPage) {
                // 页面不相等的情况，更新后台数据
                realCommitCurrentPage(type, pageFirst)
            }
        }
    }

    /**
     * The page is recorded as committed only after a successful reply with error code 0, so a
     * failed commit is retried by the next commitCurrentPage.
     */
    private fun realCommitCurrentPage(type: Int, page: Int) {
        uiScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                homeRepository.getVideoOtherPage(page, type)
            }
            if (result is Result.Error) {
                return@launch
            }
            // 更新页码数据
            val info = (result as Result.Success<CateVideoPageResponse>).data
            if (info.errorcode != 0) {
                return@launch
            }
            SPUtils.getInstance().setOtherNetCurrentPage(type, page)
        }
    }


    /**
     * 获取剧集的总页码
     */
    fun fetchPager(type: Int) {
        // When both stored bounds are positive, no request is made; otherwise page 0 is queried to
        // obtain them.
        uiScope.launch(Dispatchers.Main) {
            val startPage = SPUtils.getInstance().getOtherStartPage(type)
            val endPage = SPUtils.getInstance().getOtherEndPage(type)
            if (startPage > 0 && endPage > 0) {
                pagerData.postValue(1)
                return@launch
            }
            val pageInfo = withContext(Dispatchers.IO) {
                homeRepository.getVideoOtherPage(0, type)
            }
            if (pageInfo is Result.Error) {
                pagerData.postValue(null)
                return@launch
            }
            val info = (pageInfo as Result.Success<CateVideoPageResponse>).data
            if (info.errorcode != 0) {
                videoData.postValue(null)
                return@launch
            }
            // 更新页码数据
            SPUtils.getInstance().setOtherStartPage(type, info.startPage)
            SPUtils.getInstance().setOtherEndPage(type, info.endPage)
            pagerData.postValue(1)
        }
    }

    /**
     * 获取短视频数据
     */
    fun fetchVideoFirst(type: Int) {
        // Order on success: the stored page is advanced, the internal list is cleared, the
        // long-video lookup starts in the background, placeholders are inserted, and the list is
        // copied and posted.
        uiScope.launch(Dispatchers.Main) {
            if (!AppUtils.isConnected()) {
                videoData.postValue(null)
                return@launch
            }
            // 判断是否可以使用上一次返回的页码（也就是说没有新的页码返回）
            val currentPage = checkCurrentPage(type);
            if (!currentPage) {
                videoData.postValue(null)
                return@launch
            }
            val videoList = withContext(Dispatchers.IO) {
                homeRepository.getOtherVideoList(type)
            }
            if (videoList is Result.Error) {
                videoData.postValue(null)
                return@launch
            }
            var info = (videoList as Result.Success<CateShortVideoResponse>).data
            if (info.errorcode != 0) {
                videoData.postValue(null)
                return@launch
            }
            val videoInfo = info.info
            if (videoInfo == null || videoInfo.isEmpty()) {
                videoData.postValue(null)
                return@launch
            }
            // 更新当前的横向页备份页码数据
            SPUtils.getInstance().addOtherCurrentPage(type)
            this@ClipOtherViewModel.videoList.clear()
            // 获取长视频信息
            this@ClipOtherViewModel.fetchLongVideo(videoInfo)
            // insertAd mutates videoInfo in place, so both videoList and the posted list contain
            // the placeholders; its return value is not used.
            insertAd(videoInfo, true)
            this@ClipOtherViewModel.videoList.addAll(videoInfo)
            this@ClipOtherViewModel.videoData.postValue(videoInfo)
        }
    }

    /**
     * 获取更多数据
     */
    fun fetchVideoMore(type: Int) {
        // Follows the same flow as fetchVideoFirst but appends to videoList instead of replacing
        // it.
        uiScope.launch(Dispatchers.Main) {
            if (!AppUtils.isConnected()) {
                moreVideoData.postValue(null)
                uiRefreshData.postValue(2)
                AlertUtils.alert(
                    AppUtils.getLocalString(com.sollano.main.R.string.no_net_error)
                )
                return@launch
            }
            // 判断是否可以使用上一次返回的页码（也就是说没有新的页码返回）
            val currentPage = checkCurrentPage(type);
            if (!currentPage) {
                uiRefreshData.postValue(2)
                moreVideoData.postValue(null)
                return@launch
            }
            val currentRequestPage = SPUtils.getInstance().getOtherCurrentPage(type)
            // 这里额外处理一次异常的情况，避免第一次请求没有得到返回，造成多个接口出现继续请求分页数据
            if (requestIngPage == currentRequestPage) {
                return@launch
            }
            requestIngPage = currentRequestPage
            val videoList = withContext(Dispatchers.IO) {
                homeRepository.getOtherVideoList(type)
            }
            requestIngPage = -1
            uiRefreshData.postValue(2)
            if (videoList is Result.Error) {
                moreVideoData.postValue(null)
                return@launch
            }
            var info = (videoList as Result.Success<CateShortVideoResponse>).data
            if (info.errorcode != 0) {
                moreVideoData.postValue(null)
                return@launch
            }
            val videoInfo = info.info
            if (videoInfo == null || videoInfo.isEmpty()) {
                moreVideoData.postValue(null)
                return@launch
            }
            // 更新当前的横向页备份页码数据
            SPUtils.getInstance().addOtherCurrentPage(type)
            fetchLongVideo(videoInfo)
            insertAd(videoInfo, false)
            this@ClipOtherViewModel.videoList.addAll(videoInfo)
            moreVideoData.postValue(videoInfo)
        }
    }

    /**
     * Reports the outcome of loadAd: onLoadFailed receives -100 when no stored content is found,
     * and otherwise the code from the ad loader.
     */
    interface ILoadAdCallback {
        /**
         * 加载失败
         */
        fun onLoadFailed(code: Int)

        /**
         * 加载成功
         */
        fun onLoadSuccess()
    }

    /**
     * 不少于5条时每5条插入一条广告；否则非首页时在最前面插入一条
     */
    private fun insertAd(videoList: ArrayList<NewClipInfo>, isFirstP: Boolean): ArrayList<NewClipInfo> {
        // For a list of at least 5 items an ad placeholder goes after every fifth item. For 12
        // items the targets are 5 and 10; each earlier insert shifts later ones by one, hence
        // inserted, giving ads at indices 5 and 11.
        if (videoList.isNotEmpty() && videoList.size >= 5) {
            // Insert positions are collected before any insertion, because inserting during the
            // iteration would shift the indices being tested.
            val indexList = ArrayList<Int>()
            videoList.forEachIndexed { index, clipInfo ->
                if (index % 5 == 4) {
                    indexList.add(index + 1)
                }
            }
            var inserted = 0
            indexList.forEach {
                videoList.add(it + inserted, NewClipInfo(NewClipInfo.TYPE_AD));
                inserted++
            }
            return videoList
        }
        if (!isFirstP) {
            videoList.add(0, NewClipInfo(NewClipInfo.TYPE_AD));
        }
        return videoList
    }

    /**
     * 加载广告
     */
    fun loadAd(adUtils: AdUtils, callback: ILoadAdCallback?) {
        // Each call advances the ad rotation, even when the lookup that follows fails.
        val tempAdContentEntity =
            RoomDatabaseUtils.getInstance().adContentDao().query(fetchAdId())
        if (tempAdContentEntity == null || tempAdContentEntity.advertises.isNullOrEmpty()) {
            callback?.onLoadFailed(-100)
            return
        }
        // A fresh entity is built that carries only the advertising id, advertisers and timeout of
        // each stored entry, with template fixed at 2, instead of passing the stored entity on.
        val adContent = AdContentEntity()
        adContent.template = 2
        val adList = ArrayList<AdInfoEntity>()
        tempAdContentEntity.advertises?.forEach {
            val cache = AdInfoEntity()
            cache.advertising_id = it.advertising_id;
            cache.advertisers = it.advertisers;
            cache.req_timeout = it.req_timeout;
            adList.add(cache)
        }
        adContent.advertises = adList
        // The callback may be null, in which case the results are only logged.
        adUtils.loadMultipleAd(adContent, object : OnLoadAdCallback() {
            override fun onAdLoadFailed(errorCode: Int) {
                LogCat.d("ClipViewModelNew 广告加载失败 " + errorCode)
                callback?.onLoadFailed(errorCode)
            }

            override fun onAdLoaded(adInfo: Any?, vararg extra: Int) {
                LogCat.d("ClipViewModelNew 广告加载完成")
                callback?.onLoadSuccess()
            }
        })
    }

    /**
     * Ads are destroyed before the list is cleared, since clearing first would lose the references
     * to them.
     */
    override fun onCleared() {
        super.onCleared()
        LogCat.d("ClipTabFragment: onCleared")
        videoList.forEach {
            if (it.adUtils != null) {
                it.adUtils!!.destroy() // 销毁广告
            }
        }
        uiScope.cancel()
        videoList.clear()
    }

    /**
     * 待下载的地址列表
     */
    private var toDownUrlList: ArrayList<String> = ArrayList<String>()

    /**
     * 预加载视频内容
     */
    fun preLoadVideo(adapterInfoList: ArrayList<NewClipInfo>?, position: Int) {
        // Targets are the items at position-1, position+1 and position+2, or position+3 when
        // position+2 has an empty id. Example: position 4 gives 3, 5 and 6, or 7 instead of 6.
        // Out-of-range positions are skipped and the current item is not added. Other downloads
        // are then stopped and the targets started.
        if (adapterInfoList == null) {
            return
        }
        toDownUrlList.clear()
        // 检测下载前一条、下一条和下下一条
        fetchToDownIds(adapterInfoList, position - 1)
        fetchToDownIds(adapterInfoList, position + 1)
        // 第二个预下载处理，跳过第一个是广告的逻辑
        fetchToDownIds(adapterInfoList, position + 2, true)
        stopOtherTask()
        // resumeDownloads lifts a manager-wide pause; it does not clear per-download stop reasons.
        ClipApp.getDownloadManager().resumeDownloads()
    }

    private fun fetchToDownIds(
        adapterInfoList: ArrayList<NewClipInfo>,
        position: Int,
        second: Boolean = false
    ) {
        // Only the third target falls through to the next item, and only by one step, because the
        // recursive call uses the default second = false.
        if (position in adapterInfoList.indices) {
            val info = adapterInfoList[position]
            if (!TextUtils.isEmpty(info.id)) {
                toDownUrlList.add(ClipUtils.fetchVideoUrl(info.id))
            } else if (second) {
                LogCat.d("ClipViewModelNew 对于第二个下载，如果是广告,就下载其下面一个")
                fetchToDownIds(adapterInfoList, position + 1)
            }
        }
    }

    /**
     * 停止所有下载的任务
     */
    fun stopAllTask() {
        // Marks every indexed download with the custom stop reason, whatever its state;
        // removeClipData later removes the downloads carrying that reason. The cursor is read on
        // the calling thread.
        val cursor = ClipApp.getDownloadManager().downloadIndex.getDownloads() ?: return
        for (i in 0 until cursor.count) {
            cursor.moveToPosition(i)
            val download = cursor.download ?: continue
            val request = download.request ?: continue
            val id = request.id ?: continue
            // 200 为自定义的停止原因
            ClipApp.getDownloadManager().setStopReason(id, Constants.CLIP_STOP_REASON)
        }
        cursor.close()
    }

    /**
     * 停止其他的下载，重新添加来自界面的下载
     */
    private fun stopOtherTask() {
        val cursor = ClipApp.getDownloadManager().downloadIndex.getDownloads() ?: return
        for (i in 0 until cursor.count) {
            cursor.moveToPosition(i)
            val download = cursor.download ?: continue
            val request = download.request ?: continue
            val id = request.id ?: continue
            // 不在本次目标里的任务停止下载；目标里已下载完成的从待下载列表移除
            if (!toDownUrlList.contains(id)) {
                if (download.state != Download.STATE_STOPPED &&
                    download.state != Download.STATE_COMPLETED &&
                    download.state != Download.STATE_FAILED
                ) {
                    ClipApp.getDownloadManager().setStopReason(id, Constants.CLIP_STOP_REASON)
                }
            } else if (download.state == Download.STATE_COMPLETED) {
                // 已经下载完成，移除出待下载列表
                toDownUrlList.remove(id)
            }
        }
        cursor.close()
        // Every target that remains, including ones already queued or running, is passed to
        // downloadVideo again.
        toDownUrlList.forEach {
            downloadVideo(it)
        }
    }

    /**
     * The prepare results are only logged; nothing else reacts to a failed prepare.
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

}
