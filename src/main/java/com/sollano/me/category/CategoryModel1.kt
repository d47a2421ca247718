/*
 * Loads category album pages for a ViewModel and publishes them through LiveData. getCategoryOnce
 * and getCategoryData fetch a first page, and fetchCaListDataLoadMore follows the stored next
 * link. Each response passes through a flatMap that checks success, album and results, then turns
 * the results into VideoDetailModel items with a batch fetch before emitting. Items from
 * successful pages are filtered by filterLimitVideo and gathered in resultsBeanList. That list,
 * with count and nextUrl, is the state load-more reads, so a first-page call must run before
 * load-more. Every request is held in one CompositeDisposable that onCleared disposes.
 */
package com.sollano.me.category

import android.text.TextUtils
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

class CategoryModel1 : ViewModel() {
    /**
     * Paging state for the UI as C.TYPE_* codes: TYPE_DEFAULT when a first-page load starts,
     * TYPE_LOAD_MORE_FINISH when a list call ends either way, TYPE_NO_MORE_DATA when load-more has
     * nothing to fetch.
     */
    private val uiRefreshData :MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * Receives the whole CategoryResponse from getCategoryData, or null when that request fails.
     */
    private val categoryData= MutableLiveData<CategoryResponse>()
    /**
     * Receives resultsBeanList itself after each list page, or null on failure; the same list
     * instance is posted every time.
     */
    private val categoryListData= MutableLiveData<List<VideoDetailModel>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Total item count the server reports for the current query; load-more stops once
     * resultsBeanList holds at least this many.
     */
    private var count = 0
    /**
     * Link to the next page, or null when the server gives none; fetchCaListDataLoadMore requests
     * it as is.
     */
    private var nextUrl : String? = null
    /**
     * Filtered items of every page loaded so far for the current query; getCategoryOnce clears it
     * and getCategoryData replaces it.
     */
    private val resultsBeanList: ArrayList<VideoDetailModel> = ArrayList()


    internal fun getUiRefreshData(): MutableLiveData<Int> {
        return uiRefreshData
    }

    fun getCategoryData(): MutableLiveData<CategoryResponse> {
        return categoryData
    }

    fun getCategoryListData(): MutableLiveData<List<VideoDetailModel>> {
        return categoryListData
    }

