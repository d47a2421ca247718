/*
 * Implements TempDao with Room calls that run on the caller's thread against the TempEntity table.
 * The temp list is stored as a single text column: TempConverters turns it into a string on insert
 * and back into a list on read, so both directions must stay in step. Writes run in their own
 * transaction after checking no suspending transaction is open; the lookup returns the first match
 * or null.
 */
package com.obleza.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.converter.TempConverters;
import com.obleza.db.entity.TempEntity;

/**
 * Room DAO implementation for TempEntity; calls block the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempDao_Impl implements TempDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TempEntity> __insertionAdapterOfTempEntity;

  // One converter instance serves both insertEntity and queryByTempId.
  public final TempConverters __tempConverters = new TempConverters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TempDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempEntity = new EntityInsertionAdapter<TempEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TempEntity` (`temp_id`,`version`,`focus`,`focus_version`,`temp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempEntity value) {
        // The four int fields are bound with bindLong and read back with getInt.
        stmt.bindLong(1, value.getTemp_id());
        stmt.bindLong(2, value.getVersion());
        stmt.bindLong(3, value.getFocus());
        stmt.bindLong(4, value.getFocus_version());
        // When the converter gives null for the list, the column is stored as NULL.
        final String _tmp = __tempConverters.fromList(value.getTemp());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(final TempEntity tempEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTempEntity.insert(tempEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken here and handed back in finally after the transaction
    // ends.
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
  public TempEntity queryByTempId(final int temp_id) {
    final String _sql = "SELECT * FROM TempEntity WHERE temp_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // temp_id is an int, widened to long for binding.
    _statement.bindLong(_argIndex, temp_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
      final int _cursorIndexOfFocusVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_version");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final TempEntity _result;
      // Only the first row is mapped; when temp_id matches nothing the result is null.
      if(_cursor.moveToFirst()) {
        _result = new TempEntity();
        _result.setTemp_id(_cursor.getInt(_cursorIndexOfTempId));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _result.setFocus(_cursor.getInt(_cursorIndexOfFocus));
        _result.setFocus_version(_cursor.getInt(_cursorIndexOfFocusVersion));
        // The stored text goes back through the same converter, including NULL text, which arrives
        // as a null string.
        _result.setTemp(__tempConverters.fromString(_cursor.getString(_cursorIndexOfTemp)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are released even when a column is missing and
      // getColumnIndexOrThrow throws.
      _statement.release();
    }
  }
}
