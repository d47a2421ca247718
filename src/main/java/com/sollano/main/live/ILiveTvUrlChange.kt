/*
 * Declares two callbacks; onLiveTvNextOrPre has an empty default body, so implementers may leave
 * it out.
 */
package com.sollano.main.live

interface ILiveTvUrlChange {

    fun onLiveTvUrlChanged(url: String, pos:Int)

    fun onLiveTvNextOrPre(isOK: Boolean, channelPosition: Int){

    }
}