    /**
     * Starts a fresh list query for page 1 of C.PAGE_SIZE items for genreId, filtered by feature
     * and year; when offline it only shows an alert.
     */
    fun getCategoryOnce(genreId: Int, feature: Int, year: Int) {
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        uiRefreshData.value = C.TYPE_DEFAULT
        // Earlier pages are dropped before the request, so items from a previous query do not stay
        // in the list.
        resultsBeanList.clear()
        // Network work runs on io and the rest on the main thread. The flatMap turns a response
        // into an error unless success is "true" and album and its results exist. It then waits
        // for the batch detail fetch and emits the response with videoDetailModelList filled.
        val request= HttpUtils.getSysApi()
            .getCategoryList(
                HttpUrl.fetchYqContent() + "albums_page/" +  genreId,
                feature,
                year,
                1,
                C.PAGE_SIZE,
                "mobile-android",
                "json",
                AppUtils.getChannelValue()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { b ->
                return@flatMap Observable.create(ObservableOnSubscribe<CategoryListResponse> { emitter ->
                if (!TextUtils.equals(b.success, "true")) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("false error"))
                    return@ObservableOnSubscribe
                }
                val album = b.album
                if (album == null) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("album == null"))
                    return@ObservableOnSubscribe
                }
                val videoBeans = b.album?.results
                if (videoBeans == null) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("album.results == null"))
                    return@ObservableOnSubscribe
                  }
                // The batch call resolves the ResultsBean entries into VideoDetailModel items
                // asynchronously, and the emitter is driven from its callback; a null list becomes
                // an error.
                fetchVideoDetail(b.album!!.results as ArrayList<ResultsBean>,object : IVideoBatchCallback {
                    override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                        if (videoList == null) {
                            if (!emitter.isDisposed)
                                emitter.onError(Throwable("videoList null"))
                            return
                        }
                        // A disposed emitter means the chain was cancelled, so the result is
                        // dropped instead of being written into the album.
                        if (!emitter.isDisposed) {
                            b.album!!.videoDetailModelList = videoList
                            emitter.onNext(b)
                        }
                    }
                })
                })
            }
            .subscribe({ result ->
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
                // album cannot be null here, because the flatMap raises an error before emitting
                // when it is missing.
                val album = result.album!!
                // An empty or missing next clears nextUrl, so paging stops after this page.
                nextUrl = if (TextUtils.isEmpty(album.next)) null else album.next
                // count is set only by first-page calls; load-more keeps it and compares it with
                // the size of the gathered list.
                count = album.count

                // Filtered items are appended, so the posted list grows page by page; for example,
                // a page of 20 items where 3 match a limit rule adds 17.
                album.videoDetailModelList = filterLimitVideo(album.videoDetailModelList)
                if (album.videoDetailModelList != null) {
                    resultsBeanList.addAll(album.videoDetailModelList!!)
                }
                categoryListData.setValue(resultsBeanList)
            }, { error ->
                categoryListData.setValue(null)
                // On any error, including a failed check in the flatMap, observers get null and
                // the refresh state still moves to TYPE_LOAD_MORE_FINISH.
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            })
        // Kept so that onCleared can cancel the request if the ViewModel is cleared first.
        compositeDisposable.add(request)
    }


    /**
     * Drops each item for which NetRequestUtils.checkLimitRule(limit_type, limit_id) is true and
     * returns the same list. Null or empty input comes back unchanged. A non-empty input must be
     * an ArrayList for the cast to succeed.
     */
    fun filterLimitVideo(results: List<VideoDetailModel>?):List<VideoDetailModel>?{
        if (results == null || results.isEmpty()) return results
        // entries are removed from the given list itself
        val tempList = results as ArrayList<VideoDetailModel>
        val iterator = tempList.iterator()
        while (iterator.hasNext()){
            val it = iterator.next()
            // Removal goes through the iterator, which avoids ConcurrentModificationException
            // while walking the list.
            if (NetRequestUtils.checkLimitRule(it.limit_type, it.limit_id)){
                iterator.remove()
            }
        }
        return tempList
    }
    /**
     * Appends the page at nextUrl to the current query's items. Checks run in order: offline shows
     * an alert; no data at all only ends the refresh state; a full list or a missing next link
     * reports TYPE_NO_MORE_DATA.
     */
    fun fetchCaListDataLoadMore() {
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        if (resultsBeanList.size == 0 && count == 0) {
            //刷新
            uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            return
        }
        // Example: with count 45, 45 loaded items stop here and 40 go on to nextUrl. Filtered-out
        // items keep the size below count, and then the nextUrl check below ends paging.
        if (resultsBeanList.size >= count) {
            //没有更多
            uiRefreshData.value = C.TYPE_NO_MORE_DATA
            return
        }
        if (TextUtils.isEmpty(nextUrl)) {
            uiRefreshData.value = C.TYPE_NO_MORE_DATA
            return
        }

        // Same validation and detail-fetch chain as getCategoryOnce, but it requests the full
        // next-page URL.
        val disposable = HttpUtils.getSysApi().getCategoryList1(nextUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { b ->
                return@flatMap Observable.create(ObservableOnSubscribe<CategoryListResponse> { emitter ->
                if (!TextUtils.equals(b.success, "true")) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("false error"))
                    return@ObservableOnSubscribe
                }
                val album = b.album
                if (album == null) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("album == null"))
                    return@ObservableOnSubscribe
                }
                val videoBeans = b.album?.results
                if (videoBeans == null) {
                    if (!emitter.isDisposed)
                        emitter.onError(Throwable("album.results == null"))
                    return@ObservableOnSubscribe
                }
                fetchVideoDetail(b.album!!.results as ArrayList<ResultsBean>,object : IVideoBatchCallback {
                    override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                        if (videoList == null) {
                            if (!emitter.isDisposed)
                                emitter.onError(Throwable("videoList null"))
                            return
                        }
                        if (!emitter.isDisposed) {
                            b.album!!.videoDetailModelList = videoList
                            emitter.onNext(b)
                        }
                    }
                })
                })
            }
            .subscribe({ result ->
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
                val album = result.album!!
                nextUrl = if (TextUtils.isEmpty(album.next)) null else album.next
                album.videoDetailModelList = filterLimitVideo(album.videoDetailModelList)
                if (album.videoDetailModelList != null) {
                    // New items are appended after the earlier pages; count is not refreshed from
                    // this page.
                    resultsBeanList.addAll(album.videoDetailModelList!!)
                }
                categoryListData.setValue(resultsBeanList)
            }, { error ->
                categoryListData.setValue(null)
                uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Runs a batch detail fetch whose only effect is a retry alert when the batch returns null;
     * the fetched list is not kept.
     */
    private fun fetchVideoDetail(resultsBeans: List<ResultsBean>) {
        fetchVideoDetail(resultsBeans, object : IVideoBatchCallback {
            override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                if (videoList == null) {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                }
            }
        })
    }

    /**
     * Batch fetches go through here so that their disposable joins compositeDisposable; a null
     * disposable from VideoBatchlUtils is skipped.
     */
    private fun fetchVideoDetail(resultsBeans: List<ResultsBean>,callback: IVideoBatchCallback) {
        val disposable= VideoBatchlUtils.fetchMovieSimpleBatchNew(resultsBeans, callback)
        if (disposable!=null)compositeDisposable.add(disposable)
    }

    /**
     * Cancels every request and batch fetch added to compositeDisposable when the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Loads the album for genreId from the albums endpoint with both filter arguments set to 0,
     * and posts the whole response to categoryData. Unlike getCategoryOnce, it skips the
     * connectivity check.
     */
    fun getCategoryData(genreId: Int) {
        uiRefreshData.value = C.TYPE_DEFAULT

        val request= HttpUtils.getSysApi()
            .getCategory(
                HttpUrl.fetchYqContent() + "albums/" + genreId + "/",
                0,
                0,
                "mobile-android",
                1,
                C.PAGE_SIZE,
                "json",
                AppUtils.getChannelValue()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { b ->
                return@flatMap Observable.create(ObservableOnSubscribe<CategoryResponse> { emitter ->
                    if (!TextUtils.equals(b.success, "true")) {
                        if (!emitter.isDisposed)
                            emitter.onError(Throwable("false"))
                        return@ObservableOnSubscribe
                    }
                    val album = b.album
                    // An empty results list is treated like a missing album, so categoryData gets
                    // null instead of an empty album.
                    if (album == null || album.results.isNullOrEmpty()) {
                        if (!emitter.isDisposed)
                            emitter.onError(Throwable("album == null"))
                        return@ObservableOnSubscribe
                    }
                    fetchVideoDetail(album.results as ArrayList<ResultsBean>,object : IVideoBatchCallback {
                        override fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?) {
                            if (videoList == null) {
                                if (!emitter.isDisposed)
                                    emitter.onError(Throwable("videoList null"))
                                return
                            }
                            if (!emitter.isDisposed) {
                                b.album!!.videoDetailModelList = videoList
                                emitter.onNext(b)
                            }
                        }
                    })
                })
            }
            .subscribe({ result ->
                val album = result.album!!
                // nextUrl is stored as given; fetchCaListDataLoadMore treats empty and null alike,
                // so either one ends paging.
                nextUrl = album.next
                count = album.count
                val resultList = filterLimitVideo(album.videoDetailModelList)
                album.videoDetailModelList = resultList
                // resultsBeanList is replaced only when the filtered page has items; an empty page
                // leaves earlier items in place while count and nextUrl still change.
                resultList?.let {
                    if (it.isNotEmpty()) {
                        resultsBeanList.clear()
                        resultsBeanList.addAll(it)
                    }
                }

                // categoryListData is not posted here; the filtered list reaches observers inside
                // result.album.videoDetailModelList.
                categoryData.setValue(result)
            }, { error ->
                categoryData.setValue(null)
            })

        compositeDisposable.add(request)
    }

    companion object{
        const val TAG = "CategoryModel1"
    }
}
