/*
 * Room entity keyed by content_id that persists only a version and a MovieIdBean list, which
 * MovieIdBeanConverters maps to a column value. Every @Ignore field lives in memory only and is
 * never written or read by Room.
 */
package com.obleza.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.bean.MovieIdBean
import com.obleza.db.converter.MovieIdBeanConverters

@Entity
@TypeConverters(MovieIdBeanConverters::class)
class ContentEntity() {
    @PrimaryKey
    var content_id: Int = -1
    var version: Int = 0
    var content: List<MovieIdBean>? = null

    @Ignore
    var sub_name: String? = null

    @Ignore
    var more: String? = null

    @Ignore
    var advertising_version = 0

    @Ignore
    var name: String? = null

    @Ignore
    var template = 0

    @Ignore
    var id = 0

    @Ignore
    var advertising_id: Int = 0

    @Ignore
    var refresh: String? = null

    @Ignore
    var focus_id: Int = -1
}
