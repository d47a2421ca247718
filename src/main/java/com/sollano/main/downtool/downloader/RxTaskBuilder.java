/*
 * Fluent builder that collects a download's parameters, validates them and returns the persisted
 * RxTask for the url. build checks the url, file name and folder, creates the folder if absent,
 * then asks the Room DAO for an existing task with that url; only when none exists does it create
 * an IDLE task from the builder and insert it. Setters return the builder so calls chain, and
 * build comes last.
 */
package com.sollano.main.downtool.downloader;

import android.text.TextUtils;

import com.sollano.main.downtool.downloader.db.RXDlRoomDatabase;
import com.sollano.main.downtool.m3u8.M3U8;

import java.io.File;

public class RxTaskBuilder {
    public String url;
    public String fileName;
    public String parentPath;
    public M3U8 m3u8;
    public String md5;
    public long totalLength;
    public long totalOffset;
    public RxStatus status;
    public int m3u8Source = 0;
    public String sourceWebUrl;

    /**
     * synchronized only serializes build calls on the same builder instance; each failure is
     * reported as a plain Exception with a message.
     */
    public synchronized RxTask build() throws Exception {
        if (TextUtils.isEmpty(url)) {
            throw new Exception("jumpUrl is null");
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new Exception("fileName is null");
        }
        if (TextUtils.isEmpty(parentPath)) {
            throw new Exception("path is null");
        }
        // An existing non-directory path fails; a missing one is created with its parents, and a
        // failed mkdirs fails the build.
        File dir = new File(parentPath);
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new Exception("path is not directory");
            }
        } else {
            if (!dir.mkdirs()) {
                throw new Exception("path make failed");
            }
        }

        // When a task with this url already exists it is returned as stored, and the builder's
        // name, path, sizes and status are not applied to it.
        RxTask task = RXDlRoomDatabase.Companion.getInstance().getRxDownloadDao().queryTask(this.url);
        if (task == null) {
            // New tasks always start IDLE whatever status was set on the builder, because the
            // status is overwritten before the copy.
            setStatus(RxStatus.IDLE);
            task = new RxTask(this);
            long id = RXDlRoomDatabase.Companion.getInstance().getRxDownloadDao().insert(task);
            // The generated row id is written back so the caller's object matches the database
            // row; an id of zero or below is treated as a failed insert.
            task.id = id;
            if (id <= 0) {
                throw new Exception("sql id is exception id<=0");
            }
        }
        return task;
    }


    /**
     * 下载路径
     *
     * @param path 路径
     */
    public RxTaskBuilder setParentPath(String path) {
        parentPath = path;
        return this;
    }

    /**
     * 下载名
     *
     * @param name 下载名
     */
    public RxTaskBuilder setFileName(String name) {
        fileName = name;
        return this;
    }

    /**
     * 下载长度
     *
     * @param length 长度
     */
    public RxTaskBuilder setTotalLength(long length) {
        this.totalLength = length;
        return this;
    }

    /**
     * 文件偏移
     *
     * @param offset 偏移
     */
    public RxTaskBuilder setTotalOffset(long offset) {
        this.totalOffset = offset;
        return this;
    }

    /**
     * 下载状态
     *
     * @param status 下载状态
     */
    public RxTaskBuilder setStatus(RxStatus status) {
        this.status = status;
        return this;
    }

    /**
     * url
     *
     * @param url 地址
     */
    public RxTaskBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * MD5
     *
     * @param md5 md5
     */
    public RxTaskBuilder setMd5(String md5) {
        this.md5 = md5;
        return this;
    }


    public RxTaskBuilder setM3u8(M3U8 m3u8) {
        this.m3u8 = m3u8;
        return this;
    }

    public RxTaskBuilder setM3u8Source(int isM3u8Source) {
        this.m3u8Source = isM3u8Source;
        return this;
    }

    public RxTaskBuilder setSourceWebUrl(String sourceWebUrl) {
        this.sourceWebUrl = sourceWebUrl;
        return this;
    }

    public String getFileName() {
        return fileName;
    }

    public M3U8 getM3u8() {
        return m3u8;
    }

    public String getMd5() {
        return md5;
    }

    public String getParentPath() {
        return parentPath;
    }

    public String getSourceWebUrl() {
        return sourceWebUrl;
    }

    public RxStatus getStatus() {
        return status;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getTotalOffset() {
        return totalOffset;
    }

    public String getUrl() {
        return url;
    }

    public int isM3u8Source() {
        return m3u8Source;
    }
}
