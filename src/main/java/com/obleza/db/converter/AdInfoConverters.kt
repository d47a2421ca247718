/*
 * Stores AdInfoEntity lists as one JSON string for Room and rebuilds them when a row is read.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.AdInfoEntity
import java.util.ArrayList

class AdInfoConverters {
    @TypeConverter
    fun listToString(list: ArrayList<AdInfoEntity>?): String? {
        if (list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<AdInfoEntity>? {
        // TextUtils.isEmpty is true for both null and "", so either one returns null without
        // reaching Gson.
        if (TextUtils.isEmpty(str)) return null
        val type = object : TypeToken<ArrayList<AdInfoEntity>>() {}.type
        return Gson().fromJson(str, type)
    }
}
