/*
 * Runs a paged video search and keeps the growing result list for the screen. A first call resets
 * state and loads page one; each later call follows the next link the server returned, until the
 * list reaches the reported total or no link remains. Inside a flatMap, each page's raw results
 * become full video records through a batch lookup, and the page goes on only when that lookup
 * calls back. Blocked videos are then removed and the rest appended to one shared list. Progress
 * codes go out through uiRefreshData, the list (or null on error) through liveData, and every
 * request is held in one CompositeDisposable.
 */
package com.sollano.me.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.common.bean.ResultsBean
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.IVideoBatchCallback
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.VideoBatchlUtils
import com.sollano.me.R
import com.sollano.me.constant.C
import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.HttpUrl
import com.obleza.db.bean.VideoDetailModel

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchResultViewModel : ViewModel() {

    /**
     * Holds the search requests and the batch lookups together, so clear() on a new search and
     * dispose() in onCleared cancel both.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Accumulates every page kept after filtering; this same object is handed to liveData each
     * time, so each emission already contains all earlier pages.
     */
    private val videoDetailList = ArrayList<VideoDetailModel>()
    val uiRefreshData = MutableLiveData<Int>()   // 1.无更多数据 2.加载结束 3.开始加载
    /**
     * Total result count from the latest response; fetchResultMore compares the list size with it.
     */
    private var count: Int = 0
    /**
     * Link to the next page from the latest response; null means no further page, and
     * fetchResultMore requests it unchanged.
     */
    private var nextUrl: String? = null

    var liveData: MutableLiveData<List<VideoDetailModel>> = MutableLiveData()  // 完整的视频列表

    /**
     * Starts a fresh search: pending requests are cancelled and the list emptied before page one
     * is requested, so a slow earlier response can't append to the new results.
     */
    fun fetchResultFist(content: String, genderId: Int) {
        // 第一次加载
        uiRefreshData.value = C.TYPE_DEFAULT

        compositeDisposable.clear()
        videoDetailList.clear()
        val disposable = HttpUtils.getSysApi().getSearchResult(
            HttpUrl.fetchYqContent() + "search_page/", content, 0, "json",
            "mobile-android", 1, C.PAGE_SIZE, AppUtils.getChannelValue()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            // videoListResult 转 videoList
            .flatMap { b ->
                Observable.create(ObservableOnSubscribe<SearchResultResponse> { emitter ->
                    val videoListResult = b.results
                    // A response without results fails the chain, which then ends in the error
                    // branch of subscribe.
                    if (videoListResult == null) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Throwable("videoListResult == null"))
                        }
                        return@ObservableOnSubscribe
                    }
                    // The inner Observable emits only when the batch lookup calls back, so the
                    // page reaches subscribe after its details arrive; a null list is treated as a
                    // failure.
                    fetchVideoDetail(videoListResult, object : IVideoBatchCallback {
                        override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                            if (videoList == null) {
                                if (!emitter.isDisposed) {
                                    emitter.onError(Throwable("videoList=null"))
                                }
                            } else {
                                if (!emitter.isDisposed) {
                                    b.videoDetailModelList = videoList
                                    emitter.onNext(b)
                                }
                            }
                        }
                    })
                })
            }
            .subscribe({ response ->
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH

                // Both are overwritten by every page, so they always describe the latest response.
                this@SearchResultViewModel.count = response.count
                this@SearchResultViewModel.nextUrl = response.next

                // 过滤限制视频
                response.videoDetailModelList = filterLimitVideo(response.videoDetailModelList) as ArrayList<VideoDetailModel>?

                if(response.videoDetailModelList!= null){
                    // Example: a page of 20 videos with 2 blocked adds 18, and liveData then
                    // receives the whole list with those 18 at the end.
                    videoDetailList.addAll(response.videoDetailModelList!!)
                }
                liveData.value = videoDetailList
            }, {
                // Observers get null on failure, which tells a failed request apart from an empty
                // result list.
                liveData.value = null
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Loads the page after the last one and appends it; it depends on fetchResultFist having run,
     * since it uses the count and nextUrl stored there.
     */
    fun fetchResultMore() {
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }

        val currentListSize = videoDetailList.size
        // An empty list with a total of zero means the search found nothing or has not loaded yet,
        // so loading just stops.
        if (currentListSize == 0 && count == 0) {
            uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            return
        }

        // Once the list holds count items or more, or no next link remains, more loading stops
        // with code 1. Filtered items are never appended, so the list can stay below count while
        // pages remain.
        if (currentListSize >= count || nextUrl == null) {
            uiRefreshData.value = C.TYPE_NO_MORE_DATA
            return
        }

        // Example: count 45, 40 items held and a next link present, so this page is fetched; if it
        // adds 5, the next call stops at the size check.
        val disposable = HttpUtils.getSysApi().getSearchResult1(nextUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            // videoListResult 转 videoList
            .flatMap { b ->
                Observable.create(ObservableOnSubscribe<SearchResultResponse> { emitter ->
                    val videoListResult = b.results
                    if (videoListResult == null) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Throwable("videoListResult == null"))
                        }
                        return@ObservableOnSubscribe
                    }
                    fetchVideoDetail(videoListResult, object : IVideoBatchCallback {
                        override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                            if (videoList == null) {
                                if (!emitter.isDisposed) {
                                    emitter.onError(Throwable("videoList=null"))
                                }
                            } else {
                                if (!emitter.isDisposed) {
                                    b.videoDetailModelList = videoList
                                    emitter.onNext(b)
                                }
                            }
                        }
                    })
                })
            }
            .subscribe({ response ->
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH

                this@SearchResultViewModel.count = response.count
                this@SearchResultViewModel.nextUrl = response.next

                // 过滤限制视频
                response.videoDetailModelList = filterLimitVideo(response.videoDetailModelList) as ArrayList<VideoDetailModel>?

                if(response.videoDetailModelList != null){
                    videoDetailList.addAll(response.videoDetailModelList!!)
                }
                liveData.value = videoDetailList

            }, {
                // A failure sets liveData to null for observers, while videoDetailList itself
                // keeps the pages already loaded.
                liveData.value = null
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Starts the batch detail lookup for raw results and, when a disposable is returned, keeps it
     * in the shared composite so it is cancelled along with the requests.
     */
    fun fetchVideoDetail(
        results: List<ResultsBean>,
        callback: IVideoBatchCallback
    ) {
        val disposable = VideoBatchlUtils.fetchMovieSimpleBatchNew(results, callback)
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    // 过滤限制视频
    fun filterLimitVideo(results: List<VideoDetailModel>?): List<VideoDetailModel>? {
        // Null or empty input is returned as it is.
        if (results == null || results.isEmpty()) {
            return results
        }

        // The list is edited in place and then returned, so the list passed in also loses the
        // blocked items.
        val list = results as ArrayList<VideoDetailModel>
        val iterator = list.iterator()
        // Removal goes through the iterator, which avoids a ConcurrentModificationException during
        // the loop; an entry is dropped when checkLimitRule returns true for its limit type and
        // id.
        while (iterator.hasNext()) {
            val entity = iterator.next()

            if (NetRequestUtils.checkLimitRule(entity.limit_type, entity.limit_id)) {
                iterator.remove()
            }
        }
        return list
    }

    override fun onCleared() {
        super.onCleared()
        // A disposed composite also disposes anything added to it later, so late callbacks can't
        // start new work.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
