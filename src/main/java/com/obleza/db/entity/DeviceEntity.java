/*
 * Room table holding one device id string per long key that the caller sets.
 */
package com.obleza.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DeviceEntity {

    @PrimaryKey
    public long id;

    @ColumnInfo(name = "deviceId")
    public String deviceId;

}
