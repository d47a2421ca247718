/*
 * Declares Room operations on videoDetailTable: writes by entity or by movieId, a full clear, a
 * lookup and a row count.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.obleza.db.entity.VideoDetailEntity;

/**
 * Room DAO for the cached video details in videoDetailTable, keyed by movieId.
 */
@Dao
public interface VideoDetailDao {
    /**
     * A row that clashes on its key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoDetailEntity info);

    /**
     * Delete and Update match the given entity by its primary key.
     */
    @Delete
    void delete(VideoDetailEntity info);

    @Update
    void update(VideoDetailEntity info);

    /**
     * Overload that deletes by id without building an entity.
     */
    @Query("DELETE FROM videoDetailTable WHERE movieId=:movieId")
    void delete(long movieId);

    @Query("DELETE FROM videoDetailTable")
    void deleteAll();

    /**
     * Returns null when no row has this movieId.
     */
    @Query("SELECT * FROM videoDetailTable WHERE movieId=:movieId")
    VideoDetailEntity query(long movieId);

    /**
     * count(*) returns one row, so this is 0 for an empty table.
     */
    @Query("SELECT count(*) FROM videoDetailTable")
    long selectCount();
}
