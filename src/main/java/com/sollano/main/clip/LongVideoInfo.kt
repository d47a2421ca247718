/*
 * Mutable record of eps, movie_id and id, defaulting to 0, 0 and null.
 */
package com.sollano.main.clip

data class LongVideoInfo(
        var eps: Int = 0,
        var movie_id: Long = 0,
        var id: String? = null
)
