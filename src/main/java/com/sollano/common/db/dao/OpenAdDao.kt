/*
 * Room access to the openAd table for writing and reading one entry.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.common.db.entity.OpenAdEntity

@Dao
interface OpenAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(albumPlay: OpenAdEntity)

    @Update
    fun update(albumPlay: OpenAdEntity)

    /**
     * Reads only the row whose id is 0; it returns null when that row is absent.
     */
    @Query("SELECT * FROM openAd WHERE id=0")
    fun query(): OpenAdEntity?

    @Query("DELETE FROM openAd")
    fun delete()
}
