package com.sollano.main.clip

/**
 * 查询短视频相关长视频对应ep
 */
data class LongVideoParams (
        val sids: List<String>? = null
)
