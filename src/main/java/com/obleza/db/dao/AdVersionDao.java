/*
 * Room access to the AdVersionEntity table, where reads only look at the row with id 0 and a
 * replacing insert can overwrite it.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.bean.AdVersionEntity;

/**
 * 广告版本的数据库操作
 */
@Dao
public interface AdVersionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdVersionEntity adVersionEntity);

    @Delete
    void delete(AdVersionEntity adVersionEntity);


    @Query("SELECT * FROM AdVersionEntity WHERE id=0")
    AdVersionEntity query();
}
