/*
 * Loads pages of short-clip items from HomeRepository, can splice ad placeholders into them, and
 * publishes the results through LiveData. Fetches run in uiScope on the main thread, with the
 * repository call moved to the IO dispatcher. The first-page request empties clipDataList and
 * refills it, while later pages append to it. Every success posts that same shared list instance.
 * When the ViewModel is cleared, the ad helpers held by the accumulated items are destroyed.
 */
package com.sollano.main.clip

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollano.common.repository.Result
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.R
import com.sollano.main.clip.bean.NewClipInfo
import com.sollano.main.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewClipTabViewModel : ViewModel() {

    /**
     * Set to 2 when a paged fetch fails the connectivity check or its repository call returns, to
     * 1 when that fetch has no category, and to 3 just before the first-page request.
     */
    val uiRefreshData = MutableLiveData<Int>()

    var videoLiveData = MutableLiveData<ArrayList<NewClipInfo>>()
    var firstRequestError = MutableLiveData<Int>()

    private val viewModelJob = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed launch from cancelling other launches in this scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Holds every item loaded since the last first-page fetch, with ad placeholders included when
     * hasAd was set.
     */
    private var clipDataList = arrayListOf<NewClipInfo>()
    val pagerData = MutableLiveData<Int>()


    private val homeRepository by lazy {
        HomeRepository.instance
    }

    private fun fetchAdInfo(clipTitleBean: Cate?): ArrayList<AdRequestBean>? {
        return null
    }

    /**
     * Falls back to 1 when there is no ad entry or the first entry's ad_type is null.
     */
    fun fetchAdType(clipTitleBean: Cate?): Int {
        val adInfo = fetchAdInfo(clipTitleBean)
        if (adInfo == null || adInfo.isEmpty()) {
            return 1
        }
        if (adInfo[0].ad_type == null) {
            return 1
        }
        return adInfo[0].ad_type!!
    }

    /**
     * Gives "debug" when there is no ad entry or the first entry's ad_position is empty.
     */
    fun fetchAdposition(clipTitleBean: Cate?): String {
        val adInfo = fetchAdInfo(clipTitleBean)
        if (adInfo == null || adInfo.isEmpty()) {
            return "debug"
        }
        return if (TextUtils.isEmpty(adInfo[0].ad_position)) "debug" else adInfo[0].ad_position!!
    }


    fun fetchAdvertiser(clipTitleBean: Cate?): Int {
        val adInfo = fetchAdInfo(clipTitleBean)
        return if (adInfo == null || adInfo.isEmpty()) {
            1
        } else adInfo[0].advertiser
    }

    /**
     * Fetches a later page and appends it, so it should follow fetchVideoInfoListFirst.
     * Connectivity is checked before the category, so offline calls alert even when no category is
     * given.
     */
    fun fetchVideoInfoList(page: Int, cateShortVideo: Cate?, hasAd: Boolean) {
        uiScope.launch {
            if (!AppUtils.isConnected()) {
                videoLiveData.postValue(null)
                uiRefreshData.value = 2
                AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                return@launch
            }
            if (cateShortVideo == null) {
                videoLiveData.value = null
                uiRefreshData.value = 1
                return@launch
            }
            // Only page reaches the repository; the category is used just for the null check.
            val more = withContext(Dispatchers.IO) {
                homeRepository.getOtherVideoList(page)
            }
            uiRefreshData.value = 2
            if (more is Result.Error) {
                videoLiveData.postValue(null)
                return@launch
            }
            val response = (more as Result.Success<CateShortVideoResponse>).data
            if (response.errorcode != 0) {
                videoLiveData.postValue(null)
                return@launch
            }
            val info = response.info
            if (info == null) {
                videoLiveData.postValue(null)
                return@launch
            }
            // An empty page posts nothing, so observers keep the previous list.
            if (info.isEmpty()) return@launch
            if (hasAd)
                insertAd(info, true)
            clipDataList.addAll(info)
            videoLiveData.postValue(clipDataList)
        }
    }

    /**
     * Loads the first page and replaces the accumulated list. A null category returns before
     * anything is posted.
     */
    fun fetchVideoInfoListFirst(page: Int, cateShortVideo: Cate?, hasAd: Boolean) {
        uiScope.launch {
            if (cateShortVideo == null) {
                return@launch
            }
            if (!AppUtils.isConnected()) {
                firstRequestError.postValue(1)
                videoLiveData.postValue(null)
                return@launch
            }
            uiRefreshData.value = 3
            val more = withContext(Dispatchers.IO) {
                homeRepository.getOtherVideoList(page)
            }
            if (more is Result.Error) {
                firstRequestError.postValue(1)
                pagerData.postValue(null)
                return@launch
            }
            val response = (more as Result.Success<CateShortVideoResponse>).data
            if (response.errorcode != 0) {
                firstRequestError.postValue(1)
                pagerData.postValue(null)
                return@launch
            }
            val info = response.info
            if (info == null) {
                firstRequestError.postValue(1)
                videoLiveData.postValue(null)
                return@launch
            }
            if (info.isEmpty()) return@launch
            // Cleared only after a non-empty page arrives, so failed or empty responses leave the
            // old items in place.
            clipDataList.clear()
            if (hasAd) insertAd(info, true) //处理视频内插
            clipDataList.addAll(info)
            videoLiveData.postValue(clipDataList)
        }
    }


    /**
     * Mutates videoList in place, and the callers ignore the return value. A list with fewer than
     * 3 items gets no inline ads.
     */
    private fun insertAd(
        videoList: ArrayList<NewClipInfo>,
        isFirstP: Boolean
    ): ArrayList<NewClipInfo> {
        if (videoList == null || videoList.isEmpty() || videoList.size < 3) {
            if (!isFirstP)
                videoList.add(0, NewClipInfo(NewClipInfo.TYPE_AD))
            return videoList
        }
        //计算需要插入广告的数据
        val adChargeList = ArrayList<Int>()
        // Collects the position after every third item. For 7 items, indices 2 and 5 give [3, 6].
        videoList.foldIndexed(Unit) { index, _, any ->
            if (index % 3 == 2) {
                adChargeList.add(index + 1)
            }
        }
        //循环插入广告
        adChargeList.foldIndexed(0) { index, acc, any ->
            videoList.add(any + acc, NewClipInfo(NewClipInfo.TYPE_AD))
            // Each insertion shifts later items by one, so the offset grows. For [3, 6], ads go to
            // indices 3 and then 7, giving v0 v1 v2 AD v3 v4 v5 AD v6.
            acc + 1
        }
        // When isFirstP is false, an extra ad also leads the list. Both callers pass true.
        if (!isFirstP)
            videoList.add(0, NewClipInfo(NewClipInfo.TYPE_AD))
        return videoList
    }

    /**
     * Releases the ad helper of each item that has one. It does nothing for a null or empty list.
     */
    fun clearData(clipVideoDataList: ArrayList<SimpleVideoInfo>?) {
        if (clipVideoDataList == null || clipVideoDataList.isEmpty()) return
        for (clipVideoData in clipVideoDataList) {
            if (clipVideoData.adUtils != null) {
                clipVideoData.adUtils?.destroy()
            }
        }
    }

    /**
     * Destroys the ad helpers only for items still held in clipDataList.
     */
    override fun onCleared() {
        super.onCleared()
        LogCat.d("NewClipTabViewModel: onCleared")


        for (clipVideoData in clipDataList) {
            if (clipVideoData.adUtils != null) {
                clipVideoData.adUtils!!.destroy()
            }
        }
    }

    companion object {
        const val TAG: String = "NewClipTabViewModel"
    }


}
