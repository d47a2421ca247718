/*
 * Implements AnalysisDao on a RoomDatabase. The constructor builds three reusable statement
 * holders: an insert adapter, a delete-by-id adapter and a shared DELETE-all statement. Each write
 * method runs its holder inside a transaction that commits only once setTransactionSuccessful is
 * reached. query builds entities from a cursor, looking columns up by name. Each method first
 * asserts it is not inside a suspending transaction, and each cursor or borrowed statement is
 * released in a finally block.
 */
package com.sollano.analyse.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.analyse.db.entity.AnalysisEntity;

import java.util.ArrayList;
import java.util.List;

public final class AnalysisDao_Impl implements AnalysisDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AnalysisEntity> __insertionAdapterOfAnalysisEntity;

  public final EntityDeletionOrUpdateAdapter<AnalysisEntity> __deletionAdapterOfAnalysisEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnalysisDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnalysisEntity = new EntityInsertionAdapter<AnalysisEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id was never set does not
        // collide with a stored id, while a nonzero id that conflicts makes OR REPLACE drop the
        // old row first.
        return "INSERT OR REPLACE INTO `AnalysisEntity` (`id`,`httpRequestType`,`movie_id`,`movie_set`,`timer`,`avgSpeed`,`num`,`first_cache`,`movie_name`,`is_wifi`,`movie_source`,`clarity`,`multiple`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalysisEntity value) {
        // Bind positions are 1-based and follow the column list above, from id at 1 to multiple at
        // 13, so reordering either side shifts every later value into the wrong column.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.httpRequestType);
        stmt.bindLong(3, value.movie_id);
        stmt.bindLong(4, value.movie_set);
        stmt.bindLong(5, value.timer);
        // Boxed and String fields may be null and go in as SQL NULL, because unboxing a null
        // Integer for bindLong would throw.
        if (value.avgSpeed == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.avgSpeed);
        }
        if (value.num == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.num);
        }
        if (value.first_cache == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.first_cache);
        }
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
    // Only the id of the passed entity is used for matching; an id with no stored row deletes
    // nothing.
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
    // One DELETE statement is compiled once and handed out through acquire and release, so
    // repeated deleteAll calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnalysisEntity";
        return _query;
      }
    };
  }

  @Override
  public void delete(AnalysisEntity analysisEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      __deletionAdapterOfAnalysisEntity.handle(analysisEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction and returned only after
    // endTransaction, so it goes back whether the delete commits or fails.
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
  public void insert(AnalysisEntity log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here leaves the table unchanged, since the commit flag is never set.
      __insertionAdapterOfAnalysisEntity.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalysisEntity> query() {
    // Rows with ids 3, 7, 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM AnalysisEntity ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop; a missing column throws rather than
      // reading the wrong data.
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
      // Sized to the row count, so an empty table yields an empty list, never null.
      final List<AnalysisEntity> _result = new ArrayList<AnalysisEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AnalysisEntity _item;
        _item = new AnalysisEntity();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.httpRequestType = _cursor.getInt(_cursorIndexOfHttpRequestType);
        _item.movie_id = _cursor.getInt(_cursorIndexOfMovieId);
        _item.movie_set = _cursor.getInt(_cursorIndexOfMovieSet);
        _item.timer = _cursor.getInt(_cursorIndexOfTimer);
        // getInt reads a NULL column as 0, so nullable Integer fields check isNull first to keep 0
        // and absent apart.
        if (_cursor.isNull(_cursorIndexOfAvgSpeed)) {
          _item.avgSpeed = null;
        } else {
          _item.avgSpeed = _cursor.getInt(_cursorIndexOfAvgSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _item.num = null;
        } else {
          _item.num = _cursor.getInt(_cursorIndexOfNum);
        }
        if (_cursor.isNull(_cursorIndexOfFirstCache)) {
          _item.first_cache = null;
        } else {
          _item.first_cache = _cursor.getInt(_cursorIndexOfFirstCache);
        }
        // getString gives null for a NULL column, so String fields need no isNull check.
        _item.movie_name = _cursor.getString(_cursorIndexOfMovieName);
        _item.is_wifi = _cursor.getString(_cursorIndexOfIsWifi);
        _item.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _item.clarity = _cursor.getString(_cursorIndexOfClarity);
        _item.multiple = _cursor.getString(_cursorIndexOfMultiple);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if reading a row throws, so the cursor is closed and the query object released.
      _cursor.close();
      _statement.release();
    }
  }
}
