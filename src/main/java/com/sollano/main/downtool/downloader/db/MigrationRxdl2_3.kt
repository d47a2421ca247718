/*
 * Upgrades the download database from version 2 to 3 by adding percentDownloaded, which existing
 * rows read as 0.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationRxdl2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE RxTask ADD COLUMN percentDownloaded REAL DEFAULT 0")
    }
}
