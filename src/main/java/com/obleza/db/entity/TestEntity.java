package com.obleza.db.entity;

import androidx.room.Entity;

/**
 * Room still creates a table for this class even though it has no columns.
 */
@Entity
public class TestEntity {
}
