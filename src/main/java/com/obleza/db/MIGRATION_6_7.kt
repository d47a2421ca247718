/*
 * Moves the schema from version 6 to 7 by adding insertAdRule as nullable text and countDown as an
 * integer that existing rows get as 0.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_6_7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE videoDetailTable ADD insertAdRule TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE videoDetailTable ADD countDown INTEGER NOT NULL DEFAULT 0")
    }
}
