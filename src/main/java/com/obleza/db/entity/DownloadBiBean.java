/*
 * Room table named downloadBiBean holding statistics for each download, keyed by its URL: video,
 * source, clarity, episode and average speed.
 */
package com.obleza.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "downloadBiBean")
public class DownloadBiBean {

    /**
     * As the primary key, the URL must be non-null and unique, so a second row with the same URL
     * clashes with the first.
     */
    @NonNull
    @PrimaryKey
    public String downloadUrl; // 下载链接

    /**
     * The value -1 marks a video id or source index that is not yet set.
     */
    public long videoIdNew = -1;     // 新视频id
    public int videoIndex = -1; // 数据源角标
    public String movie_source; // 数据来源
    public String videoName;

    public int clarity = 0; //清晰度（标清、高清）
    public long speed = 0; // 平均下载速度（kb/s）

    public int num = 0;//第几集

    @Override
    public String toString() {
        return "DownloadBiBean{" +
                "downloadUrl='" + downloadUrl + '\'' +
                ", videoIndex=" + videoIndex +
                ", movie_source='" + movie_source + '\'' +
                ", videoName='" + videoName + '\'' +
                ", clarity=" + clarity +
                ", speed=" + speed +
                ", num=" + num +
                '}';
    }
}
