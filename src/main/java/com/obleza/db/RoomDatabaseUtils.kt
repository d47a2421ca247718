/*
 * Declares the app's Room database of seventeen entity tables at schema version 7 and hands out
 * one shared instance of it. Callers go through getInstance, which reads the context stored in
 * RoomInit, builds the database once under a lock and returns that same object on later calls.
 * Each abstract method returns the DAO that Room generates for it. buildDatabase registers the
 * migrations from version 1 up to 7, so an older file on the device is upgraded one step at a
 * time.
 */
package com.obleza.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity
import com.obleza.db.bean.AdVersionEntity
import com.obleza.db.bean.PayPushEntity
import com.obleza.db.bean.SearchKeywordsN
import com.obleza.db.bean.StoreOrderEntity
import com.obleza.db.dao.AdContentDao
import com.obleza.db.dao.AdVersionDao
import com.obleza.db.dao.AnalysisDao
import com.obleza.db.dao.ContentDao
import com.obleza.db.dao.DevicesDao
import com.obleza.db.dao.DownloadBiDao
import com.obleza.db.dao.FocusDao
import com.obleza.db.dao.GenresDao
import com.obleza.db.dao.LoginDao
import com.obleza.db.dao.PayPushDao
import com.obleza.db.dao.SearchKeywordsDaoN
import com.obleza.db.dao.StoreOrderDao
import com.obleza.db.dao.TempDao
import com.obleza.db.dao.VideoDetailDao
import com.obleza.db.dao.VideoHistoryDao
import com.obleza.db.entity.AnalysisEntity
import com.obleza.db.entity.ContentEntity
import com.obleza.db.entity.DeviceEntity
import com.obleza.db.entity.DownloadBiBean
import com.obleza.db.entity.FocusEntity
import com.obleza.db.entity.GenresEntity
import com.obleza.db.entity.LoginEntity
import com.obleza.db.entity.TempEntity
import com.obleza.db.entity.TestEntity
import com.obleza.db.entity.VideoDetailEntity
import com.obleza.db.entity.VideoHistoryEntity

/**
 * This version must equal the end version of the last migration added in buildDatabase; if it is
 * raised without a matching Migration, Room throws when it opens an existing older file.
 */
@Database(entities = [
    TestEntity::class,
    DeviceEntity::class,
    LoginEntity::class,
    VideoHistoryEntity::class,
    VideoDetailEntity::class,
    AnalysisEntity::class,
    GenresEntity::class,
    TempEntity::class,
    FocusEntity::class,
    ContentEntity::class,
    AdInfoEntity::class,
    AdContentEntity::class,
    AdVersionEntity::class,
    DownloadBiBean::class,
    SearchKeywordsN::class,
    PayPushEntity::class,
    StoreOrderEntity::class
], version = 7)
abstract class RoomDatabaseUtils : RoomDatabase() {

    abstract fun videoHistoryDao(): VideoHistoryDao

    abstract fun videoDao(): VideoDetailDao

    abstract fun analysisDao(): AnalysisDao

    abstract fun updateGenresDao(): GenresDao

    abstract fun tempDao(): TempDao

    abstract fun focusDao(): FocusDao

    abstract fun contentDao(): ContentDao

    abstract fun adVersionDao(): AdVersionDao

    abstract fun adContentDao(): AdContentDao

    abstract fun devicesDao(): DevicesDao

    abstract fun downloadBiDao(): DownloadBiDao

    abstract fun loginDao(): LoginDao

    abstract fun searchKeywordsDao(): SearchKeywordsDaoN

    abstract fun payPushDao(): PayPushDao

    abstract fun storeOrderDao(): StoreOrderDao

    companion object {

        /**
         * Volatile makes the write done by the building thread visible to threads that read
         * INSTANCE outside the lock.
         */
        @Volatile
        private var INSTANCE: RoomDatabaseUtils? = null

        /**
         * Called only from getInstance inside the lock. allowMainThreadQueries turns off Room's
         * check that otherwise throws when a query runs on the main thread.
         */
        private fun buildDatabase(context: Context): RoomDatabaseUtils {
            // applicationContext stops the database from keeping an Activity alive; the file name
            // Room.db must stay the same or a new, empty file is opened instead.
            return Room.databaseBuilder(context.applicationContext, RoomDatabaseUtils::class.java, "Room.db")
                .addMigrations(
                    MIGRATION_1_2(),
                    MIGRATION_2_3(),
                    MIGRATION_3_4(),
                    MIGRATION_4_5(),
                    MIGRATION_5_6(),
                    MIGRATION_6_7()
                )
                .allowMainThreadQueries()
                .build()
        }

        /**
         * 获取本地数据库
         */
        fun getInstance(): RoomDatabaseUtils {
            // RoomInit.init must have run first, because reading the lateinit context before then
            // throws UninitializedPropertyAccessException.
            val context = RoomInit.context
            if (INSTANCE == null) {
                synchronized(this) {
                    // The second check stops a thread that waited on the lock from building
                    // another database after the first thread has already done so.
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            // Nothing in this class sets INSTANCE back to null, so after the block it holds the
            // built database; the elvis throw turns the nullable field into the non-null return
            // type.
            return INSTANCE ?: throw NullPointerException()
        }
    }
}
