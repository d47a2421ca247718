/*
 * Clears the home-related Room tables and gives a rough size estimate from the video table's row
 * count.
 */
package com.sollano.me.utils

import com.obleza.db.RoomDatabaseUtils

/**
 * @description : 数据库工具类
 */
object DbUtils {

    /**
     * 清楚所有和主页相关的数据库表
     */
    fun clearAllHomeDBData() {
        // An exception from any DAO call stops the deletes that follow it and is only printed, not
        // rethrown.
        try {
            val instance: RoomDatabaseUtils = RoomDatabaseUtils.getInstance()
            val loginDao = instance.loginDao()
            val contentDao = instance.contentDao()
            val tempDao = instance.tempDao()
            val updateGenresDao = instance.updateGenresDao()
            val videoDao = instance.videoDao()
            val focusDao = instance.focusDao()
            loginDao.deleteAll()
            contentDao.deleteAll()
            tempDao.deleteAll()
            updateGenresDao.deleteAll()
            videoDao.deleteAll()
            focusDao.deleteAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    const val PER_SIZE = 10L

    fun fetchHomeDataSize(): Long {
        //真正的数据库大小是只读表里全部条数*每条记录的pageSize，所以这里只粗略算个真正大小
        val videoDao = RoomDatabaseUtils.getInstance().videoDao()
        // The estimate is the row count times PER_SIZE, so 7 rows gives 70.
        return videoDao.selectCount() * PER_SIZE
    }


}
