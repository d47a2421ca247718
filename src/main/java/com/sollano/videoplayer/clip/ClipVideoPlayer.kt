/*
 * Combines an Exo-based player view and a clip controller view in one RelativeLayout, and routes
 * player events to controller updates and to the host's listeners. init inflates the layout, adds
 * the controller, and inserts the player at index 0 so that it draws underneath. configVideoPlayer
 * then registers every callback. play or playDownloadM3u8 stores the url, title and start
 * position, resets the controller and starts loading. onPrepared then starts a ProgressHandler on
 * the main looper, which polls the position every 1000 ms and hides the controller after 3000 ms.
 * pause, stop and stopPlayback cancel that loop, and destroy drops the listeners and both views.
 */
package com.sollano.videoplayer.clip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.sollano.common.ad.AdUtils
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.control.BaseControlView
import com.sollano.videoplayer.databinding.ViewVideoPlayerBinding
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.IVideoController
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPreparedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener
import com.sollano.videoplayer.player.BasePlayerView
import com.sollano.videoplayer.player.ClipExoPlayerView

import java.lang.ref.WeakReference

class ClipVideoPlayer : RelativeLayout {

    var onVideoPrepareStopListener: OnVideoPrepareStopListener? = null
    var onVideoCompleteListener: OnVideoCompleteListener? = null
    var onVideoPreparedListener: OnVideoPreparedListener? = null
    var onBufferingListener: OnVideoBufferingListener? = null
    var onVideoErrorListener: OnVideoErrorListener? = null
    /**
     * playerView and controller are created in init and set to null only by destroy.
     * ProgressHandler reads both through its weak reference, so a pending message returns early
     * once playerView is null.
     */
    private var playerView: IPlayer? = null
    private var controller: IVideoController? = null
    private lateinit var videoPlayerBinding: ViewVideoPlayerBinding
    private var videoUrl: String? = null
    private var videoTitle: String? = null
    /**
     * Holds the start or last known position. play passes it to seekTo, pause updates it, and
     * stop, stopPlayback and clearVideoInfo reset it to 0.
     */
    private var stopPos: Long = 0L
    internal var adUtils: AdUtils? = null
    /**
     * This check has a side effect. It returns false while the screen is locked. When the view is
     * full screen it calls zoom on the controller and still returns false. It returns true only
     * when the screen is neither locked nor full screen.
     */
    val isOnBackPressed: Boolean
        get() {
            val isFullScreen = controller?.isFullScreen() ?: false
            return if (controller?.isLockScreen() == true) {
                false
            } else {
                if (isFullScreen) {
                    controller?.zoom()
                    false
                } else {
                    true
                }
            }
        }
    /**
     * Created lazily, so read it through getProgressHandler, which also reattaches this view after
     * cancelProgress.
     */
    private var progressHandler: ProgressHandler? = null
    private var adDuration: Int = 0
    var isPause: Boolean = false            // Is display state Pause
    private var isDisplayAd: Boolean = false// Is need ad
    /**
     * While true, resume returns before restarting anything, and onPrepared does not call
     * controller start.
     */
    private var isShowingAd: Boolean = false// Is display ad now

