/*
 * Category list response. Its defaults, an errorcode of -1 and null cates, make an unfilled
 * response count as a failure in fetchClipTitle.
 */
package com.sollano.main.clip

data class VideoCatesResponse(val cates: List<Cate>? = null, val errorcode: Int = -1, val errormsg: String? = null)
