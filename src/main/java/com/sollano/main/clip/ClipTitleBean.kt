/*
 * Parcelable holder for one clip title entry: an episode number, a name, a video id and token, and
 * a list of ad requests that Android can write into and read back from a Parcel.
 */
package com.sollano.main.clip

import android.os.Parcel
import android.os.Parcelable

class ClipTitleBean: Parcelable {
    var eps = 0
    var name: String? = null
    var vimeo_id: String? = null
    var vimeo_token: String? = null
    var adinfo: List<AdRequestBean>? = null

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back in the same
     * order; changing one side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.eps)
        parcel.writeString(this.name)
        parcel.writeString(this.vimeo_id)
        parcel.writeString(this.vimeo_token)
        parcel.writeTypedList(this.adinfo)
    }

    override fun describeContents(): Int = 0

    constructor()

    constructor(parcel: Parcel) : this() {
        this.eps = parcel.readInt()
        this.name = parcel.readString()
        this.vimeo_id = parcel.readString()
        this.vimeo_token = parcel.readString()
        this.adinfo = parcel.createTypedArrayList(AdRequestBean.CREATOR)
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor; newArray returns an all-null
     * array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ClipTitleBean> {
        override fun createFromParcel(parcel: Parcel): ClipTitleBean = ClipTitleBean(parcel)
        override fun newArray(size: Int): Array<ClipTitleBean?> = arrayOfNulls(size)
    }
}
