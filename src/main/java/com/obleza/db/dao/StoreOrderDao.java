/*
 * Declares three Room operations on StoreOrderEntity: save with replace on conflict, a single
 * lookup by packageId, and removal by orderNo.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.bean.StoreOrderEntity;

/**
 * Room DAO for the orders created for a package and not yet paid, keyed by packageId.
 */
@Dao
public interface StoreOrderDao {
    /**
     * A row that clashes on a key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StoreOrderEntity storeOrderEntity);

    /**
     * Returns null when no order is stored for this package.
     */
    @Query("SELECT * FROM StoreOrderEntity WHERE packageId=:packageId")
    StoreOrderEntity queryPackageId(String packageId);

    /**
     * Deleting an orderNo that is not stored changes no rows.
     */
    @Query("DELETE FROM StoreOrderEntity WHERE orderNo=:orderNo")
    void deleteOrderNo(String orderNo);
}
