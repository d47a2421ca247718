/*
 * Stores and reads ContentEntity rows through Room. insertEntity replaces any row with a
 * conflicting key, deleteAll empties the table, and queryByContentId rebuilds at most one entity.
 * The content value is turned into one string by the shared MovieIdBeanConverters instance on
 * write, and parsed back by the same instance on read, so both directions must agree on one
 * format. Each method first asserts it is not inside a suspending transaction. Both writes run in
 * their own transaction, which commits only if setTransactionSuccessful is reached.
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
import com.obleza.db.entity.ContentEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContentEntity> __insertionAdapterOfContentEntity;

  public final MovieIdBeanConverters __movieIdBeanConverters = new MovieIdBeanConverters();

  // A compiled DELETE statement that is reused, so it must be acquired and released in pairs as
  // deleteAll does, or later callers cannot take it again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentEntity = new EntityInsertionAdapter<ContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContentEntity` (`content_id`,`version`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentEntity value) {
        stmt.bindLong(1, value.getContent_id());
        stmt.bindLong(2, value.getVersion());
        // The content goes into one TEXT column; a null result from the converter is bound as SQL
        // NULL instead of going to bindString.
        final String _tmp = __movieIdBeanConverters.fromList(value.getContent());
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
        final String _query = "DELETE FROM ContentEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(final ContentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentEntity.insert(entity);
      // If insert throws, this call is skipped and endTransaction rolls the insert back, leaving
      // the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction inside finally, so the shared statement is handed back
      // even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ContentEntity queryByContentId(final int contentId) {
    final String _sql = "SELECT * FROM ContentEntity WHERE content_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // contentId fills the single placeholder; for example queryByContentId(7) runs WHERE
    // content_id = 7.
    _statement.bindLong(_argIndex, contentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on column order, and
      // a table missing one of these columns throws here before any row is read.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final ContentEntity _result;
      // Only the first matching row is mapped; with no match the method returns null, not an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new ContentEntity();
        _result.setContent_id(_cursor.getInt(_cursorIndexOfContentId));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(__movieIdBeanConverters.fromString(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
