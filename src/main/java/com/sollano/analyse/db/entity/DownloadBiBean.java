/*
 * Room row in table downloadBiBean with extra details for one download. It is keyed by its
 * download URL, so each URL has at most one row. The boxed fields start at -1 or 0, so unset
 * values are stored as those numbers rather than null, and toString lists every field.
 */
package com.sollano.analyse.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Description: 下载bi捕获实体 补充一些信息
 */
@Deprecated
@Entity(tableName = "downloadBiBean")
public class DownloadBiBean {
    @PrimaryKey
    @NonNull
    public String downloadUrl;

    public Integer videoId = -1;
    public Integer videoIndex = -1;
    public String movie_source;
    public String videoName;
    public Integer clarity = 0;
    public Long speed = 0L;
    public Integer num = 0;

    @Override
    public String toString() {
        return "DownloadBiBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", videoId=" + videoId +
                ", videoIndex=" + videoIndex +
                ", movie_source='" + movie_source + '\'' +
                ", videoName='" + videoName + '\'' +
                ", clarity=" + clarity +
                ", speed=" + speed +
                ", num=" + num +
                '}';
    }
}
