/*
 * Collects ResultsBean items together with an isLoadMore flag.
 */
package com.sollano.me.category

import com.sollano.common.bean.ResultsBean

class WrapCategoryListData {
    val resultsBeanList: ArrayList<ResultsBean> = ArrayList()
    var isLoadMore: Boolean = false
}
