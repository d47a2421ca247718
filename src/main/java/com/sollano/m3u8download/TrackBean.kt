/*
 * Holds one track's group index, track index and enabled flag.
 */
package com.sollano.m3u8download

class TrackBean {
    var groupIndex: Int = 0
    var isEnable: Boolean = false
    var trackIndex: Int = 0
}
