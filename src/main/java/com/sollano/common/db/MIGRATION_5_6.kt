/*
 * Moves the schema from version 5 to 6 by dropping the openAd table; IF EXISTS makes this a no-op
 * when it is absent.
 */
package com.sollano.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS openAd")  // 删除表
    }
}
