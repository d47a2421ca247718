/*
 * Callback that receives a whole batch of video details at once; the list may be null.
 */
package com.sollano.common.tools

import com.obleza.db.bean.VideoDetailModel

import java.util.ArrayList

interface IVideoBatchCallback {
    fun onVideoBatch(videoList: ArrayList<VideoDetailModel>?)
}
