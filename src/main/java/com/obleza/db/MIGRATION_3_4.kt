/*
 * Moves the schema from version 3 to 4 by creating two tables: PayPushEntity keyed by payOrder and
 * StoreOrderEntity keyed by packageId. Their other columns are nullable text.
 */
package com.obleza.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MIGRATION_3_4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("" +
                "CREATE TABLE IF NOT EXISTS `PayPushEntity` (`payOrder` TEXT " +
                "NOT NULL, `payId` TEXT, `outToken` TEXT, PRIMARY KEY(`payOrder`))")
        database.execSQL("" +
                "CREATE TABLE IF NOT EXISTS `StoreOrderEntity` (`packageId` TEXT NOT NULL, `orderNo`" +
                " TEXT, `productId` TEXT, PRIMARY KEY(`packageId`))")
    }

}
