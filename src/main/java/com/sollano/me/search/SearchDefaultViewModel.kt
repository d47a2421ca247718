/*
 * Backs the search screen's default state. It streams recent keywords from the local database into
 * liveData, trims the stored keyword table to a maximum size, clears it on request, and fetches
 * hot keywords from the server into hotKeywords. Every Rx subscription is added to
 * compositeDisposable, which onCleared disposes, so no result is posted after the ViewModel is
 * gone. hotAnalysis stands apart: it reports a tapped hot keyword to three analytics calls.
 */
package com.sollano.me.search

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.m3u8download.utils.NetworkUtils
import com.sollano.me.R
import com.sollano.me.category.HotSearchModel
import com.sollano.me.constant.C
import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.HttpUrl
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.AnalysisEntity

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchDefaultViewModel : ViewModel() {

    companion object {
        const val TAG = "SearchDefaultViewModel"
    }

    private var compositeDisposable = CompositeDisposable()
    /**
     * Recent keywords. It receives null if the database query fails, so observers must handle
     * null.
     */
    var liveData: MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    /**
     * Hot keyword result. It is set to null on an empty response, on a success flag other than
     * "true", or on a network error, but it keeps its value when the device is offline.
     */
    var hotKeywords: MutableLiveData<HotSearchModel> = MutableLiveData<HotSearchModel>()

    /**
     * 获取关键字
     */
    fun fetchKeyWords() {
        // The query is capped at C.SEARCH_DB_SHOW_COUNT rows, and the !! throws at once if the DAO
        // returns no Flowable.
        val observable: Flowable<List<String>> =
            RoomDatabaseUtils.getInstance().searchKeywordsDao()
                .queryKeywordsLimit(C.SEARCH_DB_SHOW_COUNT)!!
        val disposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                if (t == null) {
                    // A null list is skipped, so liveData keeps its previous value.
                    return@subscribe
                }
                liveData.setValue(t)

            }) { liveData.setValue(null) }
        // The subscription stays open until onCleared, so every later emission from the query also
        // updates liveData.
        compositeDisposable.add(disposable)
    }

    /**
     * 查询数据库的数量，超出部分执行删除
     */
    fun checkDbCount() {
        val instance = RoomDatabaseUtils.getInstance()
        // Counting and deleting both run on the io scheduler, which keeps database work off the
        // main thread, and failures reach an empty handler.
        val disposable = instance.searchKeywordsDao().queryKeywordsCount()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({ count ->
                println("$TAG: 查询获取了数据条数： $count")
                //如果大于20条 就删除超出的条数,保证总长度不要太多
                if (count > C.SEARCH_DB_MAX_COUNT) {
                    println("$TAG: 数据多了，执行删除")
                    instance.searchKeywordsDao()
                        .deleteBatch((count - C.SEARCH_DB_MAX_COUNT).toInt())
                }
            }) {
            }

        // The ?. chain yields null when queryKeywordsCount returns null, and then there is nothing
        // to track.
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * 删除元素
     */
    fun deleteSearchHistory() {
        RoomDatabaseUtils.getInstance().searchKeywordsDao().deleteAll()
    }

    /**
     * 获取热词，并通知到Ui
     */
    fun fetchHotKeywords() {
        // When offline, an alert is shown and no request is made.
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        // The URL is the HttpUrl.fetchYqContent() base plus "hots/", sent with a platform tag and
        // the CHANNEL_NAME manifest meta value.
        val disposable = HttpUtils.getSysApi()
            .getHotSearch(HttpUrl.fetchYqContent().plus("hots/"), "mobile-android", AppUtils.getMetaValue(BaseApplication.application, "CHANNEL_NAME"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result == null) {
                    hotKeywords.setValue(null)
                    return@subscribe
                }
                // TextUtils.equals accepts a null success field and treats it as failure.
                if (!TextUtils.equals(result.success, "true")) {
                    hotKeywords.setValue(null)
                    return@subscribe
                }
                //成功
                hotKeywords.setValue(result)
            }) {
                hotKeywords.setValue(null)
            }

        compositeDisposable.add(disposable)
    }

    fun hotAnalysis(dataBean: HotSearchModel.DataResponse) {
        // A keyword without a name returns here, so none of the three analytics calls is made.
        if (TextUtils.isEmpty(dataBean.name)) {
            return
        }

        //analyse
        val analysisModel = AnalysisEntity()
        // The hot keyword's id and name fill the movie fields, and the remaining fields get fixed
        // values.
        analysisModel.movie_id = dataBean.id
        analysisModel.movie_source = "vimeo.com"
        analysisModel.movie_set = 1
        analysisModel.movie_name = dataBean.name
        // is_wifi is "0" on a mobile network and "1" otherwise.
        analysisModel.is_wifi = if (NetworkUtils.isNetMobile(BaseApplication.application)) "0" else "1"
        analysisModel.multiple = "100"
        analysisModel.clarity = "720"
        analysisModel.timer = 1
        // httpRequestType marks this record as a hot-search event for AnalyseUtils.
        analysisModel.httpRequestType = AnalyseHttpUtils.HTTP_TYPE_HOT
        AnalyseUtils.analyse(analysisModel)


        //点击统计-视频搜索
        val hashMap = HashMap<String, Any>()
        hashMap["search"] = 1
        AppsFlyerUtils.trackEvent("event_search", hashMap)


        //FireBase
        val bundle = Bundle()
        bundle.putInt("event_search", 1)
        FireBaseUtils.analytics("event_click", bundle)


    }

    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
