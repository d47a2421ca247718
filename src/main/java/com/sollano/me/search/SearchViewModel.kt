/*
 * Drives the search screen's suggestion list, its keyword history and its analytics. doVagueSearch
 * sends the typed text to the suggestion endpoint on an io thread, drops suggestions whose locally
 * stored video matches a limit rule, and posts the list (or null) to vagueSearchResult.
 * insertHistoryDB stores a typed keyword with a timestamp, and analyseData reports a chosen
 * suggestion with fixed playback values.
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
import com.sollano.common.tools.NetRequestUtils
import com.sollano.m3u8download.utils.NetworkUtils
import com.sollano.me.R
import com.sollano.me.category.VagueBean
import com.sollano.me.net.HttpUtils
import com.sollano.retrofit.HttpUrl
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.SearchKeywordsN
import com.obleza.db.entity.AnalysisEntity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchViewModel : ViewModel() {
    var vagueSearchResult: MutableLiveData<List<VagueBean>> = MutableLiveData()

    private var compositeDisposable = CompositeDisposable()


    private fun realVagueSearch(content: String, genderID: Int) {
        // Cancels any suggestion request still running, so the answer to an older query can't
        // overwrite a newer one.
        compositeDisposable.clear()
        if (TextUtils.isEmpty(content)) {
            // Empty input clears the list at once with setValue, which LiveData allows only on the
            // main thread.
            vagueSearchResult.value = null
            return
        }

        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }

        // 视频搜索
        val eventMap = HashMap<String, Any?>()
        eventMap["search"] = 1
        AppsFlyerUtils.trackEvent("event_search", eventMap)

        val bundle = Bundle()
        bundle.putInt("event_search", 1)
        FireBaseUtils.analytics("event_click", bundle)

        // There is no observeOn, so the callbacks run on the io thread; that is why results go out
        // with postValue and why the Room lookups below run off the main thread.
        val disposable = HttpUtils.getSysApi().getVagueContent(
            HttpUrl.fetchYqContent() + "search/", "json", "mobile-android", content, 0, AppUtils.getChannelValue()
        ).subscribeOn(Schedulers.io()).subscribe({
            if (it == null) {
                vagueSearchResult.postValue(null)
                return@subscribe
            }

            val data = it.data
            if (data == null) {
                vagueSearchResult.postValue(null)
                return@subscribe
            }
            val videoDao = RoomDatabaseUtils.getInstance().videoDao()

            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val dataBean = iterator.next()
                // Suggestions with no stored video are kept; only those found locally that match
                // checkLimitRule are removed, in place through the iterator.
                val entity = videoDao.query(dataBean.id)

                if (entity != null &&
                    NetRequestUtils.checkLimitRule(entity.limit_type, entity.limit_id)) {
                    iterator.remove()
                }
            }

            vagueSearchResult.postValue(data)
        }, {
            vagueSearchResult.postValue(null)
        })
        compositeDisposable.add(disposable)
    }

    fun analyseData(dataBean: VagueBean) {
        if (TextUtils.isEmpty(dataBean.name)) {
            return
        }

        val entity = AnalysisEntity()
        entity.movie_id = dataBean.id
        entity.movie_source = "vimeo.com"
        entity.movie_set = 1
        entity.movie_name = dataBean.name
        // Set to "0" when isNetMobile reports a mobile network, and to "1" otherwise.
        entity.is_wifi =
            if (NetworkUtils.isNetMobile(BaseApplication.Companion.getApplication())) "0" else "1"
        entity.multiple = "100"
        entity.clarity = "720"
        entity.timer = 1
        entity.httpRequestType = AnalyseHttpUtils.HTTP_TYPE_SEARCH
        AnalyseUtils.analyse(entity)
    }

    fun doVagueSearch(content: String, genderID: Int) {
        realVagueSearch(content, genderID)
    }

    fun insertHistoryDB(content: String) {
        // The trimmed text only decides whether to save; the untrimmed content is what gets
        // stored.
        val inputString = content.trim()

        if (TextUtils.isEmpty(inputString)) {
            return
        }

        val entity = SearchKeywordsN()
        entity.keywords = content
        entity.timestamp = System.currentTimeMillis()
        // The insert runs on whichever thread calls this method.
        RoomDatabaseUtils.getInstance().searchKeywordsDao().insert(entity)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
