/*
 * Pay package model that Android components pass to each other as a Parcelable. Prices, ids, name
 * and symbol describe the package, and the local select flag is parcelled along with them.
 */
package com.sollano.common.pay

import android.os.Parcel
import android.os.Parcelable

class PayPackage() : Parcelable {
    var originalPrice: Float = 0f
    var packageId: String? = null
    var packageName: String? = null
    var sellPrice: Float = 0f
    var symbol: String? = null

    var select = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
     * later value.
     */
    constructor(parcel: Parcel) : this() {
        originalPrice = parcel.readFloat()
        packageId = parcel.readString()
        packageName = parcel.readString()
        sellPrice = parcel.readFloat()
        symbol = parcel.readString()
        // Any nonzero byte reads as true; the writer only stores 1 or 0.
        select = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(originalPrice)
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeFloat(sellPrice)
        parcel.writeString(symbol)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<PayPackage> {
        override fun createFromParcel(parcel: Parcel): PayPackage {
            return PayPackage(parcel)
        }

        override fun newArray(size: Int): Array<PayPackage?> {
            return arrayOfNulls(size)
        }
    }


}
