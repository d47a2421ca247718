/*
 * Room DAO over downloadBean, keyed by downloadUrl. The queries treat state 4 as finished and any
 * other state as unfinished, so the finished and unfinished lists split the table with no overlap.
 * insert replaces a row that has the same downloadUrl. The total-length query sums contentLength
 * over unfinished rows only.
 */
package com.sollano.m3u8download.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.m3u8download.db.entity.DownloadEntity

@Dao
interface DownloadDao {
    /**
     * Each query returns an empty list when no rows match.
     */
    @Query("SELECT * FROM downloadBean ")
    fun queryAll(): List<DownloadEntity>?

    @Query("SELECT * FROM downloadBean WHERE downloadUrl = :downloadUrl")
    fun querySingle(downloadUrl: String): DownloadEntity?

    @Query("SELECT SUM(contentLength) FROM downloadBean WHERE state <> 4")
    fun queryTaskTotalLength(): Long?

    @Query("SELECT * FROM downloadBean  WHERE state <> 4")
    fun queryUnFinish(): List<DownloadEntity>?

    @Query("SELECT * FROM downloadBean  WHERE state = 4")
    fun queryFinish(): List<DownloadEntity>?

    @Query("SELECT * FROM downloadBean WHERE videoIdNew = :videoIdNew AND state=4")
    fun queryFinishByVideoId(videoIdNew: Long): List<DownloadEntity>?

    @Query("SELECT * FROM downloadBean WHERE state IN(:state)")
    fun queryByState(vararg state: Int): List<DownloadEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadInfo: DownloadEntity)

    /**
     * Matches rows by the primary key downloadUrl. A record that was never inserted changes
     * nothing.
     */
    @Update
    fun update(downloadInfo: DownloadEntity)

    /**
     * Both the source and videoIdNew must match, so rows from version 1 match only with videoIdNew
     * 0.
     */
    @Query("SELECT * FROM downloadBean WHERE sourceWebUrl = :sourceWebUrl AND videoIdNew = :videoIdNew")
    fun queryBySource(sourceWebUrl: String, videoIdNew: Long): List<DownloadEntity>?

    @Delete
    fun delete(downloadInfo: DownloadEntity)
}
