/*
 * Reads and writes RxBreakPoint rows, the length and offset records kept per download id.
 * Whole-entity insert, delete and update go through adapters keyed on the row's _id. The delete by
 * downloadId and the offset-only update reuse shared prepared statements that are acquired and
 * released around each call. Every write runs in its own transaction on the shared RoomDatabase.
 * Reads map cursor columns by name into new RxBreakPoint objects and return null or an empty list
 * when nothing matches.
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
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RxBreakPointDao_Impl implements RxBreakPointDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the field binding, reused for every insert call.
  private final EntityInsertionAdapter<RxBreakPoint> __insertionAdapterOfRxBreakPoint;

  private final EntityDeletionOrUpdateAdapter<RxBreakPoint> __deletionAdapterOfRxBreakPoint;

  private final EntityDeletionOrUpdateAdapter<RxBreakPoint> __updateAdapterOfRxBreakPoint;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public RxBreakPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRxBreakPoint = new EntityInsertionAdapter<RxBreakPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so a new breakpoint whose _id is still 0 gets
        // the next AUTOINCREMENT key. For example, if 4 is the highest _id ever used, the row gets
        // 5. A non-zero _id is stored as given; if that key already exists, OR ABORT throws and
        // the insert rolls back.
        return "INSERT OR ABORT INTO `RxBreakPoint` (`_id`,`totalLength`,`totalOffset`,`downloadId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxBreakPoint value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.totalLength);
        stmt.bindLong(3, value.totalOffset);
        stmt.bindLong(4, value.downloadId);
      }
    };
    this.__deletionAdapterOfRxBreakPoint = new EntityDeletionOrUpdateAdapter<RxBreakPoint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RxBreakPoint` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxBreakPoint value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfRxBreakPoint = new EntityDeletionOrUpdateAdapter<RxBreakPoint>(__db) {
      @Override
      public String createQuery() {
        // _id is set and matched with the same value, so the key never changes and every other
        // column is overwritten from the object. A row that does not exist is simply not updated,
        // with no error.
        return "UPDATE OR ABORT `RxBreakPoint` SET `_id` = ?,`totalLength` = ?,`totalOffset` = ?,`downloadId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RxBreakPoint value) {
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.totalLength);
        stmt.bindLong(3, value.totalOffset);
        stmt.bindLong(4, value.downloadId);
        stmt.bindLong(5, value._id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every breakpoint of one download in a single statement. The upper-case table
        // name still matches because SQLite compares identifiers without regard to case.
        final String _query = "DELETE FROM RXBREAKPOINT WHERE downloadId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only totalOffset; totalLength and downloadId keep their stored values.
        final String _query = "update rxbreakpoint set totalOffset=? where _id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RxBreakPoint breakPoint) {
    // Throws when called from the context of a suspending Room transaction that this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back.
    // Inside an enclosing transaction the write commits or rolls back with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRxBreakPoint.insert(breakPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RxBreakPoint breakPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by _id and returns a count that is ignored here, so deleting a breakpoint
      // that is not stored does nothing and raises no error.
      __deletionAdapterOfRxBreakPoint.handle(breakPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RxBreakPoint breakPoint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRxBreakPoint.handle(breakPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, or a fresh one when it is
    // in use. The release in finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadId);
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
  public void update(final long id, final long totalOffset) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // Binding follows the order in the SQL, not the order of the parameters: totalOffset goes in
    // slot 1 and id in slot 2. For example, update(7, 4096) runs SET totalOffset=4096 WHERE _id=7.
    _stmt.bindLong(_argIndex, totalOffset);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public RxBreakPoint queryBreakPoint(final long id) {
    final String _sql = "SELECT * FROM rxbreakpoint WHERE _id= ?";
    // RoomSQLiteQuery instances come from a pool; the release in finally returns this one after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction with no cancellation signal; the cursor is closed in finally even
    // if the mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final RxBreakPoint _result;
      // Only the first row is read. _id is the primary key, so at most one row can match, and no
      // match returns null.
      if(_cursor.moveToFirst()) {
        _result = new RxBreakPoint();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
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
  public List<RxBreakPoint> queryBreakPoints(final long downloadId) {
    final String _sql = "SELECT * FROM rxbreakpoint WHERE downloadId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      // getCount sets the list's initial size; zero rows give an empty list, never null.
      final List<RxBreakPoint> _result = new ArrayList<RxBreakPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RxBreakPoint _item;
        _item = new RxBreakPoint();
        _item._id = _cursor.getLong(_cursorIndexOfId);
        _item.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _item.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _item.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RxBreakPoint queryBreakPoint(final long downloadId, final long totalOffset) {
    // Matches an exact offset only. With no ORDER BY, when several rows share the pair, the one
    // returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM rxbreakpoint WHERE downloadId= ? AND totalOffset= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, totalOffset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfTotalOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "totalOffset");
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final RxBreakPoint _result;
      if(_cursor.moveToFirst()) {
        _result = new RxBreakPoint();
        _result._id = _cursor.getLong(_cursorIndexOfId);
        _result.totalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        _result.totalOffset = _cursor.getLong(_cursorIndexOfTotalOffset);
        _result.downloadId = _cursor.getLong(_cursorIndexOfDownloadId);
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
