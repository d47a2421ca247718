/*
 * Implements StoreOrderDao with calls that run on SQLite through Room on the caller's thread.
 * Insert and delete each run in their own transaction after checking no suspending transaction is
 * open, and the lookup maps at most the first matching row to a StoreOrderEntity. Null strings are
 * bound as SQL NULL through one shared helper.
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

import com.obleza.db.bean.StoreOrderEntity;

/**
 * Room DAO implementation for StoreOrderEntity; calls block the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreOrderDao_Impl implements StoreOrderDao {
  public final RoomDatabase __db;

  // Writes packageId, orderNo and productId in that column order; INSERT OR REPLACE replaces a row
  // that clashes on a key.
  public final EntityInsertionAdapter<StoreOrderEntity> __insertionAdapterOfStoreOrderEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOrderNo;

  public StoreOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreOrderEntity = new EntityInsertionAdapter<StoreOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StoreOrderEntity` (`packageId`,`orderNo`,`productId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoreOrderEntity value) {
        bindString(stmt, 1, value.getPackageId());
        bindString(stmt, 2, value.getOrderNo());
        bindString(stmt, 3, value.getProductId());
      }
    };
    this.__preparedStmtOfDeleteOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StoreOrderEntity WHERE orderNo=?";
        return _query;
      }
    };
  }

  // bindString on the statement does not accept null, so null values go through bindNull; both the
  // insert columns and the delete key use this.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final StoreOrderEntity storeOrderEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoreOrderEntity.insert(storeOrderEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOrderNo(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and released in finally
    // after endTransaction so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderNo.acquire();
    bindString(_stmt, 1, orderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderNo.release(_stmt);
    }
  }

  @Override
  public StoreOrderEntity queryPackageId(final String packageId) {
    final String _sql = "SELECT * FROM StoreOrderEntity WHERE packageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null packageId is bound as NULL; packageId=NULL is never true in SQL, so that lookup
    // returns null.
    if (packageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final StoreOrderEntity _result;
      // Only the first row is read; extra matches are ignored and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new StoreOrderEntity();
        _result.setPackageId(_cursor.getString(_cursorIndexOfPackageId));
        _result.setOrderNo(_cursor.getString(_cursorIndexOfOrderNo));
        _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released whether mapping succeeds or throws.
      _statement.release();
    }
  }
}
