/*
 * Loads and deletes play history, using the server when SPUtils reports a login and the local Room
 * database otherwise. Results reach the UI only through LiveData: data carries the list, or null
 * on any failure; deleteHistory carries 1 on success, or null; uiRefreshData carries the paging
 * states from C. Server pages build up in resultsBeanList. fetchDataFirst resets page to 1 and
 * replaces the list, and fetchNetDataMore then appends later pages while hasMore holds, so the
 * first call must come before any load-more. Every subscription is added to compositeDisposable,
 * and onCleared disposes it.
 */
package com.sollano.me.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.common.retrofit.NetHandle
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.me.constant.C
import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.BaseResponse
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.VideoHistoryEntity

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 历史记录的 ViewModel
 *
 */
class HistoryViewModel : ViewModel() {

    // 历史相关数据
    var data: MutableLiveData<List<VideoHistoryEntity>> = MutableLiveData()

    // 删除历史相关数据
    var deleteHistory: MutableLiveData<Int>? = MutableLiveData()

    /**
     * Collects each RxJava subscription so that onCleared can cancel requests and database work
     * that are still running.
     */
    var compositeDisposable = CompositeDisposable()

    //历史记录第几页
    private var page = 1

    /**
     * Gets C.TYPE_DEFAULT when a first-page load starts, C.TYPE_LOAD_MORE_FINISH when any
     * load-more request ends, and C.TYPE_NO_MORE_DATA when a page is shorter than C.PAGE_SIZE or
     * hasMore is already false.
     */
    val uiRefreshData = MutableLiveData<Int>()
    /**
     * Server records from every page loaded so far; only a successful first-page response clears
     * it.
     */
    private val resultsBeanList = ArrayList<VideoHistoryEntity>()
    /**
     * Starts true so a load-more is allowed before any page is known. It turns false once a page
     * returns fewer than C.PAGE_SIZE items.
     */
    private var hasMore: Boolean = true

    // 转换网络数据为本地格式显示
    private fun convertNetToLocal(historyList:List<HistoryResponseBean>): ArrayList<VideoHistoryEntity>{
        // Records built from server data get isNeedUpload set to 0.
        val records = ArrayList<VideoHistoryEntity>()
        for(historyG in historyList){
            var record = VideoHistoryEntity()
            record.videoId = historyG.albumId
            record.albumTitle = historyG.albumTitle
            record.episodes = historyG.episodes
            record.isNeedUpload = 0
            record.albumImg = historyG.albumImg
            record.id = historyG.id
            try {
                // playbackProgress arrives as text. A non-integer value such as "12.5" makes
                // toLong throw, and progress falls back to 0 instead of failing the whole page.
                record.progress = historyG.playbackProgress.toLong()
            } catch (e: Exception) {
                record.progress = 0
            }


            record.sourcePlatform = historyG.sourcePlatform
            record.watchTime = historyG.watchTime

            records.add(record)
        }

        return records
    }