    /**
     * Reports the ad as finished exactly when the adLoading progress bar has visibility GONE.
     */
    val isVideoAdFinish: Boolean
        get() {
            val videoAdStatus = findViewById<View>(R.id.adLoading) as ProgressBar
            return videoAdStatus.visibility == View.GONE
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    fun retryPlay() {
        (controller as? ClipVideoControllerView)?.retryPlay()
    }

    /**
     * The order matters here. The controller is added first, then the player is inserted below it.
     * configVideoPlayer must come last because it dereferences playerView with !!.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val view: ViewVideoPlayerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_video_player, this, true
        )
        videoPlayerBinding = view

        controller = ClipVideoControllerView(context)
        addControllerView(controller as BaseControlView)
        playerView = ClipExoPlayerView(context)
        addPlayerView(playerView as BasePlayerView)
        configVideoPlayer()
    }

    private fun addControllerView(controller: BaseControlView) {
        videoPlayerBinding.videoPlayerContainer.addView(controller)
    }

    /**
     * 为了确保添加的播放器画面在控制器底下，所以在加载的时候，播放器的view会添加到指定位置
     */
    private fun addPlayerView(player: BasePlayerView) {
        videoPlayerBinding.videoPlayerContainer.addView(player, 0)
    }

    /**
     * A null or empty url returns without touching any state. seekTo is issued before play so
     * playback begins at that position. The controller shows zero progress and duration plus
     * loading until onPrepared fills in the real values.
     */
    fun play(url: String?, title: String?, seekTo: Long) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        videoUrl = url
        videoTitle = title
        stopPos = seekTo

        controller?.setDuration(0)
        controller?.setProgress(0)
        controller?.hideController()
        playerView?.seekTo(seekTo)
        playerView?.play(videoUrl)
        controller?.start(true)
        controller?.setTitle(title)
        controller?.displayPlayLoadingStatus()
    }

    /**
     * 下载完成m3u8
     */
    fun playDownloadM3u8(url: String?, title: String?, seekTo: Long) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        videoUrl = url
        videoTitle = title
        stopPos = seekTo

