/*
 * Implements LoginDao against a RoomDatabase by mapping a LoginEntity to the twenty LoginEntity
 * columns on save and back on load. The advertising flag is stored as 1 or 0. The unlock info
 * object and the coin marks list pass through UnlockConverters to become text and back. The
 * constructor prepares the insertion adapter and a shared delete statement once; the lookup takes
 * a pooled query per call. Writes each run in their own transaction, so a failure rolls back, and
 * every method first asserts it is not inside a suspending transaction.
 */
package com.obleza.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obleza.db.converter.UnlockConverters;
import com.obleza.db.entity.LoginEntity;

@SuppressWarnings("unchecked")
public final class LoginDao_Impl implements LoginDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  /**
   * A single converter is used in both directions: entityToString and fromList on write,
   * stringToEntity and fromString on read.
   */
  public final UnlockConverters __unlockConverters = new UnlockConverters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list, the twenty placeholders and the bind indexes below must stay in the
        // same order. A new column has to be added in all three places and also to the reading
        // code in queryByAppVersion. INSERT OR REPLACE overwrites a row whose key already exists.
        return "INSERT OR REPLACE INTO `LoginEntity` (`requestVersion`,`ipid`,`isOpenAdvertising`,`top_id`,`version`,`advertising_version`,`init_num`,`once_num`,`unlock_version`,`unlock_info`,`subscribe`,`coin_marks`,`coin_mark_multiple`,`coin_watch_one_get_time`,`coin_watch_multiple`,`coin_watch_max`,`coin_free_watch_one`,`coin_free_number`,`coin_free_space`,`unlock_coins`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        if (value.getRequestVersion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRequestVersion());
        }
        stmt.bindLong(2, value.getIpid());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isOpenAdvertising() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTop_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTop_id());
        }
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getAdvertising_version());
        if (value.getInit_num() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInit_num());
        }
        if (value.getOnce_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOnce_num());
        }
        stmt.bindLong(9, value.getUnlock_version());
        // The unlock info object is turned into text before binding; a null result from the
        // converter is stored as SQL NULL.
        final String _tmp_1 = __unlockConverters.entityToString(value.getUnlock_info());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        stmt.bindLong(11, value.getSubscribe());
        // The coin marks list becomes text in the same way, and a null result is stored as SQL
        // NULL.
        final String _tmp_2 = __unlockConverters.fromList(value.getCoin_marks());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        stmt.bindLong(13, value.getCoin_mark_multiple());
        stmt.bindLong(14, value.getCoin_watch_one_get_time());
        stmt.bindLong(15, value.getCoin_watch_multiple());
        stmt.bindLong(16, value.getCoin_watch_max());
        stmt.bindLong(17, value.getCoin_free_watch_one());
        stmt.bindLong(18, value.getCoin_free_number());
        stmt.bindLong(19, value.getCoin_free_space());
        stmt.bindLong(20, value.getUnlock_coins());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LoginEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertLoginEntity(LoginEntity saleEntity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // no partial row is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(saleEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled delete statement. It is released in the finally block after the
    // transaction ends, so the next call can reuse it.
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
  public LoginEntity queryByAppVersion(String requestVersion) {
    final String _sql = "SELECT * FROM LoginEntity WHERE requestVersion =?";
    // Takes a pooled query with one argument slot, which the finally block returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null requestVersion is bound as SQL NULL. Because requestVersion = NULL is never true,
    // such a call finds no row and returns null.
    if (requestVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestVersion);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied first, so it must be closed in the finally
    // block; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twenty column indexes are resolved by name before any row is read. If any column is
      // absent, the call throws before an entity is built.
      final int _cursorIndexOfRequestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "requestVersion");
      final int _cursorIndexOfIpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ipid");
      final int _cursorIndexOfOpenAdvertising = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenAdvertising");
      final int _cursorIndexOfTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "top_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfAdvertisingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "advertising_version");
      final int _cursorIndexOfInitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "init_num");
      final int _cursorIndexOfOnceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "once_num");
      final int _cursorIndexOfUnlockVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_version");
      final int _cursorIndexOfUnlockInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_info");
      final int _cursorIndexOfSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe");
      final int _cursorIndexOfCoinMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_marks");
      final int _cursorIndexOfCoinMarkMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_mark_multiple");
      final int _cursorIndexOfCoinWatchOneGetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_watch_one_get_time");
      final int _cursorIndexOfCoinWatchMultiple = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_watch_multiple");
      final int _cursorIndexOfCoinWatchMax = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_watch_max");
      final int _cursorIndexOfCoinFreeWatchOne = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_free_watch_one");
      final int _cursorIndexOfCoinFreeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_free_number");
      final int _cursorIndexOfCoinFreeSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_free_space");
      final int _cursorIndexOfUnlockCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "unlock_coins");
      final LoginEntity _result;
      // Only the first matching row is used, and any further rows are ignored. With no match the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = new LoginEntity();
        _result.setRequestVersion(_cursor.getString(_cursorIndexOfRequestVersion));
        _result.setIpid(_cursor.getLong(_cursorIndexOfIpid));
        final boolean _tmpOpenAdvertising;
        final int _tmp;
        // A stored 1 reads as true and 0 as false. Any other non-zero value also reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfOpenAdvertising);
        _tmpOpenAdvertising = _tmp != 0;
        _result.setOpenAdvertising(_tmpOpenAdvertising);
        _result.setTop_id(_cursor.getString(_cursorIndexOfTopId));
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.setAdvertising_version(_cursor.getLong(_cursorIndexOfAdvertisingVersion));
        _result.setInit_num(_cursor.getString(_cursorIndexOfInitNum));
        _result.setOnce_num(_cursor.getString(_cursorIndexOfOnceNum));
        _result.setUnlock_version(_cursor.getLong(_cursorIndexOfUnlockVersion));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUnlockInfo);
        // Stored text is turned back into the unlock info object; what a NULL column yields
        // depends on stringToEntity.
        _result.setUnlock_info(__unlockConverters.stringToEntity(_tmp_1));
        _result.setSubscribe(_cursor.getInt(_cursorIndexOfSubscribe));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCoinMarks);
        // The coin marks text is turned back into a list with fromString, the reverse of the
        // fromList call used when binding.
        _result.setCoin_marks(__unlockConverters.fromString(_tmp_2));
        _result.setCoin_mark_multiple(_cursor.getInt(_cursorIndexOfCoinMarkMultiple));
        _result.setCoin_watch_one_get_time(_cursor.getInt(_cursorIndexOfCoinWatchOneGetTime));
        _result.setCoin_watch_multiple(_cursor.getInt(_cursorIndexOfCoinWatchMultiple));
        _result.setCoin_watch_max(_cursor.getLong(_cursorIndexOfCoinWatchMax));
        _result.setCoin_free_watch_one(_cursor.getInt(_cursorIndexOfCoinFreeWatchOne));
        _result.setCoin_free_number(_cursor.getInt(_cursorIndexOfCoinFreeNumber));
        _result.setCoin_free_space(_cursor.getInt(_cursorIndexOfCoinFreeSpace));
        _result.setUnlock_coins(_cursor.getLong(_cursorIndexOfUnlockCoins));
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
