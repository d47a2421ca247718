/*
 * Room access to the RxTask table. Queries select tasks by id, by url or by status code, treating
 * status 3 as finished and 1 or 2 as working, and lists come back ordered by id.
 * queryTaskTotalLength sums totalLength over unfinished tasks and returns null when there are
 * none, because SQL SUM over no rows is NULL.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.main.downtool.downloader.RxTask

@Dao
interface RxDownloadDao {
    //唯一索引 使用insert相同的url 会删除之前的数据 重新插入一条新的数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: RxTask): Long

    @Delete
    fun delete(task: RxTask)

    /**
     * Deletes by primary key without needing the entity; a missing id changes nothing.
     */
    @Query("DELETE FROM rxtask WHERE id=:id")
    fun delete(id: Long)

    @Update
    fun update(task: RxTask)

    /**
     * Returns null when no task has that url.
     */
    @Query("SELECT id FROM rxtask WHERE url=:url")
    fun queryTaskId(url: String): Long?

    @Query("SELECT * FROM rxtask WHERE id=:id")
    fun queryTask(id: Long): RxTask?

    @Query("SELECT * FROM rxtask WHERE url=:url")
    fun queryTask(url: String): RxTask?

    @Query("SELECT * FROM rxtask WHERE status = 3 AND id = :id ORDER BY id")
    fun queryCompleteTask(id: Long): RxTask?

    @Query("SELECT * FROM rxtask WHERE status <> 3 ORDER BY id")
    fun queryUnFinishedTasks(): List<RxTask?>?

    @Query("SELECT * FROM rxtask ORDER BY id")
    fun queryTasks(): List<RxTask?>?

    @Query("SELECT * FROM rxtask WHERE status = 1 OR status = 2  ORDER BY id")
    fun queryWorkingTasks(): List<RxTask?>?

    @Query("SELECT SUM(totalLength) FROM rxtask WHERE status <> 3")
    fun queryTaskTotalLength(): Long?
}
