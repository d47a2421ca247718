/*
 * Callback receiving an Int what, set through IVideoController.setSendHandlerMsgListener.
 */
package com.sollano.videoplayer.interfaces

interface OnSendHandlerMsgListener {
    fun onSendHandlerMsg(what: Int)
}
