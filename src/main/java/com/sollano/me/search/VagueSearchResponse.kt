/*
 * Response body for a vague search: a success string plus the matching beans.
 */
package com.sollano.me.search

import com.sollano.me.category.VagueBean
import com.sollano.me.net.BaseHttpResult

class VagueSearchResponse : BaseHttpResult() {
    var success: String? = null
    var data: ArrayList<VagueBean>? = null
}
