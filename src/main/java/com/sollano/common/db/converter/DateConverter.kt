/*
 * Lets Room store java.util.Date fields as Long epoch milliseconds and read them back as Date.
 */
package com.sollano.common.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun converterDate(value: Date): Long {
        return value.time
    }

    @TypeConverter
    fun revertDate(value: Long): Date {
        return Date(value)
    }
}
