/*
 * Holds a coin package's id, name, coin count, price, symbol and selection flag, and makes it
 * Parcelable so Android can pass it between components.
 */
package com.sollano.common.pay

import android.os.Parcel
import android.os.Parcelable

class CoinPackage() : Parcelable {
    var packageId: String? = null
    var packageName: String? = null
    var coins: Int = 0
    var originalPrice: Float = 0f
    var symbol: String? = null
    var select: Boolean = false
    /**
     * Reads fields in the exact order writeToParcel writes them; changing either order shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        packageId = parcel.readString()
        packageName = parcel.readString()
        coins = parcel.readInt()
        originalPrice = parcel.readFloat()
        symbol = parcel.readString()
        // A Boolean is stored as one byte, 1 or 0; any nonzero byte reads back as true.
        select = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeInt(coins)
        parcel.writeFloat(originalPrice)
        parcel.writeString(symbol)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoinPackage> {
        override fun createFromParcel(parcel: Parcel): CoinPackage {
            return CoinPackage(parcel)
        }

        override fun newArray(size: Int): Array<CoinPackage?> {
            return arrayOfNulls(size)
        }
    }
}
