/*
 * Maps EpisodesResponse lists to a JSON string when Room writes a row, and parses that string back
 * when Room reads one.
 */
package com.obleza.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.EpisodesResponse

class EpisodesConverters {

    @TypeConverter
    fun fromList1(list: List<EpisodesResponse>?): String? {
        // 当插入到表时，把数据如何存储
        if (list == null || list.isEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString1(value: String?): List<EpisodesResponse>? {
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        // The TypeToken captures the element type, so the result holds EpisodesResponse objects
        // rather than generic maps.
        val listType = object : TypeToken<List<EpisodesResponse>>() {}.type
        return Gson().fromJson(value, listType)
    }

}
