/*
 * Room access to the RxBreakPoint table, whose rows are keyed by _id and grouped under a download
 * by downloadId. Rows can be removed singly or all at once for a download, and a point's
 * totalOffset can be rewritten by id without loading the row.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RxBreakPointDao {
    @Insert
    fun insert(breakPoint: RxBreakPoint)

    @Delete
    fun delete(breakPoint: RxBreakPoint)


    /**
     * Removes every breakpoint of one download; when no rows match, nothing changes and no error
     * is raised.
     */
    @Query("DELETE FROM RXBREAKPOINT WHERE downloadId = :downloadId")
    fun delete(downloadId: Long)

    @Update
    fun update(breakPoint: RxBreakPoint)

    /**
     * Returns null when no row has that _id.
     */
    @Query("SELECT * FROM rxbreakpoint WHERE _id= :id")
    fun queryBreakPoint(id: Long): RxBreakPoint?

    @Query("SELECT * FROM rxbreakpoint WHERE downloadId= :downloadId")
    fun queryBreakPoints(downloadId: Long): List<RxBreakPoint>?

    @Query("SELECT * FROM rxbreakpoint WHERE downloadId= :downloadId AND totalOffset= :totalOffset")
    fun queryBreakPoint(downloadId: Long, totalOffset: Long): RxBreakPoint?

    @Query("update rxbreakpoint set totalOffset=:totalOffset where _id=:id")
    fun update(id: Long, totalOffset: Long)
}
