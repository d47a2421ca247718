/*
 * Room table of statistics for one playback of a video: which video, episode and source, clarity,
 * playback speed, duration, Wi-Fi state and cloud parse timings. The five fields marked @Ignore
 * live only in the object and get no column.
 */
package com.obleza.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class AnalysisEntity {

    /**
     * Room assigns the key on insert when it is left at 0, so new rows need no id of their own.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * 视频id
     */
    public long movie_id;
    /**
     * 视频集数
     */
    public int movie_set;

    /**
     * 视频名称
     */
    public String movie_name;

    /**
     * 视频来源
     */
    public String movie_source;

    /**
     * 视频源选集
     */
    public long num;

    /**
     * 清晰度
     */
    public String clarity;

    /**
     * 倍速
     */
    public String multiple;

    /**
     * 时长(S)
     */
    public long timer;

    /**
     * 云端解析类型
     */
    public int httpRequestType;

    /**
     * 是否在wifi下
     */
    public String is_wifi;

    /**
     * 云端首次请求缓存完毕用时
     */
    public long first_cache;

    /**
     * 云端平均播放速度
     */
    public long avgSpeed;

    /**
     * 播放器是否初始完成
     */
    @Ignore
    public boolean isPlayerReady;

    /**
     * 播放一轮，是否出现播放中断
     */
    @Ignore
    public boolean isComplete;

    /**
     * vad模型加载状态
     */
    @Ignore
    public int isVadLoadSuccess;

    /**
     * 进度条拖动次数
     */
    @Ignore
    public int vadClickTimes;

    /**
     * 播放进度
     */
    @Ignore
    public long progress;
}