    // 删除数据库中的数据，
    private fun deleteDbData(selects: ArrayList<VideoHistoryEntity>?) {
        // With a null or empty selection, nothing runs and deleteHistory is not updated.
        if (selects.isNullOrEmpty()) {
            return
        }
        // No row is removed here. Each selected entity is written back through insert with
        // isNeedUpload set to 0 on the io scheduler, and then the main thread sets deleteHistory
        // to 1.
        val disposable = Observable.create(ObservableOnSubscribe { e: ObservableEmitter<Int> ->
            val videoHistoryDao = RoomDatabaseUtils.getInstance().videoHistoryDao()
            selects.forEach {
                it.isNeedUpload = 0
                videoHistoryDao.insert(it)
            }
            e.onNext(1)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            deleteHistory!!.value = 1
        }
        compositeDisposable.add(disposable)
    }

    // 查询本地数据库中的历史数据
    private fun fetchDbData() {
        val disposable = Observable.create(ObservableOnSubscribe { e: ObservableEmitter<List<VideoHistoryEntity>> ->
            val videoHistoryDao = RoomDatabaseUtils.getInstance().videoHistoryDao()
            // A null query result becomes an empty list and null entries are dropped, so this path
            // never posts null to data.
            e.onNext(videoHistoryDao.queryAllNeedUpload()?.filterNotNull() ?: emptyList())
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                data.value = it
            }
        compositeDisposable.add(disposable)
    }

    // 拉取历史网络数据
    private fun fetchNetData(isFirstPage: Boolean) {
        // true loads page 1 again and replaces the list; false appends the next page.
        if (isFirstPage) {
            realFetchNetFirst()
        } else {
            realFetchNetMore()
        }

    }

    // 将 id 列表拼接为逗号分隔的字符串
    private fun handleParams(selects: ArrayList<Int>): String {
        // Joins the ids with commas and no trailing comma: [3, 7, 9] gives "3,7,9" and [5] gives
        // "5".
        val buffer = StringBuffer()
        selects.forEachIndexed { index, videoId ->
            if (index == selects.size - 1) {
                buffer.append("$videoId")
            } else {
                buffer.append("$videoId,")
            }
        }
        return buffer.toString()
    }

    private fun realFetchNetFirst() {
        // Resets the UI's paging state before the request goes out.
        uiRefreshData.value = C.TYPE_DEFAULT
        // Later load-more calls count on page being 1 so that they start from page 2.
        page = 1
        // The signature covers the token, the client type string and the channel; the timestamp is
        // sent but is not signed.
        val disposable = HttpUtils.getUserApi().getPlayHistory(
            SPUtils.getInstance().getToken(),
            page,
            "mobile-android",
            MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android", AppUtils.getChannelValue()),
            AppUtils.getChannelValue(),
            System.currentTimeMillis()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseBean: PlayHistoryResponse? ->
                if (!NetHandle.handleResponse(baseBean)) {
                    // On every rejection path below, data gets null and resultsBeanList keeps its
                    // old contents.
                    data.value = null
                    return@Consumer
                }
                if (baseBean == null) {
                    data.value = null
                    return@Consumer
                }
                // A fetch counts as successful only when the status is 3.
                if (baseBean.status != 3) {
                    data.value = null
                    return@Consumer
                }

                val resultsBeans = baseBean.historyList ?: run {
                    data.value = null
                    return@Consumer
                }

                // For example, if C.PAGE_SIZE were 20, a 12-item page would set hasMore to false
                // and report no more data.
                hasMore = resultsBeans.size >= C.PAGE_SIZE
                if (resultsBeans.size < C.PAGE_SIZE) {
                    uiRefreshData.value = C.TYPE_NO_MORE_DATA
                }

                // Clearing first makes a refresh replace the list instead of appending to it.
                resultsBeanList.clear()
                resultsBeanList.addAll(convertNetToLocal(resultsBeans))
                // The same list instance is posted on every update, so observers see it grow in
                // place.
                data.value = resultsBeanList

            }, Consumer { e: Throwable? ->
                data.value = null
            })
        compositeDisposable.add(disposable)
    }

    private fun realFetchNetMore() {

        // When hasMore is false, no request is sent; only the no-more-data state is posted.
        if(hasMore){
            // The page is advanced only once the request returns a history list, so a retry
            // asks for the same page again.
            val nextPage = page + 1
            val disposable = HttpUtils.getUserApi().getPlayHistory(
                SPUtils.getInstance().getToken(),
                nextPage,
                "mobile-android",
                MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android", AppUtils.getChannelValue()),
                AppUtils.getChannelValue(),
                System.currentTimeMillis()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { baseBean: PlayHistoryResponse? ->
                    uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
                    // Load-more finish is posted before any checks, so the loading indicator stops
                    // on every outcome. TYPE_NO_MORE_DATA may still follow.
                    if (!NetHandle.handleResponse(baseBean)) {
                        data.value = null
                        return@Consumer
                    }
                    if (baseBean == null) {
                        data.value = null
                        return@Consumer
                    }
                    if (baseBean.status != 3) {
                        data.value = null
                        return@Consumer
                    }

                    //获取历史数据
                    val historyList = baseBean.historyList ?: run {
                        data.value = null
                        return@Consumer
                    }
                    page = nextPage

                    // Uses the same page-size rule as the first page, so a short page ends paging.
                    hasMore = (historyList.size >= C.PAGE_SIZE)
                    if (historyList.size < C.PAGE_SIZE) {
                        uiRefreshData.value = C.TYPE_NO_MORE_DATA
                    }
                    // The new page goes after the entries already loaded, keeping page order.
                    resultsBeanList.addAll(convertNetToLocal(historyList))
                    data.value = resultsBeanList


                }, Consumer { e: Throwable? ->
                    uiRefreshData.value = C.TYPE_LOAD_MORE_FINISH
                    data.value = null
                })
            compositeDisposable.add(disposable)
        }else{
            uiRefreshData.value = C.TYPE_NO_MORE_DATA
        }

    }


    // 删除数据接口, 根据是否登录选择不同的方式
    fun deleteHistory(selectBeans: ArrayList<VideoHistoryEntity>) {
        // An empty selection returns without touching deleteHistory.
        if (selectBeans.isEmpty()) {
            return
        }

        if (SPUtils.getInstance().isLogin()) {
            val selects = ArrayList<Int>()
            selectBeans.forEach {
                // The server deletes by the record's id, not by videoId.
                selects.add(it.id)
            }
            deleteNetData(selects)
        } else {
            deleteDbData(selectBeans)
        }
    }

    /**
     * The joined id string is both sent and signed, together with the token, the client type and
     * the channel.
     */
    fun deleteNetData(selects: ArrayList<Int>) {
        val params = handleParams(selects)
        val disposable = HttpUtils.getUserApi().deleteHistory(
            SPUtils.getInstance().getToken(),
            "mobile-android",
            MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android", AppUtils.getChannelValue(), params),
            params,
            AppUtils.getChannelValue()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { baseBean: BaseResponse ->
                if (!NetHandle.handleResponse(baseBean)) {
                    deleteHistory!!.value = null
                    return@Consumer
                }
                // A delete accepts status 3 or 4, while a fetch accepts only 3.
                if (baseBean.status != 3 && baseBean.status != 4) {
                    deleteHistory!!.value = null
                    return@Consumer
                }
                deleteHistory!!.value = 1
            }, Consumer { e: Throwable? ->
                deleteHistory!!.value = null
            })

        compositeDisposable.add(disposable)
    }

    /// 第一次获取数据
    fun fetchDataFirst() {
        // Logged in, this loads server page 1; otherwise it reads the database records that
        // queryAllNeedUpload returns.
        if (SPUtils.getInstance().isLogin()) {
            fetchNetData(true)
        } else {
            fetchDbData()
        }
    }

    /// 获取更多数据，只有网络才用到
    fun fetchNetDataMore() {
        // This always goes to the network path, whatever the login state, and relies on page and
        // hasMore left by the first-page load.
        fetchNetData(false)
    }


    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any pending request, so no LiveData update arrives after the ViewModel
        // is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    companion object {
        const val TAG = "HistoryViewModel"
    }


}
