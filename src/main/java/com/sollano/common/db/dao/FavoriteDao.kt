/*
 * Room access to the FavoriteEntity table for insert, update, delete and clearing.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.common.db.entity.FavoriteEntity

/**
 * 收藏夹
 */
@Dao
@Deprecated("")
interface FavoriteDao {
    /**
     * REPLACE overwrites an existing conflicting favorite row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favoriteEntity: FavoriteEntity)

    @Update
    fun update(favoriteEntity: FavoriteEntity)

    @Delete
    fun delete(favoriteEntity: FavoriteEntity)

    /**
     * Empties the whole FavoriteEntity table in one statement.
     */
    @Query("DELETE FROM FavoriteEntity")
    fun deleteAll()

}
