/*
 * Implements PayPushDao against a RoomDatabase for rows of three text columns: payOrder, payId and
 * outToken. The constructor builds an insertion adapter, an entity deletion adapter and a shared
 * delete-by-payOrder statement once, and the methods reuse them. Reads take a pooled query per
 * call and copy each cursor row into a new PayPushEntity. Each write runs in its own transaction,
 * so a failure rolls back, and each method first asserts it is not inside a suspending
 * transaction.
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

import com.obleza.db.bean.PayPushEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PayPushDao_Impl implements PayPushDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PayPushEntity> __insertionAdapterOfPayPushEntity;

  public final EntityDeletionOrUpdateAdapter<PayPushEntity> __deletionAdapterOfPayPushEntity;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public PayPushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayPushEntity = new EntityInsertionAdapter<PayPushEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert whose key already exists replace the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `PayPushEntity` (`payOrder`,`payId`,`outToken`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPushEntity value) {
        if (value.getPayOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPayOrder());
        }
        if (value.getPayId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPayId());
        }
        if (value.getOutToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOutToken());
        }
      }
    };
    this.__deletionAdapterOfPayPushEntity = new EntityDeletionOrUpdateAdapter<PayPushEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity delete matches on payOrder alone. Any PayPushEntity with the same payOrder
        // removes the stored row, whatever its payId or outToken.
        return "DELETE FROM `PayPushEntity` WHERE `payOrder` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPushEntity value) {
        if (value.getPayOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPayOrder());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PayPushEntity WHERE payOrder=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PayPushEntity payPushEntity) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayPushEntity.insert(payPushEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PayPushEntity payPushEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one entity. The count of removed rows it returns is not
      // used here.
      __deletionAdapterOfPayPushEntity.handle(payPushEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String payOrder) {
    __db.assertNotSuspendingTransaction();
    // Uses the same SQL as the entity delete, but binds a bare string. The statement is released
    // in the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null payOrder is bound as SQL NULL. Because payOrder = NULL is never true, such a call
    // deletes nothing.
    if (payOrder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, payOrder);
    }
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
  public List<PayPushEntity> query() {
    final String _sql = "SELECT * FROM PayPushEntity";
    // The query takes no parameters, so the pooled query gets zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrder");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfOutToken = CursorUtil.getColumnIndexOrThrow(_cursor, "outToken");
      // The list is sized from the row count up front. An empty table gives an empty list, never
      // null.
      final List<PayPushEntity> _result = new ArrayList<PayPushEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once in
      // cursor order.
      while(_cursor.moveToNext()) {
        final PayPushEntity _item;
        _item = new PayPushEntity();
        _item.setPayOrder(_cursor.getString(_cursorIndexOfPayOrder));
        _item.setPayId(_cursor.getString(_cursorIndexOfPayId));
        _item.setOutToken(_cursor.getString(_cursorIndexOfOutToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PayPushEntity querySingle(String payOrder) {
    final String _sql = "SELECT * FROM PayPushEntity WHERE payOrder=?";
    // Takes a pooled query with one argument slot, which the finally block returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (payOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, payOrder);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "payOrder");
      final int _cursorIndexOfPayId = CursorUtil.getColumnIndexOrThrow(_cursor, "payId");
      final int _cursorIndexOfOutToken = CursorUtil.getColumnIndexOrThrow(_cursor, "outToken");
      final PayPushEntity _result;
      // Only the first matching row is read. When no row matches, or payOrder is null, the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new PayPushEntity();
        _result.setPayOrder(_cursor.getString(_cursorIndexOfPayOrder));
        _result.setPayId(_cursor.getString(_cursorIndexOfPayId));
        _result.setOutToken(_cursor.getString(_cursorIndexOfOutToken));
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
