/*
 * Moves the schema from version 4 to 5 by adding subscribe, which existing rows get as 0.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE LoginEntity ADD COLUMN subscribe INTEGER NOT NULL DEFAULT 0")
    }
}
