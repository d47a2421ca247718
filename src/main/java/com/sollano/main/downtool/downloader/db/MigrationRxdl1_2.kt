/*
 * Upgrades the download database from version 1 to 2 by adding four columns to RxTask for m3u8
 * sources and the source web page.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationRxdl1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No DEFAULT is given, so existing rows read NULL in each new column.
        database.execSQL("ALTER TABLE RxTask ADD COLUMN isM3u8Source INTEGER")
        database.execSQL("ALTER TABLE RxTask ADD COLUMN m3u8Size INTEGER")
        database.execSQL("ALTER TABLE RxTask ADD COLUMN currentM3u8Size INTEGER")
        database.execSQL("ALTER TABLE RxTask ADD COLUMN sourceWebUrl TEXT ")
    }
}
