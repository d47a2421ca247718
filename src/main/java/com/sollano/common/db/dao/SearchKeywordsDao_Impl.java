/*
 * Stores and reads search keywords in the Room table searchKeywords, where each row is a timestamp
 * and a keyword string. Writes (insert, update, deleteBatch, deleteAll) run on the calling thread
 * inside a transaction and refuse to run inside a suspending transaction. Reads return RxJava
 * types: queryKeywords and queryKeywordsLimit give Flowables that re-run their query whenever
 * searchKeywords changes, while queryKeywordsCount gives a one-shot Maybe. The adapters and shared
 * delete statements are built once in the constructor and reused by every call.
 */
package com.sollano.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollano.common.db.entity.SearchKeywords;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeywordsDao_Impl implements SearchKeywordsDao {
  // Shared by every adapter, statement and query below, so all of them see the same transactions
  // and table invalidation.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchKeywords> __insertionAdapterOfSearchKeywords;

  public final EntityDeletionOrUpdateAdapter<SearchKeywords> __updateAdapterOfSearchKeywords;

  // One compiled statement reused across calls; each call acquires it, binds its limit and must
  // release it, or later calls cannot reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchKeywordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeywords = new EntityInsertionAdapter<SearchKeywords>(__db) {
      @Override
      public String createQuery() {
        // A timestamp of 0 is bound as NULL through nullif, and OR REPLACE replaces a conflicting
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeywords value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getKeywords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeywords());
        }
      }
    };
    this.__updateAdapterOfSearchKeywords = new EntityDeletionOrUpdateAdapter<SearchKeywords>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its timestamp and both columns are rewritten, the timestamp with the
        // same value, so in effect only keywords changes.
        return "UPDATE OR ABORT `searchKeywords` SET `timestamp` = ?,`keywords` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeywords value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getKeywords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeywords());
        }
        // The third placeholder is the WHERE key, bound from the same timestamp as the first.
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the limit oldest rows: rows 100, 200 and 300 with limit 2 lose 100 and 200. A
        // negative limit means no limit in SQLite, so every row goes.
        final String _query = "DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchKeywords";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchKeywords info) {
    // Blocks use of this blocking write inside a suspending transaction; beginTransaction follows,
    // and endTransaction in finally rolls back unless setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchKeywords.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<SearchKeywords>> queryKeywords() {
    final String _sql = "SELECT * FROM searchKeywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells RxRoom which invalidations re-run the callable; false means the query
    // runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"searchKeywords"}, new Callable<List<SearchKeywords>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<SearchKeywords> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, and a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<SearchKeywords> _result = new ArrayList<SearchKeywords>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchKeywords _item;
            _item = new SearchKeywords();
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpKeywords;
            // Keywords may come back null, since insert and update bind null for a null value.
            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            _item.setKeywords(_tmpKeywords);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Maybe<Long> queryKeywordsCount() {
    final String _sql = "SELECT count(*) FROM searchKeywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when the callable returns null, but count(*) always
    // returns one row, so an empty table emits 0.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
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
        }
      }
    });
  }

  @Override
  public Flowable<List<String>> queryKeywordsLimit(final int limit) {
    // Newest keywords come first, as strings only.
    final String _sql = "SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so every re-run of this Flowable uses the same value; a new
    // limit needs a new call.
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createFlowable(__db, false, new String[]{"searchKeywords"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void update(final SearchKeywords item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Handling returns the number of rows changed, which is dropped, so an item whose timestamp
      // matches no row changes nothing and raises no error.
      __updateAdapterOfSearchKeywords.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final int limit) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, limit);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteBatch, with nothing to bind.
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
}
