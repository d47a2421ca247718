/*
 * Room interface for GenresEntity rows keyed by the string top_id. It has a replacing insert, a
 * delete of every row, a delete limited to one top_id, and a single-entity lookup by top_id.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.GenresEntity;

@Dao
public interface GenresDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(GenresEntity genresEntity);
    @Query("DELETE FROM GenresEntity")
    void deleteAll();
    @Query("DELETE  FROM GenresEntity WHERE top_id =:top_id")
    void deleteEntityByTopId(String top_id);
    @Query("SELECT * FROM GenresEntity WHERE top_id =:top_id")
    GenresEntity queryByTopId(String top_id);
}
