/*
 * Builds a play-info object of episodes from Vimeo videos. For each video it takes the first file
 * whose quality name is HLS in any case and, if that file has a link, adds one episode with that
 * link and a title picked by category and name. Videos without such a file are skipped. Only
 * source_id and url are copied from the given response.
 */
package com.sollano.main.down.tools

import android.text.TextUtils
import com.vimeo.networking.model.Video
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel

object VideoUtils {

    fun getVideoUrlList(category: Int?, name: String?, videoList: ArrayList<Video>, vimeoResponse: VideoDetailModel.PlayInfoResponse): VideoDetailModel.PlayInfoResponse {
        val newPlayInfo: VideoDetailModel.PlayInfoResponse = VideoDetailModel.PlayInfoResponse()
        newPlayInfo.source_id = vimeoResponse.source_id
        newPlayInfo.url = vimeoResponse.url
        val episodesList: ArrayList<EpisodesResponse> = ArrayList()
        newPlayInfo.episodes = episodesList
        for ((i, video) in videoList.withIndex()) {
            val files = video.files
            // Files with a null quality are dropped before the name check.
            val hlsFiles = files.filter { it.quality != null && it.quality!!.name.equals("HLS", true) }
            if (hlsFiles.isNotEmpty()) {
                val file = hlsFiles[0]
                if (!TextUtils.isEmpty(file.link)) {
                    val episodes = EpisodesResponse()
                    if (!TextUtils.isEmpty(name)) {
                        // A null category becomes "null" here and falls to the numbered title.
                        if (category.toString() == "3" || category.toString() == "1") {
                            if (category.toString() == "3")
                                // With name "Show", the video "Show Ep 2" becomes " Ep 2"; the
                                // leading space is kept.
                                episodes.title = video.name?.replace(name!!, "")
                            else
                                episodes.title = video.name
                        } else {
                            // Uses the position in videoList, so skipped videos leave gaps: the
                            // third video is titled "3" even if the first had no HLS file.
                            episodes.title = (i + 1).toString()
                        }
                    } else {
                        episodes.title = video.name
                    }
                    episodes.url = file.link
                    episodesList.add(episodes)
                }
            }
        }
        return newPlayInfo
    }

}
