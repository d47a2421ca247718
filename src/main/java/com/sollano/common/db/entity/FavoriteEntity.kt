package com.sollano.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Deprecated("")
@Entity
class FavoriteEntity {
    /**
     * Room fills the id on insert while it is still 0, so a new row must keep 0 here.
     */
    @PrimaryKey(autoGenerate = true)
    var _id = 0
    var name: String? = null
    var pic: String? = null
    var data: Date? = null
    var vid: Int? = null
}
