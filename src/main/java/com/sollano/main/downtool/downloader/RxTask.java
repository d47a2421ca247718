/*
 * Room entity holding one download's persisted record: source url, target name and folder, sizes,
 * status and m3u8 progress fields. The unique index on url allows at most one row per address,
 * which RxTaskBuilder.build relies on when it looks a task up by url before inserting. Fields
 * marked @Ignore carry runtime-only values that Room does not store.
 */
package com.sollano.main.downtool.downloader;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = @Index(value = "url", unique = true))
public class RxTask {
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * 下载地址
     */
    public String url;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件下载目录
     */
    public String parentPath;

    /**
     * 文件总大小
     */
    public long totalLength;

    /**
     * 文件当前下载大小
     */
    public long totalOffset;

    /**
     * 对比文件的md5
     */
    public String md5;

    /**
     * 0未开始，1等待中，2下载中，3完成，4停止下载，5下载失败
     */
    public RxStatus status;


    /**
     * These boxed Integer and Float fields start at zero rather than null, so rows built with the
     * no-argument constructor carry defaults.
     */
    public Integer isM3u8Source = 0;

    public Integer m3u8Size = 0;

    public Integer currentM3u8Size = 0;

    public String sourceWebUrl;

    public Float percentDownloaded = 0.0f;


    @Ignore
    public long speed;

    @Ignore
    public long breakPointId;

    @Ignore
    public int errorCode;

    public RxTask() {
    }


    @Override
    public String toString() {
        return "RxTask{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", parentPath='" + parentPath + '\'' +
                ", totalLength=" + totalLength +
                ", totalOffset=" + totalOffset +
                ", md5='" + md5 + '\'' +
                ", status=" + status +
                ", isM3u8Source=" + isM3u8Source +
                ", m3u8Size=" + m3u8Size +
                ", currentM3u8Size=" + currentM3u8Size +
                ", sourceWebUrl='" + sourceWebUrl + '\'' +
                ", percentDownloaded=" + percentDownloaded +
                ", speed=" + speed +
                ", breakPointId=" + breakPointId +
                ", errorCode=" + errorCode +
                '}';
    }

    /**
     * Copies the builder's values; id stays zero so Room's auto-generate assigns it on insert.
     */
    public RxTask(RxTaskBuilder builder) {
        sourceWebUrl = builder.getSourceWebUrl();
        url = builder.getUrl();
        fileName = builder.getFileName();
        parentPath = builder.getParentPath();
        totalLength = builder.getTotalLength();
        totalOffset = builder.getTotalOffset();
        status = builder.getStatus();
        isM3u8Source = builder.isM3u8Source();
    }
}
