/*
 * One album page: total count, next and previous page links, raw results entries, and
 * videoDetailModelList, which CategoryModel1 fills after batch-resolving those entries.
 */
package com.sollano.me.category

import com.sollano.common.bean.ResultsBean
import com.sollano.me.net.BaseBean
import com.obleza.db.bean.VideoDetailModel

class AlbumBean : BaseBean() {
    /**
     * count : 11
     * previous : null
     * results : [{"category_id":-1,"resource_id":"1566302979458322432","resource_type":"video","sort":1}]
     */
    var count: Int = 0
    var next: String? = null
    var previous: String? = null
    var results: List<ResultsBean>? = null
    var videoDetailModelList: List<VideoDetailModel>? = null
}
