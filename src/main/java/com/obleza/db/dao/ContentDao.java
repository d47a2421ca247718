/*
 * Room access to ContentEntity: look up one row by content_id, insert one row while replacing any
 * conflicting row, and clear the table.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.ContentEntity;

@Dao
public interface ContentDao {

    @Query("SELECT * FROM ContentEntity WHERE content_id =:content_id")
    ContentEntity queryByContentId(int content_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(ContentEntity supply);


    @Query("DELETE FROM ContentEntity")
    void deleteAll();
}
