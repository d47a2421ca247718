/*
 * Holds one related-video entry, pairing ad and movie identifiers with a template and replaceable
 * video details.
 */
package com.sollano.main.mvvm.model

import com.obleza.db.bean.VideoDetailModel

data class RelatedVideo(
    val ad_id: Long,
    val advertises: List<Advertise>?,
    val movie_id: Long,
    val movie_version: Long,
    val template: Int,
    var videoDetailModel: VideoDetailModel?
)
