/*
 * Room entity for one network setting; mobile-data downloading defaults to off.
 */
package com.sollano.main.downtool.downloader.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RxNetConfig {

    @PrimaryKey
    public long _id;
    /**
     * 是否允许使用3G/4G网络下载
     */
    public boolean isAllowMobileDownload = false;

}
