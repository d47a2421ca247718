/*
 * Room converters that write GenresBean lists as JSON and read them back, with an element type
 * that allows null entries.
 */
package com.obleza.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.GenresBean
import java.util.ArrayList

class GenresConverters {

    @TypeConverter
    fun fromList(list: ArrayList<GenresBean?>?): String?{
        // 当插入到表时，把数据如何存储
        if (list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<GenresBean?>?{
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        val listType = object : TypeToken<ArrayList<GenresBean?>?>() {}.type
        // Gson returns a list of the type given by listType, and a stored JSON null literal gives
        // null.
        return Gson().fromJson(value, listType)
    }

}
