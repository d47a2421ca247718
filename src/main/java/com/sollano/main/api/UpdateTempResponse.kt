/*
 * Holds a parsed doUpdateTemp reply: the HomeTemp list, a version, a focus version and a focus
 * value.
 */
package com.sollano.main.api

import com.sollano.common.base.BaseContentResponse
import com.obleza.db.bean.HomeTemp

class UpdateTempResponse : BaseContentResponse() {

    var version: Int = 0
    var focus_version: Int = 0
    var temp: List<HomeTemp>? = null
    var focus: Int = 0
    var errormsg: String? = null
}
