/*
 * Room access to the RxNetConfig table. The only value read back is the isAllowMobileDownload
 * flag, and insert replaces any conflicting row.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RxNetConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rxNetConfig: RxNetConfig)

    @Update
    fun update(rxNetConfig: RxNetConfig)

    @Delete
    fun delete(rxNetConfig: RxNetConfig)

    /**
     * Returns the first row's flag if several rows exist, and null when the table is empty.
     */
    @Query("SELECT isAllowMobileDownload FROM rxnetconfig")
    fun queryNetConfig(): Boolean?
}
