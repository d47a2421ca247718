/*
 * Room table searchKeywords, keyed by the timestamp of each stored keyword.
 */
package com.obleza.db.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row for each keywords value, whatever its timestamp.
 */
@Entity(tableName = "searchKeywords",
    indices = [Index(value = ["keywords"], unique = true)])
class SearchKeywordsN {
    @PrimaryKey
    var timestamp: Long = 0
    var keywords: String? = null
}
