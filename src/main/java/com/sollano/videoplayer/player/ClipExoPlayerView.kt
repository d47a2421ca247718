/*
 * Wraps an ExoPlayer SimpleExoPlayer in an inflated player layout and exposes it through the
 * BasePlayerView play, pause, seek and listener API. Each play call first runs initializePlayer,
 * which builds the track selector, player and listeners once. It then builds a media source suited
 * to the URL and prepares the player paused, so callers must call start themselves. Player
 * callbacks go through PlayerEventListener into onPrepared, onComplete and onError, which update
 * isPrepared, keep-screen-on and the saved window and position that the next play call seeks to.
 * When tracks change, video tracks are gathered, sorted by height and thinned to one per height
 * band, and setClarity picks from that list.
 */
package com.sollano.videoplayer.player

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View

import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.m3u8download.clip.ClipApp
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.bean.Caption
import com.sollano.videoplayer.databinding.ViewExoplayerBinding
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnPreparedListener

import java.io.IOException
import kotlin.math.max

class ClipExoPlayerView(context: Context) : BasePlayerView(context, null) {

    /**
     * Stays null until initializePlayer runs; buildMediaSource returns null while it is null, so
     * every play path calls initializePlayer first.
     */
    private var dataSourceFactory: DefaultDataSourceFactory? = null

    private var playerEventListener: PlayerEventListener? = null

    private var simpleExoPlayer: SimpleExoPlayer? = null

    private var eventLogger: EventLogger? = null

    /**
     * False from each play call until the first STATE_READY. It guards onPrepared so that later
     * READY states after buffering do not report preparation again.
     */
    private var isPrepared = false

    /**
     * Set to true only when buildMediaSource picks the HLS factory, and reset by stop, completion
     * and release.
     */
    private var isHlsType = false

    /**
     * Holds the playWhenReady value saved by updateStartPosition. clearTrackData resets it to
     * false.
     */
    private var startAutoPlay = false

    /**
     * Window index used by seekTo and by the haveStartPosition check in the play methods. It is 0
     * after clearTrackData and otherwise holds the player's last saved current window.
     */
    private var startWindow = 0

    /**
     * Position in milliseconds that the next play call seeks to when it is above 0.
     * updateStartPosition clamps it to at least 0, and clearTrackData leaves it untouched, so it
     * survives a source reset.
     */
    private var startPosition = 0L

    private var onCompleted: OnCompletedListener? = null

    private var onError: OnErrorListener? = null

    private var onPrepared: OnPreparedListener? = null

    private var onBuffering: OnBufferingListener? = null

    private var onPlayStatusListener: OnPlayStatusListener? = null

    private var extVideoListener: ExoVideoListener? = null

    /**
     * 清晰度变化监听
     */
    private var onClarityChangedListener: OnClarityChangedListener? = null

