/*
 * Moves the schema version from 3 to 4 without running any SQL.
 */
package com.sollano.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
