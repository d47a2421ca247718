/*
 * Response of the album request in CategoryModel1.getCategoryData, which requires success to equal
 * "true" and an album with non-empty results; category is not read there.
 */
package com.sollano.me.category

import com.sollano.me.net.BaseHttpResult

class CategoryResponse(): BaseHttpResult() {

    /**
     * category : []
     * success : true
     * album : {"count":142403,"previous":null,"results":[{"category_id":-1,"resource_id":"1564683894544189440","resource_type":"video","sort":9},{"category_id":-1,"resource_id":"1564677653999923200","resource_type":"video","sort":10}]}
     */

    var success: String? = null
    var category: List<out CategoryBean>? = null

    var album: AlbumBean? = null
}
