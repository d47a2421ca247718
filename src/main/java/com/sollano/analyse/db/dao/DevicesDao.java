/*
 * Declares Room operations on DeviceEntity rows: a replace-on-conflict insert, a read of the
 * device id and a clear of the table.
 */
package com.sollano.analyse.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollano.analyse.db.entity.DeviceEntity;

/**
 * 设备
 *
 */
@Dao
@Deprecated
public interface DevicesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(DeviceEntity device);

    /**
     * Returns one value even when the table holds several rows.
     */
    @Query("SELECT deviceId FROM DeviceEntity")
    String queryDeviceId();

    /**
     * 删除表所有内容
     */
    @Query("DELETE FROM DeviceEntity")
    void deleteAll();
}
