/*
 * Room entity keyed by temp_id, storing a version, a HomeTemp list via TempConverters, and
 * focus_version and focus integers, all defaulting to zero.
 */
package com.obleza.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.bean.HomeTemp
import com.obleza.db.converter.TempConverters

@Entity
@TypeConverters(TempConverters::class)
class TempEntity() {
    @PrimaryKey
    var temp_id = 0
    var version = 0
    var temp: ArrayList<HomeTemp>? = null
    var focus_version = 0
    var focus = 0
}
