/*
 * Callback told by a Boolean whether the bottom control bar shows.
 */
package com.sollano.videoplayer.clip

interface IBottomShowListener {
    /**
     * 底层控制栏是否显示
     *
     * @param isShow
     */
    fun onBottomShow(isShow: Boolean)
}
