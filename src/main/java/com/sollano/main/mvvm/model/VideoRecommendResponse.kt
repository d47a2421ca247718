/*
 * Holds the list of related videos returned under the data field.
 */
package com.sollano.main.mvvm.model

data class VideoRecommendResponse(
        val data: ArrayList<RelatedVideo>
)
