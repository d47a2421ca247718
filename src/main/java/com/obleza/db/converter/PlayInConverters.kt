/*
 * Room converter pair for lists of VideoDetailModel.PlayInfoResponse, stored as JSON text in one
 * column and rebuilt with Gson on read.
 */
package com.obleza.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.VideoDetailModel

class PlayInConverters {

    @TypeConverter
    fun fromList1(list: List<VideoDetailModel.PlayInfoResponse>?): String? {
        // 当插入到表时，把数据如何存储
        if (list == null || list.isEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromString1(value: String?): List<VideoDetailModel.PlayInfoResponse>? {
        // 当从表中读取数据时，数据如何还原
        if (value == null) return null

        // The nested type is named in the TypeToken so that Gson can build PlayInfoResponse
        // objects, and text that is not valid JSON throws.
        val listType = object : TypeToken<List<VideoDetailModel.PlayInfoResponse>>() {}.type
        return Gson().fromJson(value, listType)
    }

}
