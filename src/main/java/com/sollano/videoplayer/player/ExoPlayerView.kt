/*
 * Plays video through an ExoPlayer instance hosted in this view, and can run an ad overlay
 * (vadView) alongside playback. Each play call first creates the player lazily in
 * initializePlayer. It then turns a URL into a MediaSource chosen by content type and prepares it
 * paused, so start() must follow for playback to begin. PlayerEventListener sends player events
 * back into onPrepared, onComplete, onError and initVideoTrackList. initVideoTrackList builds a
 * height-sorted, thinned track list that setClarity indexes into. The start window and position
 * are kept across stop and release, so a later play seeks to the stored position when it is above
 * zero.
 */
package com.sollano.videoplayer.player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.microsoft.vad.bean.IAccessTokenGetter
import com.microsoft.vad.bean.IAccessTokenGetterCallback
import com.microsoft.vad.bean.IVadMediaPlayer
import com.microsoft.vad.bean.OnAdsTouchedListener
import com.microsoft.vad.bean.OnVADPrepareFailListener
import com.microsoft.vad.bean.OnVADPreparedListener
import com.sollano.analyse.api.VadApi
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.sd.DownloadAppSD
import com.sollano.retrofit.RetrofitUtils
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.bean.Caption
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnPreparedListener
import com.umeng.commonsdk.UMConfigure

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.view_exoplayer.view.*

import java.io.IOException

/**
 * The layout inflated in init supplies exoPlayerView and vadView through synthetic view accessors,
 * so both are reachable only after init has run.
 */
class ExoPlayerView constructor(context: Context) : BasePlayerView(context, null) {

    /**
     * Stays null until initializePlayer runs, and buildMediaSource returns null while it is unset.
     * The play paths therefore call initializePlayer before building any source.
     */
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    private var extVideoListener: ExoVideoListener? = null
    /**
     * Set by onPrepared on the first STATE_READY. Cleared by play, playM3u8, the list play, stop,
     * onComplete and releasePlayer, so the prepared callback fires once per prepare.
     */
    private var isPrepared = false
    private var isHlsType = false
    private var onPrepared: OnPreparedListener? = null
    private var onError: OnErrorListener? = null
    private var onBuffering: OnBufferingListener? = null
    private var onCompleted: OnCompletedListener? = null
    private var onClarityChangedListener: OnClarityChangedListener? = null
    private var onPlayStatusListener: OnPlayStatusListener? = null
    private var onExoLayoutChangedListener: OnExoLayoutChangedListener? = null

    /**
     * True only after setVadAdVideoId received both a video id and a URL. It gates the ad prepare
     * in onPrepared, stream URL updates in play, touch forwarding and the play-data report in
     * stop.
     */
    private var isVadIdPrepared = false
    private var startAutoPlay = false
    /**
     * Window index that seekTo and the play paths use. updateStartPosition sets it to the player's
     * current window, and clearTrackData sets it back to 0.
     */
    private var startWindow = 0
    /**
     * Position in milliseconds to resume from. clearTrackData does not reset it, so it carries
     * over to the next play call.
     */
    private var startPosition: Long = 0
    private var playerEventListener: PlayerEventListener? = null
    private var videoWidth = 0
    private var videoHeight = 0
    private var simpleExoPlayer: SimpleExoPlayer? = null
    private var eventLogger: EventLogger? = null

    /**
     * Time of the latest rendered frame in milliseconds. The frame metadata listener writes it,
     * and the ad view reads it through IVadMediaPlayer.getPts.
     */
    private var videoPts = 0L

    /**
     * Recreated by each initializePlayer and nulled by releasePlayer, so track code returns early
     * or does nothing while no player exists.
     */
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * The video renderer's disabled flag, its override, its index and its track groups.
     * initVideoTrackList captures them from the selector, and changeVideoTrackSelection writes
     * them back.
     */
    private var isDisabled = false
    private var selectionOverride: SelectionOverride? = null
    private var rendererIndex = 0
    private var trackGroups: TrackGroupArray? = null
    /**
     * Video tracks sorted by ascending height, keeping one track per height band. setClarity
     * positions index into this list.
     */
    private var videoTrackInfoList: ArrayList<VideoTrackInfo>? = null

    /**
     * Ad clicks since the last setVadAdVideoId or stopVad, returned by getVadClickTimes.
     */
    private var vadAdClickTimes = 0
    /**
     * Becomes 1 when the ad view reports prepared. Becomes 0 after a reported failure that is not
     * filtered out.
     */
    private var isVadLoadStatus = 0

    private var channel: String? = null

