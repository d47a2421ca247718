/*
 * One row of the downloadBean table, keyed by downloadUrl. It holds the progress, size, naming and
 * playback data for one download. Fields marked @Ignore stay in memory only: they hold the live
 * speed and selection or album totals, and they reset whenever a row is read back from the
 * database.
 */
package com.sollano.m3u8download.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

//主键downloadUrl
@Entity(tableName = "downloadBean")
class DownloadEntity {

    @NonNull
    @PrimaryKey
    var downloadUrl: String? = null

    /**
     * The DAO treats 4 as finished and every other value as unfinished.
     */
    var state = 0// Current Download State for this File(Starts fresh at 0)

    var percentDownloaded = 0f

    var bytesDownloaded: Long = 0

    var episodeName: String? = null   // 集数；

    var videoName: String? = null   // Video Title

    var contentLength: Long = 0  // Total Bytes to Download

    /**
     * Used with videoIdNew by queryBySource.
     */
    var sourceWebUrl = "vimeo"

    /**
     * Added by MIGRATION_1_2. Older rows hold 0.
     */
    var videoIdNew: Long = 0L

    var albumImage: String? = null  // 视频图片

    //下载的剧集
    var episodeIndex: Int = 0

    var category: Int? = 0

    @Deprecated(message = "no using")
    var videoId = 0

    @Deprecated(message = "no using")
    var image: String? = null // File Path to Image

    /**
     * Not stored. AnalyseBi adds it to its running sum, and skips values below 0.
     */
    @Ignore
    var speed: Long = 0 // for bytesPerSecond

    var playProgress: Long = 0

    //下载器的相关字段
    @Ignore
    var albumTotalLength: Long = 0

    @Ignore
    var albumCount: Int = 0

    /**
     * In-memory selection flag that is not saved.
     */
    @Ignore
    var isSelected: Boolean = false

    var dlVersion: Int = 0

    var filePath: String? = null

    //下载时高度
    var downloadHeight: Int = 0


    override fun toString(): String {
        return "DownloadEntity(downloadUrl=$downloadUrl, state=$state, percentDownloaded=$percentDownloaded, bytesDownloaded=$bytesDownloaded, episodeName=$episodeName, videoName=$videoName, contentLength=$contentLength, sourceWebUrl='$sourceWebUrl', videoIdNew=$videoIdNew, albumImage=$albumImage, episodeIndex=$episodeIndex, category=$category, image=$image, playProgress=$playProgress, speed=$speed, albumTotalLength=$albumTotalLength, albumCount=$albumCount, isSelected=$isSelected, dlVersion=$dlVersion, filePath=$filePath)"
    }

}
