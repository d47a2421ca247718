/*
 * Declares the Room operations for TempEntity: a replacing insert, clearing the table, and a
 * single-row lookup by temp_id.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.TempEntity;

/**
 * Room DAO for TempEntity, the cached home templates of one genre page.
 */
@Dao
public interface TempDao {
    /**
     * A row whose key already exists is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(TempEntity tempEntity);

    @Query("DELETE FROM TempEntity")
    void deleteAll();

    /**
     * Returns null when no row has this temp_id.
     */
    @Query("SELECT * FROM TempEntity WHERE temp_id =:temp_id")
    TempEntity queryByTempId(int temp_id);
}
