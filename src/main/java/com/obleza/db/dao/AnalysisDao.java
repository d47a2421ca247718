/*
 * Room access to the AnalysisEntity table: replacing inserts of one or several rows, delete of one
 * row, and a full read.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.AnalysisEntity;

import java.util.List;

@Dao
public interface AnalysisDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnalysisEntity analysisEntity);

    @Delete
    void delete(AnalysisEntity analysisEntity);

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM AnalysisEntity ORDER BY id DESC")
    List<AnalysisEntity> query();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserts(AnalysisEntity... analysisEntities);

}
