/*
 * Implements VideoHistoryDao over a Room database, storing play history rows in the
 * VideoHistoryEntity table. Writes go through Room adapters or shared prepared statements, each
 * wrapped in a transaction that commits only if the statement finishes without throwing. Reads
 * build a RoomSQLiteQuery, map each cursor row field by field into a new VideoHistoryEntity, then
 * close the cursor and release the query in finally. Every method runs synchronously on the
 * caller's thread except the count, which is deferred into an RxJava Maybe and runs only when
 * subscribed. All adapters and statements are bound to the database passed to the constructor.
 */
package com.obleza.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.entity.VideoHistoryEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoHistoryDao_Impl implements VideoHistoryDao {
  /**
   * Database that every adapter, shared statement and query here runs against; it also provides
   * the begin, mark-successful and end calls that wrap each write.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that conflicts on a unique constraint
   * overwrites the stored row instead of raising an error.
   */
  public final EntityInsertionAdapter<VideoHistoryEntity> __insertionAdapterOfVideoHistoryEntity;

  /**
   * Deletes by matching videoId only; every other field of the entity passed in is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<VideoHistoryEntity> __deletionAdapterOfVideoHistoryEntity;

  /**
   * Shared statements are compiled once and reused: acquire hands out the cached statement and
   * release returns it, so each use must release in finally or later callers cannot reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public VideoHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoHistoryEntity = new EntityInsertionAdapter<VideoHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoHistoryEntity` (`videoId`,`playTimestamp`,`progress`,`albumTitle`,`albumImg`,`sourcePlatform`,`episodes`,`isNeedUpload`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoHistoryEntity value) {
        // Bind positions are 1-based and follow the column order in the INSERT list above, so
        // adding or moving a column means changing the query and every index after it.
        stmt.bindLong(1, value.videoId);
        stmt.bindLong(2, value.playTimestamp);
        stmt.bindLong(3, value.progress);
        // Text columns may hold null and must be bound with bindNull in that case; the numeric
        // fields are bound directly with bindLong.
        if (value.albumTitle == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.albumTitle);
        }
        if (value.albumImg == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.albumImg);
        }
        if (value.sourcePlatform == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sourcePlatform);
        }
        stmt.bindLong(7, value.episodes);
        // The upload flag is stored as an integer; queryAllNeedUpload and queryAllNotNeedUpload
        // select exactly 1 and exactly 0, so any other value appears in neither list.
        stmt.bindLong(8, value.isNeedUpload);
      }
    };
    this.__deletionAdapterOfVideoHistoryEntity = new EntityDeletionOrUpdateAdapter<VideoHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VideoHistoryEntity` WHERE `videoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoHistoryEntity value) {
        stmt.bindLong(1, value.videoId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VideoHistoryEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose timestamp is among the oldest size timestamps. With timestamps
        // 10, 20, 20, 30, 40 and size 3 the subquery yields 10, 20, 20 and three rows go; with 10,
        // 20, 30, 30 and size 3 it yields 10, 20, 30 and all four rows go, because matching is by
        // timestamp, not by row. Size 0 deletes nothing; in SQLite a negative LIMIT means no
        // limit, so a negative size empties the table.
        final String _query = "DELETE  FROM VideoHistoryEntity where playTimestamp in(select playTimestamp FROM VideoHistoryEntity ORDER BY  playTimestamp ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoHistoryEntity entity) {
    // Room check that throws if called from inside a suspending transaction, where this blocking
    // call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfVideoHistoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends VideoHistoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: a failure on any row rolls back the rows written before
      // it. An empty list writes nothing and the transaction still commits.
      __insertionAdapterOfVideoHistoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoHistoryEntity list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by handle is discarded; an entity whose videoId
      // matches no row deletes nothing and raises no error.
      __deletionAdapterOfVideoHistoryEntity.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ArrayList<VideoHistoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its videoId within the same transaction, so either all matching
      // rows are removed or, on a failure, none are.
      __deletionAdapterOfVideoHistoryEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so the shared statement is never handed to another caller while this one
    // still uses it.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public void deleteBatch(final int size) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatch.acquire();
    int _argIndex = 1;
    // size fills the single LIMIT placeholder inside the subquery of the batch delete statement.
    _stmt.bindLong(_argIndex, size);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBatch.release(_stmt);
    }
  }

  @Override
  public VideoHistoryEntity queryHistory(final long videoId) {
    final String _sql = "SELECT * FROM VideoHistoryEntity WHERE videoId = ?";
    // Takes a pooled query object with one argument slot; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and reused for reading; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImg");
      final int _cursorIndexOfSourcePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePlatform");
      final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
      final int _cursorIndexOfIsNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedUpload");
      final VideoHistoryEntity _result;
      // At most one row is read; with videoId matched by equality any further rows would be
      // skipped.
      if(_cursor.moveToFirst()) {
        _result = new VideoHistoryEntity();
        _result.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.playTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        _result.progress = _cursor.getLong(_cursorIndexOfProgress);
        _result.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _result.albumImg = _cursor.getString(_cursorIndexOfAlbumImg);
        _result.sourcePlatform = _cursor.getString(_cursorIndexOfSourcePlatform);
        _result.episodes = _cursor.getInt(_cursorIndexOfEpisodes);
        _result.isNeedUpload = _cursor.getInt(_cursorIndexOfIsNeedUpload);
      } else {
        // No matching row gives null, so callers must handle a missing history entry.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoHistoryEntity> queryHistoryAll() {
    // Newest plays first: rows are sorted by playTimestamp from largest to smallest.
    final String _sql = "SELECT * FROM VideoHistoryEntity ORDER BY playTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImg");
      final int _cursorIndexOfSourcePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePlatform");
      final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
      final int _cursorIndexOfIsNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedUpload");
      // The list is presized to the cursor's row count; an empty table returns an empty list,
      // never null.
      final List<VideoHistoryEntity> _result = new ArrayList<VideoHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoHistoryEntity _item;
        _item = new VideoHistoryEntity();
        _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.playTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImg = _cursor.getString(_cursorIndexOfAlbumImg);
        _item.sourcePlatform = _cursor.getString(_cursorIndexOfSourcePlatform);
        _item.episodes = _cursor.getInt(_cursorIndexOfEpisodes);
        _item.isNeedUpload = _cursor.getInt(_cursorIndexOfIsNeedUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoHistoryEntity> queryAllNeedUpload() {
    // Only rows flagged 1 are returned, newest first, mapped the same way as queryHistoryAll.
    final String _sql = "SELECT * FROM VideoHistoryEntity WHERE isNeedUpload = 1 ORDER BY playTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImg");
      final int _cursorIndexOfSourcePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePlatform");
      final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
      final int _cursorIndexOfIsNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedUpload");
      final List<VideoHistoryEntity> _result = new ArrayList<VideoHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoHistoryEntity _item;
        _item = new VideoHistoryEntity();
        _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.playTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImg = _cursor.getString(_cursorIndexOfAlbumImg);
        _item.sourcePlatform = _cursor.getString(_cursorIndexOfSourcePlatform);
        _item.episodes = _cursor.getInt(_cursorIndexOfEpisodes);
        _item.isNeedUpload = _cursor.getInt(_cursorIndexOfIsNeedUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoHistoryEntity> queryAllNotNeedUpload() {
    // Only rows flagged 0 are returned, newest first; together with the query above this covers
    // every row whose flag is 0 or 1.
    final String _sql = "SELECT * FROM VideoHistoryEntity WHERE isNeedUpload = 0 ORDER BY playTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfPlayTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "playTimestamp");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImg = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImg");
      final int _cursorIndexOfSourcePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "sourcePlatform");
      final int _cursorIndexOfEpisodes = CursorUtil.getColumnIndexOrThrow(_cursor, "episodes");
      final int _cursorIndexOfIsNeedUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeedUpload");
      final List<VideoHistoryEntity> _result = new ArrayList<VideoHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoHistoryEntity _item;
        _item = new VideoHistoryEntity();
        _item.videoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.playTimestamp = _cursor.getLong(_cursorIndexOfPlayTimestamp);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImg = _cursor.getString(_cursorIndexOfAlbumImg);
        _item.sourcePlatform = _cursor.getString(_cursorIndexOfSourcePlatform);
        _item.episodes = _cursor.getInt(_cursorIndexOfEpisodes);
        _item.isNeedUpload = _cursor.getInt(_cursorIndexOfIsNeedUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Long> queryHistoryBeansCount() {
    // count(*) always yields exactly one row with a non-null number, 0 for an empty table.
    final String _sql = "SELECT count(*) FROM VideoHistoryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until subscription; the query then runs on whichever thread
    // subscribes, and each new subscription runs it again with the same statement object.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // If the callable returned null, Maybe.fromCallable would complete without emitting
            // instead of delivering a count.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is kept for re-subscription and released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
