/*
 * Prepares a media item through the ExoPlayer DownloadHelper it is given, picks tracks from the
 * first period's mapped track info, and queues the resulting DownloadRequest with one of two
 * download services chosen by isSDCard. The constructor calls prepare, so the library later calls
 * back into onPrepared or onPrepareError. onPrepared downloads the whole stream when there are no
 * periods or no usable renderers. Otherwise it runs onPreparedOk, which builds a
 * TrackSelectionTotal and applies its per-renderer choices in onClick2. mappedTrackInfo and
 * trackSelectionTotal are filled during preparation and read by the onClick methods, so those
 * methods only do work after onPrepared has run.
 */
package com.sollano.m3u8download

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.sollano.m3u8download.manager.IPrepareListener
import com.sollano.m3u8download.phone.MDownloadService
import com.sollano.m3u8download.sd.MDownloadServiceSD
import com.sollano.m3u8download.utils.MDownloadUtils
import java.io.IOException

/**
 * With a null downloadHelper nothing is prepared and no callback arrives, and each method that
 * builds a request gets null.
 */
class M3u8DownloadHelper(var downloadHeight: Int, val context: Context, val downloadHelper: DownloadHelper?, val name: String, val listener: IPrepareListener?,val isSDCard: Boolean) : DownloadHelper.Callback {

    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null
    private var trackSelectionTotal: TrackSelectionTotal? = null
    /**
     * Only the private onPrepareError sets this to true, and onPrepared resets it before calling
     * onPreparedOk.
     */
    private var prepareErrorSent = false

    init {
        // Preparation starts in the constructor, and the results come back through onPrepared or
        // onPrepareError.
        downloadHelper?.prepare(this)
    }

    private fun buildDownloadRequest(): DownloadRequest? {
        // The request reflects whatever track selections the helper holds at the moment of the
        // call, and carries the UTF-8 bytes of name as its data.
        return downloadHelper?.getDownloadRequest(Util.getUtf8Bytes(name))
    }

    /**
     * Returns true after reporting an error, which happens when there is no request or the request
     * has no stream keys; returns false after queuing the download and releasing the helper.
     */
    private fun onPreparedFailed(): Boolean {
        val downloadRequest = buildDownloadRequest()
        if (downloadRequest == null) {
            onPrepareError()
            return true
        }
        if (downloadRequest.streamKeys.isEmpty()) {
            onPrepareError()
            return true
        }
        startDownload(downloadRequest)
        downloadHelper?.release()
        return false
    }

    /**
     * This is a fallback path: it queues any request the helper yields without checking stream
     * keys, and it reports nothing to the listener.
     */
    private fun prepareFailed() {
        val downloadRequest = buildDownloadRequest()
        if (downloadRequest != null) {
            startDownload(downloadRequest)
        }
        downloadHelper?.release()
    }


    /**
     * A renderer counts only if it has at least one track group and its type is video, audio or
     * text; a renderer with zero groups returns false before its type is read.
     */
    private fun showTabForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (trackGroupArray.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }

    private fun isSupportedTrackType(type: Int): Boolean {
        return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT
    }

    private fun startDownload(downloadRequest: DownloadRequest) {
        // Both branches pass true as the foreground flag, so the only difference between them is
        // the target service class.
        if (isSDCard) {
            DownloadService.sendAddDownload(context, MDownloadServiceSD::class.java, downloadRequest, true)
        } else {
            DownloadService.sendAddDownload(context, MDownloadService::class.java, downloadRequest, true)
        }
    }

