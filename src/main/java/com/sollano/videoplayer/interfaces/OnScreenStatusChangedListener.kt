/*
 * A fun interface, so Kotlin callers can pass a lambda.
 */
package com.sollano.videoplayer.interfaces

/**
 * Called when the player enters (true) or leaves (false) full screen.
 */
fun interface OnScreenStatusChangedListener {
    fun onScreenStatusChanged(on: Boolean)
}
