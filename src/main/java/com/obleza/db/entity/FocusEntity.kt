/*
 * Room entity keyed by focus_id, holding a version and a MovieIdBean list stored through
 * MovieIdBeanConverters.
 */
package com.obleza.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.bean.MovieIdBean
import com.obleza.db.converter.MovieIdBeanConverters

@Entity
@TypeConverters(MovieIdBeanConverters::class)
class FocusEntity() {
    @PrimaryKey
    var focus_id: Int = 0
    var version: Int = 0
    var movieIds: List<MovieIdBean>? = null
}
