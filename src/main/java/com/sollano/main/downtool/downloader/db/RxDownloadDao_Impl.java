/*
 * Stores and loads RxTask rows: the url, target file, sizes, offset, status and m3u8 progress of
 * each download. Writes go through an insert-or-replace adapter, update and delete adapters keyed
 * on id, and a shared prepared DELETE by id, each wrapped in its own transaction on the shared
 * RoomDatabase. Reads select by id, by url, by stored status value, or all rows ordered by id, and
 * copy each cursor row into a new RxTask. The status field crosses the database boundary through
 * DlStatusConverter: converterDate produces the stored int and revertDate turns it back.
 */
package com.sollano.main.downtool.downloader.db;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.sollano.main.downtool.downloader.RxTask;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RxDownloadDao_Impl implements RxDownloadDao {
  private final RoomDatabase __db;

  // This is the whole-task insert path; its SQL replaces on conflict, unlike the update adapter,
  // which aborts.
  private final EntityInsertionAdapter<RxTask> __insertionAdapterOfRxTask;

  // One converter instance serves both adapters and every query in this DAO, so status passes
  // through the same mapping on the way in and on the way out.
  private final DlStatusConverter __dlStatusConverter = new DlStatusConverter();

  // The delete adapter and the update adapter both find their row by id alone.
  private final EntityDeletionOrUpdateAdapter<RxTask> __deletionAdapterOfRxTask;

  private final EntityDeletionOrUpdateAdapter<RxTask> __updateAdapterOfRxTask;

  // The shared DELETE by id is reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RxDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRxTask = new EntityInsertionAdapter<RxTask>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE and the unique url index, inserting a task whose url is already
        // stored deletes the old row and writes this one. With id 0, nullif gives NULL and
        // AUTOINCREMENT assigns a fresh key. For example, if the url sits in row 5, inserting a
        // task with id 0 removes row 5 and returns an id above 5. RxBreakPoint rows keyed to 5 are
        // not touched.
        return "INSERT OR REPLACE INTO `RxTask` (`id`,`url`,`fileName`,`parentPath`,`totalLength`,`totalOffset`,`md5`,`status`,`isM3u8Source`,`m3u8Size`,`currentM3u8Size`,`sourceWebUrl`,`percentDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxTask value) {
        // id is a primitive long and is always bound; the reference fields below bind SQL NULL
        // when null instead of passing null to bindString.
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.parentPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentPath);
        }
        stmt.bindLong(5, value.totalLength);
        stmt.bindLong(6, value.totalOffset);
        if (value.md5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5);
        }
        final int _tmp;
        // status is stored as whatever int converterDate returns. The queries below that filter on
        // 1, 2 or 3 compare against these stored ints.
        _tmp = __dlStatusConverter.converterDate(value.status);
        stmt.bindLong(8, _tmp);
        if (value.isM3u8Source == null) {
          stmt.bindNull(9);
        } else {
          // The nullable Integer fields are unboxed only after the null check, so a null never
          // reaches bindLong.
          stmt.bindLong(9, value.isM3u8Source);
        }
        if (value.m3u8Size == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.m3u8Size);
        }
        if (value.currentM3u8Size == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.currentM3u8Size);
        }
        if (value.sourceWebUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sourceWebUrl);
        }
        if (value.percentDownloaded == null) {
          stmt.bindNull(13);
        } else {
          // percentDownloaded is widened to double for the REAL column, and the queries read it
          // back with getFloat.
          stmt.bindDouble(13, value.percentDownloaded);
        }
      }
    };
    this.__deletionAdapterOfRxTask = new EntityDeletionOrUpdateAdapter<RxTask>(__db) {
      @Override
      public String createQuery() {
        // Only the task's id is used; its other fields play no part in the delete.
        return "DELETE FROM `RxTask` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxTask value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfRxTask = new EntityDeletionOrUpdateAdapter<RxTask>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, changing url to one held by another row breaks the unique index, so the
        // update throws and rolls back. id is bound twice (slots 1 and 14), so the row keeps its
        // key, and a task with an unknown id updates nothing.
        return "UPDATE OR ABORT `RxTask` SET `id` = ?,`url` = ?,`fileName` = ?,`parentPath` = ?,`totalLength` = ?,`totalOffset` = ?,`md5` = ?,`status` = ?,`isM3u8Source` = ?,`m3u8Size` = ?,`currentM3u8Size` = ?,`sourceWebUrl` = ?,`percentDownloaded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxTask value) {
        stmt.bindLong(1, value.id);
        if (value.url == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.url);
        }
        if (value.fileName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileName);
        }
        if (value.parentPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parentPath);
        }
        stmt.bindLong(5, value.totalLength);
        stmt.bindLong(6, value.totalOffset);
        if (value.md5 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.md5);
        }
        final int _tmp;
        // Uses the same conversion as the insert path, so an update stores status exactly as an
        // insert would.
        _tmp = __dlStatusConverter.converterDate(value.status);
        stmt.bindLong(8, _tmp);
        if (value.isM3u8Source == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isM3u8Source);
        }
        if (value.m3u8Size == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.m3u8Size);
        }
        if (value.currentM3u8Size == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.currentM3u8Size);
        }
        if (value.sourceWebUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.sourceWebUrl);
        }
        if (value.percentDownloaded == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.percentDownloaded);
        }
        // The WHERE slot repeats slot 1, which pins the update to the task's own row.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as delete(RxTask) but needs only the id, not a loaded task.
        final String _query = "DELETE FROM rxtask WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RxTask task) {
    // Throws when called from the context of a suspending Room transaction that this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new rowid, which for this table is the id column; after a
      // replace it is the id of the replacing row. The id field of the task passed in is not
      // updated here, so callers must take the returned value. An exception skips
      // setTransactionSuccessful, and endTransaction rolls back.
      long _result = __insertionAdapterOfRxTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RxTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A task that is not stored deletes nothing and raises no error. Its RxBreakPoint rows stay
      // until RxBreakPointDao.delete(long) is called with this id.
      __deletionAdapterOfRxTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RxTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column is written from the object, so a task loaded earlier overwrites any values
      // changed in the row since then.
      __updateAdapterOfRxTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the cached statement when it is free; the release in finally returns it even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Long queryTaskId(final String url) {
    // Reads only the id column and skips the full row mapping; because url is unique, at most one
    // row matches.
    final String _sql = "SELECT id FROM rxtask WHERE url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url=NULL is never true in SQL, so a null url returns null even
    // when rows hold a NULL url.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // No matching row gives null, the same result as a NULL value in the column.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  @Override
  public RxTask queryTask(final long id) {
    // SELECT * is mapped column by column by name below, so the column order in the table does not
    // matter.
    final String _sql = "SELECT * FROM rxtask WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once with IllegalArgumentException when a column is
      // missing, instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final RxTask _result;
      if(_cursor.moveToFirst()) {
        _result = new RxTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        // totalLength and totalOffset are NOT NULL columns, so they go straight into the primitive
        // longs without a null check.
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // revertDate receives the stored int and rebuilds the status value that converterDate
        // turned into that int.
        _result.status = __dlStatusConverter.revertDate(_tmp);
        // The three m3u8 Integer fields keep SQL NULL as Java null instead of 0, so an unset value
        // can be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _result.m3u8Size = null;
        } else {
          _result.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _result.currentM3u8Size = null;
        } else {
          _result.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _result.percentDownloaded = null;
        } else {
          // The REAL column is read back as float to fill the Float field that the insert wrote as
          // double.
          _result.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        }
      } else {
        // No task with this id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RxTask queryTask(final String url) {
    // Same mapping as queryTask(long), but keyed by url. The unique index allows at most one
    // match, and a null url matches nothing, as in queryTaskId.
    final String _sql = "SELECT * FROM rxtask WHERE url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final RxTask _result;
      if(_cursor.moveToFirst()) {
        _result = new RxTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = __dlStatusConverter.revertDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _result.m3u8Size = null;
        } else {
          _result.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _result.currentM3u8Size = null;
        } else {
          _result.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _result.percentDownloaded = null;
        } else {
          _result.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        }
      } else {
        // An unknown url gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RxTask queryCompleteTask(final long id) {
    // Both conditions must hold: the given id and a stored status of 3. A task that exists with
    // any other status returns null, the same as a missing id.
    final String _sql = "SELECT * FROM rxtask WHERE status = 3 AND id = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction with no cancellation signal; the cursor and the pooled statement
    // are released in finally even if the mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final RxTask _result;
      if(_cursor.moveToFirst()) {
        _result = new RxTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.fileName = _cursor.getString(_cursorIndexOfFileName);
        _result.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _result.status = __dlStatusConverter.revertDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _result.isM3u8Source = null;
        } else {
          _result.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _result.m3u8Size = null;
        } else {
          _result.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _result.currentM3u8Size = null;
        } else {
          _result.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _result.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _result.percentDownloaded = null;
        } else {
          _result.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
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

  @Override
  public List<RxTask> queryUnFinishedTasks() {
    // Selects every row whose stored status is not 3, lowest id first. A row with a NULL status is
    // also left out, since NULL <> 3 is not true in SQL.
    final String _sql = "SELECT * FROM rxtask WHERE status <> 3 ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally, so a failure in the column lookups below does not leak it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      // getCount sets the list's initial size; no matching rows give an empty list, never null.
      final List<RxTask> _result = new ArrayList<RxTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RxTask _item;
        _item = new RxTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = __dlStatusConverter.revertDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _item.m3u8Size = null;
        } else {
          _item.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _item.currentM3u8Size = null;
        } else {
          _item.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _item.percentDownloaded = null;
        } else {
          _item.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RxTask> queryTasks() {
    // Returns all tasks regardless of status in ascending id order, which for rows inserted with
    // id 0 follows the order AUTOINCREMENT handed out keys.
    final String _sql = "SELECT * FROM rxtask ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The pooled statement has no bound arguments, so it is acquired with a count of 0 and
    // released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final List<RxTask> _result = new ArrayList<RxTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RxTask _item;
        _item = new RxTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = __dlStatusConverter.revertDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _item.m3u8Size = null;
        } else {
          _item.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _item.currentM3u8Size = null;
        } else {
          _item.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _item.percentDownloaded = null;
        } else {
          _item.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RxTask> queryWorkingTasks() {
    // Selects rows whose stored status is 1 or 2, in ascending id order. These are the ints
    // converterDate wrote, so changing that mapping changes what this filter and the ones above
    // select.
    final String _sql = "SELECT * FROM rxtask WHERE status = 1 OR status = 2  ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the other list queries: mapped by column name and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPath");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsM3u8Source = CursorUtil.getColumnIndexOrThrow(_cursor, "isM3u8Source");
      final int _cursorIndexOfM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Size");
      final int _cursorIndexOfCurrentM3u8Size = CursorUtil.getColumnIndexOrThrow(_cursor, "currentM3u8Size");
      final int _cursorIndexOfSourceWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceWebUrl");
      final int _cursorIndexOfPercentDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "percentDownloaded");
      final List<RxTask> _result = new ArrayList<RxTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RxTask _item;
        _item = new RxTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        _item.parentPath = _cursor.getString(_cursorIndexOfParentPath);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = __dlStatusConverter.revertDate(_tmp);
        if (_cursor.isNull(_cursorIndexOfIsM3u8Source)) {
          _item.isM3u8Source = null;
        } else {
          _item.isM3u8Source = _cursor.getInt(_cursorIndexOfIsM3u8Source);
        }
        if (_cursor.isNull(_cursorIndexOfM3u8Size)) {
          _item.m3u8Size = null;
        } else {
          _item.m3u8Size = _cursor.getInt(_cursorIndexOfM3u8Size);
        }
        if (_cursor.isNull(_cursorIndexOfCurrentM3u8Size)) {
          _item.currentM3u8Size = null;
        } else {
          _item.currentM3u8Size = _cursor.getInt(_cursorIndexOfCurrentM3u8Size);
        }
        _item.sourceWebUrl = _cursor.getString(_cursorIndexOfSourceWebUrl);
        if (_cursor.isNull(_cursorIndexOfPercentDownloaded)) {
          _item.percentDownloaded = null;
        } else {
          _item.percentDownloaded = _cursor.getFloat(_cursorIndexOfPercentDownloaded);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long queryTaskTotalLength() {
    // Sums totalLength over the same rows that queryUnFinishedTasks returns; for example,
    // unfinished tasks of 100 and 250 give 350. SUM over no rows is SQL NULL, so with no
    // unfinished tasks this returns null rather than 0, and SQLite raises an error if the integer
    // sum overflows.
    final String _sql = "SELECT SUM(totalLength) FROM rxtask WHERE status <> 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // An aggregate query always yields exactly one row, so the null result comes from the isNull
      // check on that row.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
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
      _statement.release();
    }
  }
}
