/*
 * Moves the schema from version 2 to 3 by adding four columns to existing tables, keeping stored
 * rows. The nullable columns start as NULL, while unlock_version is NOT NULL and so needs its
 * DEFAULT 0.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库 新增字段
 */

class MIGRATION_2_3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE videoDetailTable ADD COLUMN lockEps INTEGER DEFAULT NULL")
        database.execSQL("ALTER TABLE videoDetailTable ADD COLUMN updatePlanStr TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE LoginEntity ADD COLUMN unlock_version INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE LoginEntity ADD COLUMN unlock_info TEXT DEFAULT NULL")
    }

}
