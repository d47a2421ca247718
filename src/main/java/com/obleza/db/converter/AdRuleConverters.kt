/*
 * Room converter pair that stores AdRule lists as JSON text and parses that text back into an
 * ArrayList.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.entity.AdRule
import java.util.ArrayList

class AdRuleConverters {
    @TypeConverter
    fun listToString(list: ArrayList<AdRule>?): String? {
        if (list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<AdRule>? {
        if (TextUtils.isEmpty(str)) return null
        // The anonymous TypeToken subclass keeps the AdRule element type at runtime, so Gson
        // builds AdRule objects and not generic maps.
        val type = object : TypeToken<ArrayList<AdRule>>() {}.type
        return Gson().fromJson(str, type)
    }
}
