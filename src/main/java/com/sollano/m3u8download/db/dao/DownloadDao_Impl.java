/*
 * Persists download records in the SQLite table downloadBean through Room and reads them back as
 * DownloadEntity objects. The constructor builds three statement adapters once: insert-or-replace,
 * delete by downloadUrl, and update by downloadUrl. The insert, update and delete methods each run
 * their adapter inside a transaction that commits only if the adapter returns without throwing.
 * Every query method acquires a pooled RoomSQLiteQuery, binds its arguments, and runs it on the
 * shared database. It resolves column indexes by name and copies each row field by field into a
 * new entity. It then closes the cursor and releases the statement in a finally block.
 */
package com.sollano.m3u8download.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.m3u8download.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DownloadDao against a single RoomDatabase. Apart from the database and the adapters,
 * which are fixed at construction, it holds no state of its own. Each call opens and closes its
 * own cursor or transaction, so calls do not depend on one another's order.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Database every method runs on. Each write method opens its transaction here, and each read
   * method passes it to DBUtil.query; the instance is supplied by the caller and is never
   * replaced.
   */
  public final RoomDatabase __db;

  /**
   * Adapter whose statement inserts a row or replaces the existing one. insert() uses it, and its
   * bind() must fill all 18 placeholders in the column order of its SQL.
   */
  public final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

  /**
   * Adapter whose statement deletes the row whose downloadUrl equals the entity's. Only delete()
   * uses it.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

  /**
   * Adapter that rewrites every column of the row found by the entity's downloadUrl. Only update()
   * uses it, and its bind() fills 19 slots: 18 values, then the key.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

  /**
   * Builds the three write adapters against the given database before any DAO method can run, so
   * every later write reuses these instances rather than rebuilding its SQL.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs createQuery(), which returns the SQL text, with bind(), which
    // writes one entity's values into that statement's numbered placeholders.
    this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting a row which clashes with an existing key or unique value
        // replaces that row instead of failing. Because delete and update match rows by
        // downloadUrl, calling insert again with the same URL refreshes that record rather than
        // adding a second one.
        return "INSERT OR REPLACE INTO `downloadBean` (`downloadUrl`,`state`,`percentDownloaded`,`bytesDownloaded`,`episodeName`,`videoName`,`contentLength`,`sourceWebUrl`,`videoId`,`videoIdNew`,`albumImage`,`episodeIndex`,`category`,`image`,`playProgress`,`downloadHeight`,`dlVersion`,`filePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // Reference-typed fields may be null, so each one is tested and written as SQL NULL;
        // binding a null String directly is not allowed by the statement API.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
        // Primitive fields such as state, bytesDownloaded and contentLength cannot be null, so
        // they are bound without a check and always store a number, 0 when never set.
        stmt.bindLong(2, value.getState());
        // The percentage is bound through bindDouble, which widens the float value; the read paths
        // narrow it back with getFloat.
        stmt.bindDouble(3, value.getPercentDownloaded());
        stmt.bindLong(4, value.getBytesDownloaded());
        if (value.getEpisodeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeName());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoName());
        }
        // contentLength is stored as a 64-bit integer, which is the column queryTaskTotalLength
        // later adds up.
        stmt.bindLong(7, value.getContentLength());
        if (value.getSourceWebUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceWebUrl());
        }
        stmt.bindLong(9, value.getVideoId());
        stmt.bindLong(10, value.getVideoIdNew());
        if (value.getAlbumImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlbumImage());
        }
        stmt.bindLong(12, value.getEpisodeIndex());
        // category is a boxed Integer, unlike the other numeric fields. A null category is kept as
        // SQL NULL instead of becoming 0; otherwise it is unboxed and bound as a long.
        if (value.getCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCategory());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        stmt.bindLong(15, value.getPlayProgress());
        stmt.bindLong(16, value.getDownloadHeight());
        // dlVersion and downloadHeight are plain ints and are stored through bindLong like every
        // other integer column.
        stmt.bindLong(17, value.getDlVersion());
        if (value.getFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilePath());
        }
      }
    };
    // The delete adapter binds only the key column; the other fields of the passed entity are
    // ignored.
    this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // Matching on downloadUrl alone removes every row with that URL; with no match, nothing
        // changes and no error is raised.
        return "DELETE FROM `downloadBean` WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        // A null URL binds NULL, and since "= NULL" is never true in SQL, deleting such an entity
        // removes no row.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
      }
    };
    // Shares the column order of the insertion adapter for slots 1 to 18 and adds slot 19 for the
    // WHERE clause.
    this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this one statement and raise an error, which
        // then propagates out of update() before the transaction is marked successful. The SET
        // list also rewrites downloadUrl itself, with the same value that the WHERE clause matches
        // on.
        return "UPDATE OR ABORT `downloadBean` SET `downloadUrl` = ?,`state` = ?,`percentDownloaded` = ?,`bytesDownloaded` = ?,`episodeName` = ?,`videoName` = ?,`contentLength` = ?,`sourceWebUrl` = ?,`videoId` = ?,`videoIdNew` = ?,`albumImage` = ?,`episodeIndex` = ?,`category` = ?,`image` = ?,`playProgress` = ?,`downloadHeight` = ?,`dlVersion` = ?,`filePath` = ? WHERE `downloadUrl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadUrl());
        }
        stmt.bindLong(2, value.getState());
        stmt.bindDouble(3, value.getPercentDownloaded());
        stmt.bindLong(4, value.getBytesDownloaded());
        if (value.getEpisodeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpisodeName());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoName());
        }
        stmt.bindLong(7, value.getContentLength());
        if (value.getSourceWebUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSourceWebUrl());
        }
        stmt.bindLong(9, value.getVideoId());
        stmt.bindLong(10, value.getVideoIdNew());
        if (value.getAlbumImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlbumImage());
        }
        stmt.bindLong(12, value.getEpisodeIndex());
        if (value.getCategory() == null) {
          stmt.bindNull(13);
        } else {
          // Mirrors the insert binding: a present category is unboxed and stored as an integer,
          // and an absent one stays NULL.
          stmt.bindLong(13, value.getCategory());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        stmt.bindLong(15, value.getPlayProgress());
        stmt.bindLong(16, value.getDownloadHeight());
        stmt.bindLong(17, value.getDlVersion());
        if (value.getFilePath() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilePath());
        }
        // Slot 19 is the WHERE value. It comes from the same getter as slot 1, so the key is
        // written back unchanged. For an entity whose URL is "a", both slots get "a" and only the
        // row keyed "a" is touched. A null URL matches nothing, so such an update does nothing.
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDownloadUrl());
        }
      }
    };
  }

  /**
   * Deletes the stored row that shares the entity's downloadUrl, in its own transaction.
   */
  @Override
  public void delete(DownloadEntity entity) {
    // Fails fast if the call is made while a suspending (coroutine) Room transaction is open.
    // These methods block the calling thread and must not run inside one.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single statement so that it is committed as a unit and rolled back
    // if handle() throws.
    __db.beginTransaction();
    try {
      // handle() binds the entity and executes the DELETE. It returns the number of rows removed,
      // which is discarded here, so the caller cannot tell whether a row existed.
      __deletionAdapterOfDownloadEntity.handle(entity);
      // Marks the work as committable. If this line is never reached because of an exception,
      // endTransaction rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even on failure; skipping it would leave the
      // database locked in an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Writes one entity, replacing any row it conflicts with, using the same transaction pattern as
   * delete and update.
   */
  @Override
  public void insert(DownloadEntity downloadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the INSERT OR REPLACE with all 18 fields bound from the entity; the generated row
      // id it returns is discarded.
      __insertionAdapterOfDownloadEntity.insert(downloadEntity);
      // Commit is requested only after the insert returned normally, so a failing insert leaves
      // the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every stored download as a new list of fresh entities. With an empty table the list is
   * empty, never null.
   */
  @Override
  public List<DownloadEntity> queryAll() {
    // There is no ORDER BY, so SQL gives no guaranteed order to the rows; callers should not rely
    // on insertion order.
    final String _sql = "SELECT * FROM downloadBean ";
    // acquire takes a statement from Room's shared pool sized for 0 bound arguments. It must be
    // handed back with release(), which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the shared database. false asks for the cursor as-is rather than a copied
    // one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the row loop only does
      // positional reads. A column missing from the result throws here rather than producing wrong
      // data.
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // The list is pre-sized to the row count so that it does not grow while rows are added.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and does not run
      // at all for an empty result.
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpDownloadUrl;
        // getString on a NULL cell would also give null, but the explicit check keeps every
        // nullable column handled the same way.
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        // getInt returns 0 for a NULL cell, so primitive fields silently read NULL as 0; rows
        // written through this DAO never store NULL in these columns.
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final float _tmpPercentDownloaded;
        // Read back with getFloat, matching the float setter even though the value was bound as a
        // double.
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        // videoIdNew is read as a long while videoId is read as an int, matching the two setters'
        // types.
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        // The isNull check is what keeps category null instead of 0. Without it, getInt would turn
        // a NULL cell into 0 and the two cases could no longer be told apart.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        // Each row produces a new entity, so changing a returned object does not affect the
        // database until it is passed to update or insert.
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the cursor is closed only
      // after the list is complete.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally happens whether mapping
      // succeeds or throws, so neither resource leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose sourceWebUrl and videoIdNew both equal the arguments; every column is
   * copied as in queryAll.
   */
  @Override
  public List<DownloadEntity> queryBySource(String sourceWebUrl, long videoIdNew) {
    final String _sql = "SELECT * FROM downloadBean WHERE sourceWebUrl = ? AND videoIdNew = ?";
    // The pooled statement is sized for the two placeholders in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null source binds NULL; because "sourceWebUrl = NULL" is never true, a null argument
    // returns an empty list even for rows whose sourceWebUrl is NULL.
    if (sourceWebUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceWebUrl);
    }
    // Argument indexes follow the placeholder order in the SQL: 1 for sourceWebUrl, 2 for
    // videoIdNew.
    _argIndex = 2;
    _statement.bindLong(_argIndex, videoIdNew);
    __db.assertNotSuspendingTransaction();
    // The query runs with both arguments already bound; binding after this call would have no
    // effect on the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // An empty result still gives a non-null empty list, so callers can iterate without a null
      // check.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        // As in queryAll, NULL in category stays null rather than being read as 0.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned here and must not be used after release.
      _statement.release();
    }
  }

  /**
   * Returns the rows whose state equals any of the given values. The SQL is built at call time
   * because the number of placeholders depends on how many states are passed.
   */
  @Override
  public List<DownloadEntity> queryByState(int... states) {
    // The builder comes from Room's helper and is filled with the fixed text around the IN list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The opening parenthesis of the IN list is written here, and the list is closed by the append
    // after the placeholders.
    _stringBuilder.append(" FROM downloadBean WHERE state IN(");
    // states.length decides both the placeholder count and the argument count; passing a null
    // array throws here with a NullPointerException.
    final int _inputSize = states.length;
    // One "?" is written per state, separated by commas. For states {1, 3}, the SQL becomes
    // "SELECT * FROM downloadBean WHERE state IN(?,?)". With no states, the list is empty; SQLite
    // accepts an empty IN list and matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count starts at 0 because the SQL has no fixed placeholders before the variable list.
    final int _argCount = 0 + _inputSize;
    // The query cannot be cached as a constant string, so each call acquires a statement sized to
    // this call's argument count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound in array order starting at slot 1. For {1, 3}, slot 1 gets 1 and slot 2
    // gets 3. A value repeated in the array adds a placeholder but still returns each matching row
    // once.
    for (int _item : states) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the assembled IN query. Rows come back in no guaranteed order, since the SQL has no
    // ORDER BY.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The entity is named _item_1 because _item is already taken by the loop variable in the
        // binding loop above.
        final DownloadEntity _item_1;
        _item_1 = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item_1.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item_1.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item_1.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item_1.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item_1.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item_1.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item_1.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item_1.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item_1.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item_1.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item_1.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item_1.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          // Category is again read through the isNull check so that an absent value stays null.
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item_1.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item_1.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item_1.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item_1.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.setFilePath(_tmpFilePath);
        // Rows are appended in cursor order, which is the order SQLite returned them in.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose state is 4; queryUnFinish returns the rest.
   */
  @Override
  public List<DownloadEntity> queryFinish() {
    // The state value is fixed in the SQL text, so no arguments are bound and the statement is
    // acquired with 0 slots.
    final String _sql = "SELECT * FROM downloadBean  WHERE state = 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // The list holds exactly the rows with that state, and is empty if none exist.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the state-4 rows to those with the given videoIdNew.
   */
  @Override
  public List<DownloadEntity> queryFinishByVideoId(long videoIdNew) {
    // Only videoIdNew is a placeholder; the state condition is fixed text, the same value
    // queryFinish uses.
    final String _sql = "SELECT * FROM downloadBean WHERE videoIdNew = ? AND state=4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long is bound directly; no null case exists for a primitive argument.
    _statement.bindLong(_argIndex, videoIdNew);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // The list may hold several rows for one videoIdNew, since nothing in this SQL limits the
      // result to one.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose downloadUrl equals the argument, or null when none matches.
   */
  @Override
  public DownloadEntity querySingle(String downloadUrl) {
    final String _sql = "SELECT * FROM downloadBean WHERE downloadUrl = ?";
    // One argument slot for the URL in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL binds NULL, which matches no row, so querySingle(null) returns null.
    if (downloadUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadUrl);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is checked for a first row before mapping, unlike the list queries, which loop
    // with moveToNext.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final DownloadEntity _result;
      // moveToFirst returns false for an empty result. If several rows shared the URL, only the
      // first one returned would be mapped and the rest ignored.
      if (_cursor.moveToFirst()) {
        // The entity is created only when a row exists, so callers receive either a fully filled
        // entity or null, never an empty one.
        _result = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _result.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _result.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _result.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _result.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _result.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _result.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _result.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _result.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _result.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _result.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _result.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        // The nullable category is read with the same isNull check as in the list queries.
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _result.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _result.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _result.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds up contentLength over every row whose state is not 4, returning a boxed Long that can be
   * null.
   */
  @Override
  public Long queryTaskTotalLength() {
    // SUM is an aggregate, so the result always has exactly one row; it holds NULL when no row
    // matches. For two matching rows with lengths 100 and 250, the value is 350.
    final String _sql = "SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No column names are resolved, because the single value is read by position 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // The check on moveToFirst guards the read even though an aggregate query always returns a
      // row.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // NULL here means no row matched, so null is returned rather than 0; callers must unbox
        // with care.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // The sum is read as a 64-bit value. If the integer total overflowed, SQLite's SUM would
          // raise an error during the query instead of returning a wrapped number.
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
   * Returns every row whose state is not 4, the complement of queryFinish.
   */
  @Override
  public List<DownloadEntity> queryUnFinish() {
    // "<>" is false for NULL, so a row with NULL state would appear in neither list. Rows written
    // through this DAO always carry a numeric state, so each such row lands in exactly one of the
    // two queries.
    final String _sql = "SELECT * FROM downloadBean  WHERE state <> 4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final int _cursorIndexOfBytesDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "bytesDownloaded");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeName");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoIdNew = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIdNew");
      final int _cursorIndexOfAlbumImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumImage");
      final int _cursorIndexOfEpisodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeIndex");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPlayProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "playProgress");
      final int _cursorIndexOfDownloadHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadHeight");
      final int _cursorIndexOfDlVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dlVersion");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      // The list is sized to the number of unfinished rows and is empty when all rows have state
      // 4.
      final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadEntity _item;
        _item = new DownloadEntity();
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        _item.setDownloadUrl(_tmpDownloadUrl);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final float _tmpPercentDownloaded;
        _tmpPercentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        _item.setPercentDownloaded(_tmpPercentDownloaded);
        final long _tmpBytesDownloaded;
        _tmpBytesDownloaded = _cursor.getLong(_cursorIndexOfBytesDownloaded);
        _item.setBytesDownloaded(_tmpBytesDownloaded);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        _item.setContentLength(_tmpContentLength);
        final String _tmpSourceWebUrl;
        if (_cursor.isNull(_cursorIndexOfSourceWebUrl)) {
          _tmpSourceWebUrl = null;
        } else {
          _tmpSourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        }
        _item.setSourceWebUrl(_tmpSourceWebUrl);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final long _tmpVideoIdNew;
        _tmpVideoIdNew = _cursor.getLong(_cursorIndexOfVideoIdNew);
        _item.setVideoIdNew(_tmpVideoIdNew);
        final String _tmpAlbumImage;
        if (_cursor.isNull(_cursorIndexOfAlbumImage)) {
          _tmpAlbumImage = null;
        } else {
          _tmpAlbumImage = _cursor.getString(_cursorIndexOfAlbumImage);
        }
        _item.setAlbumImage(_tmpAlbumImage);
        final int _tmpEpisodeIndex;
        _tmpEpisodeIndex = _cursor.getInt(_cursorIndexOfEpisodeIndex);
        _item.setEpisodeIndex(_tmpEpisodeIndex);
        final Integer _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final long _tmpPlayProgress;
        _tmpPlayProgress = _cursor.getLong(_cursorIndexOfPlayProgress);
        _item.setPlayProgress(_tmpPlayProgress);
        final int _tmpDownloadHeight;
        _tmpDownloadHeight = _cursor.getInt(_cursorIndexOfDownloadHeight);
        _item.setDownloadHeight(_tmpDownloadHeight);
        final int _tmpDlVersion;
        _tmpDlVersion = _cursor.getInt(_cursorIndexOfDlVersion);
        _item.setDlVersion(_tmpDlVersion);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        _result.add(_item);
      }
      // The returned entities are independent copies; later writes to the table do not change
      // them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites every column of the row matched by the entity's downloadUrl inside a transaction;
   * when no row matches, nothing is written and no error is raised.
   */
  @Override
  public void update(DownloadEntity entity) {
    // Blocking writes must not run inside a suspending transaction, so this check comes before the
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds all 19 slots and executes the UPDATE. The count of changed rows it returns
      // is discarded, so an update that matched nothing cannot be detected here.
      __updateAdapterOfDownloadEntity.handle(entity);
      // Reached only if the UPDATE did not abort, so a constraint failure rolls the change back
      // through endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction on every path, committing only when it was marked successful above.
      __db.endTransaction();
    }
  }
}
