/*
 * Groups one tab's row lists: the main list, a secondary list and int-keyed lists in a
 * SparseArray, all null at first.
 */
package com.sollano.main.mvvm.model

import android.util.SparseArray

class HomeTabAdapterModel {
    // 主界面
    var datas: ArrayList<HomeAdapterItem>? = null
    // 副派发界面
    var focusDetailList: ArrayList<HomeAdapterItem>? = null

    var refreshs: SparseArray<List<HomeAdapterItem>>? = null

    // 是否是电影
    var isMovie = false

    constructor(){
    }

}
