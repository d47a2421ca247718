/*
 * Declares operations on PayPushEntity rows looked up and deleted by payOrder: list all rows,
 * fetch one, insert with replace on conflict, and delete either by entity or by payOrder string.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.bean.PayPushEntity;

import java.util.List;

@Dao
public interface PayPushDao {

    @Query("SELECT * FROM PayPushEntity")
    List<PayPushEntity> query();

    @Query("SELECT * FROM PayPushEntity WHERE payOrder=:payOrder")
    PayPushEntity querySingle(String payOrder);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PayPushEntity payPushEntity);

    @Delete
    void delete(PayPushEntity payPushEntity);

    @Query("DELETE FROM PayPushEntity WHERE payOrder=:payOrder")
    void delete(String payOrder);

}
