/*
 * Implements AnalysisDao over a RoomDatabase with an insertion adapter and a deletion adapter
 * built once in the constructor and reused by every call. Writes run inside a transaction that
 * commits only if the adapter returns without throwing, so a failing batch leaves the table
 * unchanged. query maps each cursor row into an AnalysisEntity by writing its public fields
 * directly, and closes the cursor and releases the pooled query in finally.
 */
package com.obleza.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.AnalysisEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalysisDao_Impl implements AnalysisDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalysisEntity> __insertionAdapterOfAnalysisEntity;

  private final EntityDeletionOrUpdateAdapter<AnalysisEntity> __deletionAdapterOfAnalysisEntity;

  public AnalysisDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalysisEntity = new EntityInsertionAdapter<AnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns a fresh id; any other id
        // is written as given and replaces the existing row with that id. For example, a new
        // entity with id 0 is added as a new row, while one with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `AnalysisEntity` (`id`,`httpRequestType`,`movie_id`,`movie_set`,`timer`,`avgSpeed`,`num`,`first_cache`,`movie_name`,`is_wifi`,`movie_source`,`clarity`,`multiple`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalysisEntity value) {
        // Positions 1 to 13 follow the column order in createQuery; the eight numeric fields are
        // bound directly and never as NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.httpRequestType);
        stmt.bindLong(3, value.movie_id);
        stmt.bindLong(4, value.movie_set);
        stmt.bindLong(5, value.timer);
        stmt.bindLong(6, value.avgSpeed);
        stmt.bindLong(7, value.num);
        stmt.bindLong(8, value.first_cache);
        // Each of the five string columns gets SQL NULL when its field is null, instead of passing
        // null to bindString.
        if (value.movie_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.movie_name);
        }
        if (value.is_wifi == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.is_wifi);
        }
        if (value.movie_source == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.movie_source);
        }
        if (value.clarity == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.clarity);
        }
        if (value.multiple == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.multiple);
        }
      }
    };
    // Deletes by id only; an entity with id 0 matches no row written by this insert, since nullif
    // never stores 0.
    this.__deletionAdapterOfAnalysisEntity = new EntityDeletionOrUpdateAdapter<AnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AnalysisEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalysisEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(AnalysisEntity analysisEntity) {
    // Must not be called inside a suspending transaction; the insert commits only if
    // setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalysisEntity.insert(analysisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AnalysisEntity analysisEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAnalysisEntity.handle(analysisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalysisEntity> query() {
    // No arguments are bound; results are ordered by id descending, so the list starts with the
    // largest id.
    final String _sql = "SELECT * FROM AnalysisEntity ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once, so the loop does not depend on the table's
      // column order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHttpRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "httpRequestType");
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_id");
      final int _cursorIndexOfMovieSet = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_set");
      final int _cursorIndexOfTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "timer");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfFirstCache = CursorUtil.getColumnIndexOrThrow(_cursor, "first_cache");
      final int _cursorIndexOfMovieName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_name");
      final int _cursorIndexOfIsWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi");
      final int _cursorIndexOfMovieSource = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_source");
      final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
      final int _cursorIndexOfMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "multiple");
      // An empty table gives an empty list rather than null.
      final List<AnalysisEntity> _result = new ArrayList<AnalysisEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnalysisEntity _item;
        _item = new AnalysisEntity();
        // The eight numeric fields are read with getLong or getInt to match their Java types, with
        // httpRequestType and movie_set as int.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.httpRequestType = _cursor.getInt(_cursorIndexOfHttpRequestType);
        _item.movie_id = _cursor.getLong(_cursorIndexOfMovieId);
        _item.movie_set = _cursor.getInt(_cursorIndexOfMovieSet);
        _item.timer = _cursor.getLong(_cursorIndexOfTimer);
        _item.avgSpeed = _cursor.getLong(_cursorIndexOfAvgSpeed);
        _item.num = _cursor.getLong(_cursorIndexOfNum);
        _item.first_cache = _cursor.getLong(_cursorIndexOfFirstCache);
        _item.movie_name = _cursor.getString(_cursorIndexOfMovieName);
        _item.is_wifi = _cursor.getString(_cursorIndexOfIsWifi);
        _item.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _item.clarity = _cursor.getString(_cursorIndexOfClarity);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void inserts(AnalysisEntity... analysisEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalysisEntity.insert(analysisEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
