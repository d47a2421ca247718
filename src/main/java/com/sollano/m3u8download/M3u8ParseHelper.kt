/*
 * A singleton that prepares a DownloadHelper only to read its track layout: it passes period 0's
 * mapped track info to the listener and starts no download. parseData releases any helper left
 * from an earlier call before preparing the new one, so the object holds one helper and listener
 * at a time. The prepare callbacks then report success or error to the current listener and
 * release the current helper.
 */
package com.sollano.m3u8download

import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.sollano.m3u8download.manager.IParseListener
import com.sollano.m3u8download.utils.MDownloadUtils
import java.io.IOException

class M3u8ParseHelper: DownloadHelper.Callback{

    private var mDownloadHelper: DownloadHelper? = null
    private var mListener: IParseListener? =null
    private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null

    private constructor()

    companion object {
        // Created on first access under synchronization, and every caller shares its helper and
        // listener fields.
        val instance: M3u8ParseHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            M3u8ParseHelper()
        }
    }

    fun parseData(downloadHelper: DownloadHelper?,listener: IParseListener?){
        // The previous helper is released and its fields cleared before the new helper and
        // listener are stored.
        if(mDownloadHelper != null){
            mDownloadHelper?.release()
            mDownloadHelper = null
            mListener = null
        }
        mDownloadHelper=downloadHelper
        mListener=listener
        downloadHelper?.prepare(this)
    }

    private fun prepareFailed() {
        mListener?.onPrepareError()
        mDownloadHelper?.release()
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        mListener?.onPrepareError()
        mDownloadHelper?.release()
    }

    override fun onPrepared(helper: DownloadHelper) {
        // An exception thrown here, including one from the listener's success call, is printed and
        // then reported as an error.
        try {
            mappedTrackInfo=mDownloadHelper?.getMappedTrackInfo(0)
            if (mappedTrackInfo == null) {
                prepareFailed()
                return
            }
            if (!MDownloadUtils.willHaveContent(mappedTrackInfo!!)) {
                prepareFailed()
                return
            }
            // The track info is handed to the listener before the helper is released.
            mListener?.onPrepareSuccess(mappedTrackInfo!!)
            mDownloadHelper?.release()
        }catch (e: Exception){
            e.printStackTrace()
            prepareFailed()
        }
    }



}
