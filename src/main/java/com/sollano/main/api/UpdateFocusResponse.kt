/*
 * Holds a parsed doUpdateFocus reply: a version, an optional MovieIdBean list and an error
 * message.
 */
package com.sollano.main.api

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.MovieIdBean

class UpdateFocusResponse : BaseContentResponse() {

    var version: Int = 0
    var focus: List<MovieIdBean>? = null
    var errormsg: String? = null
}
