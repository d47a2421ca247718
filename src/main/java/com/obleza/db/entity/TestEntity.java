package com.obleza.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table that RoomDatabaseUtils_Impl creates and validates: an id key and a genre.
 */
@Entity
public class TestEntity {
    @PrimaryKey
    public int id;
    public int genre;
}
