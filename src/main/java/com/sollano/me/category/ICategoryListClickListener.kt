/*
 * Callback for a clicked item, given its video id and version.
 */
package com.sollano.me.category

interface ICategoryListClickListener {
    fun itemClick(videoId: Long,videoVersion: Long)
}
