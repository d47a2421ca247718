/*
 * Parameterless callback accepted by IPlayer.setOnCompleteListener.
 */
package com.sollano.videoplayer.interfaces

interface OnCompletedListener {
    fun onCompleted()
}
