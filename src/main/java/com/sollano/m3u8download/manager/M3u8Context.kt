/*
 * Holds one shared Context for the download code; reading it before anything assigns it throws
 * UninitializedPropertyAccessException.
 */
package com.sollano.m3u8download.manager

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application Context that the download engine reads; the app sets it at start.
 */
@SuppressLint("StaticFieldLeak")
object M3u8Context {
    lateinit var context: Context
}
