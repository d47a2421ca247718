/*
 * Defines the app's Room database over seven entity tables at schema version 5, with six DAO
 * accessors. Callers reach it only through getInstance(), which builds a single shared instance on
 * first use. That build registers the 1→2 to 4→5 migrations and the Date converter.
 */
package com.sollano.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sollano.common.base.BaseApplication
import com.sollano.common.db.converter.DateConverter
import com.sollano.common.db.dao.EpisodeDao
import com.sollano.common.db.dao.FavoriteDao
import com.sollano.common.db.dao.HistoryDao
import com.sollano.common.db.dao.OpenAdDao
import com.sollano.common.db.dao.PlayHistoryDao
import com.sollano.common.db.dao.SearchKeywordsDao
import com.sollano.common.db.entity.AlbumDownloadEntity
import com.sollano.common.db.entity.EpisodeDownloadEntity
import com.sollano.common.db.entity.FavoriteEntity
import com.sollano.common.db.entity.HistoryBean
import com.sollano.common.db.entity.OpenAdEntity
import com.sollano.common.db.entity.PlayHistory
import com.sollano.common.db.entity.SearchKeywords

/**
 * Describe(描述)： 所有表的整合
 */
@Database(
    entities = [AlbumDownloadEntity::class,
        EpisodeDownloadEntity::class,
        PlayHistory::class,
        FavoriteEntity::class,
        SearchKeywords::class,
        OpenAdEntity::class,
        HistoryBean::class],version = 5
)
/**
 * Lets entity fields of type Date be stored through DateConverter as Long columns.
 */
@TypeConverters(
    value = [DateConverter::class]
)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun episodeDao(): EpisodeDao

    abstract fun playHistoryDao(): PlayHistoryDao

    abstract fun favoriteDao(): FavoriteDao

    abstract fun searchKeywordsDao(): SearchKeywordsDao

    abstract fun openAdDao(): OpenAdDao

    abstract fun historyDao(): HistoryDao


    companion object {

        /**
         * Volatile so a reference written inside the lock is seen by threads reading it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        private fun buildDatabase(context: Context): AppRoomDatabase {
            // Room runs the registered migrations in sequence from the on-disk version up to 5; a
            // version-2 file, for example, runs 2→3, 3→4 and 4→5. allowMainThreadQueries turns off
            // Room's check that throws when a query runs on the main thread.
            return Room.databaseBuilder(
                context.applicationContext,
                AppRoomDatabase::class.java, "appRoom.db"
            )
                .addMigrations(
                    MIGRATION_1_2(),
                    MIGRATION_2_3(),
                    MIGRATION_3_4(),
                    MIGRATION_4_5()
                )
                .allowMainThreadQueries()
                .build()
        }

        /**
         * Double-checked locking: the outer check avoids locking once built, and the inner check
         * stops two threads that both saw null from building two instances.
         */
        fun getInstance(): AppRoomDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(BaseApplication.application)
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
