/*
 * Forwards each fetchTemp call unchanged to its tempFetcher. Because the property is var, the
 * fetcher can be swapped between calls.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp

class TempContext constructor(var tempFetcher: TempFetcher) {
    fun fetchTemp(movieDataBean: HomeTemp, adapterModel: HomeTabAdapterModel, genre: GenresBean, pos: Int, isMovieBanner: Boolean){
        tempFetcher.fetchTemp(movieDataBean, adapterModel, genre, pos, isMovieBanner)
    }

}
