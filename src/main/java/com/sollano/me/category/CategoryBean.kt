package com.sollano.me.category

import com.sollano.me.net.BaseBean

/**
 * One filter row: classes is the kind of filter (C.CATEGORY_CATEGORY, C.CATEGORY_YEAR) and data its
 * keys.
 */
class CategoryBean(var classes: Int, var data: List<DataBean>?) : BaseBean()
