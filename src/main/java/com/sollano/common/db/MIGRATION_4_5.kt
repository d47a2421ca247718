/*
 * Moves the schema version from 4 to 5 without running any SQL.
 */
package com.sollano.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
