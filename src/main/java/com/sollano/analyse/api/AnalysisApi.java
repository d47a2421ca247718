/*
 * Retrofit service with two GET methods that take the full URL per call and turn the options map
 * into query parameters, each emitting an AnalysisResponse as an Observable.
 */
package com.sollano.analyse.api;

import com.sollano.analyse.response.AnalysisResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AnalysisApi {
    @GET
    Observable<AnalysisResponse> analysis(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<AnalysisResponse> analysisVad(@Url String url, @QueryMap Map<String, Object> options);
}
