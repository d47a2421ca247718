/*
 * Room data-access methods for DownloadBiBean rows: delete, insert, update, a full table read, and
 * a lookup of one row by its downloadUrl column.
 */
package com.obleza.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obleza.db.entity.DownloadBiBean

@Dao
interface DownloadBiDao {

    @Delete
    fun delete(bean: DownloadBiBean)

    /**
     * REPLACE makes inserting a bean whose primary key already exists overwrite the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: DownloadBiBean)

    @Update
    fun update(bean: DownloadBiBean)

    @Query("SELECT * FROM downloadBiBean ")
    fun queryAll(): List<DownloadBiBean?>?

    /**
     * @param downloadUrl 下载URL
     */
    @Query("SELECT * FROM downloadBiBean WHERE downloadUrl = :downloadUrl")
    fun querySingle(downloadUrl: String): DownloadBiBean?

}
