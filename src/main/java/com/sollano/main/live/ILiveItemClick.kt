/*
 * Declares a callback that reports the clicked channel together with its position in the list.
 */
package com.sollano.main.live

interface ILiveItemClick {
    fun onItemClick(data: ChannelListBean, position: Int)
}
