/*
 * Holds one downloadable video variant (quality label, download URL, icon, position, height, file
 * name and byte length) and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, because a Parcel is
 * read back by position.
 */
package com.sollano.main.down.tube

import android.os.Parcel
import android.os.Parcelable

class YoutubeData() : Parcelable {
    var quality: String? = null
    var downloadUrl: String? = null
    var icon: String? = null
    var pos: Int = 0

    /**
     * Stays 360 until a value is assigned or read from a Parcel.
     */
    var height = 360

    /**
     * 视频文件名字
     */
    var fileName: String? = null

    /**
     * 视频文件大小
     */
    var contentLength: Long = 0

    /**
     * Reads the fields in the order writeToParcel wrote them, so a new field must be added at the
     * same position in both.
     */
    constructor(parcel: Parcel) : this() {
        quality = parcel.readString()
        downloadUrl = parcel.readString()
        icon = parcel.readString()
        pos = parcel.readInt()
        height = parcel.readInt()
        fileName = parcel.readString()
        contentLength = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quality)
        parcel.writeString(downloadUrl)
        parcel.writeString(icon)
        parcel.writeInt(pos)
        parcel.writeInt(height)
        parcel.writeString(fileName)
        parcel.writeLong(contentLength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YoutubeData> {
        override fun createFromParcel(parcel: Parcel): YoutubeData {
            return YoutubeData(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeData?> {
            return arrayOfNulls(size)
        }
    }

}
