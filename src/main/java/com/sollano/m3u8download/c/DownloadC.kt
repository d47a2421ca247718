/*
 * Holds shared constants: integer download states from 0 to 5, a stop code, source-name strings
 * and two version markers, all compile-time values to compare against elsewhere.
 */
package com.sollano.m3u8download.c

object DownloadC{

    // 0 排队中
    // 1 停止
    // 2 开始下载(包含继续下载)
    // 3 下载中
    // 4 下载完成
    const val APP_STATE_QUEUED:Int=0
    const val APP_STATE_STOPPED:Int=1
    const val APP_STATE_START_DOWNLOAD:Int=2
    const val APP_STATE_DOWNLOADING:Int=3
    const val APP_STATE_COMPLETED:Int=4
    /**
     * The failed state is 5, one past the range listed in the comment above.
     */
    const val APP_STATE_FAILED:Int=5
    /**
     * 100 lies outside the 0 to 5 state range, so it cannot be mistaken for a state.
     */
    const val DOWNLOAD_STOP:Int=100
    const val VIMEO_SOURCE_NAME:String="vimeo"
    const val OK_SOURCE_NAME:String="httpsapiiokzycom"
    const val ZD_SOURCE_NAME:String="httpwwwzdziyuancom"
    const val YOUTUBE_SOURCE_WEB:String="httpswwwyoutubecom"
    const val CF_SOURCE_NAME:String="httpswwwzuikaicloudcf"
    const val VM_SOURCE_NAME:String="httpsvimeocom"


    const val DL_VERSION_1=1
    const val DL_VERSION_2=2

}