    init{
        LayoutInflater.from(context).inflate(R.layout.view_exoplayer, this, true)
    }

    /**
     * Returns the DownloadAppSD factory when isSdVideo is true and the DownloadApp factory
     * otherwise. playM3u8 uses it in place of the HTTP factory built in initializePlayer.
     */
    private fun buildDataSourceFactory(isSdVideo: Boolean): DataSource.Factory {
        return if(isSdVideo) {
            DownloadAppSD.buildDataSourceFactory()
        } else {
            DownloadApp.buildDataSourceFactory()
        }
    }

    /**
     * Unlike buildMediaSource, this does not detect RTMP or set isHlsType. A content type outside
     * the four handled ones throws IllegalStateException instead of falling back to a progressive
     * source.
     */
    private fun buildDownloadM3u8MediaSource(uri: Uri, isSdVideo: Boolean): MediaSource? {
        val dataSourceFactory: DataSource.Factory = buildDataSourceFactory(isSdVideo)
        return when (val type: Int = Util.inferContentType(uri, null)) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> buildMediaHLS(uri, dataSourceFactory)

            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    private fun buildMediaHLS(uri: Uri, dataSourceFactory: DataSource.Factory): MediaSource? {
        try{
            // Looks up the URI string as a download id. With a record, the source is built from
            // the stored download request, which carries its stream keys. Without one, a plain HLS
            // source is built from the same factory.
            val downloadManager = DownloadApp.getDownloadManager()
            val downloadIndex: DownloadIndex = downloadManager.downloadIndex
            val download = downloadIndex.getDownload(uri.toString()) ?: run {
                return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
            return DownloadHelper.createMediaSource(download.request, dataSourceFactory)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    private fun buildMediaSource(uri: Uri): MediaSource? {
        // this is the MediaSource representing the media to be
        //   played.
        var type: Int = Util.inferContentType(uri, null)
        val url = uri.toString()
        // RTMP URLs are matched case-insensitively before the content-type switch and take the
        // private type 5, which the switch sends to an RTMP data source.
        if (url.startsWith("rtmp://", true)) {
            // RTMP, outside the C.TYPE_* content types
            type = 5
        }
        // Returns null until initializePlayer has created the factory. play and playM3u8 then skip
        // prepare, because they only act on a non-null source.
        val dataSourceFactory = this.dataSourceFactory ?: return null
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> {
                // Marks the stream as HLS. stop, onComplete and releasePlayer clear the flag
                // again.
                isHlsType = true
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            // RTMP streams use their own RtmpDataSourceFactory instead of the shared HTTP-based
            // factory, wrapped in a progressive source.
            5 -> {
                val rtmpDataSourceFactory = RtmpDataSourceFactory()
                ProgressiveMediaSource.Factory(rtmpDataSourceFactory).createMediaSource(uri)
            }
            else -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        }
    }

    private fun changeVideoTrackSelection(pos: Int) {
        // Returns without change when the list is missing or empty, or when pos is past its end.
        if(videoTrackInfoList.isNullOrEmpty() || pos >= videoTrackInfoList?.size ?: 0) {
            return
        }

        val info = videoTrackInfoList?.get(pos)
        // Builds the override from the chosen entry's group and track index. For example, position
        // 2 in a thinned list of heights 360, 480 and 720 takes the 720 entry's group and track.
        selectionOverride =
            SelectionOverride(info?.groupIndex ?: 0, info!!.trackIndex)
        val parametersBuilder: DefaultTrackSelector.ParametersBuilder? =
            trackSelector?.buildUponParameters()
        // Re-applies the disabled flag read in initVideoTrackList, so the rebuilt parameters keep
        // the renderer's current on or off state.
        parametersBuilder?.setRendererDisabled(rendererIndex, isDisabled)
        if (selectionOverride != null) {
            if (trackGroups != null && parametersBuilder != null) {
                parametersBuilder.setSelectionOverride(
                    rendererIndex,
                    trackGroups!!, selectionOverride!!
                )
            }
        } else if (parametersBuilder != null) {
            parametersBuilder.clearSelectionOverrides(rendererIndex)
        }
        if (parametersBuilder != null) {
            // Applying the builder makes the selector reselect tracks, so the renderer at
            // rendererIndex plays the single track named by the override.
            trackSelector?.setParameters(parametersBuilder)
        }

    }

    /**
     * Resets the video renderer state, empties and drops the track list, and returns the start
     * window to 0. startPosition is deliberately left as it is.
     */
    private fun clearTrackData() {
        isDisabled = false
        rendererIndex = 0
        selectionOverride = null
        trackGroups = null
        videoTrackInfoList?.clear()
        videoTrackInfoList = null
        startAutoPlay = false
        startWindow = 0
    }

    /**
     * Runs on the height-sorted list. It keeps the first track in each band (2160 and up, 1440,
     * 1080, 720, 480, 360, and below 360) and removes later ones through the iterator. Because the
     * list ascends, the lowest height of each band survives. For example, heights 360, 540, 576,
     * 720, 1080 and 1088 leave 360, 540, 720 and 1080.
     */
    private fun excVideoQuality() {
        var hashVideoQuality1440 = false
        var hashVideoQuality1080 = false
        var hashVideoQuality720 = false
        var hashVideoQuality480 = false
        var hashVideoQuality360 = false
        var hashVideoQuality240 = false
        var hashVideoQuality2160 = false
        val mutableIterator = videoTrackInfoList?.iterator()
        while (mutableIterator?.hasNext() == true) {
            val next = mutableIterator.next()
            val videoHeight = next.videoHeight
            // Tracks whose height is 0 are passed over by takeIf and stay in the list, so several
            // of them can remain.
            videoHeight.takeIf { it != 0 }?.run {
                if (videoHeight >= 2160) {
                    if (hashVideoQuality2160) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality2160 = true
                    }
                    return@run
                }
                if (videoHeight >= 1440) {
                    if (hashVideoQuality1440) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality1440 = true
                    }
                    return@run
                }
                if (videoHeight >= 1080) {
                    if (hashVideoQuality1080) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality1080 = true
                    }
                    return@run
                }
                if (videoHeight >= 720) {
                    if (hashVideoQuality720) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality720 = true
                    }
                    return@run
                }
                if (videoHeight >= 480) {
                    if (hashVideoQuality480) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality480 = true
                    }
                    return@run
                }
                if (videoHeight >= 360) {
                    if (hashVideoQuality360) {
                        mutableIterator.remove()
                    } else {
                        hashVideoQuality360 = true
                    }
                    return@run
                }
                // Any nonzero height below 360 lands in this last band, where only the first such
                // track is kept.
                if (hashVideoQuality240) {
                    mutableIterator.remove()
                } else {
                    hashVideoQuality240 = true
                }
                return@run
            }
        }
    }

    /**
     * 获取VAD token
     */
    private fun getVadToken(success: ((token: String) -> Unit)) {
        // Fetches on the IO scheduler and delivers on the main thread. success runs only when the
        // response data is non-empty. A failure is only printed, so the caller's callback is then
        // never invoked.
        RetrofitUtils.getInstance()
            .getApi(VadApi::class.java)
            .fetchToken("http://vad-token.example/app/azure/getAccessToken")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vadTokenModel ->
                if (!TextUtils.isEmpty(vadTokenModel?.data)) {
                    val getData = vadTokenModel?.data
                    success.invoke(getData!!)
                }
            }) { t -> t?.printStackTrace() }
    }

    /**
     * Returns the format's height, or 0 for a null format or an unset height of -1. For example,
     * 720 gives 720 and -1 gives 0.
     */
    private fun getVideoHeight(format: Format?): Int {
        return if (format == null || format.height != -1) {
            format?.height ?: 0
        } else {
            0
        }
    }

    /**
     * Connects the ad view to this player: listeners for prepared, failed and touched ads, a token
     * getter, a frame-time source and layout forwarding. It must run after simpleExoPlayer exists,
     * as initializePlayer ensures, or the frame metadata listener is not attached. Any exception
     * stops the ad view through stopVad.
     */
    private fun initVad() {
        try {
            // Fixed-height resize keeps the player view's height and sizes the width from the
            // video's aspect ratio.
            exoPlayerView.resizeMode = RESIZE_MODE_FIXED_HEIGHT
            // The ad view's player id is the analytics SDK's device id for this context.
            vadView.setPlayerId(UMConfigure.getUMIDString(context))
            vadView.setOnVADPreparedListener(object: OnVADPreparedListener {
                override fun onPrepared() {
                    LogCat.d("微软 OnVADPreparedListener...广告准备完成")
                    // Starts the ad view as soon as it reports prepared, and records the prepared
                    // state for getVadLoadStatus.
                    vadView.start()
                    AnalyseUtils.analysisObject("vad_ad_prepared_success", "times", 1)
                    isVadLoadStatus = 1
                }
            })
            vadView.setOnVADPrepareFailListener(object : OnVADPrepareFailListener {
                override fun onPrepareFail(message: String?) {
                    // Null messages, and messages containing "404" or "this video is not
                    // processed", are ignored. In that case the ad view is not stopped and the
                    // load status stays as it was. Other failures stop the ad view and set the
                    // status to 0.
                    if (message != null && !message.contains("404", false) && !message.contains("this video is not processed", false)) {
                        LogCat.d("微软 OnVADPrepareFailListener...广告请求失败..." + message)
                        vadView.stop()
                        AnalyseUtils.analysisObject("vad_ad_prepared_fail", "times", 1)
                        isVadLoadStatus = 0
                    }
                }
            })
            vadView.setOnAdsTouchedListener(object : OnAdsTouchedListener {
                override fun onTouched(url: String?) {
                    LogCat.d("微软 OnAdsTouchedListener...点击广告 -> $url")
                    // Opens the URL only when it is non-empty, but counts and reports the click
                    // either way.
                    if (!TextUtils.isEmpty(url)) {
                        AppUtils.toWeb(url)
                    }

                    vadAdClickTimes++
                    LogCat.e("vad ...vad_ad_click  time+1")

                    AnalyseUtils.analysisObject("vad_ad_click", "times", 1)
                }
            })
            // The layout listener is created once and reused. Through it, exoPlayerView passes its
            // size to the ad view.
            if (onExoLayoutChangedListener == null) {
                onExoLayoutChangedListener = OnExoLayoutChangedListener()
            }
            exoPlayerView.addOnLayoutChangeListener(onExoLayoutChangedListener)
            vadView.setAccessTokenGetter(object : IAccessTokenGetter {
                override fun getToken(callback: IAccessTokenGetterCallback?) {
                    // The ad view's callback receives a token only when the fetch succeeds with
                    // non-empty data.
                    this@ExoPlayerView.getVadToken(success = {
                        LogCat.d("vad  setAccessTokenGetter -> $it")
                        callback?.invoke(it)
                    })
                }
            })

            // Supplies the ad view with the current frame time, taken from videoPts.
            vadView.setMediaPlayer(object: IVadMediaPlayer {
                override fun getPts(): Long {
                    return videoPts
                }
            })

            // Converts the frame's presentation time from microseconds to milliseconds, for
            // example 2,500,000 becomes 2500, for getPts.
            simpleExoPlayer?.setVideoFrameMetadataListener { presentationTimeUs, _, _, _ ->
                videoPts = presentationTimeUs / 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopVad()
        }
    }

    /**
     * Finds the first renderer of video type and snapshots its track groups, plus its disabled
     * flag and override from the current parameters. It lists every track of every group with its
     * height and quality, sorts by height and thins with excVideoQuality. Returns early while
     * there is no selector or mapped track info.
     */
    private fun initVideoTrackList() {
        trackSelector ?: return
        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? =
            trackSelector?.currentMappedTrackInfo
        mappedTrackInfo ?: return
        val rendererCount: Int = mappedTrackInfo.rendererCount
        for (i in 0 until rendererCount) {
            val trackType = simpleExoPlayer?.getRendererType(i)
            if (trackType == C.TRACK_TYPE_VIDEO) {
                rendererIndex = i
                trackGroups = mappedTrackInfo.getTrackGroups(i)
                val trackSelectorParameters = trackSelector?.parameters
                isDisabled =
                    trackSelectorParameters?.getRendererDisabled(rendererIndex) ?: false
                if (trackGroups != null) {
                    selectionOverride =
                        trackSelectorParameters?.getSelectionOverride(
                            rendererIndex,
                            trackGroups!!
                        )
                }
                val groups = trackGroups?.length ?: 0
                // The list is created once, so the tracks of every group go into sorting and
                // deduplication.
                videoTrackInfoList?.clear()
                // The previous list is emptied before being replaced. A reference obtained earlier
                // from getVideoTrackInfoList therefore ends up empty rather than holding old
                // entries.
                videoTrackInfoList = ArrayList(groups)
                for (groupsIndex in 0 until groups) {
                    val group = trackGroups?.get(groupsIndex)
                    val trackCount = group?.length ?: 0
                    for (index in 0 until trackCount) {
                        val videoTrackInfo =
                            VideoTrackInfo()
                        videoTrackInfo.quality =
                            MathUtils.getVideoQuality(
                                getVideoHeight(group?.getFormat(index))
                            )
                        val height = getVideoHeight(group?.getFormat(index))
                        videoTrackInfo.videoHeight =
                            height
                        // trackIndex and groupIndex are what changeVideoTrackSelection later
                        // passes into the SelectionOverride.
                        videoTrackInfo.trackIndex = index
                        videoTrackInfo.groupIndex = groupsIndex
                        videoTrackInfoList?.add(videoTrackInfo)
                    }
                }

                // 排序
                videoTrackInfoList?.sortBy { it.videoHeight }

                excVideoQuality()

                // Only the first video renderer is read, so any later ones are ignored.
                break
            }
        }
    }

    /**
     * Does nothing when a player already exists, so repeated play calls reuse the same player,
     * selector and data source factory.
     */
    private fun initializePlayer() {
        if (simpleExoPlayer == null) {
            val trackSelectorFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
            trackSelector = DefaultTrackSelector(trackSelectorFactory)
            val loadControl = DefaultLoadControl.Builder().createDefaultLoadControl()
            val renderersFactory = DefaultRenderersFactory(context)
            // The HTTP factory uses a user agent built from "movies" and the default connect and
            // read timeouts. The final true allows cross-protocol redirects, such as http to
            // https.
            dataSourceFactory = DefaultDataSourceFactory(
                context,
                null,
                DefaultHttpDataSourceFactory(
                    Util.getUserAgent(context, "movies"), null,
                    DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                    DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true
                )
            )
            simpleExoPlayer =
                SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector!!)
                    .setLoadControl(loadControl).build()
            // releasePlayer nulls playerEventListener, so it is rebuilt here. eventLogger and
            // extVideoListener are created once and reused across players.
            if (playerEventListener == null) {
                playerEventListener = PlayerEventListener()
            }
            simpleExoPlayer?.addListener(playerEventListener!!)

            if (eventLogger == null) {
                eventLogger = EventLogger(trackSelector)
            }
            simpleExoPlayer?.addAnalyticsListener(eventLogger!!)
            if(extVideoListener == null) {
                extVideoListener = ExoVideoListener()
            }
            simpleExoPlayer?.addVideoListener(extVideoListener!!)

            // Attaches the player to the view. The built-in controller is hidden, and playback
            // waits for start().
            exoPlayerView.player = simpleExoPlayer
            exoPlayerView.useController = false
            simpleExoPlayer?.playWhenReady = false
            // Starts from default parameters. updateTrackSelectorParameters later replaces them
            // with the selector's own parameters.
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
            if (isUseVad()) {
                initVad()
            }
        }
    }

    private fun isUseVad(): Boolean {
        // Read on each call, so every ad path follows BaseApplication.isVadShow at the moment it
        // runs.
        return BaseApplication.isVadShow()
    }

    /**
     * Reached on STATE_ENDED. Saves the selector parameters and playback position before notifying
     * the listener. When ads are enabled, it then reports completion and stops the ad view.
     */
    private fun onComplete() {
        isPrepared = false
        isHlsType = false
        setKeepScreenOn(false)
        updateTrackSelectorParameters()
        updateStartPosition()
        onCompleted?.onCompleted()
        if (isUseVad()) {
            AnalyseUtils.analysisObject("vad_video_complete", "times", 1)
            LogCat.e("vad ...vad_video_complete  time+1")
            try {
                vadView.stop()
                LogCat.d("vad onComplete stop...")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * stop(false) keeps the track list and start window. The listener receives the
     * ExoPlaybackException type.
     */
    private fun onError(type: Int) {
        stop(false)
        setKeepScreenOn(false)
        onError?.onError(type)
        if (isUseVad()) {
            try {
                LogCat.d("vad onError stop...")
                vadView.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reached from the first STATE_READY after a prepare, and keeps the screen on. The ad is
     * prepared only if setVadAdVideoId supplied an id and URL before this point; otherwise stopVad
     * resets the ad state.
     */
    private fun onPrepared() {
        isPrepared = true
        setKeepScreenOn(true)
        onPrepared?.onPrepared()
        if (isUseVad() && isVadIdPrepared) {
            vadView?.prepare()
            LogCat.d("vad vad prepare...")
        } else {
            stopVad()
        }
    }

    /**
     * Saves parameters and position before releasing, then detaches the three listeners.
     * clearTrackData runs even when no player exists, so the track state is reset either way.
     */
    private fun releasePlayer() {
        if (simpleExoPlayer != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            playerEventListener?.let {
                simpleExoPlayer?.removeListener(it)
            }
            eventLogger?.let {
                simpleExoPlayer?.removeAnalyticsListener(it)
            }
            extVideoListener?.let {
                simpleExoPlayer?.removeVideoListener(it)
            }
            simpleExoPlayer?.release()
            simpleExoPlayer = null
            trackSelector = null
            isPrepared = false
            isHlsType = false
            playerEventListener = null
        }
        clearTrackData()
    }

    /**
     * Reports only a quality derived from the current video format's height. The other
     * VideoTrackInfo fields stay at their defaults.
     */
    private fun updateFormat() {
        val videoFormat = simpleExoPlayer?.videoFormat
        if (videoFormat != null) {
            val videoTrackInfo =
                VideoTrackInfo()
            videoTrackInfo.quality =
                MathUtils.getVideoQuality(
                    getVideoHeight(videoFormat)
                )
            onClarityChangedListener?.onClarityChanged(videoTrackInfo)
        }
    }

    /**
     * Stores play-when-ready, the window index and the content position clamped to at least 0, so
     * a reported -200 is stored as 0.
     */
    private fun updateStartPosition() {
        if (simpleExoPlayer != null) {
            startAutoPlay = simpleExoPlayer!!.playWhenReady
            startWindow = simpleExoPlayer!!.currentWindowIndex
            startPosition = Math.max(0L, simpleExoPlayer!!.contentPosition)
        }
    }

    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector!!.parameters
        }
    }

    /**
     * Each of these player queries returns 0 when no player exists.
     */
    override fun getBufferedPercentage(): Int {
        return simpleExoPlayer?.bufferedPercentage ?: 0
    }

    override fun getBufferedPosition(): Long {
        return simpleExoPlayer?.bufferedPosition ?: 0L
    }

    override val currentPosition: Long get() {
        return simpleExoPlayer?.contentPosition ?: 0L
    }

    /**
     * Scans the renderers for the first video one and passes its selected format's height (0 when
     * unknown) through MathUtils.getVideoHeight. Returns 0 when there is no player or video
     * renderer, or when any exception occurs.
     */
    fun getCurrentVideoTrackSelection(): Int {
        try {
            val rendererCount: Int = simpleExoPlayer?.rendererCount ?: 0
            for (i in 0 until rendererCount) {
                val rendererType: Int? = simpleExoPlayer?.getRendererType(i)
                if (rendererType == C.TRACK_TYPE_VIDEO) {
                    return MathUtils.getVideoHeight(getVideoHeight((simpleExoPlayer?.currentTrackSelections?.get(i) as ExoTrackSelection?)?.selectedFormat))

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    override val duration: Long get() {
        return simpleExoPlayer?.contentDuration ?: 0L
    }

    fun getVadClickTimes() = vadAdClickTimes

    fun getVadLoadStatus() = isVadLoadStatus

    override fun getVideoTrackInfoList(): ArrayList<VideoTrackInfo>? {
        return videoTrackInfoList
    }

    /**
     * Reflects playWhenReady, not actual rendering, so it is already true while the player is
     * still buffering.
     */
    override fun isPlaying(): Boolean {
        return simpleExoPlayer?.playWhenReady ?: false
    }

    override fun isPrepared(): Boolean {
        return isPrepared
    }

    override fun pause() {
        simpleExoPlayer?.playWhenReady = false
    }

    /**
     * Ignores empty URLs. Otherwise it resets the prepared flag, ensures a player exists, empties
     * the old track list and prepares the new source paused. For example, after a release at
     * 30,000 ms, startWindow is 0 and startPosition is 30,000. The next play seeks window 0 to
     * 30,000 ms, then prepares with resetPosition false so the seek is kept.
     */
    override fun play(url: String?) {
        if(!TextUtils.isEmpty(url)) {
            this.isPrepared = false
            initializePlayer()
            videoTrackInfoList?.clear()
            val uri = Uri.parse(url)
            val mediaSource: MediaSource? = buildMediaSource(uri)
            mediaSource?.run {
                val haveStartPosition: Boolean = startWindow != C.INDEX_UNSET
                if (startPosition > 0) {
                    // Resolves to this view's seekTo, not a MediaSource member, so it records the
                    // position and applies the startWindow check.
                    seekTo(startPosition)
                }
                simpleExoPlayer?.playWhenReady = false
                simpleExoPlayer?.prepare(this, !haveStartPosition, true)
            }
            // Points the ad view at the new stream only when an ad id was set and ads are enabled.
            if(isVadIdPrepared && isUseVad()) {
                try {
                    vadView.updateVideoStreamUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Follows the same steps as play, but uses the download data source factories and does not
     * update the ad stream URL.
     */
    override fun playM3u8(url: String?, isSdVideo: Boolean) {
        if(!TextUtils.isEmpty(url)) {
            this.isPrepared = false
            initializePlayer()
            videoTrackInfoList?.clear()
            val uri = Uri.parse(url)
            val mediaSource: MediaSource? = buildDownloadM3u8MediaSource(uri, isSdVideo)
            mediaSource?.run {
                val haveStartPosition: Boolean = startWindow != C.INDEX_UNSET
                if (startPosition > 0) {
                    seekTo(startPosition)
                }
                simpleExoPlayer?.playWhenReady = false
                simpleExoPlayer?.prepare(this, !haveStartPosition, true)
            }
        }
    }

    override fun retry() {
        simpleExoPlayer?.retry()
    }

    /**
     * Always records the position. It moves the player only when startWindow is set, and only if a
     * player exists.
     */
    override fun seekTo(timeMillis: Long) {
        this.startPosition = timeMillis
        if (startWindow != C.INDEX_UNSET) {
            simpleExoPlayer?.seekTo(startWindow, timeMillis)
        }
    }

    override fun setClarity(pos: Int) {
        changeVideoTrackSelection(pos)
    }

    override fun setOnBufferingListener(onBufferingListener: OnBufferingListener?) {
        this.onBuffering = onBufferingListener
    }

    override fun setOnClarityChangedListener(onClarityChangedListener: OnClarityChangedListener?) {
        this.onClarityChangedListener = onClarityChangedListener
    }

    override fun setOnCompleteListener(onCompleteListener: OnCompletedListener?) {
        this.onCompleted = onCompleteListener
    }

    override fun setOnErrorListener(onErrorListener: OnErrorListener?) {
        this.onError = onErrorListener
    }

    override fun setOnPreparedListener(onPreparedListener: OnPreparedListener?) {
        this.onPrepared = onPreparedListener
    }

    /**
     * Pitch stays at 1.0, so a speed of 1.5 plays faster without raising the pitch. The call does
     * nothing without a player.
     */
    override fun setSpeed(speed: Float) {
        try {
            if (simpleExoPlayer != null) {
                val playbackParameters = PlaybackParameters(
                    speed,
                    1.0f
                )
                simpleExoPlayer?.playbackParameters = playbackParameters
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called before the player reaches STATE_READY for onPrepared to prepare the ad. It
     * first stops the ad view and resets the click count. Both id and URL must be non-empty to
     * mark the ad ready; otherwise the flag is cleared. With ads disabled, or on any exception,
     * stopVad runs.
     */
    fun setVadAdVideoId(videoId: String?, url: String?) {
        if(isUseVad()) {
            try {
                vadView?.stop()
                vadAdClickTimes = 0
                LogCat.d("vad stop...")

                if(!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(url)) {
                    vadView.setVideoId(videoId!!)
                    // The partner id depends on whether channel equals this code.
                    if(channel == "dyys") {
                        vadView.setPartnerId(2)
                    } else {
                        vadView.setPartnerId(4)
                    }
                    vadView.setVideoStreamUrl(url)
                    isVadIdPrepared = true

                    LogCat.e("vad ...vad_video_play  time+1")

                    AnalyseUtils.analysisObject("vad_video_play", "times", 1)

                } else {
                    isVadIdPrepared = false
                }
                LogCat.d("vad isVadIdPrepared=$isVadIdPrepared")

            } catch (e: Exception) {
                e.printStackTrace()
                isVadIdPrepared = false
                stopVad()
            }
        } else {
            isVadIdPrepared = false
            stopVad()
        }
    }

    override fun setVadTouchEvent(controllerView: View, event: MotionEvent?) {
        // Forwards only ACTION_DOWN events, and only after an ad id was set, passing the
        // coordinates relative to controllerView.
        if(isVadIdPrepared) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                vadView?.onTouchFromOtherView(event.x, event.y, controllerView)
            }
        }
    }

    override fun setSurface(surface: Surface) {
    }

    override fun start() {
        simpleExoPlayer?.playWhenReady = true
    }

    /**
     * With clearWindowState true, it also clears the track data and start window. The ad play-data
     * report and ad stop happen only when an ad id was set. The flag is cleared either way, so the
     * next playback needs setVadAdVideoId again.
     */
    override fun stop(clearWindowState: Boolean) {
        isPrepared = false
        isHlsType = false
        if (clearWindowState) {
            clearTrackData()
        }
        simpleExoPlayer?.stop(clearWindowState)
        if (isUseVad()) {
            try {
                if(isVadIdPrepared) {
                    vadView.postVideoPlayData(false)
                    vadView.stop()
                }
                isVadIdPrepared = false
                LogCat.d("vad stop...")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun stopPlayBack() {
        // Stops before releasing, so releasePlayer records its position and parameters from the
        // stopped player.
        stop(true)
        releasePlayer()
    }

    /**
     * Stops the ad view and resets the click count and ad flag. Exceptions are only printed.
     */
    fun stopVad() {
        try {
            LogCat.d("vad stopVad...1111111111")
            vadView.stop()
            vadAdClickTimes = 0
            isVadIdPrepared = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one source per URL and chains them with ConcatenatingMediaSource, or uses the single
     * source directly when there is exactly one. The player is initialised before the sources are
     * built; the caption list is not used.
     */
    override fun play(sourceUrl: ArrayList<String>, captionUrl: ArrayList<Caption>?) {
        LogCat.d("play tube source " + sourceUrl.size)
        val size = sourceUrl.size
        // The array has one slot per URL. An empty list gives an empty ConcatenatingMediaSource
        // below.
        val sourcesList: Array<MediaSource?> = arrayOfNulls<MediaSource>(size)
        initializePlayer()
        for (i in sourceUrl.indices) {
            val uri: Uri = Uri.parse(sourceUrl[i])

            val mediaSource: MediaSource? = buildMediaSource(uri)
            sourcesList[i] = mediaSource
        }
        // requireNoNulls throws IllegalArgumentException if any source is null. buildMediaSource
        // returns null only without a data source factory, which initializePlayer created above.
        var source: MediaSource? =
            if (size == 1) sourcesList[0] else ConcatenatingMediaSource(*sourcesList.requireNoNulls())

        if (captionUrl != null && null != captionUrl && captionUrl.isNotEmpty()) {
        }

        // Unlike the single-URL play, this one resets the prepared flag after the sources are
        // built. It then uses the same seek-then-prepare step.
        this.isPrepared = false
        videoTrackInfoList?.clear()
        source?.run {
            val haveStartPosition: Boolean = startWindow != C.INDEX_UNSET
            if (startPosition > 0) {
                seekTo(startPosition)
            }
            simpleExoPlayer?.playWhenReady = false
            simpleExoPlayer?.prepare(this, !haveStartPosition, true)
        }

    }

    /**
     * Routes player events back into the view. Only errors, state changes, position
     * discontinuities and track changes do any work.
     */
    inner class PlayerEventListener : Player.EventListener {
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(playbackParameters)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            this@ExoPlayerView.onError(error.type)
        }

        @SuppressLint("SwitchIntDef")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            // The isPrepared guard makes the first STATE_READY after a prepare call onPrepared,
            // while STATE_ENDED calls onComplete.
            if (!isPrepared && Player.STATE_READY == playbackState) {
                this@ExoPlayerView.onPrepared()
            } else if (Player.STATE_ENDED == playbackState) {
                this@ExoPlayerView.onComplete()
            }

            // Called on every state change: true for STATE_BUFFERING and false for every other
            // state, so the listener sees buffering end.
            this@ExoPlayerView.onBuffering?.onBuffering(Player.STATE_BUFFERING == playbackState)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            super.onPositionDiscontinuity(reason)
            // The position is saved only when the player holds a playback error.
            if (this@ExoPlayerView.simpleExoPlayer?.playbackError != null) {
                this@ExoPlayerView.updateStartPosition()
            }
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            super.onTracksChanged(trackGroups, trackSelections)
            val rendererCount: Int = trackSelections.length
            // The track list is rebuilt for each video renderer that has a selected format. With
            // one video and one audio renderer, it is rebuilt once.
            for (rendererIndex in 0 until rendererCount) {
                val trackSelection = trackSelections[rendererIndex] as ExoTrackSelection?
                if (trackSelection?.selectedFormat != null) {
                    if (simpleExoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                        this@ExoPlayerView.initVideoTrackList()
                    }
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            super.onLoadingChanged(isLoading)
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
            super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
        }

        override fun onSeekProcessed() {
            super.onSeekProcessed()
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            super.onTimelineChanged(timeline, manifest, reason)
        }
    }

    inner class ExoVideoListener: VideoListener {
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            // Reports the clarity from the current format first, then stores the new size in
            // videoWidth and videoHeight.
            this@ExoPlayerView.updateFormat()
            this@ExoPlayerView.videoWidth = width
            this@ExoPlayerView.videoHeight = height
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            super.onSurfaceSizeChanged(width, height)
        }
    }

    inner class OnExoLayoutChangedListener: View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            LogCat.d("addOnLayoutChangeListener...width->${v?.width}, height->${v?.height}")
            // Posting defers the call until after the current layout pass on the UI thread. A null
            // view is reported as 0 by 0.
            this@ExoPlayerView.vadView.post(Runnable {
                vadView.onPlayerViewLayoutChanged(v?.width ?: 0, v?.height ?: 0)
            })
        }
    }
}
