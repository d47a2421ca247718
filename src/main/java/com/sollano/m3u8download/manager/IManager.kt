/*
 * Contract the download facade implements: a downloading flag, task insertion, play/pause, resume
 * calls, running-task and unfinished-task queries, a send-timer flag and single-entity deletion.
 */
package com.sollano.m3u8download.manager

import com.sollano.m3u8download.db.entity.DownloadEntity

interface IManager {

    fun isDownloading(): Boolean

    fun insetTask(downloadEntity: DownloadEntity)

    fun hasUnFinishTask(): Boolean

    fun resumeFirst()

    fun getRunningTask(): DownloadEntity?

    fun resumeTask()

    fun playOrPause(downloadEntity: DownloadEntity)

    fun setSendTimer(sendTimer: Boolean)

    fun deleteList(dataBean: DownloadEntity)
}
