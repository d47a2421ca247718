/*
 * Stores one video's detail record as a Room table row keyed by movieId. The list-typed fields
 * limit_id, playInfo and insertAdRule cannot be stored as columns directly, so they go through the
 * converter classes registered on the entity.
 */
package com.obleza.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.converter.AdRuleConverters
import com.obleza.db.converter.LimitIdConverters
import com.obleza.db.converter.PlayInfoConverters
import java.util.ArrayList

/**
 * Registering the converters at class level applies them to every field of this entity that has a
 * matching type.
 */
@Entity(tableName = "videoDetailTable")
@TypeConverters(
    value = [
        PlayInfoConverters::class,
        LimitIdConverters::class,
        AdRuleConverters::class
    ]
)
/**
 * Kotlin callers may omit the defaulted parameters. That leaves limit_type at 3, countDown at 0,
 * and lockEps, updatePlanStr and insertAdRule null.
 */
data class VideoDetailEntity(
    @PrimaryKey
    val movieId: Long ,
    var sVersion: Long ,
    var dVersion: Long ,

    var eps: String?,
    val category: String?,
    var update_progress: String?,
    var director: String?,
    var score: String?,
    var description: String?,
    var actor: String?,
    var subtitle: String?,

    var name: String?,
    var attributes: String?,
    var share_links: String?,

    var limit_type: Int =3,
    var limit_id: ArrayList<Long>?,
    var playInfo: ArrayList<PlayInfo>?,

    var jumpUrl: String?,
    var year: String?,
    var subclass: String?,
    var pic_h: String?,
    var pic_v: String?,

    var lockEps: Int? = null,
    var updatePlanStr: String? = null,
    var insertAdRule: ArrayList<AdRule>? =null,
    var countDown :Long = 0,
)
