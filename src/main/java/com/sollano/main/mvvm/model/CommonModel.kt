/*
 * A mutable holder for a movie id and version, with optional video detail and ad info.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.AdInfoEntity
import com.obleza.db.bean.VideoDetailModel

class CommonModel() {
    var movie_id: Long = 0L
    var movie_version: Long = 0L
    var videoDetailModel: VideoDetailModel? = null
    var adInfo: ArrayList<AdInfoEntity>? = null
}
