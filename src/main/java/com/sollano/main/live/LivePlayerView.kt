/*
 * Embeds an ExoPlayerView beneath a LiveControllerView and forwards the player's prepared,
 * completed, error, buffering and clarity events to the controller. A ProgressHandler on the main
 * looper does two timed jobs. Message 0 polls the position and duration once per second and pushes
 * them to the controller. Message 1 hides the controller after three seconds. The handler reaches
 * back to this view only through a weak reference. cancelProgress drops that reference, and
 * progressHandlerInstance rebinds it on its next read. play() resets state before starting a
 * stream, while stop(), stop1() and pause() report the current position to
 * onVideoPrepareStopListener.
 */
package com.sollano.main.live

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.sollano.main.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.control.BaseLiveControlView
import com.sollano.videoplayer.databinding.ViewLiveVideoPlayerBinding
import com.sollano.videoplayer.interfaces.ILiveVideoController
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPreparedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener
import com.sollano.videoplayer.liveBean.LiveTvData
import com.sollano.videoplayer.player.BasePlayerView
import com.sollano.videoplayer.player.ExoPlayerView
import java.lang.ref.WeakReference

class LivePlayerView : RelativeLayout {
    /*-----------Context----------*/
    private var videoPlayerBinding: ViewLiveVideoPlayerBinding? = null

    /*-----------Context----------*/
    private var playerView: IPlayer? = null
    private var controller: ILiveVideoController? = null

