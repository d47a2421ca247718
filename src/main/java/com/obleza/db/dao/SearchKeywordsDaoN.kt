/*
 * Room access to the searchKeywords table, with reads returned as RxJava Flowable lists and a
 * Maybe count, plus insert, update and two kinds of delete. Inserts overwrite on key clash, and
 * the oldest rows by timestamp can be trimmed in batches.
 */
package com.obleza.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obleza.db.bean.SearchKeywordsN
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface SearchKeywordsDaoN {
    /**
     * A row with the same primary key is overwritten rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchKeywords: SearchKeywordsN)

    /**
     * Reads only the keywords column, newest timestamp first, at most limit rows; as a Flowable it
     * emits again whenever the table changes.
     */
    @Query("SELECT keywords FROM searchKeywords ORDER BY timestamp DESC LIMIT :limit")
    fun queryKeywordsLimit(limit: Int): Flowable<List<String>>?

    @Query("SELECT * FROM searchKeywords")
    fun queryKeywords(): Flowable<List<SearchKeywordsN>>?

    @Query("SELECT count(*) FROM searchKeywords")
    fun queryKeywordsCount(): Maybe<Long>?

    @Update
    fun update(searchKeywords: SearchKeywordsN)

    //删除所有搜索记录
    @Query("DELETE FROM searchKeywords")
    fun deleteAll()

    //按时间升序删除最早的指定数量记录
    @Query("DELETE  FROM searchKeywords where timestamp in(select timestamp FROM searchKeywords ORDER BY  timestamp ASC LIMIT :limit)")
    fun deleteBatch(limit: Int)
}
