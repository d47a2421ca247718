package com.sollano.analyse.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @describe 视频统计设备表
 */
@Deprecated
@Entity
public class DeviceEntity {
    /**
     * Row key only; deviceId holds the value sent as mac.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;//自增id
    @ColumnInfo(name = "deviceId")
    public String deviceId;


}
