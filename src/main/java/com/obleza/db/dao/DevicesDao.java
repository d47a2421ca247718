/*
 * Room interface for the DeviceEntity table: insertDevice replaces a row with a conflicting key,
 * and queryDeviceId reads one deviceId value.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.DeviceEntity;

@Dao
public interface DevicesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(DeviceEntity deviceEntity);

    @Query("SELECT deviceId FROM DeviceEntity")
    String queryDeviceId();
}
