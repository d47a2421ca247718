/*
 * Fetches live TV data through Retrofit and RxJava and exposes it as LiveData. fetchData() loads
 * the nav data on the io scheduler, delivers it on the main thread, and posts null for any failed
 * check or error, otherwise the bean built by KeyUtils. fetchData(id) keeps one MutableLiveData
 * per nav id in a SparseArray and starts LiveModel.fetchResult for that id only while its value is
 * null. Every subscription is added to compositeDisposable, which onCleared disposes before
 * clearing the map.
 */
package com.sollano.main.live

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollano.common.tools.AppUtils
import com.sollano.main.api.LiveTvApi
import com.sollano.main.utils.KeyUtils
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LiveViewModel : ViewModel() {

    /**
     * 电视直播 nav tab的数据
     */
    var data = MutableLiveData<LiveDataBean>()
    var compositeDisposable = CompositeDisposable()
    private var liveTabModelSparse = SparseArray<MutableLiveData<ListDataBean>>();

    fun fetchData() {
        val liveApi = RetrofitUtils.instance.getUserApi(LiveTvApi::class.java)
        // The request URL is the base returned by HttpUrl.fetchYqContent() with "tv/nav/"
        // appended.
        val url = HttpUrl.fetchYqContent() + "tv/nav/"
        val channel = AppUtils.getChannelValue()
        val disposable = liveApi.getChannelNav(url, "mobile-android", channel, "json")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<LiveNavResponse> {
                override fun accept(response: LiveNavResponse?) {
                    // Each failed check below sets data to null, so observers see one null signal
                    // whatever the cause.
                    if (response == null || response.success == null) {
                        data.value = null
                        return
                    }
                    // success is compared as the string "true", not as a boolean.
                    if (response.success != "true") {
                        data.value = null
                        return
                    }
                    if (TextUtils.isEmpty(response.data)) {
                        data.value = null
                        return
                    }
                    // TextUtils.isEmpty is true for null, so data is non-null by this point.
                    val key = KeyUtils.fetchLiveDataBean(response.data!!)
                    if (key == null) {
                        data.value = null
                        return
                    }
                    data.value = key
                }
            }, object : Consumer<Throwable> {
                // Network and parsing errors reach observers as the same null value.
                override fun accept(e: Throwable?) {
                    data.value = null
                }
            })
        compositeDisposable.add(disposable)
    }

    fun fetchData(id: Int) : MutableLiveData<ListDataBean>? {
        // The first request for an id creates its entry; later calls return that same instance,
        // e.g. fetchData(3) twice gives one LiveData.
        if (liveTabModelSparse.get(id) == null) {
            liveTabModelSparse.put(id, MutableLiveData<ListDataBean>())
        }
        val value= liveTabModelSparse.get(id)
        // A value already set skips the request, while a null left by a failure makes the next
        // call fetch again.
        if (value.value == null) {
            val disposable = LiveModel.fetchResult(id, liveTabModelSparse.get(id))
            compositeDisposable.add(disposable!!)
        }
        return liveTabModelSparse.get(id)
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        // The map is cleared after disposal, so no cached LiveData outlives the ViewModel.
        liveTabModelSparse.clear()
    }
}
