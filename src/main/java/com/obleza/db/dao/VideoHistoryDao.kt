/*
 * Room access to VideoHistoryEntity play history. Single and list inserts overwrite on key clash,
 * and there are single and list deletes and a lookup by videoId. Lists come ordered by
 * playTimestamp newest first, either all rows or split by the isNeedUpload flag. A Maybe row
 * count, deleteAll and an oldest-first batch delete complete it.
 */
package com.obleza.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obleza.db.entity.VideoHistoryEntity
import io.reactivex.Maybe

@Dao
interface VideoHistoryDao {
    /**
     * With REPLACE, storing an entity whose primary key already exists overwrites that row instead
     * of adding a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyBean: VideoHistoryEntity)

    /**
     * List overload stores every entity in one call, applying the same overwrite rule to each
     * element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(historyBeans: List<VideoHistoryEntity>)

    @Delete
    fun delete(historyBeans: VideoHistoryEntity)

    /**
     * Deletes the rows whose primary keys match the given entities.
     */
    @Delete
    fun delete(historyBeans: ArrayList<VideoHistoryEntity>)

    /**
     * Returns null when no row has this videoId.
     */
    @Query("SELECT * FROM VideoHistoryEntity WHERE videoId = :videoId")
    fun queryHistory(videoId: Long): VideoHistoryEntity?

    @Query("SELECT * FROM VideoHistoryEntity ORDER BY playTimestamp DESC")
    fun queryHistoryAll(): List<VideoHistoryEntity?>?

    @Query("SELECT count(*) FROM VideoHistoryEntity")
    fun queryHistoryBeansCount(): Maybe<Long>?

    @Query("SELECT * FROM VideoHistoryEntity WHERE isNeedUpload = 1 ORDER BY playTimestamp DESC")
    fun queryAllNeedUpload(): List<VideoHistoryEntity?>?


    @Query("SELECT * FROM VideoHistoryEntity WHERE isNeedUpload = 0 ORDER BY playTimestamp DESC")
    fun queryAllNotNeedUpload(): List<VideoHistoryEntity?>?

    @Query("DELETE FROM VideoHistoryEntity")
    fun deleteAll()

    //按播放时间升序删除最早的指定数量记录
    @Query("DELETE  FROM VideoHistoryEntity where playTimestamp in(select playTimestamp FROM VideoHistoryEntity ORDER BY  playTimestamp ASC LIMIT :limit)")
    fun deleteBatch(limit: Int)

}