    /**
     * Stops at the first renderer that passes showTabForRenderer, and returns false when there are
     * zero renderers.
     */
    fun willHaveContent(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
        var willHaveContent = false
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (showTabForRenderer(mappedTrackInfo, i)) {
                willHaveContent = true
                break
            }
        }
        return willHaveContent
    }

    /**
     * For each period and renderer this selects the default parameters' override, or no override,
     * and then queues the request. After the null check, an empty or missing request only releases
     * the helper and does not notify the listener.
     */
    fun onClick() {
        if (downloadHelper == null || mappedTrackInfo == null) {
            listener?.onPrepareError()
            downloadHelper?.release()
            return
        }
        for (periodIndex in 0 until downloadHelper.periodCount) {
            // Selections are cleared per period before adding, so selections from earlier calls do
            // not accumulate.
            downloadHelper.clearTrackSelections(periodIndex)
            // Period 0's track info is reused for every period.
            for (rendererIndex in 0 until mappedTrackInfo!!.rendererCount) {
                val trackGroups = mappedTrackInfo!!.getTrackGroups(rendererIndex)

                val override = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS.getSelectionOverride(rendererIndex, trackGroups)
                val overrides = if (override == null) {
                    emptyList<DefaultTrackSelector.SelectionOverride>()
                } else {
                    listOf(override)
                }
                downloadHelper.addTrackSelectionForSingleRenderer(
                    periodIndex,
                    rendererIndex,
                    DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                    overrides
                )
            }
        }
        val downloadRequest = buildDownloadRequest()
        if (downloadRequest == null) {
            downloadHelper.release()
            return
        }
        if (downloadRequest.streamKeys.isEmpty()) {
            downloadHelper.release()
            return
        }
        startDownload(downloadRequest)
        downloadHelper.release()
    }


    fun onClick2() {
        // Every renderer that trackSelectionTotal marks as disabled is skipped, and each other
        // renderer gets that object's overrides. A missing or key-less request is reported through
        // onPrepareError.
        if (downloadHelper == null || mappedTrackInfo == null || trackSelectionTotal == null) {
            onPrepareError()
            return
        }
        for (periodIndex in 0 until downloadHelper.periodCount) {
            downloadHelper.clearTrackSelections(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo!!.rendererCount) {
                if (trackSelectionTotal!!.getIsDisabled(rendererIndex)) {
                    continue
                }
                downloadHelper.addTrackSelectionForSingleRenderer(
                    periodIndex,
                    rendererIndex,
                    DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                    trackSelectionTotal!!.getOverrides(rendererIndex)
                )
            }
        }
        val downloadRequest = buildDownloadRequest()
        if (downloadRequest == null) {
            onPrepareError()
            return
        }
        if (downloadRequest.streamKeys.isEmpty()) {
            onPrepareError()
            return
        }
        startDownload(downloadRequest)
    }


    /**
     * Library callback for a failed preparation: it logs the error, notifies the listener and
     * releases the helper, but does not set prepareErrorSent.
     */
    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        Log.e(TAG, "Failed to start download", e)
        listener?.onPrepareError()
        downloadHelper?.release()
    }

    override fun onPrepared(helper: DownloadHelper) {
        // With no periods, the request built from the helper's current selections is queued
        // without a stream-key check.
        if (helper.periodCount == 0) {
            Log.d(TAG, "No periods found. Downloading entire stream1.")
            val downloadRequest =  buildDownloadRequest()
            if (downloadRequest == null) {
                onPrepareError()
                return
            }
            startDownload(downloadRequest)
            downloadHelper?.release()
            return
        }
        // Only period 0 is inspected, and the result is stored for onPreparedOk and the onClick
        // methods.
        mappedTrackInfo = downloadHelper?.getMappedTrackInfo(0)
        if (mappedTrackInfo == null) {
            Log.d(TAG, "No periods found. Downloading entire stream2.")
            prepareFailed()
            return
        }
        if (!MDownloadUtils.willHaveContent(mappedTrackInfo!!)) {
            Log.d(TAG, "No dialog content. Downloading entire stream3.")
            prepareFailed()
            return
        }
        // onPrepareSuccess is sent after onPreparedOk returns, which has already started the
        // download or reported an error; it is sent only when no error was reported.
        prepareErrorSent = false
        onPreparedOk(helper)
        if (!prepareErrorSent) {
            listener?.onPrepareSuccess()
        }
    }


    /**
     * Repeats the period and track-info checks of onPrepared. Each branch that does not succeed
     * either queues a whole-stream request through onPreparedFailed or reports an error.
     */
    fun onPreparedOk(helper: DownloadHelper) {
        if (helper.periodCount == 0) {
            Log.d(TAG, "No periods found. Downloading entire stream.")
            // Both outcomes return, so the result only tells whether an error was reported.
            if (this.onPreparedFailed()) {
                return
            }
            return
        }
        if (downloadHelper == null) {
            onPrepareError()
            return
        }
        mappedTrackInfo = downloadHelper.getMappedTrackInfo(0)
        if (mappedTrackInfo == null) {
            onPrepareError()
            return
        }
        if (!willHaveContent(mappedTrackInfo!!)) {
            Log.d(TAG, "No dialog content. Downloading entire stream.")
            if (this.onPreparedFailed()) {
                return
            }
            return
        }
        // Built from period 0's track info, downloadHeight and the default parameters, and then
        // read per renderer in onClick2.
        trackSelectionTotal =
            TrackSelectionTotal.createForMappedTrackInfoAndParameters(
                downloadHeight,
                mappedTrackInfo,
                DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS,
                false,
                true
            )
        this.onClick2()
    }


    fun release(){
        downloadHelper?.release()
    }

    /**
     * Setting the flag first lets onPrepared suppress its success report after any error raised
     * through this path.
     */
    private fun onPrepareError() {
        prepareErrorSent = true
        listener?.onPrepareError()
        downloadHelper?.release()
    }


    companion object{
        const val TAG = "M3u8DownloadHelper"

    }

}
