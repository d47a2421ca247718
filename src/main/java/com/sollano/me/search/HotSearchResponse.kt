/*
 * Holds a nullable `DataBean` list and a nullable success string.
 */
package com.sollano.me.search

import com.sollano.me.category.DataBean
import com.sollano.me.net.BaseHttpResult

class HotSearchResponse : BaseHttpResult() {
    var data: List<DataBean>? = null
    var success: String? = null
}
