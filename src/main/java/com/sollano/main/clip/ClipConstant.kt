/*
 * Shared short-video constants: a page size stored as text, plus API addresses.
 */
package com.sollano.main.clip

/**
 * 短视频相关常数
 */
object ClipConstant {

    const val CLIP_PAGE_SIZE = "20"

    /**
     * api的根网址
     */
    const val VIMEO_BASE_URL = "https://api.vimeo.com"


    /**
     * vimeo缩略图和视频Api
     */
    const val VIMEO_URL = "https://api.vimeo.com/me/albums/{vid}/videos"

}
