/*
 * Implements GenresDao against a RoomDatabase. Each GenresEntity is stored as one GenresEntity
 * row, and GenresConverters turns its genres list into text on write and back into a list on read.
 * The constructor builds one insertion adapter and two shared delete statements, which the methods
 * reuse on every call; the lookup instead takes a pooled query each time. Each write runs in its
 * own transaction, so a failed write leaves the table unchanged, and each method first asserts it
 * is not inside a suspending transaction.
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

import com.obleza.db.converter.GenresConverters;
import com.obleza.db.entity.GenresEntity;

@SuppressWarnings("unchecked")
public final class GenresDao_Impl implements GenresDao {
  /**
   * Database that every statement and transaction here runs against; it is set once in the
   * constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GenresEntity> __insertionAdapterOfGenresEntity;

  /**
   * One converter instance serves both directions: fromList turns the genres list into text for
   * binding, and fromString turns stored text back into a list when reading.
   */
  public final GenresConverters __genresConverters = new GenresConverters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteEntityByTopId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GenresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGenresEntity = new EntityInsertionAdapter<GenresEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a row whose key already exists replaces the old row instead
        // of raising a constraint error.
        return "INSERT OR REPLACE INTO `GenresEntity` (`top_id`,`version`,`genres`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GenresEntity value) {
        if (value.getTop_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTop_id());
        }
        stmt.bindLong(2, value.getVersion());
        final String _tmp = __genresConverters.fromList(value.getGenres());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteEntityByTopId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM GenresEntity WHERE top_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GenresEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertEntity(GenresEntity entity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is never reached, so endTransaction in the
    // finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGenresEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntityByTopId(String top_id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It is released in the finally block after the
    // transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityByTopId.acquire();
    int _argIndex = 1;
    // A null top_id is bound as SQL NULL. Because top_id = NULL is never true in SQL, such a call
    // deletes no rows.
    if (top_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, top_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntityByTopId.release(_stmt);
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

  @Override
  public GenresEntity queryByTopId(String top_id) {
    final String _sql = "SELECT * FROM GenresEntity WHERE top_id =?";
    // Takes a pooled query with one argument slot. The release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (top_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, top_id);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, which is why it must be
    // closed in the finally block; null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading. A missing column throws rather
      // than reading the wrong position.
      final int _cursorIndexOfTopId = CursorUtil.getColumnIndexOrThrow(_cursor, "top_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "genres");
      final GenresEntity _result;
      // Only the first matching row is read. When nothing matches, including when top_id is null,
      // the method returns null rather than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new GenresEntity();
        _result.setTop_id(_cursor.getString(_cursorIndexOfTopId));
        _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGenres);
        _result.setGenres(__genresConverters.fromString(_tmp));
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
