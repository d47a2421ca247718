/*
 * Implements FocusDao over the FocusEntity table. Writes use a reusable INSERT OR REPLACE adapter
 * and a shared DELETE statement, each in its own transaction. queryByFocusId maps at most one row
 * back to an entity. The movieIds list goes through one MovieIdBeanConverters instance, fromList
 * when binding and fromString when reading, so stored text and parsed lists must follow the same
 * format.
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

import com.obleza.db.converter.MovieIdBeanConverters;
import com.obleza.db.entity.FocusEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FocusDao_Impl implements FocusDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FocusEntity> __insertionAdapterOfFocusEntity;

  public final MovieIdBeanConverters __movieIdBeanConverters = new MovieIdBeanConverters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FocusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusEntity = new EntityInsertionAdapter<FocusEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FocusEntity` (`focus_id`,`version`,`movieIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusEntity value) {
        stmt.bindLong(1, value.getFocus_id());
        stmt.bindLong(2, value.getVersion());
        // The movie id list is turned into text for column 3; a null string from the converter is
        // written as SQL NULL.
        final String _tmp = __movieIdBeanConverters.fromList(value.getMovieIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FocusEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(final FocusEntity focusEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusEntity.insert(focusEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction and given back in finally after
    // endTransaction, so the shared DELETE returns for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this call is skipped and endTransaction rolls the delete
      // back, so no rows are lost.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public FocusEntity queryByFocusId(final int focus_id) {
    final String _sql = "SELECT * FROM FocusEntity WHERE focus_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // focus_id fills the one placeholder; for example queryByFocusId(3) runs WHERE focus_id = 3.
    _statement.bindLong(_argIndex, focus_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFocusId = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // A missing column makes this lookup throw before the cursor is moved.
      final int _cursorIndexOfMovieIds = CursorUtil.getColumnIndexOrThrow(_cursor, "movieIds");
      final FocusEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FocusEntity();
        _result.setFocus_id(_cursor.getInt(_cursorIndexOfFocusId));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        final String _tmp;
        // The stored text is parsed back by fromString; a NULL column hands a null string to the
        // converter.
        _tmp = _cursor.getString(_cursorIndexOfMovieIds);
        _result.setMovieIds(__movieIdBeanConverters.fromString(_tmp));
      } else {
        // No matching row yields null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
