/*
 * Gives Room two separate JSON conversions: a single UnlockInfo object to and from a string, and
 * an Int list to and from a string, each matched by its parameter and return types.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.UnlockInfo

class UnlockConverters {

    @TypeConverter
    fun entityToString(list: UnlockInfo?): String?{
        // A null UnlockInfo is stored as null, and any non-null one is written as its full JSON
        // object.
        if(list ==null) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromList(list: List<Int>?): String? {
        // 当插入到表时，把数据如何存储
        if (list == null || list.isEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString(value: String?): List<Int?>? {
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        val listType = object : TypeToken<List<Int?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun stringToEntity(str: String?): UnlockInfo?{
        // Null or empty text gives null, which matches what entityToString stores for a null
        // object.
        if(TextUtils.isEmpty(str))
            return null
        return Gson().fromJson(str,UnlockInfo::class.java)
    }
}
