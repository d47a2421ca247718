/*
 * Holds a parsed doUpdateContent reply: a version, an optional MovieIdBean list and an error
 * message.
 */
package com.sollano.main.api

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.MovieIdBean

class UpdateContentResponse : BaseContentResponse() {

    var version: Int = 0
    var content: List<MovieIdBean>? = null
    var errormsg: String? = null

}
