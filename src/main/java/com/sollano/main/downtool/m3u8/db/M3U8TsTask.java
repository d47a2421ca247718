/*
 * Room entity, stored in table m3U8TsTask, tracking one ts segment's download: its address and
 * base address, local name and folder, sizes and a finish flag. downloadId ties the row to its
 * owning download, though no Room foreign-key constraint is declared here. fileLength and
 * currentLength both start at zero, so a new row reads as nothing downloaded until they are
 * updated.
 */
package com.sollano.main.downtool.m3u8.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "m3U8TsTask")
public class M3U8TsTask {
    @PrimaryKey(autoGenerate = true)
    public long _id;

    /**
     * ts资源地址
     */
    public String url;

    /**
     * M3U8文件存放路径
     */
    public String parentPath;
    
    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件总大小
     */
    public long fileLength = 0;

    /**
     * 外键
     */
    public long downloadId;

    /**
     * 当前下载大小
     */
    public long currentLength = 0;

    /**
     * 判断ts下载的是否完成
     */
    public int finishState = 0; // 0 下载中  1 完成

    /**
     * ts资源地址的头部地址
     */
    public String baseUrl;

    @Override
    public String toString() {
        return "M3U8TsTask{" +
                "_id=" + _id +
                ", baseUrl='" + baseUrl + '\'' +
                ", url='" + url + '\'' +
                ", parentPath='" + parentPath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileLength=" + fileLength +
                ", downloadId=" + downloadId +
                ", currentLength=" + currentLength +
                ", finishState=" + finishState +
                '}';
    }
}
