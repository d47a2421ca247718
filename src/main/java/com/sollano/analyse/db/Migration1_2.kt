/*
 * Moves the schema from version 1 to version 2 by adding seven columns to AnalysisEntity and
 * creating the downloadBiBean table, keyed by downloadUrl.
 */
package com.sollano.analyse.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN is_wifi TEXT")
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN movie_source TEXT")
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN clarity TEXT")

        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN multiple TEXT")
        // Columns added with DEFAULT give existing rows that value, so an old row gets avgSpeed 0
        // and num 1; columns added without a default read as NULL in rows written under version 1.
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN avgSpeed INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN first_cache INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE AnalysisEntity ADD COLUMN num INTEGER DEFAULT 1")

        //创建表 downloadBiBean
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS downloadBiBean(" +
                    "   downloadUrl TEXT PRIMARY KEY  NOT NULL," +
                    "   videoId  INTEGER DEFAULT -1," +
                    "   videoIndex  INTEGER DEFAULT -1," +
                    "   movie_source  TEXT," +
                    "   videoName  TEXT," +
                    "   clarity  INTEGER DEFAULT 0," +
                    "   speed  INTEGER  DEFAULT 0," +
                    "   num  INTEGER  DEFAULT 0" +
                    ");"
        )
    }
}
