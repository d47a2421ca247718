/*
 * Moves the schema from version 1 to 2 by creating the searchKeywords table keyed by timestamp; IF
 * NOT EXISTS makes both statements harmless if rerun.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_1_2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `searchKeywords` (`timestamp` INTEGER NOT NULL, `keywords` TEXT, PRIMARY KEY(`timestamp`))")
        // The unique index rejects a second row with the same keywords, though SQLite still allows
        // several rows whose keywords are NULL.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchKeywords_keywords` ON `searchKeywords` (`keywords`)")
    }
}
