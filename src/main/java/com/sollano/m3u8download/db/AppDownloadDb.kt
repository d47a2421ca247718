/*
 * Room database that stores download records in the downloadBean table. getInstance opens it once
 * for the whole process, using the application context from M3u8Context. The built database
 * applies MIGRATION_1_2 and allows queries on the main thread, so DAO calls work from any thread.
 */
package com.sollano.m3u8download.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sollano.m3u8download.db.dao.DownloadDao
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.M3u8Context

@Database(entities = [DownloadEntity::class], version = 2)
abstract class AppDownloadDb : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    companion object {

        /**
         * This is read on the first getInstance call, so M3u8Context.context must already be set
         * by then.
         */
        private val mContext: Context by lazy {
            M3u8Context.context.applicationContext
        }

        @Volatile
        var INSTANCE: AppDownloadDb? = null
            private set
        fun getInstance(): AppDownloadDb {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE =
                                buildDatabase(mContext)
                    }
                }
            }
            return INSTANCE!!
        }

        private fun buildDatabase(context: Context): AppDownloadDb {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDownloadDb::class.java, "newDownload.db"
            )
                .addMigrations(
                    MIGRATION_1_2()
                )
                .allowMainThreadQueries()
                .build()
        }
    }
}
