/*
 * Declares the LoginEntity table operations: an insert that replaces on conflict, clearing every
 * row, and fetching one row by its requestVersion value.
 */
package com.obleza.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obleza.db.entity.LoginEntity;

@Dao
public interface LoginDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLoginEntity(LoginEntity saleEntity);

    @Query("DELETE FROM LoginEntity")
    void deleteAll();

    @Query("SELECT * FROM LoginEntity WHERE requestVersion =:requestVersion")
    LoginEntity queryByAppVersion(String requestVersion);

}
