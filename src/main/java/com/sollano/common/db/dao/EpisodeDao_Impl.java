/*
 * Stores and reads episode download records in one SQLite table through the Room runtime, and
 * implements EpisodeDao. Each write begins a transaction on the shared RoomDatabase and only
 * commits if the statement finishes without throwing. Entity writes go through adapters that bind
 * all fields of an EpisodeDownloadEntity, and the three fixed-SQL writes borrow a shared statement
 * that is released after each call. Each read binds its arguments into a pooled RoomSQLiteQuery,
 * opens a cursor, finds each column by name, and copies rows into new entities. Single-row lookups
 * return the first match or null; list lookups return a list that may be empty.
 */
package com.sollano.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.entity.EpisodeDownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set once in the constructor, so one instance can serve repeated calls
 * against the same database. Each public method manages its own transaction or cursor, so no state
 * is carried between calls beyond the reusable statements.
 */
public final class EpisodeDao_Impl implements EpisodeDao {
  /**
   * The database that every adapter and shared statement is built on; each write method begins and
   * ends its transaction on this same object.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE, so a row that conflicts with the new one is
   * replaced rather than making the insert fail.
   */
  public final EntityInsertionAdapter<EpisodeDownloadEntity> __insertionAdapterOfEpisodeDownloadEntity;

  /**
   * Deletes by primary key only: the adapter binds nothing but _id, so every other field of the
   * passed entity is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<EpisodeDownloadEntity> __deletionAdapterOfEpisodeDownloadEntity;

  /**
   * Rewrites every column of the row whose _id matches the entity, with ABORT as the conflict
   * policy.
   */
  public final EntityDeletionOrUpdateAdapter<EpisodeDownloadEntity> __updateAdapterOfEpisodeDownloadEntity;

