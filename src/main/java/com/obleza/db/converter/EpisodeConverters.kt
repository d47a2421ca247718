/*
 * Converts Episodes lists to JSON strings for a Room column and back, and each call creates its
 * own Gson.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.entity.Episodes
import java.util.ArrayList

class EpisodeConverters {

    @TypeConverter
    fun listToString(list: ArrayList<Episodes>?): String?{
        if(list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<Episodes>?{
        if (TextUtils.isEmpty(str)) return null
        val type = object : TypeToken<ArrayList<Episodes>>(){}.type
        // Text that is not valid JSON for this type makes Gson throw instead of returning null.
        return Gson().fromJson(str,type)
    }
}
