/*
 * Declares a single callback that hands the clicked entry's video name to the implementer.
 */
package com.sollano.main.interfaces

/**
 * 推荐条目点击监听
 */
interface OnRecommendClickListener {

    fun onRecommendClick(videoName: String)

}
