/*
 * Room entity keyed by top_id, storing a version and a GenresBean list through GenresConverters.
 * The key is a nullable Kotlin String, but @NonNull makes its column NOT NULL, so top_id must be
 * set before insert.
 */
package com.obleza.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.bean.GenresBean
import com.obleza.db.converter.GenresConverters

@Entity
@TypeConverters(GenresConverters::class)
class GenresEntity() {
    @NonNull
    @PrimaryKey
    var top_id: String? = null
    var version: Int = 0
    var genres: ArrayList<GenresBean>? = null
}
