/*
 * Callbacks reporting whether preparation succeeded or failed, without data.
 */
package com.sollano.m3u8download.manager

interface IPrepareListener {
    fun onPrepareSuccess()

    fun onPrepareError()
}
