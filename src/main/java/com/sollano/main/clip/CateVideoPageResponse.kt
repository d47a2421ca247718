/*
 * Holds the start and end page and item numbers of a paged reply, with its error code and message.
 */
package com.sollano.main.clip

data class CateVideoPageResponse(
    val endNum: Int = 0,
    val endPage: Int = 0,
    val errorcode: Int = -1,
    val errormsg: String? = null,
    val startNum: Int = 0,
    val startPage: Int = 0
)
