/*
 * Mutable holder for one video's fields; id defaults to 0 and every other field to null until
 * assigned.
 */
package com.sollano.me.search

class VideoDetail {
    var id: Long = 0
    var name: String? = null
    var year: String? = null
    var score: String? = null
    var category: Int? = null
    var director: String? = null
    var actor: String? = null
    var pic: String? = null
    var update_progress: String? = null
    var subTypeName: String? = null
}
