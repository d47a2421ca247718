/*
 * Room table pairing a caller-assigned id with a version number.
 */
package com.obleza.db.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AdVersionEntity {
    @PrimaryKey
    var id: Long = 0

    var versition: Long = 0
}
