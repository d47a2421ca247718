/*
 * Parcelable holder for one episode's download info. The nested Quality type describes one
 * resolution variant with its own position, file name and URL. Each class writes its fields in
 * writeToParcel and reads them back in its Parcel constructor. The two orders must match exactly,
 * since a parcel carries no field names.
 */
package com.sollano.main.down

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ParseDownload() : Parcelable{
    var source_id:String ?=null   //episodeId
    var pos:Int = 0  //当前剧集的位置
    var fileName:String ?=null
    var downloadUrl:String ?=null
    var qualityList : ArrayList<Quality> ?= null


    constructor(parcel: Parcel) : this() {
        source_id = parcel.readString()
        pos = parcel.readInt()
        fileName = parcel.readString()
        downloadUrl = parcel.readString()
    }

    class Quality() : Parcelable{
        var height:Int = 0
        var width:Int = 0
        var quality : String ?= null
        var sPos:Int = 0
        var sFileName :String ?=null
        var sDownloadUrl:String ?=null


        /**
         * Reads height, width, quality, sPos, sFileName and sDownloadUrl in the order
         * writeToParcel writes them; a new field must go in the same place in both.
         */
        constructor(parcel: Parcel) : this() {
            height = parcel.readInt()
            width = parcel.readInt()
            quality = parcel.readString()
            sPos = parcel.readInt()
            sFileName = parcel.readString()
            sDownloadUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(height)
                writeInt(width)
                writeString(quality)
                writeInt(sPos)
                writeString(sFileName)
                writeString(sDownloadUrl)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR so the Android framework finds it when unparcelling,
         * for example from an Intent extra.
         */
        companion object CREATOR : Parcelable.Creator<Quality> {
            override fun createFromParcel(parcel: Parcel): Quality {
                return Quality(parcel)
            }

            override fun newArray(size: Int): Array<Quality?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Writes a string, an int, a string and a string, the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(source_id)
            writeInt(pos)
            writeString(fileName)
            writeString(downloadUrl)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParseDownload> {
        override fun createFromParcel(parcel: Parcel): ParseDownload {
            return ParseDownload(parcel)
        }

        override fun newArray(size: Int): Array<ParseDownload?> {
            return arrayOfNulls(size)
        }
    }
}
