/*
 * Loads the user's stored albums page by page and deletes selected ones, reporting results through
 * LiveData. fetchStoreData(true) resets to page 1 and replaces the collected list, while
 * fetchStoreData(false) asks for the next page and appends it. Every request sends the token, the
 * mobile-android client name and the channel with an MD5Utils signature of them. Requests run on
 * the io scheduler and deliver on the main thread, where LiveData values are set directly, and
 * failures post null. Subscriptions are kept in compositeDisposable and dropped in onCleared.
 */
package com.sollano.me.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollano.common.retrofit.NetHandle
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.SPUtils
import com.sollano.me.constant.C
import com.sollano.me.net.HttpUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StoreViewModel : ViewModel() {

    /**
     * Carries status codes: 3 when a first load starts, 1 once a short page or the end of data has
     * been seen, and 2 after any load-more reply, good or bad.
     */
    val uiRefreshData = MutableLiveData<Int>()

    /**
     * On success, the same resultsBeanList instance is posted each time, so observers get one list
     * that grows with each page.
     */
    var data = MutableLiveData<List<StoreBean>>()

    private var compositeDisposable = CompositeDisposable()
    /**
     * Holds the last page that loaded; a first load sets it back to 1 before its reply arrives.
     */
    private var page: Int = 1

    private val resultsBeanList = ArrayList<StoreBean>()

    /**
     * Starts true and is updated by every successful page; when it is false, load-more sends no
     * request.
     */
    private var hasMore = true

    var deleteStore = MutableLiveData<Int>()

    companion object {
        const val TAG = "StoreViewModel"
    }

    /**
     * Joins ids with commas and no trailing comma: [12, 5] gives "12,5", and an empty list gives
     * an empty string.
     */
    private fun handleParams(selects: ArrayList<Int>): String {
        val buffer = StringBuffer()
        selects.forEachIndexed { index, i ->
            if (index == selects.size - 1) {
                buffer.append(i)
            } else {
                buffer.append(i).append(",")
            }
        }
        return buffer.toString()
    }

    /**
     * The joined ids are both sent and included in the signature. Observers of deleteStore see 1
     * only when the reply passes NetHandle and has status 4; every other outcome posts null.
     */
    private fun realDeleteStore(selects: ArrayList<Int>) {
        val ids = handleParams(selects)
        val disposable = HttpUtils.getUserApi().deleteStore(
            SPUtils.getInstance().token,
            "mobile-android",
            MD5Utils.sign(SPUtils.getInstance().token, "mobile-android", AppUtils.getChannelValue(), ids),
            ids,
            AppUtils.getChannelValue()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t ->
                if (!NetHandle.handleResponse(t)) {
                    deleteStore.value = null
                    return@Consumer
                }
                when (t.status) {
                    4 -> deleteStore.value = 1
                    else -> deleteStore.value = null
                }
            }, Consumer {
                // A network error on delete posts null to deleteStore, so its observers see the
                // failure.
                deleteStore.value = null
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Any earlier pages are discarded: this path clears resultsBeanList and requests page 1. The
     * page number and timestamp are sent but are not signature arguments.
     */
    private fun realFetchStoreFirst() {
        uiRefreshData.value = 3
        page = 1
        val securityKey = SPUtils.getInstance().token
        val sign: String = MD5Utils.sign(securityKey, "mobile-android", AppUtils.getChannelValue())
        val disposable = HttpUtils
            .getUserApi()
            .getMyStore(
                securityKey,
                page,
                "mobile-android",
                sign,
                AppUtils.getChannelValue(),
                System.currentTimeMillis()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                if (!NetHandle.handleResponse(response)) {
                    data.value = null
                    return@Consumer
                }
                if (response == null) {
                    data.value = null
                    return@Consumer
                }
                val list = response.collectionList
                if (list == null) {
                    data.value = null
                    return@Consumer
                }
                // a page shorter than 20 items is the last one
                hasMore = list.size >= C.PAGE_SIZE
                // With exactly a full page, hasMore stays true; the next load-more may then get an
                // empty list, which sets hasMore false, posts 1 and reposts the unchanged list.
                if (list.size < C.PAGE_SIZE) {
                    uiRefreshData.value = 1
                }
                // Clearing before adding makes a first load replace, rather than extend, what
                // earlier pages collected.
                resultsBeanList.clear()
                resultsBeanList.addAll(list)
                data.value = resultsBeanList
            }, Consumer {
                data.value = null
            })
        compositeDisposable.add(disposable)
    }

    private fun realFetchStoreMore() {
        if (hasMore) {
            // page moves on only once the next page has arrived, so a failed page is asked for again
            // next time.
            val nextPage = page + 1
            val securityKey = SPUtils.getInstance().token
            val sign: String = MD5Utils.sign(securityKey, "mobile-android", AppUtils.getChannelValue())
            val disposable = HttpUtils
                .getUserApi()
                .getMyStore(
                    securityKey,
                    nextPage,
                    "mobile-android",
                    sign,
                    AppUtils.getChannelValue(),
                    System.currentTimeMillis()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    uiRefreshData.value = 2
                    // The 2 above is posted before any check, so every reply ends the load-more
                    // state even if it is rejected.
                    if (!NetHandle.handleResponse(response)) {
                        data.value = null
                        return@Consumer
                    }
                    if (response == null) {
                        data.value = null
                        return@Consumer
                    }
                    val list = response.collectionList
                    if (list == null) {
                        data.value = null
                        return@Consumer
                    }
                    hasMore = list.size >= C.PAGE_SIZE
                    if (list.size < C.PAGE_SIZE) {
                        uiRefreshData.value = 1
                    }
                    page = nextPage
                    resultsBeanList.addAll(list)
                    data.value = resultsBeanList
                }, Consumer {
                    uiRefreshData.value = 2
                    data.value = null
                })
            compositeDisposable.add(disposable)
        } else {
            // Without more pages no request is made, and 1 is posted again so the caller can stop
            // its load-more state.
            uiRefreshData.value = 1
        }
    }

    fun deleteStore(selects: ArrayList<Int>) {
        realDeleteStore(selects)
    }

    fun fetchStoreData(isFirst: Boolean) {
        if (isFirst) {
            realFetchStoreFirst()
        } else {
            realFetchStoreMore()
        }
    }

    /**
     * Disposing cancels pending requests, so no reply sets LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

}
