/*
 * Persists and reads a network setting, whether mobile-data downloads are allowed, in the Room
 * table RxNetConfig. The constructor builds three statement adapters (insert, delete and update)
 * over the shared database, and each write method runs one adapter call inside its own
 * transaction. queryNetConfig reads the flag back with a raw query and maps the stored integer to
 * a nullable Boolean.
 */
package com.sollano.main.downtool.downloader.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RxNetConfigDao_Impl implements RxNetConfigDao {
  // Shared by all three adapters and by queryNetConfig, so every statement runs against the same
  // database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RxNetConfig> __insertionAdapterOfRxNetConfig;

  private final EntityDeletionOrUpdateAdapter<RxNetConfig> __deletionAdapterOfRxNetConfig;

  private final EntityDeletionOrUpdateAdapter<RxNetConfig> __updateAdapterOfRxNetConfig;

  public RxNetConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a row whose _id already exists overwrites that row instead
    // of failing.
    this.__insertionAdapterOfRxNetConfig = new EntityInsertionAdapter<RxNetConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RxNetConfig` (`_id`,`isAllowMobileDownload`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxNetConfig value) {
        stmt.bindLong(1, value._id);
        final int _tmp;
        // The boolean is stored as an integer: true binds 1, false binds 0.
        _tmp = value.isAllowMobileDownload ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Deletion matches on _id alone, so the flag's value in the passed object does not matter.
    this.__deletionAdapterOfRxNetConfig = new EntityDeletionOrUpdateAdapter<RxNetConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RxNetConfig` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxNetConfig value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfRxNetConfig = new EntityDeletionOrUpdateAdapter<RxNetConfig>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint conflict aborts this statement rather than replacing
        // another row.
        return "UPDATE OR ABORT `RxNetConfig` SET `_id` = ?,`isAllowMobileDownload` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxNetConfig value) {
        stmt.bindLong(1, value._id);
        final int _tmp;
        _tmp = value.isAllowMobileDownload ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third placeholder is the WHERE key, bound to the same _id as the SET value, so the
        // row keeps its identity.
        stmt.bindLong(3, value._id);
      }
    };
  }

  @Override
  public void insert(final RxNetConfig rxNetConfig) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter call returns normally, so an
    // exception ends the transaction uncommitted in the finally block.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRxNetConfig.insert(rxNetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RxNetConfig rxNetConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRxNetConfig.handle(rxNetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RxNetConfig rxNetConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRxNetConfig.handle(rxNetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads only the first row the cursor returns: no rows gives null, a NULL column gives null, any
  // nonzero value gives true, e.g. stored 1 gives true and 0 gives false.
  @Override
  public Boolean queryNetConfig() {
    final String _sql = "SELECT isAllowMobileDownload FROM rxnetconfig";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and pooled statement are freed in finally, even when reading the column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
