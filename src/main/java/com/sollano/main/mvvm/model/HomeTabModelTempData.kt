/*
 * Suspending extension on HomeTabModel that turns a cached TempEntity into tab data posted to a
 * LiveData. Focus data and the movie data for each non-ad template are fetched concurrently on IO.
 * The fetched movie data is then attached to the matching templates by id. Movie ids whose content
 * fails checkMovieOk, from both templates and focus, are collected and passed to fetchMovieSimple.
 * Any null movie result, an empty template list or null focus posts null and stops. The
 * coroutineScope waits for all started children before returning.
 */
package com.sollano.main.mvvm.model

import androidx.lifecycle.MutableLiveData
import com.sollano.main.bean.TabDataBean
import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp
import com.obleza.db.bean.MovieDataBean
import com.obleza.db.entity.TempEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun HomeTabModel.handleTempData(
    tempData: TempEntity,
    tabDataLiveData: MutableLiveData<HomeTabAdapterModel>,
    genresBean: GenresBean
) {
    coroutineScope {
        val tabDataBean = TabDataBean()
        // Throws if tempData.temp is null.
        val dbTempList = tempData.temp!!
        // Only templates with ad_id <= 0 get a movie fetch, but ad templates stay in dbTempList
        // and in the final list.
        val homeTempList = dbTempList.filter {
            return@filter it.ad_id <= 0
        }
        //动态模板filter 普通模板
        val focusDataBeanDeferred = async(Dispatchers.IO) {
            val focus = tempData.focus
            val focusVersion = tempData.focus_version
            checkFocus(focus, focusVersion)
        }
        val movieDataBeanDeferredList = arrayListOf<Deferred<MovieDataBean?>>()
        // One async per template, so three templates give three concurrent fetches, awaited in
        // launch order.
        for (homeTemp in homeTempList) {
            val movieDataBeanDeferred = async(Dispatchers.IO) {
                fetchMovieContentId(homeTemp)
            }
            movieDataBeanDeferredList.add(movieDataBeanDeferred)
        }
        val movieDataBeanList = arrayListOf<MovieDataBean>()
        for (movieDataBeanDeferred in movieDataBeanDeferredList) {
            val movieDataBean = movieDataBeanDeferred.await()
            // One null result drops the whole tab; the pending focus fetch still finishes before
            // the scope returns.
            if (movieDataBean == null) {
                tabDataLiveData.postValue(null)
                return@coroutineScope
            }
            movieDataBeanList.add(movieDataBean)
        }
        withContext(Dispatchers.Default) {
            //已存在网络电影数据list
            for (movieDataBean in movieDataBeanList) {
                for (homeTemp in dbTempList) {
                    // A template with no matching movieTempId keeps whatever movieDataBean it
                    // already had.
                    if (movieDataBean.movieTempId == homeTemp.id) {
                        homeTemp.movieDataBean = movieDataBean
                    }
                }
            }
        }
        tabDataBean.focusDataBean = focusDataBeanDeferred.await()
        tabDataBean.tempDataList = dbTempList
        if (tabDataBean.tempDataList.isNullOrEmpty()
            || tabDataBean.focusDataBean == null
        ) {
            tabDataLiveData.postValue(null)
            return@coroutineScope
        }
        val tempDataList = tabDataBean.tempDataList!!
        //需要获取简介的电影数据list
        val fetchMovieIdList = arrayListOf<Long>()
        // Templates without movie data, or with a null or empty content list, add no ids.
        for (homeTemp in tempDataList) {
            val movieDataBean = homeTemp.movieDataBean ?: continue
            val movieContentList = movieDataBean.movieContentList ?: continue
            if (movieContentList.isEmpty()) {
                continue
            }
            for (movieContent in movieContentList) {
                val checkMovieOk = checkMovieOk(movieContent)
                if (checkMovieOk) {
                    continue
                }
                // The contains check dedupes ids, so an id shared by several templates or by focus
                // is requested once.
                if (!fetchMovieIdList.contains(movieContent.movie_id)) {
                    fetchMovieIdList.add(movieContent.movie_id)
                }
            }
        }
        // Non-null here because the null case returned above.
        val focusDataBean = tabDataBean.focusDataBean!!
        val movieContentList = focusDataBean.movieContentList
        if (!movieContentList.isNullOrEmpty()) {
            for (movieContent in movieContentList) {
                val checkMovieOk = checkMovieOk(movieContent)
                if (checkMovieOk) {
                    continue
                }
                if (!fetchMovieIdList.contains(movieContent.movie_id)) {
                    fetchMovieIdList.add(movieContent.movie_id)
                }
            }
        }
        // Called even when no ids were collected; posting the final value is left to
        // fetchMovieSimple, which gets the LiveData.
        withContext(Dispatchers.IO) {
            fetchMovieSimple(
                fetchMovieIdList,
                tabDataBean,
                tabDataLiveData,
                genresBean
            )
        }
    }
}
