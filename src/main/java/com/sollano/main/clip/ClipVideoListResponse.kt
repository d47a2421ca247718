/*
 * One page of ClipVideoInfo results with paging counts; every setter is private, so code outside
 * the class can only read these fields.
 */
package com.sollano.main.clip

class ClipVideoListResponse {
    var total = 0
        private set
    var page = 0
        private set
    var per_page = 0
        private set
    var data: List<ClipVideoInfo>? = null
        private set
    var paging: PagingBean? = null
        private set
}
