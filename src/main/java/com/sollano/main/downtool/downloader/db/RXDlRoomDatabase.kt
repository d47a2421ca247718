/*
 * Declares the Room database file rxdl.db, which holds tasks, breakpoints and network config, and
 * hands out one shared instance built on first use. getInstance reads the volatile field and, only
 * when it is null, locks the companion and checks again before building, so concurrent first
 * callers get the same database. The registered migrations carry a version 1 or 2 file up to
 * version 3.
 */
package com.sollano.main.downtool.downloader.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sollano.main.downtool.downloader.RxTask
import com.sollano.main.downtool.tool.DownloadContext

@Database(
    entities = [RxTask::class, RxBreakPoint::class, RxNetConfig::class],
    version = 3
)
/**
 * RxStatus fields in these entities are stored as integers through DlStatusConverter.
 */
@TypeConverters(DlStatusConverter::class)
abstract class RXDlRoomDatabase : RoomDatabase() {

    abstract val rxDownloadDao: RxDownloadDao
    abstract val rxBreakPointDao: RxBreakPointDao
    abstract fun getRxNetCongifDao(): RxNetConfigDao

    companion object {
        @Volatile
        private var INSTANCE: RXDlRoomDatabase? = null

        private fun buildDatabase(context: Context): RXDlRoomDatabase {
            return Room.databaseBuilder(context.applicationContext, RXDlRoomDatabase::class.java, "rxdl.db") //数据库的名字
                .addMigrations(MigrationRxdl1_2())
                .addMigrations(MigrationRxdl2_3())
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): RXDlRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(
                    DownloadContext.context).also { INSTANCE = it
                }
            }
        }
    }

}
