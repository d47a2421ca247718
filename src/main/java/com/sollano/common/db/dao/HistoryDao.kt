/*
 * Room access to the historyBean table for single or batch inserts and deletes.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sollano.common.db.entity.HistoryBean

@Dao
@Deprecated("")
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyBean: HistoryBean)

    /**
     * Batch insert; each row conflicting with an existing one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyBeans: List<HistoryBean>)

    @Delete
    fun delete(historyBeans: ArrayList<HistoryBean>)

    /**
     * Empties the table; DatabaseMigrationUtils.deleteOldHistory calls this.
     */
    @Query("DELETE FROM historyBean")
    fun deleteAll()
}
