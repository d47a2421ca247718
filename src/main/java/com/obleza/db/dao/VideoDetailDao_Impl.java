/*
 * Stores and loads VideoDetailEntity rows in the SQLite table videoDetailTable through Room,
 * mapping the entity's 26 fields to columns in one fixed order. Writes go through adapters and
 * shared prepared statements that the constructor builds once. Each write runs inside its own
 * transaction, which commits only if setTransactionSuccessful is reached. Three list fields are
 * turned into strings by converter instances on write and parsed back on read. Every method first
 * asserts it is not inside a suspending transaction, and reads close their cursor and release
 * their pooled query in finally blocks.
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

import com.obleza.db.converter.AdRuleConverters;
import com.obleza.db.converter.LimitIdConverters;
import com.obleza.db.converter.PlayInfoConverters;
import com.obleza.db.entity.AdRule;
import com.obleza.db.entity.PlayInfo;
import com.obleza.db.entity.VideoDetailEntity;

import java.util.ArrayList;

/**
 * Room implementation of VideoDetailDao. All SQL, column order and bind indices here must stay in
 * step with the videoDetailTable schema and the VideoDetailEntity constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDetailDao_Impl implements VideoDetailDao {
  // Database every statement runs against. It also owns the transaction calls that wrap each
  // write.
  public final RoomDatabase __db;

  // Adapter for insert(). Because its SQL is INSERT OR REPLACE, a row that conflicts on a unique
  // key, such as an existing movieId, is removed and replaced instead of raising an error.
  public final EntityInsertionAdapter<VideoDetailEntity> __insertionAdapterOfVideoDetailEntity;

  // Converts the limit_id list to and from its stored string. The same instance serves both
  // adapters and query(), so written strings parse back the same way.
  public final LimitIdConverters __limitIdConverters = new LimitIdConverters();

  // Converts the playInfo list to and from its stored string. It is shared by the writers and
  // query(), so the format round-trips.
  public final PlayInfoConverters __playInfoConverters = new PlayInfoConverters();

  // Converts the insertAdRule list to and from its stored string. It is used by both the writers
  // and query().
  public final AdRuleConverters __adRuleConverters = new AdRuleConverters();

  // Adapter for delete(entity). It binds only movieId, so every other field of the passed entity
  // is ignored.
  public final EntityDeletionOrUpdateAdapter<VideoDetailEntity> __deletionAdapterOfVideoDetailEntity;

  // Adapter for update(entity). UPDATE OR ABORT makes a constraint violation abort the statement
  // and throw, which the surrounding transaction then rolls back.
  public final EntityDeletionOrUpdateAdapter<VideoDetailEntity> __updateAdapterOfVideoDetailEntity;

  // Shared statement for delete(long). It is acquired and released around each call so the
  // compiled statement can be reused.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement for deleteAll(). It is acquired and released like the one for delete(long).
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front. Their SQL comes from createQuery, which
  // Room calls when it first needs the statement.
  public VideoDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoDetailEntity = new EntityInsertionAdapter<VideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 26 columns and 26 placeholders. The column order here is the order of the
        // 1-based bind indices below, so adding a column means changing both lists together.
        return "INSERT OR REPLACE INTO `videoDetailTable` (`movieId`,`sVersion`,`dVersion`,`eps`,`category`,`update_progress`,`director`,`score`,`description`,`actor`,`subtitle`,`name`,`attributes`,`share_links`,`limit_type`,`limit_id`,`playInfo`,`jumpUrl`,`year`,`subclass`,`pic_h`,`pic_v`,`lockEps`,`updatePlanStr`,`insertAdRule`,`countDown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDetailEntity value) {
        // Primitive long fields are bound directly with no null check. Index 1 is movieId, the key
        // the delete and update statements match on.
        stmt.bindLong(1, value.getMovieId());
        stmt.bindLong(2, value.getSVersion());
        stmt.bindLong(3, value.getDVersion());
        // Each nullable String is checked first, so a null field is written as SQL NULL rather
        // than passed to bindString.
        if (value.getEps() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEps());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getUpdate_progress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdate_progress());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector());
        }
        if (value.getScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScore());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getActor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActor());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubtitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttributes());
        }
        if (value.getShare_links() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShare_links());
        }
        stmt.bindLong(15, value.getLimit_type());
        // The converter's result is checked rather than the list itself, so a null string from the
        // converter is stored as NULL.
        final String _tmp = __limitIdConverters.listToString(value.getLimit_id());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = __playInfoConverters.listToString(value.getPlayInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        if (value.getJumpUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJumpUrl());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getYear());
        }
        if (value.getSubclass() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubclass());
        }
        if (value.getPic_h() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPic_h());
        }
        if (value.getPic_v() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPic_v());
        }
        // lockEps is a nullable Integer. A value is widened to long for binding, and null is
        // stored as NULL, which query() reads back as null.
        if (value.getLockEps() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLockEps());
        }
        if (value.getUpdatePlanStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUpdatePlanStr());
        }
        final String _tmp_2 = __adRuleConverters.listToString(value.getInsertAdRule());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        // countDown is primitive and always bound, so this column never receives NULL from this
        // adapter.
        stmt.bindLong(26, value.getCountDown());
      }
    };
    this.__deletionAdapterOfVideoDetailEntity = new EntityDeletionOrUpdateAdapter<VideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by movieId alone. Deleting an entity with no stored row simply affects
        // nothing.
        return "DELETE FROM `videoDetailTable` WHERE `movieId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDetailEntity value) {
        // Only the key is bound. An entity carrying just the right movieId is enough to delete the
        // row.
        stmt.bindLong(1, value.getMovieId());
      }
    };
    this.__updateAdapterOfVideoDetailEntity = new EntityDeletionOrUpdateAdapter<VideoDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all 26 columns, including movieId. A 27th placeholder supplies the
        // WHERE key.
        return "UPDATE OR ABORT `videoDetailTable` SET `movieId` = ?,`sVersion` = ?,`dVersion` = ?,`eps` = ?,`category` = ?,`update_progress` = ?,`director` = ?,`score` = ?,`description` = ?,`actor` = ?,`subtitle` = ?,`name` = ?,`attributes` = ?,`share_links` = ?,`limit_type` = ?,`limit_id` = ?,`playInfo` = ?,`jumpUrl` = ?,`year` = ?,`subclass` = ?,`pic_h` = ?,`pic_v` = ?,`lockEps` = ?,`updatePlanStr` = ?,`insertAdRule` = ?,`countDown` = ? WHERE `movieId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoDetailEntity value) {
        // Indices 1 to 26 follow the same order as the insert binding. Both bind methods must be
        // changed together when a column changes.
        stmt.bindLong(1, value.getMovieId());
        stmt.bindLong(2, value.getSVersion());
        stmt.bindLong(3, value.getDVersion());
        if (value.getEps() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEps());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getUpdate_progress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdate_progress());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirector());
        }
        if (value.getScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScore());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        if (value.getActor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActor());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubtitle());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttributes());
        }
        if (value.getShare_links() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShare_links());
        }
        stmt.bindLong(15, value.getLimit_type());
        final String _tmp = __limitIdConverters.listToString(value.getLimit_id());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = __playInfoConverters.listToString(value.getPlayInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        if (value.getJumpUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJumpUrl());
        }
        if (value.getYear() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getYear());
        }
        if (value.getSubclass() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubclass());
        }
        if (value.getPic_h() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPic_h());
        }
        if (value.getPic_v() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPic_v());
        }
        if (value.getLockEps() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getLockEps());
        }
        if (value.getUpdatePlanStr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUpdatePlanStr());
        }
        final String _tmp_2 = __adRuleConverters.listToString(value.getInsertAdRule());
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        stmt.bindLong(26, value.getCountDown());
        // Index 27 fills the WHERE clause with the same movieId bound at index 1. The key is
        // therefore rewritten to its own value, and only the row with that id changes.
        stmt.bindLong(27, value.getMovieId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the deletion adapter, but it takes a raw id, so no entity is needed.
        final String _query = "DELETE FROM videoDetailTable WHERE movieId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM videoDetailTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoDetailEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoDetailEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoDetailEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the delete. The number of affected rows is not returned
      // from this method.
      __deletionAdapterOfVideoDetailEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VideoDetailEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoDetailEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long movieId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. It is released in
    // finally after endTransaction, so it goes back for reuse even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, movieId);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind, since the DELETE has no placeholders.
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
  public VideoDetailEntity query(final long movieId) {
    final String _sql = "SELECT * FROM videoDetailTable WHERE movieId=?";
    // Takes a pooled query sized for one argument. It is returned to the pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, with no cancellation signal. The read runs
    // outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call. getColumnIndexOrThrow fails fast if
      // a column is missing, for example when the schema and this code disagree.
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final int _cursorIndexOfSVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sVersion");
      final int _cursorIndexOfDVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dVersion");
      final int _cursorIndexOfEps = CursorUtil.getColumnIndexOrThrow(_cursor, "eps");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfUpdateProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "update_progress");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfShareLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "share_links");
      final int _cursorIndexOfLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_type");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_id");
      final int _cursorIndexOfPlayInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "playInfo");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfSubclass = CursorUtil.getColumnIndexOrThrow(_cursor, "subclass");
      final int _cursorIndexOfPicH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_h");
      final int _cursorIndexOfPicV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_v");
      final int _cursorIndexOfLockEps = CursorUtil.getColumnIndexOrThrow(_cursor, "lockEps");
      final int _cursorIndexOfUpdatePlanStr = CursorUtil.getColumnIndexOrThrow(_cursor, "updatePlanStr");
      final int _cursorIndexOfInsertAdRule = CursorUtil.getColumnIndexOrThrow(_cursor, "insertAdRule");
      final int _cursorIndexOfCountDown = CursorUtil.getColumnIndexOrThrow(_cursor, "countDown");
      final VideoDetailEntity _result;
      // Only the first row is read. With no match, moveToFirst is false and the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpMovieId;
        _tmpMovieId = _cursor.getLong(_cursorIndexOfMovieId);
        final long _tmpSVersion;
        _tmpSVersion = _cursor.getLong(_cursorIndexOfSVersion);
        final long _tmpDVersion;
        _tmpDVersion = _cursor.getLong(_cursorIndexOfDVersion);
        final String _tmpEps;
        // getString yields null for a NULL column, so nullable text fields need no extra check.
        _tmpEps = _cursor.getString(_cursorIndexOfEps);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpUpdate_progress;
        _tmpUpdate_progress = _cursor.getString(_cursorIndexOfUpdateProgress);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        final String _tmpScore;
        _tmpScore = _cursor.getString(_cursorIndexOfScore);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        final String _tmpSubtitle;
        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final String _tmpShare_links;
        _tmpShare_links = _cursor.getString(_cursorIndexOfShareLinks);
        final int _tmpLimit_type;
        // limit_type is read as an int even though insert binds it with bindLong.
        _tmpLimit_type = _cursor.getInt(_cursorIndexOfLimitType);
        final ArrayList<Long> _tmpLimit_id;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLimitId);
        // The stored string may be null. What comes back for null is up to the converter.
        _tmpLimit_id = __limitIdConverters.stringToList(_tmp);
        final ArrayList<PlayInfo> _tmpPlayInfo;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPlayInfo);
        _tmpPlayInfo = __playInfoConverters.stringToList(_tmp_1);
        final String _tmpJumpUrl;
        _tmpJumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        final String _tmpSubclass;
        _tmpSubclass = _cursor.getString(_cursorIndexOfSubclass);
        final String _tmpPic_h;
        _tmpPic_h = _cursor.getString(_cursorIndexOfPicH);
        final String _tmpPic_v;
        _tmpPic_v = _cursor.getString(_cursorIndexOfPicV);
        final Integer _tmpLockEps;
        // getInt cannot return null, so the column is tested first to keep a stored NULL as null
        // instead of a number.
        if (_cursor.isNull(_cursorIndexOfLockEps)) {
          _tmpLockEps = null;
        } else {
          _tmpLockEps = _cursor.getInt(_cursorIndexOfLockEps);
        }
        final String _tmpUpdatePlanStr;
        _tmpUpdatePlanStr = _cursor.getString(_cursorIndexOfUpdatePlanStr);
        final ArrayList<AdRule> _tmpInsertAdRule;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfInsertAdRule);
        _tmpInsertAdRule = __adRuleConverters.stringToList(_tmp_2);
        final long _tmpCountDown;
        // countDown is read as a primitive long with no null check.
        _tmpCountDown = _cursor.getLong(_cursorIndexOfCountDown);
        // Arguments follow the entity constructor's parameter order, which matches the column
        // order used for writing.
        _result = new VideoDetailEntity(_tmpMovieId,_tmpSVersion,_tmpDVersion,_tmpEps,_tmpCategory,_tmpUpdate_progress,_tmpDirector,_tmpScore,_tmpDescription,_tmpActor,_tmpSubtitle,_tmpName,_tmpAttributes,_tmpShare_links,_tmpLimit_type,_tmpLimit_id,_tmpPlayInfo,_tmpJumpUrl,_tmpYear,_tmpSubclass,_tmpPic_h,_tmpPic_v,_tmpLockEps,_tmpUpdatePlanStr,_tmpInsertAdRule,_tmpCountDown);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading or converting a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectCount() {
    final String _sql = "SELECT count(*) FROM videoDetailTable";
    // Zero arguments, since count(*) takes no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // count(*) always yields one row, so the 0 fallback only matters if the cursor is
      // unexpectedly empty.
      if(_cursor.moveToFirst()) {
        // The count is the only column, at position 0.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
