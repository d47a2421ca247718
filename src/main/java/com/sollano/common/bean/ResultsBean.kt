package com.sollano.common.bean

/**
 * 视频版本数据业务封装bean
 */
data class ResultsBean
/**
 * 视频id和视频版本
 */
(
    var movie_id: Long,
    var movie_version: Long
)
