/*
 * Declares Room operations on the AdContentEntity table: replacing inserts of one row or a batch,
 * delete of one row, lookups of all rows or one by ad_id, a count, and clearing the table.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.bean.AdContentEntity;

import java.util.List;

/**
 * 广告信息的数据库操作
 */
@Dao
public interface AdContentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdContentEntity adContentEntity);

    @Delete
    void delete(AdContentEntity adContentEntity);


    @Query("SELECT * FROM AdContentEntity")
    List<AdContentEntity> query();

    /**
     * Returns null when no row has the given ad_id.
     */
    @Query("SELECT * FROM AdContentEntity WHERE ad_id=:adId")
    AdContentEntity query(long adId);

    /**
     * Counts rows whose template is not null; an empty table gives 0.
     */
    @Query("SELECT COUNT(template) FROM AdContentEntity")
    Long queryCount();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(AdContentEntity... adContentEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(List<AdContentEntity> adContentEntities);

    @Query("DELETE FROM AdContentEntity")
    public void deleteAll();
}
