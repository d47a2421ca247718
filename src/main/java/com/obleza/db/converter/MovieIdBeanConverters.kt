/*
 * Converts MovieIdBean lists, whose entries may be null, to a JSON string for Room and parses them
 * back on read.
 */
package com.obleza.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.MovieIdBean

class MovieIdBeanConverters {
    @TypeConverter
    fun fromList(list: List<MovieIdBean?>?): String? {
        // 当插入到表时，把数据如何存储
        if (list == null || list.isEmpty()) return null
        // Only a non-empty list gets here, because an empty one is stored as null and reads back
        // as null.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): List<MovieIdBean?>? {
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        val listType = object : TypeToken<List<MovieIdBean?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

}
