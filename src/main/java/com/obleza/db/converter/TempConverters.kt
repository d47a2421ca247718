/*
 * Writes HomeTemp lists to a JSON string column for Room and restores them, building a fresh Gson
 * in each direction.
 */
package com.obleza.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.HomeTemp
import java.util.ArrayList

class TempConverters {
    @TypeConverter
    fun fromList(list: ArrayList<HomeTemp?>?): String?{
        // 当插入到表时，把数据如何存储
        if (list.isNullOrEmpty()) return null
        // Only non-empty lists get here, because null and empty lists are stored as null.
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): ArrayList<HomeTemp?>?{
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        val listType = object : TypeToken<ArrayList<HomeTemp?>?>() {}.type
        return Gson().fromJson(value, listType)
    }
}
