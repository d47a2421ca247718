/*
 * Room-generated insert, update, delete and query access to downloadBiBean rows, keyed by
 * downloadUrl; an insert replaces any existing row that has the same URL.
 */
package com.sollano.analyse.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.analyse.db.entity.DownloadBiBean

@Deprecated("deprecated")
@Dao
interface DownloadBiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果冲突返回替换
    fun insert(downloadBiBean: DownloadBiBean)

    @Update
    fun update(downloadBiBean: DownloadBiBean)

    @Delete
    fun delete(downloadBiBean: DownloadBiBean)

    /**
     * Returns null when no row has the given URL.
     */
    @Query("SELECT * FROM downloadBiBean WHERE downloadUrl = :downloadUrl")
    fun querySingle(downloadUrl: String): DownloadBiBean?

    @Query("SELECT * FROM downloadBiBean ")
    fun queryAll(): MutableList<DownloadBiBean>?

    @Query("DELETE FROM downloadBiBean")
    fun deleteAll()
}
