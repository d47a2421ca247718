/*
 * Callback pair for a fetch of YoutubeData: a list on success, no details on failure.
 */
package com.sollano.main.down.mvvm

import com.sollano.main.down.tube.YoutubeData

interface YoutubeListener {

    fun onSuccess(youtubeDataList: List<YoutubeData>)

    fun onFailed()

}
