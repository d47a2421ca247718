/*
 * Response of the paged category list request; CategoryModel1 accepts it only when success equals
 * "true", then reads the page from album.
 */
package com.sollano.me.category

import com.sollano.me.net.BaseHttpResult

class CategoryListResponse : BaseHttpResult() {
    /**
     * count : 11
     * previous : null
     * results : [{"category_id":-1,"resource_id":"1566302979458322432","resource_type":"video","sort":1}]
     */
    var count: Int = 0
    var next: String? = null
    var previous: String? = null
    var album: AlbumBean? = null
    var success: String? = null

}
