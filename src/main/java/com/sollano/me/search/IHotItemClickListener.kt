/*
 * Gets the hot-search entry a user clicks in the adapter.
 */
package com.sollano.me.search

import com.sollano.me.category.HotSearchModel

interface IHotItemClickListener {
    fun OnItemClick(dataBean :HotSearchModel.DataResponse)
}
