/*
 * Batch update result: detail models, an error message and an untyped errMovies list.
 */
package com.sollano.common.video

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.VideoDetailModel

import java.util.ArrayList

class UpdateAllMoviesResponse : BaseContentResponse() {
    var infos: ArrayList<VideoDetailModel>? = null
    var errormsg: String? = null
    var errMovies: List<Any>? = null
}
