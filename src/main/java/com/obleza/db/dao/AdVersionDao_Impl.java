/*
 * Implements AdVersionDao over a RoomDatabase with an insertion adapter and a deletion adapter
 * built once in the constructor. Each write runs in its own transaction that commits only if the
 * adapter call returns; query reads the fixed row with id 0 and maps its two columns into an
 * AdVersionEntity.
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

import com.obleza.db.bean.AdVersionEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdVersionDao_Impl implements AdVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdVersionEntity> __insertionAdapterOfAdVersionEntity;

  private final EntityDeletionOrUpdateAdapter<AdVersionEntity> __deletionAdapterOfAdVersionEntity;

  public AdVersionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id at position 1 and versition at 2 to match the column list; an existing row with the
    // same id is replaced, so inserting with id 0 overwrites the row that query reads.
    this.__insertionAdapterOfAdVersionEntity = new EntityInsertionAdapter<AdVersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdVersionEntity` (`id`,`versition`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdVersionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVersition());
      }
    };
    // Matches on id only; the versition field of the passed entity plays no part.
    this.__deletionAdapterOfAdVersionEntity = new EntityDeletionOrUpdateAdapter<AdVersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdVersionEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdVersionEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(AdVersionEntity adVersionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdVersionEntity.insert(adVersionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdVersionEntity adVersionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdVersionEntity.handle(adVersionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdVersionEntity query() {
    // The id 0 is fixed in the SQL, so no arguments are bound and an entity stored under any other
    // id is never returned here.
    final String _sql = "SELECT * FROM AdVersionEntity WHERE id=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersition = CursorUtil.getColumnIndexOrThrow(_cursor, "versition");
      final AdVersionEntity _result;
      // Returns null when no row has id 0, for example before the first insert.
      if(_cursor.moveToFirst()) {
        _result = new AdVersionEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpVersition;
        _tmpVersition = _cursor.getLong(_cursorIndexOfVersition);
        _result.setVersition(_tmpVersition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
