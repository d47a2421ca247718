/*
 * Callback that takes a `VideoDetail` as the search result.
 */
package com.sollano.me.search

interface ISearchResultListener {
    fun search(videoDetail: VideoDetail)
}
