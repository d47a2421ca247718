/*
 * Persists DownloadBiBean records in the downloadBiBean table, with deletes, updates and single
 * lookups all matched on downloadUrl. Three statement adapters bind the same eight columns in one
 * fixed order. The insert replaces a conflicting row, the delete removes the row with the bean's
 * URL, and the update rewrites every column of the row found by that URL. Each write runs in its
 * own transaction that commits only once setTransactionSuccessful is reached. The two queries map
 * cursor columns back onto a new bean for each row.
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

import com.obleza.db.entity.DownloadBiBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadBiDao_Impl implements DownloadBiDao {
  public final RoomDatabase __db;

  // The column list in its INSERT must line up with bind indexes 1 to 8 in bind; adding a column
  // means changing both the SQL and the bind calls.
  public final EntityInsertionAdapter<DownloadBiBean> __insertionAdapterOfDownloadBiBean;

  public final EntityDeletionOrUpdateAdapter<DownloadBiBean> __deletionAdapterOfDownloadBiBean;

  public final EntityDeletionOrUpdateAdapter<DownloadBiBean> __updateAdapterOfDownloadBiBean;

  public DownloadBiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadBiBean = new EntityInsertionAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `downloadBiBean` (`downloadUrl`,`videoIdNew`,`videoIndex`,`movie_source`,`videoName`,`clarity`,`speed`,`num`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        // String fields are checked and bound as SQL NULL when null, while the numeric fields are
        // passed straight to bindLong with no null check.
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
        stmt.bindLong(2, value.videoIdNew);
        stmt.bindLong(3, value.videoIndex);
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
        stmt.bindLong(6, value.clarity);
        stmt.bindLong(7, value.speed);
        stmt.bindLong(8, value.num);
      }
    };
    // Deletes by downloadUrl alone and ignores every other field of the bean. A null URL binds
    // NULL, and = NULL matches no row in SQL, so nothing is deleted.
    this.__deletionAdapterOfDownloadBiBean = new EntityDeletionOrUpdateAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloadBiBean` WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
      }
    };
    // With OR ABORT, a constraint violation makes handle throw; setTransactionSuccessful in update
    // is then skipped and endTransaction rolls back.
    this.__updateAdapterOfDownloadBiBean = new EntityDeletionOrUpdateAdapter<DownloadBiBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `downloadBiBean` SET `downloadUrl` = ?,`videoIdNew` = ?,`videoIndex` = ?,`movie_source` = ?,`videoName` = ?,`clarity` = ?,`speed` = ?,`num` = ? WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBiBean value) {
        if (value.downloadUrl == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.downloadUrl);
        }
        stmt.bindLong(2, value.videoIdNew);
        stmt.bindLong(3, value.videoIndex);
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
        stmt.bindLong(6, value.clarity);
        stmt.bindLong(7, value.speed);
        stmt.bindLong(8, value.num);
        // Placeholder 9 is the WHERE key and takes the same downloadUrl as placeholder 1. Setting
        // a new URL on the bean makes the statement look for a row under the new URL, not the old
        // one, and a null URL matches no row.
        if (value.downloadUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.downloadUrl);
        }
      }
    };
  }

  @Override
  public void insert(final DownloadBiBean downloadBiBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadBiBean.insert(downloadBiBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadBiBean downloadBiBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean and runs the DELETE. A bean with no matching row raises no error,
      // and the affected-row count handle returns is discarded.
      __deletionAdapterOfDownloadBiBean.handle(downloadBiBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadBiBean downloadBiBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a row that does not exist changes nothing and raises no error; the returned count
      // is discarded here too.
      __updateAdapterOfDownloadBiBean.handle(downloadBiBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadBiBean> queryAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM downloadBiBean ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once per call, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
      final int _cursorIndexOfMovieSource = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_source");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      // The list is sized to the row count; an empty table returns an empty list, never null.
      final List<DownloadBiBean> _result = new ArrayList<DownloadBiBean>(_cursor.getCount());
      // The cursor starts before the first row, so each iteration of moveToNext visits every row
      // once.
      while(_cursor.moveToNext()) {
        final DownloadBiBean _item;
        _item = new DownloadBiBean();
        // A NULL downloadUrl, movie_source or videoName column comes back as null; videoIdNew and
        // speed are read as long, the other numbers as int.
        _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _item.videoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
        _item.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _item.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.clarity = _cursor.getInt(_cursorIndexOfClarity);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.num = _cursor.getInt(_cursorIndexOfNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadBiBean querySingle(final String downloadUrl) {
    final String _sql = "SELECT * FROM downloadBiBean WHERE downloadUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which = never matches, so querySingle(null) returns null.
    if (downloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
      final int _cursorIndexOfMovieSource = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_source");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final DownloadBiBean _result;
      // Only the first matching row is mapped, and other rows with the same URL are ignored; no
      // match returns null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadBiBean();
        _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        _result.videoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _result.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
        _result.movie_source = _cursor.getString(_cursorIndexOfMovieSource);
        _result.videoName = _cursor.getString(_cursorIndexOfVideoName);
        _result.clarity = _cursor.getInt(_cursorIndexOfClarity);
        _result.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.num = _cursor.getInt(_cursorIndexOfNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen whether mapping succeeds or throws, so the pooled query is
      // always given back.
      _cursor.close();
      _statement.release();
    }
  }
}
