/*
 * Callbacks for a download choice, carrying either a YoutubeData or a chosen
 * ParseDownload.Quality.
 */
package com.sollano.main.down.fragment

import com.sollano.main.down.ParseDownload
import com.sollano.main.down.tube.YoutubeData

interface IYoutubeListener {
    fun onYoutubeClickDownload(youtubeData: YoutubeData)

    fun onM3u8ClickDownload(quality: ParseDownload.Quality)
}
