/*
 * Room access to stored search keywords: inserting, counting, reading the newest ones and trimming
 * the oldest.
 */
package com.sollano.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sollano.common.db.entity.SearchKeywords
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface SearchKeywordsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchKeywords: SearchKeywords)

    /**
     * The Flowable queries emit again whenever the searchKeywords table changes.
     * queryKeywordsLimit yields the newest keywords first, up to limit.
     */
    @Query("SELECT * FROM searchKeywords")
    fun queryKeywords(): Flowable<List<SearchKeywords>>?

    @Query("SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT :limit")
    fun queryKeywordsLimit(limit: Int): Flowable<List<String>>?

    @Query("SELECT count(*) FROM searchKeywords")
    fun queryKeywordsCount(): Maybe<Long>?

    @Update
    fun update(searchKeywords: SearchKeywords)

    /**
     * Removes every row whose timestamp is among the limit oldest timestamps. With timestamps 1,
     * 2, 2 and 5 and limit 2, rows 1, 2 and 2 are all deleted.
     */
    @Query("DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT :limit)")
    fun deleteBatch(limit: Int)

    /**
     * Empties the whole searchKeywords table.
     */
    @Query("DELETE FROM searchKeywords")
    fun deleteAll()
}
