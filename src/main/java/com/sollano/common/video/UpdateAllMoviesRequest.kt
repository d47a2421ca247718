/*
 * Batch request body: movie id-version pairs plus a sign string.
 */
package com.sollano.common.video

import java.util.ArrayList

class UpdateAllMoviesRequest {
    var movies: ArrayList<RequestMovieBean>? = null
    var sign: String? = null
}
