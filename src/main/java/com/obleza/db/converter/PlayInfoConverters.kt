/*
 * Saves PlayInfo lists, which may hold null entries, as a JSON string for Room and parses them
 * back into an ArrayList.
 */
package com.obleza.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleza.db.entity.PlayInfo
import java.util.ArrayList

class PlayInfoConverters {
    @TypeConverter
    fun listToString(list: ArrayList<PlayInfo?>?): String?{
        if(list.isNullOrEmpty()) return null
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToList(str: String?): ArrayList<PlayInfo?>?{
        // Null and empty strings both return null here, which matches how null or empty lists are
        // written.
        if(TextUtils.isEmpty(str)) return null
        val type = object :TypeToken<ArrayList<PlayInfo?>?>(){

        }.type
        return Gson().fromJson(str, type)
    }
}
