/*
 * Room table of payment records keyed by payOrder.
 */
package com.obleza.db.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PayPushEntity {
    /**
     * Nullable in Kotlin but marked non-null, so the key column rejects null.
     */
    @NonNull
    @PrimaryKey
    var payOrder: String? = null

    var outToken: String? = null

    var payId: String? = null
}
