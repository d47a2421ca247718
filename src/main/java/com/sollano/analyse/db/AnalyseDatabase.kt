/*
 * Provides one process-wide Room database, stored in analyse.db, that holds the device, analysis
 * and download tables and returns the DAOs Room generates for them. Callers get it through
 * getInstance, which builds it on first use from the application context and upgrades version 1
 * files with Migration1_2.
 */
package com.sollano.analyse.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sollano.analyse.AnalyseApp
import com.sollano.analyse.db.dao.AnalysisDao
import com.sollano.analyse.db.dao.DevicesDao
import com.sollano.analyse.db.dao.DownloadBiDao
import com.sollano.analyse.db.entity.AnalysisEntity
import com.sollano.analyse.db.entity.DeviceEntity
import com.sollano.analyse.db.entity.DownloadBiBean

@Database(
    entities = [DeviceEntity::class, AnalysisEntity::class, DownloadBiBean::class], version = 2
)
abstract class AnalyseDatabase : RoomDatabase() {
    @Deprecated("迁移至db module")
    abstract fun devicesDao() : DevicesDao

    @Deprecated("迁移至db module")
    abstract fun analyseDao() : AnalysisDao


    @Deprecated("迁移至db module")
    abstract fun downloadBiDao(): DownloadBiDao


    companion object {
        @Volatile
        private var INSTANCE: AnalyseDatabase? = null
        private fun buildDatabase(context: Context): AnalyseDatabase {
            return Room
                .databaseBuilder(
                    context.applicationContext,
                    AnalyseDatabase::class.java, "analyse.db"
                )
                .addMigrations(Migration1_2())
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): AnalyseDatabase {
            // Double-checked locking: the volatile field is read first without a lock, then read
            // again inside synchronized, so two threads that call this at the same time on first
            // use build only one database. Throws NullPointerException if AnalyseApp.app is still
            // null.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(AnalyseApp.app!!).also {
                    INSTANCE = it
                }
            }
        }
    }

}
