/*
 * Describes one viewing, favourite, download, search, stall or download-speed statistics event as
 * a Room entity and uploads it. doHttp picks the endpoint from getPath by httpRequestType, checks
 * for a stored device id and a positive sequence from AnalyseSPUtils, then posts the map built by
 * getParams on the io scheduler. Each non-null server reply stores its returned sequence for the
 * next upload. Error code 27 or a stream error resends the same entity until the static retryTime,
 * which all entities and calls share, reaches 3. Results reach the optional RetrofitCallback as
 * onSuccess(true or false) or onFailed.
 */
package com.sollano.analyse.db.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.sollano.analyse.api.AnalysisApi;
import com.sollano.analyse.response.AnalysisResponse;
import com.sollano.analyse.utils.AnalyseSPUtils;
import com.sollano.retrofit.RetrofitCallback;
import com.sollano.retrofit.RetrofitUtils;
import com.obleza.db.RoomDatabaseUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 视频统计事件实体表
 */
@Deprecated
@Entity
public class AnalysisEntity {
    /**
     * Room assigns the id on insert because autoGenerate is true, so a new entity leaves it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;//自增id
    /**
     * Besides the 0–4 listed here, 5 (stall) and 6 (download average speed) are also handled,
     * matching the HTTP_TYPE_ constants. The value selects both the endpoint in getPath and the
     * field set in getParams.
     */
    public int httpRequestType;//http请求类型 0-看视频 1-收藏 2-下载 3-搜索框搜索 4-纯粹网络搜索
    public int movie_id;//视频id
    public int movie_set;//第几集
    public String movie_name;//视频名称 若有第几集需要拼接
    public String movie_source;//视频来源
    public String is_wifi;//是否为wifi环境 y-是 n-否
    public String multiple;//播放速度
    public String clarity;//清晰度
    public int timer;//播放时长
    public Integer first_cache = 0;//首次捕获开始时间

    @Ignore
    public boolean isPlayerReady;//本地是否已经开始捕获播放事件

    public Integer avgSpeed = 0;//下载均速kb/s
    /**
     * Sent only for types 5 and 6. Each retry in doHttp raises it by one while it is positive, so
     * a starting value of 1 becomes 4 after three retries.
     */
    public Integer num = 1;//当前视频被捕获的次数

    /**
     * Static, so one counter serves every entity and every concurrent doHttp chain. A success or
     * final failure in any chain resets it to 0.
     */
    @Ignore
    public static int retryTime;//http重新请求次数

    /**
     * Post-increments, so it returns the count before the increase, which is 0 on the first retry.
     */
    public static int incrementRetryTime() {
        return retryTime++;
    }

    public static int getRetryTime() {
        return retryTime;
    }

    public static final int HTTP_TYPE_VIEW = 0;//看视频
    public static final int HTTP_TYPE_FAVORITE = 1;//收藏
    public static final int HTTP_TYPE_DOWNLOAD = 2;//下载
    public static final int HTTP_TYPE_SEARCH = 3;//搜索框搜索
    public static final int HTTP_TYPE_HOT = 4;//纯粹网络搜索
    public static final int HTTP_TYPE_CACHE = 5;//视频卡住
    public static final int HTTP_TYPE_DOWNLOAD_AVG_SPEED = 6;//下载均速

    public AnalysisEntity() {
    }

