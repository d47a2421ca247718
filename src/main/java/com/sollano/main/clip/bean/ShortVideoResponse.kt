/*
 * Response body carrying a list of clip items and an error code.
 */
package com.sollano.main.clip.bean

data class ShortVideoResponse(
    val errorcode: Int,
    val errormsg: String,
    val info: ArrayList<NewClipInfo>
)