    /*-----------Info----------*/
    private var videoUrl: String? = null
    private var videoTitle: String? = null
    /**
     * Holds the seek target given to play, or the position captured by stop, stop1 or pause;
     * clearVideoInfo resets it to 0.
     */
    private var stopPos: Long = 0
    private var progressHandler: ProgressHandler? = null/*-----------Event----------*/
    /**
     * Falls back to 0 when there is no player.
     */
    val currentProgress: Long
        get() = if (playerView != null) {
            playerView!!.currentPosition
        } else 0/*-----------Call----------*/
    /**
     * Creates the handler on first read and rebinds the weak reference whenever cancelProgress has
     * cleared it, so every caller gets a handler pointing at this view.
     */
    private val progressHandlerInstance: ProgressHandler
        private get() {
            if (null == progressHandler) {
                progressHandler = ProgressHandler()
                progressHandler!!.setPlayer(this)
            } else if (null == progressHandler!!.videoPlayerViewWeak) {
                progressHandler!!.setPlayer(this)
            }
            return progressHandler!!
        }

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The inflated layout is attached to this view, so it is added as a child before the
        // controller and the player.
        videoPlayerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_video_player, this, true)
        controller = LiveControllerView(context, attrs)
        addControllerView(controller as LiveControllerView)
        controller?.showThumImage()
        playerView = ExoPlayerView(context)
        // The player is inserted at index 0, so it is drawn under the layout and the controller.
        addPlayerView(playerView as ExoPlayerView)
        if (null != controller && null != playerView) {
            controller?.setPlayer(playerView!!)
        }
        playerView?.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                controller?.prepared()
                // Starts the three-second auto-hide and an immediate progress poll, which then
                // repeats every second.
                progressHandlerInstance.delayHideController()
                progressHandlerInstance.startProgress(false)
            }
        })
        playerView?.setOnCompleteListener(object : OnCompletedListener {
            override fun onCompleted() {
                controller?.setProgress(0)
                controller?.setDuration(0)
                // stopPos is cleared here, before the report below, so the listener receives 0 on
                // completion.
                clearVideoInfo()
                if (null != onVideoPrepareStopListener) {
                    onVideoPrepareStopListener?.onVideoPrepareStop(stopPos)
                }
                // With no listener, or when the listener returns false, the complete status is
                // shown and polling stops; a true result keeps polling.
                if (null == onVideoCompleteListener || !onVideoCompleteListener!!.onVideoComplete()) {
                    controller?.showCompleteStatus()
                    progressHandlerInstance.cancelProgress()
                } else {
                    progressHandlerInstance.startProgress(false)
                }
            }
        })
        playerView?.setOnErrorListener(object : OnErrorListener {
            override fun onError(type: Int) {
                progressHandlerInstance.cancelProgress()
                controller?.showErrorStatus()
                controller?.hideController()
                controller?.hideCompleteStatus()
                controller?.hideThumImage()
                controller?.showLoading(false)
            }
        })
        playerView?.setOnBufferingListener(object : OnBufferingListener {
            override fun onBuffering(isBuffering: Boolean) {
                controller?.showLoading(isBuffering)
            }
        })
        playerView?.setOnClarityChangedListener(object : OnClarityChangedListener {
            override fun onClarityChanged(clarity: VideoTrackInfo?) {
                controller?.setCurrentClarity(clarity)
            }
        })
        // Lets the controller drive the handler with its own codes, which the comment below maps;
        // any other code is ignored.
        controller?.setSendHandlerMsgListener(object : OnSendHandlerMsgListener {
            override fun onSendHandlerMsg(msg: Int) {
                val handler = progressHandlerInstance
                // 0: delay hiding the controller, 1: start progress updates, 2: cancel progress updates
                when (msg) {
                    0 -> handler.delayHideController()
                    1 -> handler.startProgress(false)
                    2 -> handler.cancelProgress()
                    else -> {
                    }
                }
            }
        })
    }

    private fun addPlayerView(playerView: BasePlayerView) {
        addView(playerView, 0)
    }

    private fun addControllerView(controllerView: BaseLiveControlView) {
        addView(controllerView)
    }

    fun play(url: String?, title: String?, seekTo: Long, dataList: ArrayList<LiveTvData>, sourcePos: Int, channelPosition: Int, totalChannelSize: Int) {
        // An empty or null url leaves all current state and playback untouched.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Polling is cancelled before the old stream stops. cancelProgress only acts while the
        // player still reports prepared, and polling restarts from onPrepared.
        progressHandlerInstance.cancelProgress()
        videoUrl = url
        videoTitle = title
        stopPos = seekTo
        playerView?.stop(true)
        controller?.setDuration(0)
        controller?.setProgress(0)
        controller?.fetchLiveDataList(dataList, sourcePos, channelPosition, totalChannelSize)
        controller?.hideController()
        // The seek position is set before the new url is loaded and started.
        playerView?.seekTo(seekTo)
        playerView?.play(url)
        playerView?.start()
        controller?.setTitle(title)
        controller?.displayPlayLoadingStatus()
    }

    /**
     * Records and reports the position first so the listener sees where playback stopped; stop and
     * stop1 differ only in the flag passed to the player's stop.
     */
    fun stop() {
        stopPos = currentProgress
        if (null != onVideoPrepareStopListener) {
            onVideoPrepareStopListener?.onVideoPrepareStop(stopPos)
        }
        playerView?.stop(false)
    }

    fun stop1() {
        stopPos = currentProgress
        if (null != onVideoPrepareStopListener) {
            onVideoPrepareStopListener?.onVideoPrepareStop(stopPos)
        }
        playerView?.stop(true)
    }

    fun pause() {
        stopPos = currentProgress
        if (null != onVideoPrepareStopListener) {
            onVideoPrepareStopListener?.onVideoPrepareStop(stopPos)
        }
        playerView?.pause()
    }

    fun resume() {
        playerView?.start()
    }

    fun cancelFullScreen() {
        controller?.setScreenStatus(LiveControllerView.SCREEN_STATUS_FULL)
    }

    /**
     * Unlike stop, this reports nothing to the listener, clears the stored url, title and
     * position, and shows the thumbnail.
     */
    fun stopPlayback() {
        progressHandlerInstance.cancelProgress()
        playerView?.stopPlayBack()
        clearVideoInfo()
        controller?.showThumImage()
    }

    /**
     * Returns true when the controller is absent or not locked.
     */
    fun isOnBackPressed(): Boolean = !(controller?.isLockScreen()
            ?: false)

    private fun clearVideoInfo() {
        videoUrl = null
        videoTitle = null
        stopPos = 0
    }

    /*-----------Listener----------*/
    var onVideoCompleteListener: OnVideoCompleteListener? = null
    var onVideoPrepareStopListener: OnVideoPrepareStopListener? = null

    interface OnVideoCompleteListener {
        fun onVideoComplete(): Boolean
    }

    interface OnVideoPrepareStopListener {
        fun onVideoPrepareStop(progress: Long)
    }

    fun setLiveTvListener(listener: ILiveTvUrlChange?) {
        if (null != controller) {
            (controller as LiveControllerView).listener = listener
        }
    }

    /*-----------Handler----------*/
    /**
     * Handler
     */
    class ProgressHandler : Handler(Looper.getMainLooper()) {
        /**
         * Held weakly so queued delayed messages do not keep the view alive. When it is null or
         * cleared, every method returns early.
         */
        var videoPlayerViewWeak: WeakReference<LivePlayerView>? = null
        private var progress: Long = 0
        /**
         * Read from the player only while it is not positive, then cached until clear resets it.
         */
        private var duration: Long = 0
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (null == msg) return
            val player: LivePlayerView = videoPlayerViewWeak?.get() ?: return
            val playerView: IPlayer = player.playerView ?: return
            val currentController = player.controller
            when (msg.what) {
                // Example: position 5000 and cached duration 0, so duration is read, say 60000.
                // Both are pushed and the next poll is queued 1000 ms later. While either value is
                // 0, the controller is not updated but polling continues.
                0 -> {
                    progress = playerView.currentPosition
                    if (0L >= duration) {
                        duration = playerView.duration
                    }
                    if (progress > 0 && duration > 0) {
                        currentController?.setProgress(progress)
                        currentController?.setDuration(duration)
                    }
                    startProgress(true)
                }
                1 -> currentController?.hideController()
                else -> {
                }
            }
        }

        /**
         * Does nothing until the player is prepared. Removing pending message 0 first keeps a
         * single polling chain even when this is called repeatedly.
         */
        fun startProgress(delay: Boolean) {
            val player: LivePlayerView = videoPlayerViewWeak?.get() ?: return
            val playerView: IPlayer = player.playerView ?: return
            if (!playerView.isPrepared()) return
            removeMessages(0)
            if (delay) {
                sendEmptyMessageDelayed(0, 1000)
            } else {
                sendEmptyMessage(0)
            }
        }

        /**
         * When the player is not prepared this returns before clear, so the weak reference and
         * cached values survive.
         */
        fun cancelProgress() {
            val player: LivePlayerView = videoPlayerViewWeak?.get() ?: return
            val playerView: IPlayer = player.playerView ?: return
            if (!playerView.isPrepared()) return
            removeMessages(0)
            // After this, queued messages and direct calls find no view and do nothing until
            // progressHandlerInstance rebinds.
            clear()
        }

        /**
         * Does not require a prepared player. Each call restarts the three-second timer, so
         * repeated calls postpone the hide.
         */
        fun delayHideController() {
            val player: LivePlayerView = videoPlayerViewWeak?.get() ?: return
            val currentController = player.controller
            if (null != currentController) {
                removeMessages(1)
                sendEmptyMessageDelayed(1, 3000)
            }
        }

        fun setPlayer(players: LivePlayerView) {
            videoPlayerViewWeak = WeakReference(players)
        }

        private fun clear() {
            if (null != videoPlayerViewWeak) {
                videoPlayerViewWeak!!.clear()
                videoPlayerViewWeak = null
            }
            progress = 0
            duration = 0
        }

    }
}
