/*
 * Moves the schema from version 1 to version 2 by adding two integer columns to downloadBean.
 */
package com.sollano.m3u8download.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL columns need a DEFAULT, so existing rows get 0 for videoIdNew and
        // downloadHeight.
        database.execSQL("ALTER TABLE downloadBean ADD COLUMN videoIdNew INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE downloadBean ADD COLUMN downloadHeight INTEGER NOT NULL DEFAULT 0")
    }
}
