/*
 * Singleton that builds Vimeo API calls on the shared Retrofit client, runs them on the IO
 * scheduler and delivers results on the main thread. init must run first, because it loads the
 * fields list sent with every request. getVimeoMovie wraps its single video in a one-item
 * VideoList, so both request kinds share VimeoCallback. All subscriptions are held together so
 * that cancel can drop them at once.
 */
package com.sollano.vimeo;

import android.content.Context;

import com.sollano.retrofit.RetrofitUtils;
import com.vimeo.networking.model.VideoList;
import com.vimeo.networking.model.error.VimeoError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Resolves Vimeo sources (one video, or an album's videos) through the Vimeo API with the app's Retrofit client.
 */
public final class VimeoUtils {
    private static final String API = "https://api.vimeo.com";
    private static final String ACCEPT = "application/vnd.vimeo.*+json; version=3.1";
    /**
     * Set by init from a string resource and read by every query(); this is static state shared by
     * all calls.
     */
    private static String fields;
    private static VimeoUtils instance;
    private final CompositeDisposable requests = new CompositeDisposable();

    public static void init(Context context) {
        fields = context.getString(R.string.fieldsOfClip);
    }

    public static synchronized VimeoUtils getInstance() {
        if (instance == null) {
            instance = new VimeoUtils();
        }
        return instance;
    }

    private VimeoVideoApi api() {
        return RetrofitUtils.Companion.getInstance().getApi(VimeoVideoApi.class);
    }

    private Map<String, String> query() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("fields", fields);
        return queryMap;
    }

    public void getVimeoMovie(String token, String sourceId, VimeoCallback callback) {
        // The token is sent as a Bearer authorization header on every call.
        Observable<VideoList> movie = api().getVideo(API + "/videos/" + sourceId, "Bearer " + token, ACCEPT, query())
                .map(video -> {
                    VideoList list = new VideoList();
                    list.data = new ArrayList<>();
                    list.data.add(video);
                    list.total = 1;
                    return list;
                });
        request(movie, callback);
    }

    public void getVimeoAlbum(String token, String sourceId, int count, String sort, VimeoCallback callback) {
        Map<String, String> queryMap = query();
        queryMap.put("sort", sort);
        // count becomes per_page; no page parameter is sent, so only the first page of that size
        // is requested.
        queryMap.put("per_page", String.valueOf(count));
        request(api().getVideos(API + "/me/albums/" + sourceId + "/videos", "Bearer " + token, ACCEPT, queryMap), callback);
    }

    /**
     * Drops the pending requests; their callbacks are not called.
     */
    public void cancel() {
        // clear() disposes the held requests but leaves the container usable, unlike dispose(), so
        // the singleton can keep taking requests.
        requests.clear();
    }

    private void request(Observable<VideoList> call, VimeoCallback callback) {
        requests.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFailed(new VimeoError(throwable.getMessage()))));
    }
}
