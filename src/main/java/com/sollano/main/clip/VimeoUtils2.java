/*
 * Fetches lists of clips from the Vimeo API through a Retrofit VimeoApi service and delivers each
 * result on the Android main thread through a VimeoCallback2. The static cachePath, userAgent and
 * fields are filled by init. The private constructor calls init with the base application when
 * getInstance first loads the Singleton holder. Both request methods read fields from that shared
 * state and send a Bearer authorization header and a versioned accept header. Each request runs on
 * the io scheduler, and a null response or an error is turned into onFailed.
 */
package com.sollano.main.clip;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sollano.common.base.BaseApplication;
import com.sollano.retrofit.RetrofitUtils;
import com.sollano.vimeo.R;
import com.vimeo.networking.model.error.VimeoError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class VimeoUtils2 {
    public static File cachePath;
    public static String userAgent;
    /**
     * Holds the fieldsOfClip string resource, which both requests send as the fields query
     * parameter; it stays null until init runs.
     */
    public static String fields;

    private VimeoUtils2() {
        // Because init runs here, the static fields are set before getInstance first returns; a
        // direct call to init later overwrites them for every caller.
        init(BaseApplication.application);
    }

    /**
     * The holder class is initialised by the JVM only when first touched, so the single instance
     * is created lazily and only once, even under concurrent calls.
     */
    public static class Singleton {
        public static VimeoUtils2 instance = new VimeoUtils2();
    }

    public static VimeoUtils2 getInstance() {
        return VimeoUtils2.Singleton.instance;
    }

    public static void init(Context context) {
        cachePath = context.getCacheDir();
        userAgent = getUserAgentString(context);
        fields = context.getString(R.string.fieldsOfClip);
    }

    private String getAuthHeader(String token) {
        // For example, token abc gives the header value "Bearer abc".
        return "Bearer " + token;
    }

    private String getAcceptHeader() {
        // A fixed accept header that asks for version 3.1 of the API's JSON media type on every
        // request.
        return "application/vnd.vimeo.*+json; version=3.1";
    }

    /**
     * Builds the package name followed by the manufacturer, model, brand, Android release and SDK
     * level, and app version name in parentheses.
     */
    public static String getUserAgentString(Context context) {
        String applicationName = context.getPackageName();

        // Stays "unknown" if the package lookup fails; that exception is only printed.
        String versionName = "unknown";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(applicationName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Unable to get packageInfo: " + e.getMessage());
        }

        return applicationName + " ("
                + Build.MANUFACTURER + ", "
                + Build.MODEL + ", "
                + Build.BRAND + ", "
                + "Android " + Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT + " Version " + versionName
                + ")";
    }

    /**
     * Requests the first page of up to 20 clips, sorted alphabetically, from the url exactly as
     * given.
     */
    public void performAlbum1(String url, String token, VimeoCallback2 callback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("sort", "alphabetical");
        queryMap.put("fields", fields);
        queryMap.put("page", "1");
        queryMap.put("per_page", "20");
        // The Disposable returned by subscribe is not kept, so the callback runs on the main
        // thread whenever the request finishes.
        RetrofitUtils.Companion.getInstance().getApi(VimeoApi.class).
                getClipListDataFirst(url, getAuthHeader(token), getAcceptHeader(), queryMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(clipVideoListResponse -> {
                    if (clipVideoListResponse == null) {
                        callback.onFailed(new VimeoError("clipVideoListResponse==null"));
                        return;
                    }
                    callback.onSuccess(clipVideoListResponse);
                }, throwable -> {
                    // Any error from the request or from parsing the response, such as a network
                    // failure, reaches onFailed with the throwable's message.
                    callback.onFailed(new VimeoError(throwable.getMessage()));
                });
    }

    public void performAlbum2(String query, String token, VimeoCallback2 callback) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("sort", "alphabetical");
        queryMap.put("fields", fields);
        RetrofitUtils.Companion.getInstance().getApi(VimeoApi.class).
                getClipListDataByUrl("https://api.vimeo.com" + query, getAuthHeader(token), getAcceptHeader(), queryMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(clipVideoListResponse -> {
                    if (clipVideoListResponse == null) {
                        // This message differs from the one in performAlbum1, so the two request
                        // paths can be told apart in onFailed.
                        callback.onFailed(new VimeoError("response==null"));
                        return;
                    }
                    callback.onSuccess(clipVideoListResponse);
                }, throwable -> {
                    callback.onFailed(new VimeoError(throwable.getMessage()));
                });
    }
}