  /**
   * Reusable statement that sets totalLength on rows found by downloadId; despite its name it
   * touches no other column.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateM3u8Length;

  /**
   * Reusable statement that removes every row carrying a given downloadId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that removes every row whose url equals the given text.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  /**
   * The constructor only attaches the adapters and statements to the database; each supplies its
   * SQL text through createQuery and its values through bind when the library asks for them.
   */
  public EpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeDownloadEntity = new EntityInsertionAdapter<EpisodeDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL, so a new entity left at 0 gets its key
        // from SQLite if _id is an integer primary key, while a nonzero _id is written as given.
        // For example, _id 0 inserts NULL for _id, and _id 7 replaces any row that conflicts with
        // key 7.
        return "INSERT OR REPLACE INTO `EpisodeDownloadEntity` (`_id`,`videoId`,`url`,`albumTitle`,`albumImage`,`episodeIndex`,`category`,`downloadId`,`title`,`image`,`totalLength`,`playProgress`,`allM3u8Size`,`isM3u8Source`,`sourceWebUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownloadEntity value) {
        // The bind indexes 1 to 15 follow the column list in the INSERT text one to one;
        // reordering either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.videoId);
        // Reference-typed fields are checked first, and a null field is stored as SQL NULL through
        // bindNull instead of being passed to bindString.
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.albumTitle == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.albumTitle);
        }
        if (value.albumImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.albumImage);
        }
        // episodeIndex is bound directly because it is never compared to null, so it is always
        // written as a number.
        stmt.bindLong(6, value.episodeIndex);
        // category is compared to null and then passed to bindLong, so it is a boxed number that
        // may be absent; a null here is stored as NULL, not as 0.
        if (value.category == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.category);
        }
        // downloadId is bound without a null check; the update and delete statements below look
        // rows up by this value.
        stmt.bindLong(8, value.downloadId);
        if (value.title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.image);
        }
        // totalLength and playProgress are bound directly as numbers, with no null branch.
        stmt.bindLong(11, value.totalLength);
        stmt.bindLong(12, value.playProgress);
        // allM3u8Size and isM3u8Source are nullable numbers; keeping NULL here lets the read paths
        // give back null instead of 0.
        if (value.allM3u8Size == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.allM3u8Size);
        }
        if (value.isM3u8Source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isM3u8Source);
        }
        // sourceWebUrl is the last of the 15 placeholders and is one of the values
        // queryEpisodeM3u8 and queryEpisodesM3u8 filter on.
        if (value.sourceWebUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sourceWebUrl);
        }
      }
    };
    this.__deletionAdapterOfEpisodeDownloadEntity = new EntityDeletionOrUpdateAdapter<EpisodeDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is matched, so an entity whose _id does not exist in the table deletes
        // nothing and raises no error.
        return "DELETE FROM `EpisodeDownloadEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownloadEntity value) {
        // The single placeholder takes the entity's _id, the same value the insert stored or that
        // SQLite assigned.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfEpisodeDownloadEntity = new EntityDeletionOrUpdateAdapter<EpisodeDownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all 15 columns in insert order, including _id, and the WHERE
        // placeholder is the 16th; with OR ABORT, a constraint violation stops this statement
        // instead of replacing another row.
        return "UPDATE OR ABORT `EpisodeDownloadEntity` SET `_id` = ?,`videoId` = ?,`url` = ?,`albumTitle` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`downloadId` = ?,`title` = ?,`image` = ?,`totalLength` = ?,`playProgress` = ?,`allM3u8Size` = ?,`isM3u8Source` = ?,`sourceWebUrl` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeDownloadEntity value) {
        // Indexes 1 to 15 follow the same order as the insert adapter, so a field added to one
        // binding must be added to the other at the same position.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.videoId);
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.albumTitle == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.albumTitle);
        }
        if (value.albumImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.albumImage);
        }
        stmt.bindLong(6, value.episodeIndex);
        if (value.category == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.category);
        }
        stmt.bindLong(8, value.downloadId);
        if (value.title == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.title);
        }
        if (value.image == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.image);
        }
        stmt.bindLong(11, value.totalLength);
        stmt.bindLong(12, value.playProgress);
        if (value.allM3u8Size == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.allM3u8Size);
        }
        if (value.isM3u8Source == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isM3u8Source);
        }
        if (value.sourceWebUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.sourceWebUrl);
        }
        // The WHERE key is bound from the same _id as position 1, so the key is set to its current
        // value and never moves. For example, an entity with _id 5 runs SET _id = 5 ... WHERE _id
        // = 5.
        stmt.bindLong(16, value._id);
      }
    };
    this.__preparedStmtOfUpdateM3u8Length = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the given downloadId gets the new totalLength; if no row matches, nothing
        // changes and no error occurs.
        final String _query = "update episodedownloadentity set totalLength=? where downloadId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows with this downloadId, not just one, since downloadId is used here
        // without any further filter.
        final String _query = "DELETE FROM episodedownloadentity WHERE downloadId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matching uses SQL equality, so a NULL argument matches no row, including rows whose url
        // is NULL.
        final String _query = "DELETE FROM episodedownloadentity WHERE url= ?";
        return _query;
      }
    };
  }

  /**
   * Removes the row matching the entity's _id through the deletion adapter, inside a transaction
   * of its own.
   */
  @Override
  public void delete(final EpisodeDownloadEntity episodeDownloadEntity) {
    // Called first in every method here; the Room runtime uses it to refuse blocking access while
    // a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The transaction is begun before the adapter runs, and the finally block always ends it; if
    // handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so callers cannot tell
      // whether a row existed.
      __deletionAdapterOfEpisodeDownloadEntity.handle(episodeDownloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose url equals the argument, using the shared statement for that SQL.
   */
  @Override
  public void deleteByUrl(final String url) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must be handed back with release, which the finally block does even
    // when the delete throws; without that the shared statement stays in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    // A null url is bound as NULL, which matches no row under SQL equality, so the call then
    // deletes nothing.
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    // Arguments are bound before the transaction begins, since binding does not touch the table.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows went, but the count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }

  /**
   * Inserts or replaces one entity inside its own transaction, using the INSERT OR REPLACE adapter
   * built in the constructor.
   */
  @Override
  public void insert(final EpisodeDownloadEntity episodeDownloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id that the adapter's insert produces is discarded and not written back into the
      // entity, so a new entity inserted with _id 0 still holds 0 afterwards.
      __insertionAdapterOfEpisodeDownloadEntity.insert(episodeDownloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Finds one row by exact url and copies it into a new entity, or returns null when none matches.
   */
  @Override
  public EpisodeDownloadEntity queryByDownloadUrl(final String url) {
    final String _sql = "SELECT * FROM episodedownloadentity WHERE url = ?";
    // The query object is taken from Room's pool for one argument and returned in the finally
    // block through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null url the bound NULL never equals anything, so the method returns null even when
    // rows with a NULL url exist.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cursor copy and null passes no cancellation signal, so the
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name before any row is read, and getColumnIndexOrThrow throws if
      // the table lacks one, so a schema that drifts from these names fails here rather than later
      // reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final EpisodeDownloadEntity _result;
      // Only the first row is copied; if several rows share the url, the query has no ORDER BY and
      // which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new EpisodeDownloadEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        // getString gives null for a NULL column, so the string fields need no isNull check.
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _result.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _result.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        // The nullable numeric columns are tested with isNull first, because getInt on a NULL
        // column does not yield null; this keeps a missing category apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        // downloadId and the two length fields are read with getLong, matching the long values
        // bound on write, while _id, videoId and episodeIndex use getInt.
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _result.allM3u8Size = null;
        } else {
          _result.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
      } else {
        // No matching row gives null instead of an empty entity, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run in finally, so an exception
      // while mapping rows still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a row up by downloadId, the same key the downloadId-based update and delete use, and
   * returns the first match or null.
   */
  @Override
  public EpisodeDownloadEntity queryEpisode(final long downloadId) {
    final String _sql = "SELECT * FROM episodedownloadentity WHERE downloadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long downloadId is bound directly; with no null case, a missing record can only show up
    // as a null result.
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final EpisodeDownloadEntity _result;
      // When several rows share a downloadId, only the first returned by SQLite is mapped; the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new EpisodeDownloadEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _result.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _result.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _result.allM3u8Size = null;
        } else {
          _result.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row matching all three of videoId, episodeIndex and sourceWebUrl, or null.
   */
  @Override
  public EpisodeDownloadEntity queryEpisodeM3u8(final String sourceWebUrl, final int videoId,
      final int episodeIndex) {
    // The text binds placeholders in WHERE order, videoId then episodeIndex then sourceWebUrl,
    // which differs from the parameter order of the method, so the indexes below are set
    // explicitly.
    final String _sql = "SELECT * FROM episodedownloadentity WHERE videoId = ? AND episodeIndex= ? AND sourceWebUrl =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, episodeIndex);
    _argIndex = 3;
    // A null sourceWebUrl becomes NULL and compares as unknown, so the whole condition fails and
    // the method returns null.
    if (sourceWebUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceWebUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final EpisodeDownloadEntity _result;
      // The three conditions may still match more than one row; only the first is read.
      if(_cursor.moveToFirst()) {
        _result = new EpisodeDownloadEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _result.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _result.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _result.allM3u8Size = null;
        } else {
          _result.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row for a videoId and episodeIndex whose isM3u8Source equals the sourceWeb
   * argument, or null.
   */
  @Override
  public EpisodeDownloadEntity queryEpisodeMP4(final int videoId, final int episodeIndex,
      final int sourceWeb) {
    final String _sql = "SELECT * FROM episodedownloadentity WHERE videoId = ? AND episodeIndex= ? AND isM3u8Source= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, episodeIndex);
    _argIndex = 3;
    // sourceWeb is compared to isM3u8Source as a number, so rows with NULL in that column never
    // match. For example, sourceWeb 0 finds only rows that stored 0, not rows written with a null
    // isM3u8Source.
    _statement.bindLong(_argIndex, sourceWeb);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final EpisodeDownloadEntity _result;
      // The same first-row-or-null rule holds as in the other single lookups.
      if(_cursor.moveToFirst()) {
        _result = new EpisodeDownloadEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _result.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _result.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.image = _cursor.getString(_cursorIndexOfImage);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _result.allM3u8Size = null;
        } else {
          _result.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows for one videoId whose isM3u8Source equals source, ordered by episodeIndex.
   */
  @Override
  public List<EpisodeDownloadEntity> queryEpisodes(final int videoId, final int source) {
    // ORDER BY episodeIndex sorts ascending; rows with the same episodeIndex have no fixed order
    // among themselves.
    final String _sql = "SELECT * FROM episodedownloadentity WHERE videoId = ? AND isM3u8Source = ? ORDER BY episodeIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    _argIndex = 2;
    // source is bound as a number, so as in queryEpisodeMP4 rows with a NULL isM3u8Source are left
    // out.
    _statement.bindLong(_argIndex, source);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      // The list is sized from the cursor's row count; with no matching rows it stays empty, and
      // the method never returns null.
      final List<EpisodeDownloadEntity> _result = new ArrayList<EpisodeDownloadEntity>(_cursor.getCount());
      // The cursor begins before the first row, so moveToNext visits every row once, starting at
      // the first.
      while(_cursor.moveToNext()) {
        final EpisodeDownloadEntity _item;
        _item = new EpisodeDownloadEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _item.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _item.allM3u8Size = null;
        } else {
          _item.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        // A new entity is created for every row, so the returned items share no state with each
        // other or with the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for a videoId in episodeIndex order, whatever its isM3u8Source or
   * sourceWebUrl.
   */
  @Override
  public List<EpisodeDownloadEntity> queryEpisodesAll(final int videoId) {
    final String _sql = "SELECT * FROM episodedownloadentity WHERE videoId = ? ORDER BY episodeIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // videoId is the only filter, so this can return more rows than queryEpisodes with the same
    // videoId.
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      // An unknown videoId yields an empty list, not null.
      final List<EpisodeDownloadEntity> _result = new ArrayList<EpisodeDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeDownloadEntity _item;
        _item = new EpisodeDownloadEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _item.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _item.allM3u8Size = null;
        } else {
          _item.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one videoId that share a sourceWebUrl, in ascending episodeIndex order.
   */
  @Override
  public List<EpisodeDownloadEntity> queryEpisodesM3u8(final String sourceWebUrl,
      final int videoId) {
    final String _sql = "SELECT * FROM episodedownloadentity WHERE sourceWebUrl = ? AND videoId = ? ORDER BY episodeIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sourceWebUrl binds NULL, and since NULL never equals anything the result is then an
    // empty list.
    if (sourceWebUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceWebUrl);
    }
    _argIndex = 2;
    // The string is bound first at index 1 and videoId second at index 2, matching the order of
    // the placeholders in the WHERE text.
    _statement.bindLong(_argIndex, videoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      // As in the other list lookups, the list is sized from the cursor count and may be empty.
      final List<EpisodeDownloadEntity> _result = new ArrayList<EpisodeDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeDownloadEntity _item;
        _item = new EpisodeDownloadEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _item.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _item.allM3u8Size = null;
        } else {
          _item.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rewrites the row whose _id matches the entity, inside its own transaction; if no row has that
   * _id nothing changes and no error is raised.
   */
  @Override
  public void update(final EpisodeDownloadEntity episodeDownloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, which is not passed back to the caller.
      __updateAdapterOfEpisodeDownloadEntity.handle(episodeDownloadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets totalLength to the given value on every row with that downloadId.
   */
  @Override
  public void updateM3u8Length(final long downloadId, final long totalLength) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateM3u8Length.acquire();
    int _argIndex = 1;
    // The SQL names totalLength before downloadId, so the second parameter goes to index 1 and the
    // first to index 2. For example, updateM3u8Length(42, 1000) runs set totalLength=1000 where
    // downloadId=42.
    _stmt.bindLong(_argIndex, totalLength);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally after the transaction ends, so the next caller
      // can borrow it even if this update threw.
      __preparedStmtOfUpdateM3u8Length.release(_stmt);
    }
  }

  /**
   * Deletes every row with the given downloadId, unlike delete(EpisodeDownloadEntity), which
   * matches on _id.
   */
  @Override
  public void delete(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // downloadId is a primitive long, so there is no null case; an unknown id deletes nothing.
    _stmt.bindLong(_argIndex, downloadId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, matching the order in the other statement-based writes.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns every row in the table, with no filter and no ORDER BY, so the order of the list is
   * left to SQLite.
   */
  @Override
  public List<EpisodeDownloadEntity> queryEpisodes() {
    final String _sql = "SELECT * FROM episodedownloadentity";
    // Zero arguments are asked of the pool because the SQL has no placeholders, and nothing is
    // bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfAlbumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "albumTitle");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfAllM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "allM3u8Size");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      // An empty table gives an empty list; every row present becomes one new entity in the list.
      final List<EpisodeDownloadEntity> _result = new ArrayList<EpisodeDownloadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EpisodeDownloadEntity _item;
        _item = new EpisodeDownloadEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.videoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.albumTitle = _cursor.getString(_cursorIndexOfAlbumTitle);
        _item.albumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        _item.episodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.playProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        if (_cursor.isNull(_cursorIndexOfAllM3u8Size)) {
          _item.allM3u8Size = null;
        } else {
          _item.allM3u8Size = _cursor.getInt(_cursorIndexOfAllM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
