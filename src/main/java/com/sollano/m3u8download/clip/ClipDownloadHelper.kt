/*
 * Drives one DownloadHelper from preparation to an enqueued download and reports the outcome to an
 * optional IPrepareListener. Construction calls prepare, and the library then calls back
 * onPrepared or onPrepareError. onPrepared deals with streams that have no periods, no track info
 * or no usable content by building a plain request. Otherwise onPreparedOk builds a
 * TrackSelectionTotal from period 0, and onClick2 applies its per-renderer overrides and enqueues
 * the request through ClipApp's DownloadManager. The prepareErrorSent flag is shared state: any
 * error path sets it, and onPrepared then holds back the success callback; the helper is released
 * on most paths.
 */
package com.sollano.m3u8download.clip

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.TrackSelectionTotal
import com.sollano.m3u8download.manager.IPrepareListener
import com.sollano.m3u8download.utils.MDownloadUtils

import java.io.IOException

class ClipDownloadHelper(
    private val downloadHelper: DownloadHelper?,
    private val name:String,
    private val listener:IPrepareListener?
) : DownloadHelper.Callback {

    companion object{
        const val TAG:String="M3u8DownloadHelper"
    }
    /**
     * Written by onPreparedOk and read by onClick2, so onClick2 reports an error if it runs before
     * preparation has finished.
     */
    private var trackSelectionTotal: TrackSelectionTotal?=null
    private var mappedTrackInfo:MappingTrackSelector.MappedTrackInfo? = null
    private var prepareErrorSent = false
    /**
     * With a null helper no preparation starts, and the listener never hears back.
     */
    init {
        downloadHelper?.prepare(this)
    }

    /**
     * A renderer counts only when it has at least one track group and its type is video, audio or
     * text.
     */
    private fun showTabForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (trackGroups.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }
    private fun isSupportedTrackType(trackType: Int): Boolean {
        when (trackType) {
            C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT -> return true
            else -> return false
        }
    }

    /**
     * Stops at the first qualifying renderer; for example, metadata plus audio with one group
     * returns true because of the audio renderer, and zero renderers returns false.
     */
    fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike the private onPrepareError, this library callback does not set prepareErrorSent.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Log.e(TAG, "Failed to start download", e)
        listener?.onPrepareError()
        downloadHelper?.release();
    }

    override fun onPrepared(helper: DownloadHelper) {
        // With no periods there is nothing to select, so the whole stream is requested as it is;
        // the listener gets no success callback on this path.
        if(helper.periodCount==0){
            Log.d(TAG, "No periods found. Downloading entire stream1.")
            val androidDownloadRequest= buildDownloadRequest()
            if(androidDownloadRequest==null){
                onPrepareError()
                return
            }
            startDownload(androidDownloadRequest)
            downloadHelper?.release();
            return
        }
        // Only period 0 is inspected here, and the same track info is reused for every period in
        // onClick2.
        mappedTrackInfo = downloadHelper?.getMappedTrackInfo(0)
        if(mappedTrackInfo==null){
            Log.d(TAG, "No periods found. Downloading entire stream2.")
            prepareFailed()
            downloadHelper?.release();
            return
        }
        if (!MDownloadUtils.willHaveContent(mappedTrackInfo!!)) {
            Log.d(TAG, "No dialog content. Downloading entire stream3.")
            prepareFailed();
            downloadHelper?.release();
            return
        }

        // onPrepareSuccess is called after onPreparedOk only when it reported no error.
        prepareErrorSent = false
        onPreparedOk(helper)

        // For example, if onClick2 finds that no stream keys were selected, onPrepareError has set
        // the flag, so the listener gets onPrepareError alone; if onPreparedFailed started a
        // download, success is reported.
        if (!prepareErrorSent) {
            listener?.onPrepareSuccess()
        }
    }

    /**
     * Repeats the checks from onPrepared, but uses this class's own willHaveContent and falls back
     * to onPreparedFailed instead of prepareFailed.
     */
    fun onPreparedOk(helper: DownloadHelper){
        if(helper.periodCount==0){
            Log.d(TAG, "No periods found. Downloading entire stream.")
            onPreparedFailed()
            return
        }

        if(downloadHelper == null){
            onPrepareError()
            return
        }
        mappedTrackInfo = downloadHelper!!.getMappedTrackInfo( /* periodIndex= */0)
        if (mappedTrackInfo == null) {
            onPrepareError()
            return
        } else if (!willHaveContent(mappedTrackInfo!!)) {
            Log.d(TAG, "No dialog content. Downloading entire stream.")
            onPreparedFailed()
            return
        }
        // Built from period 0's track info with the library's default track selector parameters.
        trackSelectionTotal = TrackSelectionTotal.createForMappedTrackInfoAndParameters(
                /* titleId= */0,
                mappedTrackInfo!!,
                DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                false,
                true
        )
        onClick2();

    }

    /**
     * Returns true when it has reported an error; unlike prepareFailed, it refuses a request that
     * has no stream keys.
     */
    private fun onPreparedFailed():Boolean{
        val androidDownloadRequest= buildDownloadRequest()
        if(androidDownloadRequest==null){
            onPrepareError()
            return true
        }
        if (androidDownloadRequest.streamKeys.isEmpty()) {
            onPrepareError()
            return true
        }
        startDownload(androidDownloadRequest)
        downloadHelper?.release();
        return false
    }
    fun release(){
        downloadHelper?.release();
    }
    /**
     * get 定制下载的分辨率
     */
    fun onClick2() {
        if(downloadHelper==null||mappedTrackInfo==null||trackSelectionTotal==null){
            onPrepareError()
            return
        }
        val periodCount = downloadHelper!!.periodCount
        // Each period's selections are cleared first, so only the overrides of enabled renderers
        // remain, taken from trackSelectionTotal.
        for (i in 0 until periodCount) {
            downloadHelper!!.clearTrackSelections(i)
            val mappedTrackInfoNotNull = mappedTrackInfo!!
            for (rendererIndex in 0 until mappedTrackInfoNotNull.rendererCount) {
                if (!trackSelectionTotal!!.getIsDisabled(rendererIndex)) {
                    downloadHelper!!.addTrackSelectionForSingleRenderer(
                            i,
                        rendererIndex,
                            DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                            trackSelectionTotal!!.getOverrides(rendererIndex)
                    )
                }
            }
        }

        val androidDownloadRequest = buildDownloadRequest()
        if (androidDownloadRequest == null) {
            onPrepareError()
            return
        }
        if (androidDownloadRequest.streamKeys.isEmpty()) {
            // All tracks were deselected in the dialog. Don't start the download.
            // 所有的跟踪都取消了,不开始下载
            onPrepareError()
            return
        }
        startDownload(androidDownloadRequest)
    }

    /**
     * Uses the default parameters' own override for each renderer, or none when null; its failure
     * paths only release the helper and never notify the listener.
     */
    fun onClick() {
        if(downloadHelper==null||mappedTrackInfo==null){
            onPrepareError()
            return
        }
        val periodCount = downloadHelper.periodCount
        val mappedTrackInfoNotNull = mappedTrackInfo!!
        for (i in 0 until periodCount) {
            downloadHelper.clearTrackSelections(i)
            for (rendererIndex in 0 until mappedTrackInfoNotNull.rendererCount) {
                val override = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS
                    .getSelectionOverride(rendererIndex, mappedTrackInfoNotNull.getTrackGroups(rendererIndex))
                downloadHelper.addTrackSelectionForSingleRenderer(
                    i, rendererIndex, DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                    if (override == null) emptyList() else listOf(override)
                )
            }
        }
        // generate download request
        val androidDownloadRequest = buildDownloadRequest()
        if (androidDownloadRequest == null) {
            downloadHelper.release();
            return
        }
        if (androidDownloadRequest.streamKeys.isEmpty()) {
            // All tracks were deselected in the dialog. Don't start the download.
            // 所有的跟踪都取消了,不开始下载
            downloadHelper.release();
            return
        }
        startDownload(androidDownloadRequest)
        downloadHelper.release();
    }

    /**
     * Setting the flag first lets onPrepared suppress onPrepareSuccess after onPreparedOk returns.
     */
    private fun onPrepareError(){
        prepareErrorSent = true
        listener?.onPrepareError()
        downloadHelper?.release();
    }

    /**
     * Starts whatever request the helper yields, even one with no stream keys, and never notifies
     * the listener.
     */
    private fun prepareFailed(){
        val androidDownloadRequest= buildDownloadRequest()
        androidDownloadRequest?.let { startDownload(it) }
        downloadHelper?.release();
    }

    private fun buildDownloadRequest(): DownloadRequest? {
        // The name is stored as UTF-8 bytes in the request's custom data.
        return downloadHelper?.getDownloadRequest(Util.getUtf8Bytes(name))
    }
    private fun startDownload(downloadRequest: DownloadRequest) {
        // A stop reason of 0 leaves the download unstopped, and resumeDownloads clears any global
        // pause so the download can start.
        ClipApp.getDownloadManager().addDownload(downloadRequest, 0)
        ClipApp.getDownloadManager().resumeDownloads()
    }
}
