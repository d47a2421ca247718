/*
 * Holds the first, last, next and previous page references of a paged list, and each may be null.
 */
package com.sollano.main.clip

class PagingBean {
    var first: String? = null
    var last: String? = null
    var next: String? = null
    var previous: String? = null
}
