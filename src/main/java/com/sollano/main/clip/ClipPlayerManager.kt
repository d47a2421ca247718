/*
 * Keeps one process-wide ClipVideoPlayer, built on first use with the application context and
 * reached through the lazily created singleton instance.
 */
package com.sollano.main.clip

import com.sollano.common.base.BaseApplication
import com.sollano.videoplayer.clip.ClipVideoPlayer

class ClipPlayerManager private constructor() {
    val player: ClipVideoPlayer by lazy {
        ClipVideoPlayer(BaseApplication.application)
    }

    companion object {
        val instance: ClipPlayerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ClipPlayerManager()
        }
    }
}
