/*
 * Room entity holding one row per downloaded episode, with its album's title and image copied into
 * the row. Download, size and playback progress columns are persisted. The @Ignore fields carry
 * status, speed, offsets and album totals that are kept only in memory.
 */
package com.sollano.common.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class EpisodeDownloadEntity {

    /**
     * With autoGenerate, inserting an entity whose _id is 0 lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int _id;

    public int videoId;
    public String url;

    public String albumTitle;
    public String albumImage;
    public int episodeIndex;
    /**
     * Boxed, so a NULL in the column reads back as null even though new objects start at 0.
     */
    public Integer category = 0;

    public long downloadId;
    public String title;//每集标题
    public String image;//每集封面
    public long totalLength;//每集总大小
    public long playProgress;//每集播放的进度

    public Integer allM3u8Size = 0;//每个需要下载的m3u8文件总大小
    public Integer isM3u8Source = 0;//是否是m3u8源
    public String sourceWebUrl;

    /**
     * Not columns; these start at their Java defaults after every load and must be filled in
     * again.
     */
    @Ignore   public int status;
    @Ignore   public long albumTotalLength;//总专辑大小
    @Ignore   public int albumCount;//总专辑数
    @Ignore   public boolean isSelected;   // 被选中
    @Ignore   public long totalOffset;    // 已下载大小
    @Ignore   public long speed;    // 下载速度
    @Ignore   public int errorCode;    //错误码
    @Ignore   public float percentDownloaded;  // 已下载百分比

    /**
     * Prints stored and in-memory fields alike, so it shows runtime state as well as the row.
     */
    @Override
    public String toString() {
        return "EpisodeDownloadEntity{" +
                "_id=" + _id +
                ", videoId=" + videoId +
                ", url='" + url + '\'' +
                ", albumTitle='" + albumTitle + '\'' +
                ", albumImage='" + albumImage + '\'' +
                ", episodeIndex=" + episodeIndex +
                ", category=" + category +
                ", downloadId=" + downloadId +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", totalLength=" + totalLength +
                ", playProgress=" + playProgress +
                ", allM3u8Size=" + allM3u8Size +
                ", isM3u8Source=" + isM3u8Source +
                ", sourceWebUrl='" + sourceWebUrl + '\'' +
                ", status=" + status +
                ", albumTotalLength=" + albumTotalLength +
                ", albumCount=" + albumCount +
                ", isSelected=" + isSelected +
                ", totalOffset=" + totalOffset +
                ", speed=" + speed +
                ", errorCode=" + errorCode +
                ", percentDownloaded=" + percentDownloaded +
                '}';
    }
}
