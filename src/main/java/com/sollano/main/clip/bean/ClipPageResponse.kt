/*
 * Response body describing a page range of clips, with an error code and message.
 */
package com.sollano.main.clip.bean

data class ClipPageResponse(
    val endNum: Int,
    val endPage: Int,
    val errorcode: Int,
    val errormsg: String,
    val startNum: Int,
    val startPage: Int
)
