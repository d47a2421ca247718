/*
 * Declares a separate Room database file, rxdlmu.db, for per-segment m3u8 download rows. It uses
 * the same lazy, double-checked singleton as the main download database but builds from
 * BaseApplication.application. At version 1 it registers no migrations.
 */
package com.sollano.main.downtool.m3u8.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sollano.common.base.BaseApplication
import com.sollano.main.downtool.downloader.db.DlStatusConverter

@Database(
    entities = [M3U8TsTask::class], version = 1
)
/**
 * Shares DlStatusConverter, so any RxStatus field maps to its integer value.
 */
@TypeConverters(DlStatusConverter::class)
abstract class M3DlRoomDatabase : RoomDatabase() {

    abstract fun getM3U8TsTaskDao(): M3U8TsTaskDao

    companion object {
        @Volatile
        private var INSTANCE: M3DlRoomDatabase? = null
        private fun buildDatabase(context: Context): M3DlRoomDatabase {
            // Main-thread queries are permitted, so DAO calls here block whichever thread makes
            // them.
            return Room.databaseBuilder(context.applicationContext, M3DlRoomDatabase::class.java, "rxdlmu.db") //数据库的名字
                .allowMainThreadQueries().build()
        }

        fun getInstance(): M3DlRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(BaseApplication.application).also {
                    INSTANCE = it
                }
            }
        }
    }
}
