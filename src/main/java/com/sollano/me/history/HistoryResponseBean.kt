/*
 * Holds one server play-history record, which convertNetToLocal copies into a VideoHistoryEntity.
 */
package com.sollano.me.history

data class HistoryResponseBean(
    val albumId: Long,
    val albumTitle: String,
    val episodes: Int,
    val id: Int,
    val playbackProgress: String,
    val sourcePlatform: String,
    val watchTime: String,
    val albumImg: String,
)
