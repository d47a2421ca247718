/*
 * Stores, changes and reads rows of the downloadBiBean table through Room, mapping each
 * DownloadBiBean field to one column. The constructor builds an insert adapter, a delete adapter,
 * an update adapter and a shared delete-all statement, all bound to the same RoomDatabase. Each
 * write method runs its statement inside its own transaction. The two read methods build a pooled
 * query, walk a cursor and copy the columns into new beans. Delete, update and the single lookup
 * all match rows by downloadUrl, and every acquired statement or cursor is released in a finally
 * block.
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

import com.sollano.analyse.db.entity.DownloadBiBean;

import java.util.ArrayList;
import java.util.List;

public final class DownloadBiDao_Impl implements DownloadBiDao {
  /**
   * Database that every adapter and method below runs against; each public method first runs
   * Room's guard, then opens its own transaction or query on it.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose statement uses INSERT OR REPLACE, so a bean that clashes with an existing
   * row on a unique or primary key replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<DownloadBiBean> __insertionAdapterOfDownloadBiBean;

  public final EntityDeletionOrUpdateAdapter<DownloadBiBean> __deletionAdapterOfDownloadBiBean;

  public final EntityDeletionOrUpdateAdapter<DownloadBiBean> __updateAdapterOfDownloadBiBean;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DownloadBiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadBiBean = new EntityInsertionAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `downloadBiBean` (`downloadUrl`,`videoId`,`videoIndex`,`movie_source`,`videoName`,`clarity`,`speed`,`num`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds the eight fields to placeholders 1 to 8 in the INSERT's column order; a null field
      // is bound as SQL NULL and every numeric field goes through bindLong. For example, a bean
      // with speed 2048 and num null binds 2048 to slot 7 and NULL to slot 8.
      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
        if (value.videoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.videoId);
        }
        if (value.videoIndex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.videoIndex);
        }
        if (value.movie_source == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.movie_source);
        }
        if (value.videoName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoName);
        }
        if (value.clarity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.clarity);
        }
        if (value.speed == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.speed);
        }
        if (value.num == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.num);
        }
      }
    };
    this.__deletionAdapterOfDownloadBiBean = new EntityDeletionOrUpdateAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloadBiBean` WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        // A null downloadUrl binds NULL, and because `downloadUrl = NULL` is never true in SQL,
        // such a bean deletes no row.
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
      }
    };
    // Update adapter using UPDATE OR ABORT, so a constraint clash ends the statement with an
    // exception and the calling transaction is never marked successful.
    this.__updateAdapterOfDownloadBiBean = new EntityDeletionOrUpdateAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `downloadBiBean` SET `downloadUrl` = ?,`videoId` = ?,`videoIndex` = ?,`movie_source` = ?,`videoName` = ?,`clarity` = ?,`speed` = ?,`num` = ? WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
        if (value.videoId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.videoId);
        }
        if (value.videoIndex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.videoIndex);
        }
        if (value.movie_source == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.movie_source);
        }
        if (value.videoName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoName);
        }
        if (value.clarity == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.clarity);
        }
        if (value.speed == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.speed);
        }
        if (value.num == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.num);
        }
        // The ninth placeholder is the WHERE key and reads the same downloadUrl as slot 1. The
        // update therefore rewrites the other seven columns of the row that already has that URL
        // and cannot move a row to a new URL; a bean with a null URL matches nothing.
        if (value.downloadUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.downloadUrl);
        }
      }
    };
    // Reused statement for deleteAll; each call acquires it and releases it instead of compiling
    // the DELETE again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloadBiBean";
        return _query;
      }
    };
  }

  @Override
  public void insert(DownloadBiBean mNowFilm) {
    // Room guard run before any blocking database work, as in every method here.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadBiBean.insert(mNowFilm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DownloadBiBean array) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so a bean whose URL
      // matches no row is a silent no-op.
      __deletionAdapterOfDownloadBiBean.handle(array);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DownloadBiBean array) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updated-row count is dropped too, so updating a URL that is not in the table changes
      // nothing and reports nothing.
      __updateAdapterOfDownloadBiBean.handle(array);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back in finally after it
    // ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DownloadBiBean> queryAll() {
    final String _sql = "SELECT * FROM downloadBiBean ";
    // Pooled query holder with zero bind arguments; it is released in finally so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if the
      // result lacks a named column.
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
      final int _cursorIndexOfMovieSource = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_source");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // Capacity comes from the row count, so an empty table yields an empty list, never null.
      final List<DownloadBiBean> _result = new ArrayList<DownloadBiBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadBiBean _item;
        _item = new DownloadBiBean();
        // String columns are copied straight with getString. The numeric columns are checked with
        // isNull first so that SQL NULL comes back as a null wrapper instead of a primitive value.
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _item.videoId = null;
        } else {
          _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoIndex)) {
          _item.videoIndex = null;
        } else {
          _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
        }
        _item.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        if (_cursor.isNull(_cursorIndexOfClarity)) {
          _item.clarity = null;
        } else {
          _item.clarity = _cursor.getInt(_cursorIndexOfClarity);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _item.speed = null;
        } else {
          // speed is read with getLong while the other numeric columns use getInt, matching the
          // field types these assignments compile against.
          _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _item.num = null;
        } else {
          _item.num = _cursor.getInt(_cursorIndexOfNum);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadBiBean querySingle(String nowFilmUrl) {
    final String _sql = "SELECT * FROM downloadBiBean WHERE downloadUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, which `downloadUrl = ?` never matches, so the call then returns null.
    if (nowFilmUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nowFilmUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
      final int _cursorIndexOfMovieSource = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_source");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final DownloadBiBean _result;
      // Only the first matching row is read; if no row has this URL the method returns null
      // instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new DownloadBiBean();
        _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _result.videoId = null;
        } else {
          _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        }
        if (_cursor.isNull(_cursorIndexOfVideoIndex)) {
          _result.videoIndex = null;
        } else {
          _result.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
        }
        _result.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _result.videoName = _cursor.getString(_cursorIndexOfVideoName);
        if (_cursor.isNull(_cursorIndexOfClarity)) {
          _result.clarity = null;
        } else {
          _result.clarity = _cursor.getInt(_cursorIndexOfClarity);
        }
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _result.speed = null;
        } else {
          _result.speed = _cursor.getLong(_cursorIndexOfSpeed);
        }
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _result.num = null;
        } else {
          _result.num = _cursor.getInt(_cursorIndexOfNum);
        }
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
