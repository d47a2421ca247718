/*
 * Provides cleanup and data-move routines over three databases: clearing analytics tables,
 * emptying the old history tables, and rewriting download rows from videoId to videoIdNew. Each
 * routine catches any Exception itself and only logs it, so a failure never reaches the caller.
 */
package com.sollano.common.db

import com.sollano.analyse.db.AnalyseDatabase
import com.sollano.common.tools.LogCat
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity

/**
 * 数据库迁移工具
 * 1.清sdk日志数据
 * 2.下载迁移到Room
 * 3.清老的播放记录
 */
object DatabaseMigrationUtils {

    /**
     * 清除Bi埋点数据
     */
    fun deleteBiData() {
        try {
            // Empties the three tables in order; an exception in one skips those after it.
            AnalyseDatabase.getInstance().let {
                it.analyseDao().deleteAll()
                it.devicesDao().deleteAll()
                it.downloadBiDao().deleteAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清老的播放记录
     */
    fun deleteOldHistory() {
        try {
            val appRoomDatabase = AppRoomDatabase.getInstance()
            // History is cleared before play history; if the first throws, the second is not
            // attempted.
            appRoomDatabase.historyDao().deleteAll()
            appRoomDatabase.playHistoryDao().deleteAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载迁移到Room
     * 替换videoId => videoIdNew
     */
    fun migrationDownload() {
        try {
            LogCat.e("room -> 迁移Download -> start...")
            AppDownloadDb.getInstance().let { db ->
                val downloadDao = db.downloadDao()
                val entityList = downloadDao.queryAll()
                if (entityList != null && entityList.isNotEmpty()) {
                    val copyEntities = mutableListOf<DownloadEntity>()
                    for (downloadEntity in entityList) {
                        // Only rows with a positive videoId are moved, so rows already rewritten
                        // with videoId 0 are skipped on a later run.
                        if (downloadEntity.videoId > 0) {
                            copyEntities.add(downloadEntity)
                        }
                    }

                    for (copyEntity in copyEntities) {
                        // Example: videoId 123 becomes videoIdNew 123L, then videoId is set to 0
                        // before the row is inserted again.
                        copyEntity.videoIdNew = copyEntity.videoId.toLong()
                        copyEntity.videoId = 0
                        downloadDao.insert(copyEntity)
                    }
                }
            }
            LogCat.e("room -> 迁移下载 -> success...")
        } catch (e: Exception) {
            e.printStackTrace()
            LogCat.e("room -> 迁移下载 -> error reason: " + e.localizedMessage)
        }
    }
}
