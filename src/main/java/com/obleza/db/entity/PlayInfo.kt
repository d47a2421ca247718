/*
 * Data holder of nullable strings and an Episodes list, annotated with EpisodeConverters though it
 * is not itself a Room @Entity.
 */
package com.obleza.db.entity

import androidx.room.TypeConverters
import com.obleza.db.converter.EpisodeConverters

@TypeConverters(EpisodeConverters::class)
data class PlayInfo(
    var icon: String?,
    var down: String?,
    var url: String?,
    var source_id: String?,
    var episodes: ArrayList<Episodes>?
)