    /**
     * A null entity exits silently with no callback. Every other early exit reports onFailed with
     * a NullPointerException naming the missing piece. Retries call doHttp again from the io
     * thread, so all checks and params are rebuilt with the latest stored sequence.
     */
    public static void doHttp(AnalysisEntity analysisEntity, RetrofitCallback<Boolean> listener) {
        if (analysisEntity == null)
            return;
        String path = getPath(analysisEntity);
        if (TextUtils.isEmpty(path)) {
            if (null != listener)
                listener.onFailed(new NullPointerException("path is null"));
            return;
        }
        String url = "http://statistics.example" + path;

        // The device id check runs only when the database instance exists. Without it the call
        // falls through, getParams then returns null, and that is reported as a params failure.
        if (RoomDatabaseUtils.Companion.getInstance() != null) {
            String deviceID = RoomDatabaseUtils.Companion.getInstance().devicesDao().queryDeviceId();
            if (TextUtils.isEmpty(deviceID)) {
                if (null != listener)
                    listener.onFailed(new NullPointerException("mac is null"));
                return;
            }
        }
        AnalyseSPUtils utils = AnalyseSPUtils.Companion.getInstance();
        // A missing AnalyseSPUtils yields -1, so it fails the same way as an unset sequence.
        long sequence = utils != null ? utils.getSequence() : -1;
        if (sequence <= 0) {
            if (null != listener)
                listener.onFailed(new NullPointerException("sequence < 0"));
            return;
        }
        // getParams repeats the device id and sequence lookups, so null here also covers an id or
        // sequence that changed since the checks above.
        Map<String, Object> requestBody = getParams(analysisEntity);
        if (null != requestBody) {
            // Both the request and the callbacks run on the io scheduler, so listener methods are
            // invoked off the main thread.
            Disposable disposable = RetrofitUtils.Companion.getInstance().getApi(AnalysisApi.class)
                    .analysis(url, requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<AnalysisResponse>() {
                        @Override
                        public void accept(AnalysisResponse response) throws Exception {
                            // A null reply ends the chain without any listener callback and leaves
                            // retryTime unchanged.
                            if (null == response)
                                return;
                            switch (response.errorcode) {
                                case 0://成功
                                    setRetryTime(0);
                                    setSequence(response);
                                    if (null != listener)
                                        listener.onSuccess(true);
                                    break;
                                // Code 27 stores the server's new sequence before resending, so
                                // the retry posts with that value. Retries happen while retryTime
                                // is 0, 1 or 2, giving at most four requests before
                                // onSuccess(false).
                                case 27:
                                    if (AnalysisEntity.getRetryTime() < 3) {//需要重新http操作 sequence需要从接口刷新
                                        AnalysisEntity.incrementRetryTime();
                                        if (analysisEntity.num > 0)
                                            analysisEntity.num += 1;
                                        setSequence(response);
                                        AnalysisEntity.doHttp(analysisEntity, listener);
                                    } else {
                                        AnalysisEntity.setRetryTime(0);
                                        setSequence(response);
                                        if (null != listener)
                                            listener.onSuccess(false);
                                    }
                                    break;
                                // Any other code is a final answer: the counter is reset and the
                                // returned sequence is still saved.
                                default:
                                    AnalysisEntity.setRetryTime(0);
                                    setSequence(response);
                                    if (null != listener)
                                        listener.onSuccess(false);
                                    break;
                            }
                        }

                        // Stores the reply's sequence for the next upload, and is skipped when
                        // AnalyseSPUtils has no instance.
                        private void setSequence(AnalysisResponse response) {
                            AnalyseSPUtils utils = AnalyseSPUtils.Companion.getInstance();
                            if (utils != null)
                                utils.setSequence(response.sequence);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stream errors retry with the same limit of three as code 27. They
                            // leave the stored sequence alone, since no reply carries one.
                            if (AnalysisEntity.getRetryTime() < 3) {//需要重新http操作
                                AnalysisEntity.incrementRetryTime();
                                if (analysisEntity.num > 0)
                                    analysisEntity.num += 1;
                                AnalysisEntity.doHttp(analysisEntity, listener);
                            } else {
                                throwable.printStackTrace();
                                AnalysisEntity.setRetryTime(0);
                                if (null != listener)
                                    listener.onFailed(throwable);
                            }
                        }
                    });
            disposable.isDisposed();
        } else {
            if (null != listener)
                listener.onFailed(new NullPointerException("上传参数params is null"));
        }
    }

