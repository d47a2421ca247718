/*
 * Declares the Room operations on AnalysisEntity rows: an insert that replaces on conflict, a
 * delete of one row, a list of all rows and a clear of the whole table.
 */
package com.sollano.analyse.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sollano.analyse.db.entity.AnalysisEntity;

import java.util.List;

/**
 * log记录
 *
 */
@Dao
@Deprecated
public interface AnalysisDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnalysisEntity log);

    @Delete
    void delete(AnalysisEntity analysisEntity);

    /**
     * Highest id comes first; an empty table gives an empty list.
     */
    @Query("SELECT * FROM AnalysisEntity ORDER BY id DESC")
    List<AnalysisEntity> query();

    /**
     * 删除表所有内容
     */
    @Query("DELETE FROM AnalysisEntity")
    void deleteAll();
}
