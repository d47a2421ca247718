/*
 * Room access to the PlayHistory table for insert, update, delete and clearing.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.common.db.entity.PlayHistory

@Dao
@Deprecated("")
interface PlayHistoryDao {

    /**
     * REPLACE overwrites an existing conflicting row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(albumPlay: PlayHistory)

    @Update
    fun update(albumPlay: PlayHistory)

    @Delete
    fun delete(albumPlay: PlayHistory)

    /**
     * Empties the table; DatabaseMigrationUtils.deleteOldHistory calls this after clearing
     * history.
     */
    @Query("DELETE FROM PlayHistory")
    fun deleteAll()

}
