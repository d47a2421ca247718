/*
 * Serializable genre record, so instances can be passed as serialized data.
 */
package com.obleza.db.bean

import java.io.Serializable

class GenresBean : Serializable {
    var temp_id: Int = 0
    var id: Int = 0
    var name: String? = null
    var genre_id: Int = 0
    var tem_version: Int = 0
}
