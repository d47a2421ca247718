/*
 * Room type converter that stores an RxStatus column as its integer value and rebuilds the enum
 * with RxStatus.toStatus when a row is read.
 */
package com.sollano.main.downtool.downloader.db

import androidx.room.TypeConverter
import com.sollano.main.downtool.downloader.RxStatus

class DlStatusConverter {
    @TypeConverter
    fun converterDate(value: RxStatus): Int {
        return value.value
    }

    @TypeConverter
    fun revertDate(value: Int): RxStatus {
        return RxStatus.toStatus(value)
    }
}
