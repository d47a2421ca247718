/*
 * Room entity with one row per requestVersion, holding flat counter, multiple and version fields.
 * Two fields are not simple column types: the coin_marks list and unlock_info, and
 * UnlockConverters is the converter class attached for them.
 */
package com.obleza.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.obleza.db.bean.UnlockInfo
import com.obleza.db.converter.UnlockConverters

@Entity
@TypeConverters(UnlockConverters::class)
class LoginEntity() {
    @NonNull
    @PrimaryKey
    var requestVersion: String? = null
    var top_id: String? = null
    var coin_watch_max: Long = 0
    var coin_watch_multiple: Int = 0
    var advertising_version: Long = 0
    var once_num: String? = null
    var init_num: String? = null
    var ipid: Long = 0
    var coin_free_watch_one: Int = 0
    var coin_mark_multiple: Int = 0
    var unlock_version: Long = 0
    var unlock_coins: Long = 0
    var coin_marks: List<Int>? = null
    var unlock_info: UnlockInfo? = null
    var subscribe: Int = 0
    var coin_free_space: Int = 0
    var coin_watch_one_get_time: Int = 0
    var coin_free_number: Int = 0
    var isOpenAdvertising: Boolean =true
    var version: Long = -1
}
