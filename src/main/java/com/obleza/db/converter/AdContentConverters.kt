/*
 * Turns AdContentEntity lists into a JSON string column for Room and back again, using Gson in
 * both directions.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.bean.AdContentEntity
import java.util.ArrayList

class AdContentConverters {

    @TypeConverter
    fun listToString(list: ArrayList<AdContentEntity>?): String? {
        // Null and empty lists both become null, so an empty list reads back as null.
        if (list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<AdContentEntity>? {
        if (TextUtils.isEmpty(str)) return null
        val type = object : TypeToken<ArrayList<AdContentEntity>>() {}.type
        return Gson().fromJson(str, type)
    }
}
