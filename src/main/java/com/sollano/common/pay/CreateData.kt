/*
 * Carries an order number and product id as mutable nullable strings and makes them Parcelable for
 * passing between Android components.
 */
package com.sollano.common.pay

import android.os.Parcel
import android.os.Parcelable

class CreateData() : Parcelable {
    var orderNo: String? = null
    var productId: String? = null
    /**
     * Reads orderNo then productId, matching writeToParcel's order; swapping either side would
     * silently exchange the two values.
     */
    constructor(parcel: Parcel) : this() {
        orderNo = parcel.readString()
        productId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateData> {
        override fun createFromParcel(parcel: Parcel): CreateData {
            return CreateData(parcel)
        }

        override fun newArray(size: Int): Array<CreateData?> {
            return arrayOfNulls(size)
        }
    }
}
