/*
 * Holds a parsed doUpdateGenres reply: the genre and ad lists, each nullable, plus a content
 * version and a separate ad version.
 */
package com.sollano.main.api

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.GenresBean

class UpdateGenresResponse : BaseContentResponse() {

    var version: Int = 0
    var genres: ArrayList<GenresBean>? = null
    var advertising: ArrayList<AdContentEntity>? = null
    var advertising_version: Long = 0
    var errormsg: String? = null
}