    /**
     * Returns null when no device id is stored or the sequence is not positive; otherwise the map
     * always holds mac and sequence. Types 0–4 add the seven shared movie fields plus timer. Type
     * 5 adds first_cache and num on top of that. Type 6 replaces timer with avgSpeed and num. Any
     * other type gets only mac and sequence. The entity must be non-null.
     */
    public static Map<String, Object> getParams(AnalysisEntity analysisEntity) {
        Map<String, Object> requestBody = null;
        String deviceID = "";
        if (RoomDatabaseUtils.Companion.getInstance() != null)
            deviceID = RoomDatabaseUtils.Companion.getInstance().devicesDao().queryDeviceId();
        if (TextUtils.isEmpty(deviceID))
            return null;
        AnalyseSPUtils utils = AnalyseSPUtils.Companion.getInstance();
        long sequence = utils != null ? utils.getSequence() : -1;
        if (sequence <= 0)
            return null;
        requestBody = new HashMap<>();
        requestBody.put("mac", deviceID);
        requestBody.put("sequence", sequence);
        switch (analysisEntity.httpRequestType) {
            case HTTP_TYPE_VIEW:
            case HTTP_TYPE_FAVORITE:
            case HTTP_TYPE_DOWNLOAD:
            case HTTP_TYPE_SEARCH:
            case HTTP_TYPE_HOT:
                requestBody.put("movie_id", analysisEntity.movie_id);
                requestBody.put("movie_set", analysisEntity.movie_set);
                requestBody.put("movie_name", analysisEntity.movie_name);
                requestBody.put("movie_source", analysisEntity.movie_source);
                requestBody.put("is_wifi", analysisEntity.is_wifi);
                requestBody.put("multiple", analysisEntity.multiple);
                requestBody.put("clarity", analysisEntity.clarity);
                requestBody.put("timer", analysisEntity.timer);
                break;
            case HTTP_TYPE_CACHE:
                requestBody.put("movie_id", analysisEntity.movie_id);
                requestBody.put("movie_set", analysisEntity.movie_set);
                requestBody.put("movie_name", analysisEntity.movie_name);
                requestBody.put("movie_source", analysisEntity.movie_source);
                requestBody.put("is_wifi", analysisEntity.is_wifi);
                requestBody.put("multiple", analysisEntity.multiple);
                requestBody.put("clarity", analysisEntity.clarity);
                requestBody.put("timer", analysisEntity.timer);
                requestBody.put("first_cache", analysisEntity.first_cache);
                requestBody.put("num", analysisEntity.num);
                break;
            case HTTP_TYPE_DOWNLOAD_AVG_SPEED:
                requestBody.put("movie_id", analysisEntity.movie_id);
                requestBody.put("movie_set", analysisEntity.movie_set);
                requestBody.put("movie_name", analysisEntity.movie_name);
                requestBody.put("movie_source", analysisEntity.movie_source);
                requestBody.put("is_wifi", analysisEntity.is_wifi);
                requestBody.put("multiple", analysisEntity.multiple);
                requestBody.put("clarity", analysisEntity.clarity);
                requestBody.put("avgSpeed", analysisEntity.avgSpeed);
                requestBody.put("num", analysisEntity.num);
                break;
        }
        return requestBody;
    }

    /**
     * Maps types 0–6 to their endpoint path. Any other value returns null, which doHttp reports as
     * a failure before any params are built.
     */
    @Nullable
    public static String getPath(AnalysisEntity analysisEntity) {
        String path = null;
        switch (analysisEntity.httpRequestType) {
            case 0:
                path = "/app/bi/watch.do";
                break;
            case 1:
                path = "/app/bi/collect.do";
                break;
            case 2:
                path = "/app/bi/download.do";
                break;
            case 3:
                path = "/app/bi/search.do";
                break;
            case 4:
                path = "/app/bi/searchHot.do";
                break;
            case 5:
                path = "/app/bi/break_firstCache.do";
                break;
            case 6:
                path = "/app/bi/downloadAvgSpeed.do";
                break;
        }
        return path;
    }

    /**
     * Returns the argument just stored.
     */
    public static int setRetryTime(int retryTime) {
        AnalysisEntity.retryTime = retryTime;
        return retryTime;
    }

}
