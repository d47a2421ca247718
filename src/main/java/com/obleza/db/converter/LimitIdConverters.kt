/*
 * Stores lists of Long ids as a JSON array string for Room and restores them as an
 * ArrayList<Long>.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class LimitIdConverters {
    @TypeConverter
    fun listToString(list: ArrayList<Long>?): String?{
        if(list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<Long> ?{
        if (TextUtils.isEmpty(str)) return null
        // Because the TypeToken names Long, JSON numbers come back as Long values rather than
        // Double.
        val type = object : TypeToken<ArrayList<Long>>(){}.type
        return Gson().fromJson(str,type)
    }
}
