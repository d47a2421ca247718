/*
 * Callbacks for ExoPlayer's preparation outcome: success carries the mapped track info, failure
 * carries nothing.
 */
package com.sollano.m3u8download.manager

import com.google.android.exoplayer2.trackselection.MappingTrackSelector

interface IParseListener {
    /**
     * exoplyer 解析成功回调
     */
    fun onPrepareSuccess(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo)

    /**
     * exoplyer 解析失败回调
     */
    fun onPrepareError()
}
