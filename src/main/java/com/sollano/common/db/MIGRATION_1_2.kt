/*
 * Moves the schema from version 1 to 2 by adding allM3u8Size, isM3u8Source and sourceWebUrl to
 * EpisodeDownloadEntity; existing rows get NULL in each.
 */
package com.sollano.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE EpisodeDownloadEntity ADD COLUMN allM3u8Size INTEGER")
        database.execSQL("ALTER TABLE EpisodeDownloadEntity ADD COLUMN isM3u8Source INTEGER ")
        database.execSQL("ALTER TABLE EpisodeDownloadEntity ADD COLUMN sourceWebUrl TEXT ")
    }
}