    /**
     * Inflated and attached to this view as soon as the object is built. It supplies the
     * exoPlayerView that initializePlayer binds the player to.
     */
    private val playerBinding: ViewExoplayerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_exoplayer, this, true)

    /**
     * 清晰度数据
     */
    private var videoTrackInfoList: ArrayList<VideoTrackInfo>? = null


    /**
     * 下面是切换清晰度集成的属性
     */
    private var isDisabled = false

    /**
     * Index of the first renderer of video type, found by initVideoTrackList and used for every
     * override that changeVideoTrackSelection sets or clears.
     */
    private var rendererIndex = 0

    /**
     * Last selection override, either read from the selector parameters in initVideoTrackList or
     * built from the chosen list entry in changeVideoTrackSelection.
     */
    private var override: DefaultTrackSelector.SelectionOverride? = null

    /**
     * Track groups of the video renderer. A selection override needs them, so no override is
     * applied while this is null.
     */
    private var trackGroups: TrackGroupArray? = null

    /**
     * Snapshot of the selector parameters, saved on completion and on release.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null

    private var trackSelector: DefaultTrackSelector? = null

    /**
     * Returns the shared factory from ClipApp whatever the flag value, so every source built for
     * playM3u8 reads through it.
     */
    private fun buildDataSourceFactory(isSdVideo: Boolean): DataSource.Factory {
        return ClipApp.buildDataSourceFactory()
    }

    private fun buildDownloadM3u8MediaSource(uri: Uri, isSdVideo: Boolean): MediaSource? {
        val dataSourceFactory = buildDataSourceFactory(isSdVideo)
        // The content type is inferred from the URI alone, with no extension override. Any type
        // outside the four handled cases throws IllegalStateException to the playM3u8 caller.
        return when (@C.ContentType val type = Util.inferContentType(uri, null)) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
            C.TYPE_HLS -> buildMediaHLS(uri, dataSourceFactory)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Uses the URI string as the download id. If the download index holds a request for it, the
     * source is built from that request, so stored content is played; otherwise it falls back to a
     * plain HLS source over the same factory.
     */
    private fun buildMediaHLS(uri: Uri, dataSourceFactory: DataSource.Factory): MediaSource? {
        try {
            val downloadManager = DownloadApp.getDownloadManager()
            val index = downloadManager.downloadIndex
            val downloadId = uri.toString()
            val download = index.getDownload(downloadId)
            val request = download?.request
            if (request != null) {
                return DownloadHelper.createMediaSource(request, dataSourceFactory)
            }
        } catch (e: IOException) {
            // An IOException from reading the download index is only printed, and control falls
            // through to the network HLS source below.
            e.printStackTrace()
        }
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    private fun buildMediaSource(uri: Uri): MediaSource? {
        val isRtmp = uri.toString().startsWith("rtmp://", true)
        val type: Int =
            if (isRtmp) TYPE_RTMP else Util.inferContentType(uri, null)
        // The return inside run leaves buildMediaSource directly. When dataSourceFactory is null
        // the whole call yields null and the play methods skip prepare.
        return dataSourceFactory?.run {
            return when (type) {
                C.TYPE_DASH -> DashMediaSource.Factory(this).createMediaSource(uri)
                C.TYPE_SS -> SsMediaSource.Factory(this).createMediaSource(uri)
                C.TYPE_HLS -> {
                    isHlsType = true
                    HlsMediaSource.Factory(this).createMediaSource(uri)
                }
                TYPE_RTMP -> {
                    // RTMP gets its own RtmpDataSourceFactory instead of the HTTP-backed factory,
                    // wrapped in a progressive source.
                    ProgressiveMediaSource.Factory(RtmpDataSourceFactory())
                        .createMediaSource(uri)
                }
                else -> ProgressiveMediaSource.Factory(this).createMediaSource(uri)
            }
        }
    }

    /**
     * 改变画质清晰度
     * @param pos 清晰度字段在list中的脚标,这里已手动排序好了
     */
    private fun changeVideoTrackSelection(pos: Int) {
        // pos indexes the sorted and thinned list built by initVideoTrackList. If the list is null
        // or empty, or pos is not below its size, nothing changes.
        if (videoTrackInfoList.isNullOrEmpty() || pos >= videoTrackInfoList?.size ?: 0) return
        // Each list entry keeps the group and track index it came from, so the override targets
        // exactly that track inside trackGroups.
        override = videoTrackInfoList?.get(pos)?.let {
            DefaultTrackSelector.SelectionOverride(it.groupIndex, it.trackIndex)
        }
        val parametersBuilder = trackSelector?.buildUponParameters()
        // Carries over the disabled flag read from the current parameters, so choosing a quality
        // does not change whether the video renderer is on.
        parametersBuilder?.setRendererDisabled(rendererIndex, isDisabled)
        if (override != null) {
            if (trackGroups != null && parametersBuilder != null) {
                parametersBuilder.setSelectionOverride(rendererIndex, trackGroups!!, override!!)
            }
        } else {
            parametersBuilder?.clearSelectionOverrides(rendererIndex)
        }
        if (parametersBuilder != null) {
            // Applying the rebuilt parameters makes the selector pick the track again, and
            // onTracksChanged then fires and rebuilds the list.
            trackSelector?.setParameters(parametersBuilder)
        }
    }


    /**
     * Resets the track state and the saved window and autoplay flag, but keeps startPosition.
     */
    private fun clearTrackData() {
        isDisabled = false
        rendererIndex = 0
        override = null
        trackGroups = null
        videoTrackInfoList?.clear()
        videoTrackInfoList = null
        startAutoPlay = false
        startWindow = 0
    }


    /**
     * 处理清晰度，仅保留一个同分辨率视频
     */
    private fun excVideoQuality() {
        // Walks the list in its sorted order and keeps the first entry in each band (at least
        // 2160, 1440, 1080, 720, 480, 360, and a last band for heights from 1 to 359), removing
        // the rest. Since the list is sorted ascending, the kept entry is the lowest height of its
        // band: heights 1080 and 1088 keep 1080 and drop 1088. Entries with height 0 are never
        // removed.
        val data = videoTrackInfoList
        var is2160 = false
        var is1440 = false
        var is1080 = false
        var is720 = false
        var is480 = false
        var is360 = false
        var isAudio = false
        val iterator = data?.iterator()
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        while (iterator != null && iterator.hasNext()) {
            val next = iterator.next()
            if (next.videoHeight != 0) {
                if (next.videoHeight >= 2160) {
                    if (!is2160) {
                        is2160 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                if (next.videoHeight >= 1440) {
                    if (!is1440) {
                        is1440 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                if (next.videoHeight >= 1080) {
                    if (!is1080) {
                        is1080 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                if (next.videoHeight >= 720) {
                    if (!is720) {
                        is720 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                if (next.videoHeight >= 480) {
                    if (!is480) {
                        is480 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                if (next.videoHeight >= 360) {
                    if (!is360) {
                        is360 = true
                        continue
                    }
                    iterator.remove()
                    continue
                }
                // Reached only for heights from 1 to 359; the first such entry is kept and later
                // ones are dropped.
                if (!isAudio) {
                    isAudio = true
                    continue
                }
                iterator.remove()
            }
        }
    }

    private fun getVideoHeight(format: Format?): Int {
        // Treats a missing format or Format.NO_VALUE as height 0, which excVideoQuality then
        // leaves in the list.
        return if (format == null || format.height == Format.NO_VALUE) 0 else format.height
    }

    /**
     * 处理清晰度数据
     */
    private fun initVideoTrackList() {
        // Returns early when no selector exists or it has no mapped track info yet, leaving the
        // list as it was.
        val mappedTrackInfo =
            trackSelector?.currentMappedTrackInfo ?: return
        var rendererIndex = 0
        while (rendererIndex < mappedTrackInfo.rendererCount) {
            // Only the first renderer of video type is handled; the return below stops the scan
            // once it is processed.
            if (simpleExoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                this.rendererIndex = rendererIndex
                trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                val params = trackSelector?.parameters
                isDisabled = params?.getRendererDisabled(this.rendererIndex) ?: false
                // Reads any override already set for this renderer, so override reflects the
                // current selector state before a new choice is made.
                trackGroups?.let { override = params?.getSelectionOverride(this.rendererIndex, it) }
                var groupIndex = 0
                val size = trackGroups?.length ?: 0
                // The list is created once and collects the tracks of every group; the list
                // capacity is the group count, not the track count.
                videoTrackInfoList?.clear()
                videoTrackInfoList = ArrayList(size)
                while (groupIndex < size) {
                    val trackGroup = trackGroups?.get(groupIndex)
                    val groupSize = trackGroup?.length ?: 0
                    for (trackIndex in 0 until groupSize) {
                        val videoTrackInfo = VideoTrackInfo().apply {
                            // Quality and height both come from the same format; quality is left
                            // to MathUtils.getVideoQuality for the computed height.
                            quality =
                                MathUtils.getVideoQuality(getVideoHeight(trackGroup?.getFormat(trackIndex)))
                            videoHeight = getVideoHeight(trackGroup?.getFormat(trackIndex))
                            this.trackIndex = trackIndex
                            this.groupIndex = groupIndex
                        }
                        videoTrackInfoList?.add(videoTrackInfo)
                    }
                    groupIndex++
                }
                videoTrackInfoList?.apply {
                    if (this.size > 1) {
                        // Sorting ascending by height gives the order that excVideoQuality relies
                        // on and that setClarity positions refer to.
                        sortBy { it.videoHeight }
                    }
                }
                excVideoQuality()
                return
            }
            rendererIndex++
        }
    }

    private fun initializePlayer() {
        // Does nothing while a player already exists, so repeated play calls reuse the same
        // player, selector and listeners.
        if (simpleExoPlayer == null) {
            trackSelector = DefaultTrackSelector(AdaptiveTrackSelection.Factory())
            val loadControl =
                DefaultLoadControl.Builder().createDefaultLoadControl()
            val renderersFactory =
                DefaultRenderersFactory(context)
            // HTTP reads use both 8000 ms timeouts from the companion object, and the final true
            // allows redirects between HTTP and HTTPS.
            dataSourceFactory =
                DefaultDataSourceFactory(
                    context, null,
                    DefaultHttpDataSourceFactory(
                        Util.getUserAgent(context, "movies"), null,
                        DEFAULT_CONNECT_TIME_OUT_MILLISECONDS,
                        DEFAULT_READ_TIME_OUT_MILLISECONDS, true
                    )
                )
            simpleExoPlayer =
                SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector!!)
                    .setLoadControl(loadControl)
                    .build()
            // The listener objects are created only once and reused, since releasePlayer removes
            // them from the old player before dropping it.
            if (playerEventListener == null) {
                playerEventListener = PlayerEventListener()
            }
            simpleExoPlayer?.addListener(playerEventListener!!)
            if (eventLogger == null) {
                eventLogger = EventLogger(trackSelector)
            }
            eventLogger?.apply { simpleExoPlayer?.addAnalyticsListener(this) }
            if (extVideoListener == null) {
                extVideoListener = ExoVideoListener()
            }
            extVideoListener?.apply { simpleExoPlayer?.addVideoListener(this) }
            playerBinding.exoPlayerView?.player = simpleExoPlayer
            // The built-in controller is turned off, so all play, pause and seek control goes
            // through this class.
            playerBinding.exoPlayerView?.useController = false
            // The player starts paused; start() must set playWhenReady before playback begins.
            simpleExoPlayer?.playWhenReady = false
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder().build()
        }

    }

    /**
     * Clears the prepared and HLS flags first and saves the selector parameters and position
     * before notifying, so the listener sees reset state.
     */
    private fun onComplete() {
        isPrepared = false
        isHlsType = false
        keepScreenOn = false
        updateTrackSelectorParameters()
        updateStartPosition()
        onCompleted?.onCompleted()
    }

    private fun onError(type: Int) {
        // Stops without resetting the source, so track data is kept and retry() can be used
        // afterwards.
        stop(false)
        keepScreenOn = false
        onError?.onError(type)
    }

    private fun onPrepared() {
        isPrepared = true
        keepScreenOn = true
        onPrepared?.onPrepared()
    }

    private fun releasePlayer() {
        // Parameters and position are saved and all three listeners are removed before release.
        // The rest is skipped when no player exists, but clearTrackData always runs.
        simpleExoPlayer?.let {
            updateTrackSelectorParameters()
            updateStartPosition()
            playerEventListener?.let { e -> it.removeListener(e) }
            eventLogger?.let { el -> it.removeAnalyticsListener(el) }
            extVideoListener?.let { vl -> it.removeVideoListener(vl) }
            it.release()
            simpleExoPlayer = null
            trackSelector = null
            isPrepared = false
            isHlsType = false
            playerEventListener = null
        }
        clearTrackData()
    }

    private fun updateFormat() {
        // Reports the quality of the video format now being rendered; only the quality field of
        // the new VideoTrackInfo is filled in.
        val format = simpleExoPlayer?.videoFormat
        format?.let {
            val videoTrackInfo = VideoTrackInfo()
            videoTrackInfo.quality = MathUtils.getVideoQuality(getVideoHeight(format))
            onClarityChangedListener?.onClarityChanged(videoTrackInfo)
        }

    }

    private fun updateStartPosition() {
        simpleExoPlayer?.let {
            startAutoPlay = it.playWhenReady
            startWindow = it.currentWindowIndex
            // A negative content position is clamped to 0, so it never triggers a seek in the play
            // methods.
            startPosition = max(0L, it.contentPosition)
        }
    }

    private fun updateTrackSelectorParameters() {
        trackSelector?.let { trackSelectorParameters = it.parameters }
    }

    override fun getBufferedPercentage(): Int {
        return simpleExoPlayer?.bufferedPercentage ?: 0
    }

    override fun getBufferedPosition(): Long {
        return simpleExoPlayer?.bufferedPosition ?: 0L
    }

    /**
     * Uses content position, which ignores any ad being played. Returns 0 while no player exists.
     */
    override val currentPosition: Long get() {
        return simpleExoPlayer?.contentPosition ?: 0L
    }

    /**
     * Returns the selected video height passed through MathUtils.getVideoHeight. It returns 0 when
     * there is no player, no video renderer or no selection, or when a lookup throws.
     */
    fun getCurrentVideoTrackSelection(): Int {
        try {
            for (rendererIndex in 0 until (simpleExoPlayer?.rendererCount ?: 0)) {
                if (simpleExoPlayer?.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                    val format =
                        (simpleExoPlayer?.currentTrackSelections?.get(rendererIndex) as ExoTrackSelection?)?.selectedFormat
                    return MathUtils.getVideoHeight(getVideoHeight(format))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Content duration of the current item, or 0 without a player; the player itself may report an
     * unset value before the duration is known.
     */
    override val duration: Long get() {
        return simpleExoPlayer?.contentDuration ?: 0L
    }

    override fun getVideoTrackInfoList(): ArrayList<VideoTrackInfo>? {
        return videoTrackInfoList
    }

    override fun isPlaying(): Boolean {
        // Reports the play-when-ready intent, so it is true while buffering or before the first
        // ready state as well.
        return simpleExoPlayer?.playWhenReady ?: false
    }

    override fun isPrepared(): Boolean {
        return isPrepared
    }

    override fun pause() {
        simpleExoPlayer?.playWhenReady = false
    }

    /**
     * Null or empty URLs are ignored before any state changes.
     */
    override fun play(url: String?) {
        if (url.isNullOrEmpty()) return
        isPrepared = false
        initializePlayer()
        videoTrackInfoList?.clear()
        val parse = Uri.parse(url)
        val mediaSource = buildMediaSource(parse)

        if (mediaSource != null) {
            // When a window is set, prepare is told not to reset the position, so the seekTo just
            // before it decides where playback starts.
            val haveStartPosition = startWindow != C.INDEX_UNSET
            if (startPosition > 0) {
                seekTo(startPosition)
            }
            simpleExoPlayer?.apply {
                playWhenReady = false
                // resetState true drops the previous timeline and track state before the new
                // source loads.
                prepare(mediaSource, !haveStartPosition, true)
            }
        }
    }

    /**
     * Same order as play(url), but the source may come from a stored download through
     * buildDownloadM3u8MediaSource, and an unsupported content type throws.
     */
    override fun playM3u8(url: String?, isSdVideo: Boolean) {
        if (url.isNullOrEmpty()) return
        isPrepared = false
        initializePlayer()
        videoTrackInfoList?.clear()
        val parse = Uri.parse(url)

        val mediaSource = buildDownloadM3u8MediaSource(parse, isSdVideo)
        if (mediaSource != null) {
            val haveStartPosition = startWindow != C.INDEX_UNSET
            if (startPosition > 0) {
                seekTo(startPosition)
            }
            simpleExoPlayer?.apply {
                playWhenReady = false
                prepare(mediaSource, !haveStartPosition, true)
            }
        }
    }

    override fun retry() {
        simpleExoPlayer?.retry()
    }

    /**
     * Always saves the position for the next play call. The player seeks only when a window is
     * set, in startWindow rather than the current window.
     */
    override fun seekTo(position: Long) {
        startPosition = position
        if (startWindow != C.INDEX_UNSET) {
            simpleExoPlayer?.seekTo(startWindow, position)
        }
    }

    override fun setOnBufferingListener(onBuffering: OnBufferingListener?) {
        this.onBuffering = onBuffering
    }

    override fun setOnClarityChangedListener(onClarityChangedListener: OnClarityChangedListener?) {
        this.onClarityChangedListener = onClarityChangedListener
    }

    override fun setOnCompleteListener(onCompleted: OnCompletedListener?) {
        this.onCompleted = onCompleted
    }

    override fun setOnErrorListener(onError: OnErrorListener?) {
        this.onError = onError
    }

    override fun setOnPreparedListener(onPrepared: OnPreparedListener?) {
        this.onPrepared = onPrepared
    }

    override fun setSurface(surface: Surface) {

    }

    override fun setSpeed(speed: Float) {
        try {
            if (simpleExoPlayer != null) {
                // The pitch stays at 1 while the speed changes. Any exception from building or
                // applying the parameters is printed and the speed is left as it was.
                val params = PlaybackParameters(speed, 1f)
                simpleExoPlayer?.playbackParameters = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start() {
        simpleExoPlayer?.playWhenReady = true
    }

    /**
     * When resetSource is true the track state is cleared before the player drops its source;
     * false keeps both.
     */
    override fun stop(resetSource: Boolean) {
        isPrepared = false
        isHlsType = false
        if (resetSource) {
            clearTrackData()
        }
        simpleExoPlayer?.stop(resetSource)
    }

    override fun stopPlayBack() {
        // Stops with a reset and then releases, so the next play call builds a fresh player while
        // keeping startPosition.
        stop(true)
        releasePlayer()
    }

    override fun play(urls: ArrayList<String>, captions: ArrayList<Caption>?) {
        LogCat.e("play tube source ${urls.size}")
        initializePlayer()
        // One source is built per URL in order; an empty url list leaves this array empty, and the
        // concatenation below then has no children.
        val playURls = arrayOfNulls<MediaSource>(urls.size)

        for (index in urls.indices) {
            val parse = Uri.parse(urls[index])
            playURls[index] = buildMediaSource(parse)
        }
        // A single URL is used directly and may be null, which skips prepare. With several,
        // requireNoNulls throws IllegalArgumentException if any source failed to build.
        val mediaSource = if (playURls.size == 1) {
            playURls[0]
        } else {
            ConcatenatingMediaSource(*playURls.requireNoNulls())
        }
        // initializePlayer ran before buildMediaSource here, so the data source factory exists
        // for every entry.
        isPrepared = false
        videoTrackInfoList?.clear()
        if (mediaSource != null) {
            val haveStartPosition = startWindow != C.INDEX_UNSET
            if (startPosition > 0) {
                seekTo(startPosition)
            }
            simpleExoPlayer?.apply {
                playWhenReady = false
                prepare(mediaSource, !haveStartPosition, true)
            }
        }
    }

    override fun setClarity(pos: Int) {
        changeVideoTrackSelection(pos)
    }

    override fun setVadTouchEvent(controllerView: View, event: MotionEvent?) {

    }

    /**
     * Every video size change reports the current format's quality through updateFormat to the
     * clarity listener.
     */
    private inner class ExoVideoListener : VideoListener {
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            updateFormat()
        }
    }

    private inner class PlayerEventListener : Player.EventListener {

        override fun onPlayerError(error: ExoPlaybackException) {
            onError(error.type)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only the first READY after a play call counts as prepared. ENDED runs onComplete,
            // which clears isPrepared so that a replay reports readiness again.
            if (!isPrepared && playbackState == Player.STATE_READY) {
                onPrepared()
            } else if (Player.STATE_ENDED == playbackState) {
                onComplete()
            }
            // Fires on every state change, with true only for STATE_BUFFERING, so listeners also
            // see false when leaving it.
            onBuffering?.onBuffering(playbackState == Player.STATE_BUFFERING)

        }

        override fun onPositionDiscontinuity(reason: Int) {
            // The position is saved only while the player holds an error.
            if (simpleExoPlayer?.playbackError != null) {
                updateStartPosition()
            }

        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            // The selection index matches the renderer index, so the video renderer is found by
            // type. The list is rebuilt once for each video renderer that has a selected format.
            for (index in 0 until trackSelections.length) {
                val format = (trackSelections[index] as ExoTrackSelection?)?.selectedFormat
                if (format != null && simpleExoPlayer?.getRendererType(index) == C.TRACK_TYPE_VIDEO) {
                    initVideoTrackList()
                }
            }
        }

    }

    companion object {
        /**
         * Connect and read timeouts in milliseconds for the HTTP data source built in
         * initializePlayer.
         */
        private const val DEFAULT_CONNECT_TIME_OUT_MILLISECONDS = 8000

        private const val DEFAULT_READ_TIME_OUT_MILLISECONDS = 8000

        // Own content type for rtmp:// urls, outside the values returned by Util.inferContentType
        private const val TYPE_RTMP = 5
    }

}
