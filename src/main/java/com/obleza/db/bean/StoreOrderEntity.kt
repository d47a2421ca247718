/*
 * Room table of store orders keyed by packageId, with order and product ids.
 */
package com.obleza.db.bean

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class StoreOrderEntity {
    /**
     * Nullable in Kotlin but marked non-null for the key column.
     */
    @NonNull
    @PrimaryKey
    var packageId: String? = null

    var orderNo: String? = null

    var productId: String? = null
}
