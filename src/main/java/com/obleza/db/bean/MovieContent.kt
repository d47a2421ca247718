package com.obleza.db.bean

/**
 * 影片Id、及版本
 */
class MovieContent {
    /**
     * Paired with movie_version so a changed version marks the movie for refresh.
     */
    var movie_id: Long = 0L   // 影片ID
    var movie_version: Int = 0   // 影片内容及广告配置版本
}
