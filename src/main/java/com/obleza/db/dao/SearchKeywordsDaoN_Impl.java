/*
 * Implements SearchKeywordsDaoN over the searchKeywords table of timestamp and keywords. Each
 * write checks it is not inside a suspending transaction, then runs its statement in its own
 * transaction and commits only after the statement returns, so a throw rolls it back. Reads are
 * wrapped in RxJava types: the two Flowables re-run their query whenever Room reports that
 * searchKeywords changed, while the count is a Maybe run once per subscription. Each read keeps
 * one RoomSQLiteQuery inside its Callable and releases it only when that Callable is finalized, so
 * repeated runs reuse the same bound statement.
 */
package com.obleza.db.dao;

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

import com.obleza.db.bean.SearchKeywordsN;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchKeywordsDaoN_Impl implements SearchKeywordsDaoN {
  public final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that clashes with an existing key replaces that row instead of
  // failing.
  public final EntityInsertionAdapter<SearchKeywordsN> __insertionAdapterOfSearchKeywordsN;

  // Matches rows by timestamp, so update rewrites the keywords of the row with the same timestamp
  // and leaves the timestamp as it was; a timestamp that is not stored updates nothing.
  public final EntityDeletionOrUpdateAdapter<SearchKeywordsN> __updateAdapterOfSearchKeywordsN;

  public final SharedSQLiteStatement __preparedStmtOfDeleteBatch;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchKeywordsDaoN_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeywordsN = new EntityInsertionAdapter<SearchKeywordsN>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchKeywords` (`timestamp`,`keywords`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeywordsN value) {
        stmt.bindLong(1, value.getTimestamp());
        // A null keywords value is stored as SQL NULL, because bindString does not accept null.
        if (value.getKeywords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeywords());
        }
      }
    };
    this.__updateAdapterOfSearchKeywordsN = new EntityDeletionOrUpdateAdapter<SearchKeywordsN>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `searchKeywords` SET `timestamp` = ?,`keywords` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchKeywordsN value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getKeywords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeywords());
        }
        // The third slot is the WHERE key, the same timestamp as slot 1.
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteBatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the limit oldest rows: with timestamps 10, 20, 30, 40 and limit 2 the subquery
        // picks 10 and 20 and both are deleted; in SQLite a negative limit means no limit, which
        // deletes every row.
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
  public void insert(final SearchKeywordsN info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchKeywordsN.insert(info);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<SearchKeywordsN>> queryKeywords() {
    final String _sql = "SELECT * FROM searchKeywords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name makes Room re-run call and emit a new list each time searchKeywords
    // is written; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"searchKeywords"}, new Callable<List<SearchKeywordsN>>() {
      @Override
      public void finalize() {
        // The statement is shared by every emission, so it is released only once the Callable
        // itself is collected.
        _statement.release();
      }

      @Override
      public List<SearchKeywordsN> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          // Presized to the row count of the cursor.
          final List<SearchKeywordsN> _result = new ArrayList<SearchKeywordsN>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchKeywordsN _item;
            _item = new SearchKeywordsN();
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpKeywords;
            // A NULL keywords column becomes a null string on the item.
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
          // count(*) returns one row, so the null branches are reached only on an empty cursor or
          // a NULL value; Maybe.fromCallable completes empty when call returns null.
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
    final String _sql = "SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, so every re-emission of this Flowable uses the same limit;
    // limit 5 yields at most the five newest keywords, newest first.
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
            // Column 0 is keywords, the only selected column; a NULL value gives a null entry.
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
  public void update(final SearchKeywordsN item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchKeywordsN.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBatch(final int limit) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and given back in finally after
    // endTransaction, so the next call can reuse it.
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
