/*
 * Adapts the YouTube Android Player API to the app's IPlayer contract. Initialization runs
 * asynchronously, so play, start, pause and seekTo made before it finishes are only recorded in
 * videoId, isToStart, isNeedPause, isToSeek and startPosition. onInitializationSuccess replays
 * them: onInit loads or cues the video, and the onLoaded callback leads to onPrepared, which
 * applies a pending seek and notifies the listener. After initialization, calls go directly to the
 * YouTubePlayer, guarded by isTubePlayerInit and try/catch, with 0 or false returned on failure. A
 * non-recoverable initialization failure posts the video id to a feedback endpoint and tries to
 * open the standalone YouTube player instead.
 */
package com.sollano.videoplayer.player

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.retrofit.RetrofitUtils
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.api.FeedbackApi
import com.sollano.videoplayer.bean.Caption
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPreparedListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AppYoutubePlayerView(context: Context) : BasePlayerView(context, null), YouTubePlayer.OnInitializedListener {
    /**
     * Request code for the SERVICE_MISSING dialog shown when the standalone player cannot be
     * launched.
     */
    private val REQ_RESOLVE_SERVICE_MISSING = 2
    private val DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY"
    /**
     * Request code for the recoverable-error dialog in onInitializationFailure; it is public, so a
     * caller can set it before a failure occurs.
     */
    var RECOVERY_DIALOG_REQUEST = 0
    private var onPrepared: OnPreparedListener? = null
    private var onCompleted: OnCompletedListener? = null
    private var onError: OnErrorListener? = null
    private var onClarityChangedListener: OnClarityChangedListener? = null
    private var onBuffering: OnBufferingListener? = null
    private var player: YouTubePlayer? = null
    /**
     * Set true only in onInitializationSuccess and cleared on failure, detach and stopPlayBack;
     * every player call checks it first.
     */
    var isTubePlayerInit = false
        private set
    private var isPrepared = false
    /**
     * Recorded by start() before initialization and consumed by onInit.
     */
    private var isToStart = false
    var isFullScreen = false
        private set
    var startPosition: Long = 0
    /**
     * Pairs with startPosition: a seek requested before initialization is applied once in
     * onPrepared.
     */
    var isToSeek = false
    /**
     * Set by pause() before initialization; it makes onInit cue the video instead of loading and
     * playing it.
     */
    var isNeedPause = false

    var videoId: String? = null
    var isHlsType = false

    init {
        // Inflate first so that findViewById can find the YouTubePlayerView.
        RelativeLayout.inflate(context, R.layout.view_youtube, this)

        try {
            // Results arrive later through onInitializationSuccess or onInitializationFailure on
            // this object; a synchronous exception is reported to listeners as error code 0.
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).initialize(DEVELOPER_KEY, this)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(0)
        }
    }

    fun initPlayer() {
        try {
            // Repeats the constructor's initialization; results again arrive through the same two
            // callbacks.
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).initialize(DEVELOPER_KEY, this)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(0)
        }
    }

    private fun canResolveIntent(intent: Intent): Boolean {
        val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
        // True only when at least one activity can handle the intent, so startActivityForResult is
        // not attempted otherwise.
        return resolveInfo != null && !resolveInfo.isEmpty()
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        errorReason: YouTubeInitializationResult?
    ) {
        isTubePlayerInit = false
        // Recoverable errors show the library's own dialog on the hosting activity; any other
        // reason falls back to the standalone player.
        if (errorReason != null && errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(ActivityUtils.findActivity(context), RECOVERY_DIALOG_REQUEST).show()
        } else {
            val errorMessage = String.format(context.getString(R.string.error_player), errorReason.toString())
            LogCat.e("youtube  errorMessage=$errorMessage ")
            // Sends the failed video id, or an empty string when none is set.
            requestSendSystemMsgRead(videoId ?: "")

            // fall back to the standalone YouTube player
            val activity = ActivityUtils.findActivity(context)
            // Starts at 0 ms with autoplay on and lightbox mode off.
            val player = YouTubeStandalonePlayer.createVideoIntent(activity, DEVELOPER_KEY, videoId, 0, true, false)
            if (player != null) {
                if (canResolveIntent(player)) {
                    try {
                        // If launching throws, the same SERVICE_MISSING dialog is shown as in the
                        // unresolvable case.
                        activity?.startActivityForResult(player, REQ_START_STANDALONE_PLAYER)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(
                                activity,
                                REQ_RESOLVE_SERVICE_MISSING
                        ).show()
                    }
                } else {
                    YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(
                            activity,
                            REQ_RESOLVE_SERVICE_MISSING
                    ).show()
                }
            }
        }

        // The failure reason goes to analytics in both branches.
        AnalyseUtils.analysisString(
            "event_error_reason",
            "youtube_error_reason",
            errorReason.toString()
        )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, getters return defaults and commands are queued again until a new
        // initialization succeeds.
        isTubePlayerInit = false
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        this.player = player
        isTubePlayerInit = true
        LogCat.d("youtube  onInitializationSuccess ")
        // A restored player already holds its video, so the queued requests are not replayed.
        if (!wasRestored) {
            onInit()
        }
        // Fullscreen changes made by the player only update isFullScreen; setFullScreenStatus
        // drives the other direction.
        player?.setOnFullscreenListener(object : YouTubePlayer.OnFullscreenListener {
            override fun onFullscreen(toChange: Boolean) {
                setFullScreen(toChange)
            }
        })

        player?.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
            override fun onBuffering(isBuffer: Boolean) {
                onBuffering?.onBuffering(isBuffer)
            }

            override fun onSeekTo(p0: Int) {
                LogCat.d("youtube  onSeekTo $p0")
            }

            override fun onPaused() {
                LogCat.d("youtube  onPaused ")
            }

            override fun onPlaying() {
                LogCat.d("youtube  onPlaying ")
            }

            override fun onStopped() {
                LogCat.d("youtube  onStopped ")
            }
        })

        player?.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
            override fun onLoading() {
                LogCat.d("youtube  onLoading ")
            }

            override fun onLoaded(id: String?) {
                LogCat.d("youtube  onLoaded $id ")
                // Both loadVideo and cueVideo lead here, so prepared means loaded, not necessarily
                // playing.
                onPrepared()
            }

            override fun onAdStarted() {
            }

            override fun onVideoStarted() {
            }

            override fun onVideoEnded() {
                LogCat.e("youtube  onVideoEnded ++++++1")
                onComplete()
            }

            override fun onError(errorReason: YouTubePlayer.ErrorReason?) {
                LogCat.d("youtube error ${errorReason?.name}")
                // Listeners receive the ErrorReason ordinal, or 0 when it is null, the same code
                // used for initialization exceptions.
                this@AppYoutubePlayerView.onError(errorReason?.ordinal ?: 0)
                AnalyseUtils.analysisString(
                    "event_error_reason",
                    "youtube_error_reason",
                    errorReason?.name ?: "unknown"
                )
            }
        })
    }

    /**
     * Example: start() then play("abc") before initialization gives isToStart true and isNeedPause
     * false, so loadVideo plays it. If pause() was also called, cueVideo runs and clears
     * isNeedPause, but isToStart stays set. Exceptions are swallowed.
     */
    private fun onInit() {
        isPrepared = false
        try {
            if (!TextUtils.isEmpty(videoId)) {
                if (isToStart && !isNeedPause) {
                    isToStart = false
                    player?.loadVideo(videoId)
                } else {
                    isNeedPause = false
                    player?.cueVideo(videoId)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the screen on while prepared. Example: seekTo(90000) before initialization stores
     * 90000 with isToSeek, and this method seeks to 90000 ms once, then resets both.
     */
    private fun onPrepared() {
        isPrepared = true
        keepScreenOn = true
        try {
            if (isToSeek) {
                isToSeek = false
                // The Long is narrowed to Int milliseconds, so values above Int.MAX_VALUE wrap.
                player?.seekToMillis(startPosition.toInt())
                startPosition = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onPrepared?.onPrepared()
    }

    /**
     * Resets the per-video state and releases screen-on before notifying the listener.
     */
    private fun onComplete() {
        startPosition = 0
        isPrepared = false
        isHlsType = false
        keepScreenOn = false
        onCompleted?.onCompleted()
    }

    private fun onError(error: Int) {
        startPosition = 0
        // stop(false) only pauses, and only when the player is initialized.
        stop(false)
        keepScreenOn = false
        onError?.onError(error)
    }

    override fun setVadTouchEvent(controllerView: View, event: MotionEvent?) {
    }

    /**
     * Returns 0 before initialization or when the player throws, for example after it has been
     * released.
     */
    override val duration: Long get() {
        return if (isTubePlayerInit) {
            try {
                (player?.durationMillis ?: 0).toLong()
            } catch (e: Exception) {
                0
            }
        } else 0
    }

    /**
     * The YouTube player exposes no buffer position, so this and the percentage report 0.
     */
    override fun getBufferedPosition(): Long {
        return 0
    }

    override fun getBufferedPercentage(): Int {
        return 0
    }

    /**
     * Same fallback as duration: 0 before initialization or on an exception.
     */
    override val currentPosition: Long get() {
        return if (isTubePlayerInit) {
            try {
                (player?.currentTimeMillis ?: 0).toLong()
            } catch (e: Exception) {
                0
            }
        } else 0
    }

    override fun isPlaying(): Boolean {

        return if (isTubePlayerInit) {
            try {
                player?.isPlaying ?: false
            } catch (e: Exception) {
                false
            }
        } else false
    }

    /**
     * The argument is a YouTube video id. After initialization it is cued without playing and
     * videoId is left unchanged; before, it is stored for onInit.
     */
    override fun play(url: String?) {
        if (isTubePlayerInit) {
            try {
                LogCat.e("youtube cueVideo...$url")
                player?.cueVideo(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (!TextUtils.isEmpty(url)) {
                isPrepared = false
                videoId = url
            }
        }
    }

    override fun play(urls: ArrayList<String>, captions: ArrayList<Caption>?) {

    }

    /**
     * Pauses only while playing; before initialization it sets a flag that onInit reads.
     */
    override fun pause() {
        if (isTubePlayerInit) {
            try {
                if (player?.isPlaying == true) {
                    player?.pause()
                }
            } catch (e: Exception) {
            }
        } else {
            isNeedPause = true
        }
    }

    /**
     * Resumes the current video with play() and does not reload it.
     */
    override fun retry() {
        try {
            player?.play()
        } catch (e: Exception) {
        }
    }

    /**
     * Before initialization it records the request, and onInit then uses loadVideo.
     */
    override fun start() {
        if (isTubePlayerInit) {
            try {
                player?.play()
            } catch (e: Exception) {
            }
        } else {
            isToStart = true
        }
    }

    /**
     * Before initialization the position is kept in startPosition and applied in onPrepared.
     */
    override fun seekTo(seekToParams: Long) {
        if (isTubePlayerInit) {
            try {
                player?.seekToMillis(seekToParams.toInt())
            } catch (e: Exception) {
            }
        } else {
            startPosition = seekToParams
            isToSeek = true
        }
    }

    override fun setOnPreparedListener(onPrepared: OnPreparedListener?) {
        this.onPrepared = onPrepared
    }

    override fun setOnCompleteListener(onCompleted: OnCompletedListener?) {
        this.onCompleted = onCompleted
    }

    override fun setOnErrorListener(onError: OnErrorListener?) {
        this.onError = onError
    }

    override fun setOnBufferingListener(onBuffering: OnBufferingListener?) {
        this.onBuffering = onBuffering
    }

    override fun setOnClarityChangedListener(onClarityChangedListener: OnClarityChangedListener?) {
        this.onClarityChangedListener = onClarityChangedListener
    }

    override fun setSpeed(speed: Float) {
    }

    override fun getVideoTrackInfoList(): ArrayList<VideoTrackInfo>? {
        return null
    }

    override fun setClarity(clarity: Int) {
    }

    override fun isPrepared(): Boolean {
        return isPrepared
    }

    override fun setSurface(surface: Surface) {

    }

    /**
     * Pauses instead of stopping, and resetSource is not read; nothing happens before
     * initialization.
     */
    override fun stop(resetSource: Boolean) {
        if (isTubePlayerInit) {
            isPrepared = false
            isHlsType = false
            try {
                player?.pause()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * After release, isTubePlayerInit is false, so later commands are only recorded until
     * initPlayer succeeds again.
     */
    override fun stopPlayBack() {
        if (isTubePlayerInit) {
            player?.release()
        }
        isTubePlayerInit = false
    }

    /**
     * Asks the player to switch mode; isFullScreen changes only when the fullscreen listener
     * fires.
     */
    fun setFullScreenStatus(isFullScreen: Boolean) {
        try {
            player?.setFullscreen(isFullScreen)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFullScreen(fullScreen: Boolean) {
        isFullScreen = fullScreen
    }

    override fun playM3u8(url: String?, isSdVideo: Boolean) {

    }


    /**
     * Reports the video id that failed to play to the feedback API.
     */
    private fun requestSendSystemMsgRead(sysmsg: String) {
        val parameter = hashMapOf<String, String>()
        parameter["device_id"] = AppUtils.getDeviceId()
        parameter["platform"] = "mobile-android"
        parameter["version_number"] = AppUtils.getVersionCode(BaseApplication.application).toString()
        parameter["version_code"] = AppUtils.getVersionName(BaseApplication.application)
        parameter["channel"] = AppUtils.getChannelValue()
        // Example: video id "abc" produces "--[abc]notice".
        parameter["msg"] = "--[$sysmsg]" + "notice"
        parameter["action_date"] = "${System.currentTimeMillis()}"
        // Runs the request on the io scheduler and observes on the main thread; the result and any
        // error are discarded.
        val disposable: Disposable = RetrofitUtils
                .instance
                .getApi(FeedbackApi::class.java)
                .postFeedback(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        disposable.isDisposed
    }


    companion object {
        /**
         * Request code for the standalone player activity; its result returns to the hosting
         * activity's onActivityResult with this code.
         */
        const val REQ_START_STANDALONE_PLAYER = 1001
    }
}
