/*
 * Room interface for FocusEntity rows: a replacing insert, a delete that clears the whole table,
 * and a lookup of one entity whose focus_id equals the method argument.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.FocusEntity;

@Dao
public interface FocusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(FocusEntity focusEntity);
    @Query("DELETE FROM FocusEntity")
    void deleteAll();
    @Query("SELECT * FROM FocusEntity WHERE focus_id =:focus_id")
    FocusEntity queryByFocusId(int focus_id);
}