        controller?.setDuration(0)
        controller?.setProgress(0)
        controller?.hideController()
        playerView?.seekTo(seekTo)
        playerView?.playM3u8(videoUrl, false)
        controller?.start(true)
        controller?.setTitle(title)
        controller?.displayPlayLoadingStatus()
    }

    /**
     * Reports the current position to onVideoPrepareStop, or 0 when there is no player, before
     * stopping. It then sets the url to an empty string, so a later resume returns at once.
     */
    fun stop() {
        val currentPosition = playerView?.currentPosition ?: 0L
        stopPos = currentPosition
        onVideoPrepareStopListener?.onVideoPrepareStop(currentPosition)

        playerView?.stop(true)

        getProgressHandler().cancelProgress()

        videoUrl = ""
        videoTitle = ""
        stopPos = 0
        controller?.setDuration(0)
        controller?.setProgress(0)
        controller?.hideController()
        controller?.showLoading(false)
    }

    /**
     * cancelProgress acts only while the player reports isPrepared() as true, and does nothing
     * otherwise. It is called here before stopPlayBack.
     */
    fun stopPlayback() {
        val currentPosition = playerView?.currentPosition ?: 0L
        stopPos = currentPosition
        onVideoPrepareStopListener?.onVideoPrepareStop(currentPosition)

        getProgressHandler().cancelProgress()
        playerView?.stopPlayBack()

        clearVideoInfo()
        controller?.showThumImage()

        isPause = false
        videoUrl = null
        videoTitle = null
        stopPos = 0L

        // Releases the ad helper as well, so a later ad needs a new AdUtils assignment.
        adUtils?.destroy();
    }

    /**
     * After this, every safe call on controller or playerView is a no-op. getProgressHandler would
     * build a new handler whose messages find no player.
     */
    fun destroy() {
        onBufferingListener = null
        onVideoPreparedListener = null
        onVideoPrepareStopListener = null
        onVideoCompleteListener = null
        progressHandler = null
        controller = null
        playerView = null
    }

    /**
     * The position is saved only for a prepared player. An unprepared one keeps the previous
     * stopPos.
     */
    fun pause() {
        isPause = true
        getProgressHandler().cancelProgress()
        if (playerView != null && playerView?.isPrepared() == true) {
            stopPos = playerView?.currentPosition ?: 0L
        }
        controller?.start(false)
    }

    /**
     * Clears isPause even while an ad is showing, so a later onPrepared can still start playback.
     * Without an ad, progress polling restarts at once instead of after 1000 ms.
     */
    fun resume() {
        if (TextUtils.isEmpty(videoUrl)) {
            return
        }

        isPause = false
        if (isShowingAd) {
            return
        }
        controller?.start(true)
        getProgressHandler().startProgress(false)
    }


    fun start() {
        controller?.start(true)
    }

    fun cancelFullScreen() {
        controller?.setScreenStatus(ClipVideoControllerView.SCREEN_STATUS_FULL)
    }

    fun showVideoPlayerErrorStatus() {
        controller?.showErrorStatus()
        controller?.showLoading(false)
    }

    fun showControler(isShow: Boolean) {
        (controller as? ClipVideoControllerView)?.showControler(isShow)
    }

    fun getCurrentProgress(): Long = playerView?.currentPosition ?: 0L

    /**
     * handleMessage里处理逻辑
     */
    private fun getProgressHandler(): ProgressHandler {
        if (progressHandler == null) {
            progressHandler = ProgressHandler()
            progressHandler!!.setPlayer(this)
        } else if (progressHandler!!.videoPlayerViewWeak == null) {
            progressHandler!!.setPlayer(this)
        }
        return progressHandler!!
    }

    private fun configVideoPlayer() {
        controller?.showThumImage()
        controller?.setPlayer(playerView!!)

        // Loads progress and duration, schedules the controller to hide after 3000 ms, and starts
        // polling at once. The controller is started only when neither an ad nor a pause is in
        // effect, so a pause made during loading survives.
        playerView?.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                controller?.prepared()
                controller?.setProgress(playerView?.currentPosition ?: 0L)
                controller?.setDuration(playerView?.duration ?: 0L)

                getProgressHandler().delayHideController()
                getProgressHandler().startProgress(false)

                onVideoPreparedListener?.onVideoPrepared()
                if (!isShowingAd && !isPause) {
                    controller?.start(true)
                }
            }
        })

        // If a listener returns false from onVideoComplete, it takes over: retryPlay runs and the
        // complete status is skipped. With no listener, or a true result, the complete status is
        // shown.
        playerView?.setOnCompleteListener(object : OnCompletedListener {
            override fun onCompleted() {
                controller?.setProgress(0)
                controller?.setDuration(0)
                clearVideoInfo()
                onVideoPrepareStopListener?.onVideoPrepareStop(stopPos)
                if (onVideoCompleteListener != null && onVideoCompleteListener?.onVideoComplete() == false) {
                    retryPlay()
                    return
                }
                controller?.showCompleteStatus()
            }
        })

        // Stops polling and clears the controller, complete status and thumbnail, then shows
        // loading before forwarding the error code.
        playerView?.setOnErrorListener(object : OnErrorListener {
            override fun onError(what: Int) {
                getProgressHandler().cancelProgress()
                controller?.hideController()
                controller?.hideCompleteStatus()
                controller?.hideThumImage()
                controller?.showLoading(true)
                onVideoErrorListener?.onVideoError(what)
            }
        })

        playerView?.setOnBufferingListener(object : OnBufferingListener {
            override fun onBuffering(isBuffer: Boolean) {
                controller?.showLoading(isBuffer)
                onBufferingListener?.onBuffering(isBuffer)
            }
        })

        playerView?.setOnClarityChangedListener(object : OnClarityChangedListener {
            override fun onClarityChanged(trackInfo: VideoTrackInfo?) {
                controller?.setCurrentClarity(trackInfo)
            }

        })

        // The controller drives the handler with int codes. 0 schedules the auto-hide, 1 starts
        // polling immediately, 2 cancels polling, and any other value is ignored.
        controller?.setSendHandlerMsgListener(object : OnSendHandlerMsgListener {
            override fun onSendHandlerMsg(msg: Int) {
                val handler = getProgressHandler()
                when (msg) {
                    0 -> {
                        handler.delayHideController()
                    }
                    1 -> {
                        handler.startProgress(false)
                    }
                    2 -> {
                        handler.cancelProgress()
                    }
                    else -> {
                    }
                }
            }
        })
    }

    private fun clearVideoInfo() {
        videoUrl = null
        videoTitle = null
        stopPos = 0L
    }

    /**
     * Posts to the main looper, with message 0 as a progress tick and 1 as the controller hide.
     * The view is held through a WeakReference, so a queued message does not keep the view
     * reachable.
     */
    class ProgressHandler : Handler(Looper.getMainLooper()) {
        private var progress: Long = 0L  // Get the player progress
        private var duration: Long = 0L  // Get the player duration
        var videoPlayerViewWeak: WeakReference<ClipVideoPlayer>? = null

        fun setPlayer(players: ClipVideoPlayer) {
            videoPlayerViewWeak = WeakReference(players)
        }

        private fun clear() {
            videoPlayerViewWeak?.clear()
            videoPlayerViewWeak = null

            progress = 0L
            duration = 0L
        }

        /**
         * Duration is read once and cached until clear runs. The controller is updated only when
         * both values are positive: a tick at position 0 skips the update but still reschedules.
         * Each tick calls startProgress(true), so ticks repeat every 1000 ms until cancelProgress
         * runs or the player stops being prepared.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            msg ?: return

            val videoPlayerView = videoPlayerViewWeak?.get()
            val player = videoPlayerView?.playerView ?: return
            val controller = videoPlayerView.controller

            when (msg.what) {
                // Update message
                0 -> {
                    progress = player.currentPosition
                    if (duration <= 0) {
                        duration = player.duration
                    }

                    if (progress > 0L && duration > 0L) {
                        controller?.setProgress(progress)
                        controller?.setDuration(duration)
                    }

                    startProgress(true)
                }
                // delay hide controller message
                1 -> {
                    controller?.hideController()
                }
                else -> {
                }
            }
        }

        /**
         * Does nothing unless the attached player is prepared. It removes any queued tick first,
         * so at most one tick of what 0 is pending.
         */
        fun startProgress(isDelayed: Boolean) {
            val videoPlayerView = videoPlayerViewWeak?.get()
            val player = videoPlayerView?.playerView
            if (player?.isPrepared() != true) {
                return
            }
            removeMessages(0)

            if (isDelayed) {
                sendEmptyMessageDelayed(0, 1000L)
            } else {
                sendEmptyMessage(0)
            }
        }

        /**
         * Also drops the view reference and the cached progress and duration, so the next tick
         * re-reads the duration from the player.
         */
        fun cancelProgress() {
            val videoPlayerView = videoPlayerViewWeak?.get()
            val player = videoPlayerView?.playerView
            if (player?.isPrepared() != true) {
                return
            }
            removeMessages(0)
            clear()
        }

        /**
         * Each call restarts the 3000 ms countdown, so the controller hides three seconds after
         * the last call. Nothing is queued when no controller is reachable.
         */
        fun delayHideController() {
            val videoPlayerView = videoPlayerViewWeak?.get()
            val controller = videoPlayerView?.controller

            if (controller != null) {
                removeMessages(1)
                sendEmptyMessageDelayed(1, 3000L)
            }
        }
    }


    interface OnVideoPreparedListener {
        fun onVideoPrepared()
    }

    /**
     * stop and stopPlayback pass the player's current position, read before it is stopped.
     * onCompleted passes stopPos after clearVideoInfo has run.
     */
    interface OnVideoPrepareStopListener {
        fun onVideoPrepareStop(progress: Long)
    }

    interface OnVideoCompleteListener {
        /**
         * 视频播放完成
         *
         * @return TRUE:走框架正常逻辑
         *         FALSE:已有业务接管
         */
        fun onVideoComplete(): Boolean
    }

    interface OnVideoBufferingListener {
        fun onBuffering(isBuffering: Boolean)
    }

    interface OnVideoErrorListener {
        fun onVideoError(what: Int)
    }

}
