/*
 * Implements DevicesDao. insertDevice binds DeviceEntity fields into a reusable INSERT OR REPLACE
 * statement inside a transaction that commits only after setTransactionSuccessful. queryDeviceId
 * reads the deviceId column of the first row returned, outside any transaction.
 */
package com.obleza.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.DeviceEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DevicesDao_Impl implements DevicesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  public DevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceEntity` (`id`,`deviceId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        stmt.bindLong(1, value.id);
        // A null deviceId is bound explicitly as SQL NULL.
        if (value.deviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceId);
        }
      }
    };
  }

  @Override
  public void insertDevice(final DeviceEntity deviceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String queryDeviceId() {
    final String _sql = "SELECT deviceId FROM DeviceEntity";
    // The argument count is zero because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With no ORDER BY, several rows give whichever row SQLite yields first; an empty table or a
      // NULL deviceId in that row returns null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
