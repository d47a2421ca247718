/*
 * Pairs one movie id with a version number for batch requests.
 */
package com.sollano.common.video

class RequestMovieBean {
    var movie_id: String? = null
    var movie_version: Long = 0
}
