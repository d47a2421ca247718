/*
 * Retrofit interface that sends feedback as query parameters on a GET request to /feedbacks/ and
 * emits the parsed response.
 */
package com.sollano.videoplayer.api

import com.sollano.videoplayer.model.PostFeedbackResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FeedbackApi {

    @GET("/feedbacks/")
    fun postFeedback(@QueryMap params: Map<String, String>): Observable<PostFeedbackResponse>

}
