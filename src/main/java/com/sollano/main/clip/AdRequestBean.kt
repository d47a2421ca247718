/*
 * Holds one ad request's advertiser, position, type and duration, and can be written to and
 * rebuilt from a Parcel.
 */
package com.sollano.main.clip

import android.os.Parcel
import android.os.Parcelable

class AdRequestBean() : Parcelable {
    var advertiser: Int = 1
    var ad_position: String? = null
    var ad_type: Int? = null
    var ad_duration: Int? = null

    /**
     * Reads fields in the order writeToParcel writes them; the nullable ints go through writeValue
     * and readValue so a null survives the round trip.
     */
    constructor(parcel: Parcel) : this() {
        advertiser = parcel.readInt()
        ad_position = parcel.readString()
        ad_type = parcel.readValue(Int::class.java.classLoader) as? Int
        ad_duration = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(advertiser)
        writeString(ad_position)
        writeValue(ad_type)
        writeValue(ad_duration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdRequestBean> {
        override fun createFromParcel(parcel: Parcel): AdRequestBean {
            return AdRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<AdRequestBean?> {
            return arrayOfNulls(size)
        }
    }


}
