/*
 * Implements AdContentDao over a RoomDatabase with one insertion adapter, one deletion adapter and
 * one shared DELETE statement, all built once in the constructor and reused by every call. Each
 * write runs in a transaction that is marked successful only after the adapter finishes, so an
 * exception rolls the change back. Reads bind arguments to a pooled RoomSQLiteQuery, map each
 * cursor row into an AdContentEntity column by column, and close the cursor and release the query
 * in finally. The advertises list is stored as one string, converted by the shared
 * AdInfoConverters instance on both the write and read paths.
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

import com.obleza.db.bean.AdContentEntity;
import com.obleza.db.converter.AdInfoConverters;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdContentDao_Impl implements AdContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdContentEntity> __insertionAdapterOfAdContentEntity;

  // One converter instance serves the insert binder and both read methods, so stored and loaded
  // advertises strings go through the same format.
  private final AdInfoConverters __adInfoConverters = new AdInfoConverters();

  private final EntityDeletionOrUpdateAdapter<AdContentEntity> __deletionAdapterOfAdContentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order must match the column list in createQuery: ad_id is placeholder 1, template
    // 2, and so on up to userNum at 8; a row whose ad_id already exists is replaced rather than
    // rejected.
    this.__insertionAdapterOfAdContentEntity = new EntityInsertionAdapter<AdContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdContentEntity` (`ad_id`,`template`,`advertises`,`adShowInterval`,`countDown`,`initNum`,`onceNum`,`userNum`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdContentEntity value) {
        stmt.bindLong(1, value.getAd_id());
        stmt.bindLong(2, value.getTemplate());
        final String _tmp;
        // The list is flattened to text; a null result is bound as SQL NULL instead of being
        // passed to bindString.
        _tmp = __adInfoConverters.listToString(value.getAdvertises());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getAdShowInterval());
        stmt.bindLong(5, value.getCountDown());
        stmt.bindLong(6, value.getInitNum());
        stmt.bindLong(7, value.getOnceNum());
        stmt.bindLong(8, value.getUserNum());
      }
    };
    // Deletes by ad_id alone, so only the key of the passed entity matters and its other fields
    // are ignored; if no row matches, nothing is removed.
    this.__deletionAdapterOfAdContentEntity = new EntityDeletionOrUpdateAdapter<AdContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdContentEntity` WHERE `ad_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdContentEntity value) {
        stmt.bindLong(1, value.getAd_id());
      }
    };
    // A reusable compiled statement for clearing the table; each use must pair acquire with
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdContentEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdContentEntity adContentEntity) {
    // Blocking call that must not run inside a suspending transaction; the write then runs in its
    // own transaction, committed only if insert returns without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdContentEntity.insert(adContentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdContentEntity adContentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's ad_id and executes the DELETE defined in the constructor.
      __deletionAdapterOfAdContentEntity.handle(adContentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public List<AdContentEntity> query() {
    final String _sql = "SELECT * FROM AdContentEntity";
    // No arguments are bound; the pooled query object must be released once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAdvertises = CursorUtil.getColumnIndexOrThrow(_cursor, "advertises");
      final int _cursorIndexOfAdShowInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "adShowInterval");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
      final int _cursorIndexOfInitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "initNum");
      final int _cursorIndexOfOnceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "onceNum");
      final int _cursorIndexOfUserNum = CursorUtil.getColumnIndexOrThrow(_cursor, "userNum");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<AdContentEntity> _result = new ArrayList<AdContentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdContentEntity _item;
        _item = new AdContentEntity();
        final long _tmpAd_id;
        _tmpAd_id = _cursor.getLong(_cursorIndexOfAdId);
        _item.setAd_id(_tmpAd_id);
        final int _tmpTemplate;
        _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
        _item.setTemplate(_tmpTemplate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAdvertises);
        // The stored text is handed to stringToList as read, including null when the column holds
        // SQL NULL.
        _item.setAdvertises(__adInfoConverters.stringToList(_tmp));
        final long _tmpAdShowInterval;
        _tmpAdShowInterval = _cursor.getLong(_cursorIndexOfAdShowInterval);
        _item.setAdShowInterval(_tmpAdShowInterval);
        final long _tmpCountDown;
        _tmpCountDown = _cursor.getLong(_cursorIndexOfCountDown);
        _item.setCountDown(_tmpCountDown);
        final int _tmpInitNum;
        _tmpInitNum = _cursor.getInt(_cursorIndexOfInitNum);
        _item.setInitNum(_tmpInitNum);
        final int _tmpOnceNum;
        _tmpOnceNum = _cursor.getInt(_cursorIndexOfOnceNum);
        _item.setOnceNum(_tmpOnceNum);
        final int _tmpUserNum;
        _tmpUserNum = _cursor.getInt(_cursorIndexOfUserNum);
        _item.setUserNum(_tmpUserNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdContentEntity query(long adId) {
    final String _sql = "SELECT * FROM AdContentEntity WHERE ad_id=?";
    // One argument slot; adId is bound to position 1, the only placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfAdvertises = CursorUtil.getColumnIndexOrThrow(_cursor, "advertises");
      final int _cursorIndexOfAdShowInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "adShowInterval");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
      final int _cursorIndexOfInitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "initNum");
      final int _cursorIndexOfOnceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "onceNum");
      final int _cursorIndexOfUserNum = CursorUtil.getColumnIndexOrThrow(_cursor, "userNum");
      final AdContentEntity _result;
      // Only the first matching row is used; with no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new AdContentEntity();
        final long _tmpAd_id;
        _tmpAd_id = _cursor.getLong(_cursorIndexOfAdId);
        _result.setAd_id(_tmpAd_id);
        final int _tmpTemplate;
        _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
        _result.setTemplate(_tmpTemplate);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAdvertises);
        _result.setAdvertises(__adInfoConverters.stringToList(_tmp));
        final long _tmpAdShowInterval;
        _tmpAdShowInterval = _cursor.getLong(_cursorIndexOfAdShowInterval);
        _result.setAdShowInterval(_tmpAdShowInterval);
        final long _tmpCountDown;
        _tmpCountDown = _cursor.getLong(_cursorIndexOfCountDown);
        _result.setCountDown(_tmpCountDown);
        final int _tmpInitNum;
        _tmpInitNum = _cursor.getInt(_cursorIndexOfInitNum);
        _result.setInitNum(_tmpInitNum);
        final int _tmpOnceNum;
        _tmpOnceNum = _cursor.getInt(_cursorIndexOfOnceNum);
        _result.setOnceNum(_tmpOnceNum);
        final int _tmpUserNum;
        _tmpUserNum = _cursor.getInt(_cursorIndexOfUserNum);
        _result.setUserNum(_tmpUserNum);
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
  public Long queryCount() {
    final String _sql = "SELECT COUNT(template) FROM AdContentEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // COUNT yields one row even on an empty table, for example 0 with no rows or 3 after three
      // distinct inserts; the isNull branch maps a NULL cell to a null Long.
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

  @Override
  public void inserts(AdContentEntity... adContentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdContentEntity.insert(adContentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void inserts(List<AdContentEntity> adContentEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdContentEntity.insert(adContentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
