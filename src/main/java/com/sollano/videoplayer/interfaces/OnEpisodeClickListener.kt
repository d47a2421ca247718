/*
 * Callback that receives an Int position when an episode is clicked.
 */
package com.sollano.videoplayer.interfaces

interface OnEpisodeClickListener {
    fun onEpisodeClick(currentPosition: Int)
}
