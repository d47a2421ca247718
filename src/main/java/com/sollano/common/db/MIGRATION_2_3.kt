/*
 * Moves the schema from version 2 to 3 by adding a nullable INTEGER category column to
 * EpisodeDownloadEntity.
 */
package com.sollano.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EpisodeDownloadEntity ADD COLUMN category INTEGER")
    }
}
