/*
 * Carries a paged search response on top of BaseHttpResult: a count, next and previous markers,
 * raw results, and a VideoDetailModel list.
 */
package com.sollano.me.search

import com.sollano.common.bean.ResultsBean
import com.sollano.me.net.BaseHttpResult
import com.obleza.db.bean.VideoDetailModel

class SearchResultResponse : BaseHttpResult() {
    var count: Int = 0
    var next: String? = null
    var previous: String? = null
    var results: List<ResultsBean>? = null

    var videoDetailModelList: ArrayList<VideoDetailModel>? = null
}
