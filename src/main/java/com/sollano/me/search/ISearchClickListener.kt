/*
 * Callback that takes the `DataBean` for a clicked search item.
 */
package com.sollano.me.search

import com.sollano.me.category.DataBean

interface ISearchClickListener {
    fun vagueItemClick(dataBean: DataBean)
}
