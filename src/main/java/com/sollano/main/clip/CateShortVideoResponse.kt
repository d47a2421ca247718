/*
 * Carries a short-video list reply: error code, message and NewClipInfo items.
 */
package com.sollano.main.clip

import com.sollano.main.clip.bean.NewClipInfo

import java.util.ArrayList

data class CateShortVideoResponse(
    val errorcode: Int,
    val errormsg: String,
    val info: ArrayList<NewClipInfo>
)
