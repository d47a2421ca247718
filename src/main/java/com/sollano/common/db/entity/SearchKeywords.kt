package com.sollano.common.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index lets each keyword be stored only once; inserting a repeat conflicts with the
 * existing row.
 */
@Entity(tableName = "searchKeywords",
        indices=[Index("keywords", unique=true)]
)
class SearchKeywords{
    //搜索关键字
    var keywords:String? = null
    @PrimaryKey(autoGenerate = true)
    var timestamp:Long = 0
}
