/*
 * Implements DevicesDao on a RoomDatabase. Inserts go through a prepared INSERT OR REPLACE
 * adapter, deleteAll reuses one shared DELETE statement, and queryDeviceId reads a single value
 * from a cursor. Writes run in a transaction that commits only when setTransactionSuccessful is
 * reached, and the cursor and borrowed statements are released in finally blocks.
 */
package com.sollano.analyse.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.analyse.db.entity.DeviceEntity;

public final class DevicesDao_Impl implements DevicesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // An unset id of 0 is sent as NULL via nullif, while a nonzero id that already exists
        // makes OR REPLACE swap out that row.
        return "INSERT OR REPLACE INTO `DeviceEntity` (`id`,`deviceId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        stmt.bindLong(1, value.id);
        if (value.deviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertDevice(DeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and handed back after endTransaction, whether the delete
    // commits or not.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public String queryDeviceId() {
    final String _sql = "SELECT deviceId FROM DeviceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With no ORDER BY, several rows leave it unspecified which deviceId is returned; an empty
      // table or a NULL deviceId gives null.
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
