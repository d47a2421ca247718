/*
 * Room entity storing a download's resume point, its total and downloaded byte counts, keyed to an
 * RxTask id; speed is runtime-only.
 */
package com.sollano.main.downtool.downloader.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class RxBreakPoint {
    @PrimaryKey(autoGenerate = true)
    public long _id;

    /**
     * 下载长度
     */
    public long totalLength;

    /**
     * 文件当前下载大小
     */
    public long totalOffset;

    /**
     * RxTask主键
     */
    public long downloadId;

    /**
     * 当前下载速度
     */
    @Ignore
    public long speed;

}
