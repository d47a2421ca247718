/*
 * Moves the schema from version 5 to 6 by adding nine columns to LoginEntity, one statement each,
 * since SQLite's ALTER TABLE adds a single column per call. The eight integer columns are NOT NULL
 * and therefore need DEFAULT 0 to fill existing rows; coin_marks is nullable text.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_5_6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite accepts ADD without the COLUMN keyword, so these statements act like the ADD
        // COLUMN form used in other migrations.
        database.execSQL("ALTER TABLE LoginEntity ADD coin_mark_multiple INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_watch_one_get_time INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_watch_multiple INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_watch_max INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_free_watch_one INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_free_number INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_free_space INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD unlock_coins INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE LoginEntity ADD coin_marks TEXT DEFAULT NULL")
    }
}
