/*
 * Handles a click on a recommended video by logging it and passing the video name to the analytics
 * helper as a recommend-click event.
 */
package com.sollano.main

import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.interfaces.OnRecommendClickListener

class RecommendClickListener : OnRecommendClickListener {
    override fun onRecommendClick(videoName: String) {
        LogCat.d("onRecommendClick.........")
        AnalyseUtils.analysisVideoDetailRecommendClick(videoName)
    }
}
