/*
 * Names a category with an integer type and can be written to and rebuilt from a Parcel.
 */
package com.sollano.main.clip

import android.os.Parcel
import android.os.Parcelable

class Cate() : Parcelable {
    var name: String? = null
    var type: Int = 0

    /**
     * Reads name and then type, the order writeToParcel writes them; reading in another order
     * would mix up the values.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        type = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Cate> {
        override fun createFromParcel(parcel: Parcel): Cate {
            return Cate(parcel)
        }

        override fun newArray(size: Int): Array<Cate?> {
            return arrayOfNulls(size)
        }
    }
}
