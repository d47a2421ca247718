/*
 * Room access to M3U8TsTask rows, one per segment file of a download. Most single-row lookups and
 * updates identify a row by downloadId plus fileName. finishState 0 marks an unfinished segment
 * and 1 a finished one, and the queries can pick one unfinished row, record its fileLength and
 * currentLength, and flip its state.
 */
package com.sollano.main.downtool.m3u8.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface M3U8TsTaskDao {
    /**
     * Inserts a batch and returns one row id per element in list order; rows that conflict are
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(m3U8TsTasks: List<M3U8TsTask>): List<Long>

    @Delete
    fun deleteList(m3U8TsTasks: List<M3U8TsTask>)

    /**
     * Clears every segment row of a download in one statement.
     */
    @Query("DELETE FROM m3U8TsTask where downloadId=:downloadId")
    fun deleteAllTsById(downloadId: Long)

    @Update
    fun update(m3U8TsTask: M3U8TsTask)

    /**
     * Returns any one unfinished segment, or null when none remain; with no ORDER BY, which row
     * comes back is not fixed.
     */
    @Query("SELECT * FROM m3U8TsTask  where downloadId=:downloadId AND finishState=0 limit 1")
    fun queryOneTSUnFinish(downloadId: Long): M3U8TsTask?

    @Query("SELECT * FROM m3U8TsTask  where downloadId=:downloadId AND fileName=:fileName")
    fun queryTS(downloadId: Long, fileName: String): M3U8TsTask?

    @Query("SELECT * FROM m3U8TsTask  where url=:url AND fileName=:fileName")
    fun queryTSByUrl(url: String, fileName: String): M3U8TsTask?


    @Query("update m3U8TsTask set finishState=:finishState  where downloadId=:downloadId AND fileName=:fileName")
    fun updateState(downloadId: Long, fileName: String, finishState: Int)

    /**
     * Updates keyed by downloadId and fileName change every matching row, or none without error if
     * that pair is absent.
     */
    @Query("update m3U8TsTask set fileLength=:fileLength where downloadId=:downloadId AND fileName=:fileName")
    fun updateFileLength(downloadId: Long, fileName: String, fileLength: Long)

    /**
     * Sets only currentLength, whereas update(m3U8TsTask) rewrites the whole row by primary key.
     */
    @Query("update m3U8TsTask set currentLength=:currentLength where downloadId=:downloadId AND fileName=:fileName")
    fun update(downloadId: Long, fileName: String, currentLength: Long)

    /**
     * Lists only rows with finishState=1; comparing this with queryAllTsByDownloadId gives how
     * many segments are done out of the total.
     */
    @Query("SELECT * FROM m3U8TsTask WHERE downloadId= :downloadId AND finishState=1")
    fun queryAllFinishTSByDownloadId(downloadId: Long): List<M3U8TsTask?>?

    @Query("SELECT * FROM m3U8TsTask WHERE downloadId= :downloadId")
    fun queryAllTsByDownloadId(downloadId: Long): List<M3U8TsTask?>?

    @Query("SELECT * FROM m3U8TsTask WHERE _id= :id")
    fun queryBreakPoint(id: Long): M3U8TsTask?
}
