/*
 * Draws and drives the on-screen controls of a video player: play/pause, the seek bar, speed and
 * clarity pickers, the episode list, screen lock, the full-screen toggle, and a separate panel for
 * casting to a TV. Taps reach onClick and raw touches reach onTouchEvent. onTouchEvent tells
 * single taps from double taps by posting this object as a delayed Runnable, and in full screen it
 * turns swipes into seek, brightness or volume changes shown in small overlay dialogs. Playback
 * commands go to the IPlayer given by setPlayer, cast actions go to iThrowTvListener, and integer
 * codes go to onSendHandlerMsgListener. The flags isFullScreen, isLockScreen, isHideBufferAdUI and
 * screenStatus are read by many methods to decide which views are visible, so setPlayer and
 * setScreenStatus should be called before playback relies on them.
 */
package com.sollano.videoplayer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.VideoUrlInfoThrow
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.ScreenUtils
import com.sollano.common.tools.TimeUtils
import com.sollano.videoplayer.control.BaseControlView
import com.sollano.videoplayer.databinding.ViewVideoControlBinding
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.OnEpisodeClickListener
import com.sollano.videoplayer.interfaces.OnPauseListener
import com.sollano.videoplayer.interfaces.OnPlayNextListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnScreenStatusChangedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener
import com.sollano.videoplayer.interfaces.OnSpeedChangedListener
import com.sollano.videoplayer.share.IThrowTvListener

import java.util.ArrayList
import java.util.Locale

/**
 * Implements Runnable so that the view itself can be posted as the delayed single-tap action:
 * onTouchEvent schedules it on ACTION_UP and cancels it when a second tap arrives, and run() then
 * toggles the controls.
 */
class VideoControllerView : BaseControlView, View.OnClickListener, Runnable {

    /**
     * Inflated and attached to this view in the constructor; every child view in this class is
     * reached through it.
     */
    private val binding : ViewVideoControlBinding

    /**
     * Labels shown in the speed picker. A picker index addresses both this array and speedFloats,
     * so the two arrays must keep the same length and order.
     */
    private val speeds = arrayOf("0.75X", "1.0X", "1.25X", "1.5X", "2.0X")
    private val speedFloats = arrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    /**
     * Clarity names in picker order, which is the reverse of the player's track list;
     * setCurrentClarity rebuilds it each time it is called.
     */
    private var clarities: ArrayList<String>? = null

    /**
     * True while the controls use the full-screen layout. It is set by enterFullScreen and by
     * setScreenStatus with SCREEN_STATUS_FULL, and cleared by exitFullScreen.
     */
    private var isFullScreen = false
    /**
     * Set by showBufferAdUI and cleared by resetBufferAdUI. While it is true the playback controls
     * stay hidden and swipe and double-tap gestures are ignored.
     */
    private var isHideBufferAdUI = false
    private var isLastEpisode = false
    /**
     * Saved by enterFullScreen so that exitFullScreen can put the player view back into the same
     * parent with the same height.
     */
    private var videoPlayerViewParent: ViewGroup? = null
    private var playerViewHeight: Int? = null
    private var isLockScreen: Boolean = false
    private var onPauseListener: OnPauseListener? = null
    private var onPlayStatusListener: OnPlayStatusListener? = null
    private var onPlayNextListener: OnPlayNextListener? = null
    private var onScreenStatusChangedListener: OnScreenStatusChangedListener? = null
    private var player: IPlayer? = null
    /**
     * Records whether the last pause came from the user, through the play button or a double tap,
     * as opposed to a pause from elsewhere; exposed through isUserPause().
     */
    private var isUserPause: Boolean = false
    private var onSendHandlerMsgListener: OnSendHandlerMsgListener? = null
    private var isThrowTvAvailable = true
    private var onEpisodeClickListener: OnEpisodeClickListener? = null
    var onSpeedChangedListener: OnSpeedChangedListener? = null
    private var isTv = false
    /**
     * Current episode, list and lock count are stored by setEpisodeList and only handed to
     * episodeView when the episode button is tapped.
     */
    private var episode: Int = 0
    private var episodeList: ArrayList<String>? = null
    /**
     * Decor-view system UI flags captured on entering full screen and written back on exit; it
     * stays null until full screen has been entered at least once.
     */
    private var systemUiVisibility: Int? = null

    /**
     * Builds the view: it inflates the layout, wires the speed picker and click handlers, then
     * sets the initial visibility.
     */
    constructor(context: Context): super(context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_video_control, this, true)
        requestFocusFromTouch()

        binding.speedController.setTitle(context.getString(R.string.video_tv_speed))
        // The picker's current label is the tvSpeed text at construction time, and pos indexes
        // both speeds and speedFloats.
        binding.speedController.initRightController(binding.tvSpeed.text.toString(), speeds, object : RightControllerView.OnItemCheckedListener {
            override fun onItemChecked(pos: Int) {
                binding.tvSpeed.text = speeds[pos]
                hideRightController()
                // The player speed is changed before the listener hears of it, so a listener that
                // reads back from the player sees the new rate.
                player?.setSpeed(speedFloats[pos])
                onSpeedChangedListener?.onSpeedChanged(speedFloats[pos])
                LogCat.e("统计倍速 -> " + speedFloats[pos])
                AnalyseUtils.analysisSpeedClick(speeds[pos])
            }
        })

        // This AudioManager is used only by the right-edge volume swipe in onTouchEvent.
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Order matters here: hideController also hides the thumbnail, so showThumImage must come
        // after it for the thumbnail to be visible at first.
        bindEvent()
        hideController()
        showThumImage()
        // At construction screenStatus is still SCREEN_STATUS_NORMAL, so this call changes nothing
        // until setScreenStatus runs later.
        showScreenUIByStatus()
    }

    /**
     * Routes every tappable control to onClick and sets up listeners for the main seek bar, the
     * cast seek bar and the episode list.
     */
    private fun bindEvent() {
        binding.btnLock.setOnClickListener(this)
        binding.viewBack.setOnClickListener(this)
        binding.tvVideoTitle.setOnClickListener(this)
        binding.layoutPlay.setOnClickListener(this)
        binding.layoutZoom.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.tvClarity.setOnClickListener(this)
        binding.errorLayout.setOnClickListener(this)
        binding.btnReplay.setOnClickListener(this)
        binding.layoutVideoShare.setOnClickListener(this)
        binding.throwExitIv.setOnClickListener(this)
        binding.throwSwitchDeviceTv.setOnClickListener(this)
        binding.throwSwitchQualityTv.setOnClickListener(this)
        binding.layoutZoomThrow.setOnClickListener(this)
        binding.layoutPlayThrow.setOnClickListener(this)
        binding.tvClarityThrow.setOnClickListener(this)
        binding.layoutThrowBelowBigControl.setOnClickListener(this)
        binding.throwSwitchDeviceFullTv.setOnClickListener(this)
        binding.layoutNext.setOnClickListener(this)
        binding.tvEpisode.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // setProgress also writes seekBar.progress, which fires this callback again with
                // fromUser false; the check stops that from looping and limits the labels to live
                // updates during a drag.
                if (fromUser) {
                    setProgress(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // A drag start sends codes 2 and 3; onStopTrackingTouch later sends 1 and 0.
                onSendHandlerMsgListener?.onSendHandlerMsg(2)
                onSendHandlerMsgListener?.onSendHandlerMsg(3)
                LogCat.e("seek -> onStartTrackingTouch")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The player seeks only once, when the finger is lifted, and a null seek bar or
                // progress falls back to position 0.
                player?.seekTo(seekBar?.progress?.toLong() ?: 0)
                onSendHandlerMsgListener?.onSendHandlerMsg(1)
                onSendHandlerMsgListener?.onSendHandlerMsg(0)
                LogCat.e("seek -> onStopTrackingTouch")
            }

        })

        binding.seekBarThrow.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Unlike the main bar, the cast bar reports every user-driven change while
                    // dragging, not just the release.
                    iThrowTvListener?.onThrowProgress(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // A touch going down in the episode list sends codes 2 and 3 and lifting it sends 0, the
        // same codes the seek bar sends on drag start and stop.
        binding.episodeView.onEpisodeToucheListener = object : ControllerEpisodeListView.OnEpisodeToucheListener {
            override fun onEpisodeTouche(event: MotionEvent?) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    onSendHandlerMsgListener?.onSendHandlerMsg(2)
                    onSendHandlerMsgListener?.onSendHandlerMsg(3)
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    onSendHandlerMsgListener?.onSendHandlerMsg(0)
                }
            }
        }
    }

    /**
     * Any call makes the title visible, even when the title is null.
     */
    override fun setTitle(title: String?) {
        binding.tvVideoTitle.visibility = View.VISIBLE
        binding.tvVideoTitle.text = title
    }

    /**
     * Runs the base class behaviour, records the click, then asks the hosting activity to go back;
     * nothing happens if no activity is found for the context.
     */
    override fun back() {
        super.back()
        AnalyseUtils.analysisVideoDetailClick("back_icon")
        val activity = ActivityUtils.findActivity(context)
        activity?.onBackPressed()
    }

    /**
     * Hides the control panel, lock button, gold-coin area, pickers, volume dialog, thumbnail and
     * episode list in one go.
     */
    override fun hideController() {
        if (binding.layoutController.visibility != View.INVISIBLE) {
            binding.layoutController.visibility = View.INVISIBLE
        }
        binding.btnLock.visibility = View.INVISIBLE
        binding.goldCoinLayout.visibility = View.INVISIBLE

        // The top bar stays visible until the player reports it is prepared, and a missing player
        // counts as not prepared.
        if (player?.isPrepared() == true) {
            binding.layoutVideoTop.visibility = View.INVISIBLE
        } else {
            binding.layoutVideoTop.visibility = View.VISIBLE
        }

        if (isRightControllerShowing()) {
            hideRightController()
        }
        dismissVolumeDialog()
        hideThumImage()
        binding.episodeView.visibility = View.GONE
    }

    override fun isLockScreen(): Boolean = isLockScreen

    /**
     * toggleControlVisibility runs first so that any open panel closes, then the flag flips and
     * showController shows only the lock button when locked, or the full panel when unlocked.
     */
    override fun lockScreen() {
        toggleControlVisibility()
        isLockScreen = !isLockScreen
        showController()
        changeButtonLockImage()
    }

    /**
     * The lock button's icon shows the current isLockScreen value and must be refreshed after
     * every flip.
     */
    private fun changeButtonLockImage() {
        binding.btnLock.setBackgroundResource(
            if (isLockScreen)
                R.drawable.video_ic_lock_screen
            else
                R.drawable.video_ic_unlock_screen
        )
    }

    /**
     * Picks the zoom button's icon from isFullScreen; zoom and showScreenUIByStatus call it after
     * the flag changes.
     */
    private fun changeLockImage() {
        binding.viewZoom.setBackgroundResource(
            if (isFullScreen)
                R.drawable.video_ic_zoom_small
            else
                R.drawable.video_ic_zoom_full
        )
    }

    override fun setOnPlayStatusListener(onPlayStatusListener: OnPlayStatusListener?) {
        this.onPlayStatusListener = onPlayStatusListener
    }

    /**
     * The visibility change is posted, so it reads isFullScreen when the runnable runs rather than
     * at call time. It can hide the next button, but it shows it only in full screen.
     */
    override fun setLastEpisode(isLastEpisode: Boolean) {
        this.isLastEpisode = isLastEpisode
        post(object : Runnable{
            override fun run() {
                if (isLastEpisode) {
                    binding.layoutNext.visibility = View.GONE
                } else if (isFullScreen) {
                    binding.layoutNext.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun setOnPlayNextListener(onPlayNextListener: OnPlayNextListener?) {
        this.onPlayNextListener = onPlayNextListener
    }

    override fun setOnScreenStatusChangedListener(onScreenStatusChangedListener: OnScreenStatusChangedListener?) {
        this.onScreenStatusChangedListener = onScreenStatusChangedListener
    }

    /**
     * Most commands use player?. calls, so until this is called taps and gestures change only the
     * views.
     */
    override fun setPlayer(player: IPlayer) {
       this.player = player
    }

    /**
     * In both this and displaySpeedControl the control shows only in full screen and only while no
     * buffer ad is shown.
     */
    private fun displayClarityControl() {
        if (binding.tvClarity.text == null) {
            return
        }
        binding.tvClarity.visibility = if (isFullScreen && !isHideBufferAdUI) View.VISIBLE else View.GONE
    }

    private fun displaySpeedControl() {
        binding.tvSpeed.visibility = if (isFullScreen && !isHideBufferAdUI) View.VISIBLE else View.GONE
    }

    /**
     * Touches the lock button only when its state must change. In full screen with a buffer ad
     * showing, the button is left as it is.
     */
    private fun displayButtonLock() {
        if (isFullScreen && binding.btnLock.visibility != View.VISIBLE && !isHideBufferAdUI) {
            binding.btnLock.visibility = View.VISIBLE
        } else if (!isFullScreen && binding.btnLock.visibility != View.GONE) {
            binding.btnLock.visibility = View.GONE
        }
    }

    /**
     * Copies the player's position and duration into the bar and time label; a null player gives
     * 0. A duration of 0 leaves the bar's max unchanged, because setDuration skips that case.
     */
    override fun prepared() {
        setProgress(player?.currentPosition ?: 0)
        setDuration(player?.duration ?: 0)
    }

    /**
     * Clears every overlay (pickers, complete, error, dialogs) before showing the spinner, so only
     * the loading state remains visible.
     */
    override fun displayPlayLoadingStatus() {
        hideThumImage()
        hideRightController()
        hideCompleteStatus()
        hideErrorStatus()
        dismissVolumeDialog()
        dismissBrightnessDialog()
        showLoading(true)
    }

    /**
     * Has three outcomes. An open picker is closed and nothing else changes. Visible controls are
     * hidden and their child views are reset for the next show. Hidden controls are shown, or with
     * a buffer ad showing only the zoom, top bar and panel are shown and every playback child is
     * hidden.
     */
    private fun toggleControlVisibility() {
        if (isRightControllerShowing()) {
            hideRightController()
        } else if (isControllerShow()) {
            hideController()
            if (isHideBufferAdUI) {
                binding.layoutNext.visibility = View.GONE
                binding.tvEpisode.visibility = View.GONE
                binding.tvClarity.visibility = View.GONE
                binding.tvSpeed.visibility = View.GONE
                binding.layoutPlay.visibility = View.GONE
                binding.seekBar.visibility = View.GONE
                binding.tvVideoTime.visibility = View.GONE
                binding.layoutVideoShare.visibility = View.GONE
            } else {
                binding.layoutPlay.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
                binding.tvVideoTime.visibility = View.VISIBLE
                if (isFullScreen) {
                    // In fixed full-screen status or on the last episode the next button stays
                    // hidden, and SCREEN_STATUS_FULL also hides the episode button.
                    if (isLastEpisode || screenStatus == SCREEN_STATUS_FULL) {
                        binding.layoutNext.visibility = View.GONE
                    } else {
                        binding.layoutNext.visibility = View.VISIBLE
                    }

                    if (screenStatus == SCREEN_STATUS_FULL) {
                        binding.tvEpisode.visibility = View.GONE
                    } else {
                        binding.layoutVideoShare.visibility = View.VISIBLE
                        binding.tvEpisode.visibility = View.VISIBLE
                    }
                    binding.tvClarity.visibility = View.VISIBLE
                    binding.tvSpeed.visibility = View.VISIBLE
                }
            }
        } else {
            // With a buffer ad showing, showController is skipped, so the lock button and
            // gold-coin area stay as they were.
            if (isHideBufferAdUI) {
                binding.layoutController.visibility = View.VISIBLE
                binding.layoutVideoTop.visibility = View.VISIBLE
                binding.layoutZoom.visibility = View.VISIBLE
                binding.layoutPlay.visibility = View.GONE
                binding.seekBar.visibility = View.GONE
                binding.tvVideoTime.visibility = View.GONE
                binding.layoutVideoShare.visibility = View.GONE
                binding.layoutNext.visibility = View.GONE
                binding.tvEpisode.visibility = View.GONE
                binding.tvClarity.visibility = View.GONE
                binding.tvSpeed.visibility = View.GONE
                binding.btnLock.visibility = View.GONE
            } else {
                binding.layoutPlay.visibility = View.VISIBLE
                binding.seekBar.visibility = View.VISIBLE
                binding.tvVideoTime.visibility = View.VISIBLE
                if (isFullScreen) {
                    if (isLastEpisode || screenStatus == SCREEN_STATUS_FULL) {
                        binding.layoutNext.visibility = View.GONE
                    } else {
                        binding.layoutVideoShare.visibility = View.VISIBLE
                        binding.layoutNext.visibility = View.VISIBLE
                    }
                    if (screenStatus == SCREEN_STATUS_FULL) {
                        binding.tvEpisode.visibility = View.GONE
                        binding.layoutVideoShare.visibility = View.GONE
                    } else {
                        binding.tvEpisode.visibility = View.VISIBLE
                        binding.layoutVideoShare.visibility = View.VISIBLE
                    }
                    binding.tvClarity.visibility = View.VISIBLE
                    binding.tvSpeed.visibility = View.VISIBLE
                }

                // Code 0 is sent to the handler listener only when the controls are being shown,
                // not when they are hidden.
                showController()
            }

            onSendHandlerMsgListener?.onSendHandlerMsg(0)
        }
    }

    /**
     * The label reads "<current>/<total>", with "00:00" as the total until setDuration has run.
     * The bar's position and buffered mark are both truncated from Long to Int, and the buffered
     * mark falls back to 0 without a player.
     */
    override fun setProgress(progress: Long) {
        binding.tvVideoTime.text = String.format(Locale.getDefault(), "%s/%s", TimeUtils.getHMSTime(progress), durationStr ?: "00:00")
        binding.seekBar.progress = progress.toInt()
        binding.seekBar.secondaryProgress = player?.getBufferedPosition()?.toInt() ?: 0
    }

    /**
     * Only moves the bar and label; the player itself is not told to seek here.
     */
    override fun seekTo(progress: Long) {
        setProgress(progress)
    }

    /**
     * The total label is always updated, but the bar maximum and the cast panel's total are set
     * only for a positive duration.
     */
    override fun setDuration(duration: Long) {
        durationStr = TimeUtils.getHMSTime(duration)
        if (duration > 0) {
            binding.seekBar.max = duration.toInt()

            duration4Throw = duration
            setProgress4ThrowMax(duration)
        }
    }

    /**
     * A null clarity hides the button. Otherwise it fills the picker only if the player returns a
     * track list, and tracks without a quality name are left out.
     */
    override fun setCurrentClarity(clarity: VideoTrackInfo?) {
        if (clarity == null) {
            binding.tvClarity.visibility = View.GONE
            return
        }

        player?.getVideoTrackInfoList()?.let {
            val size = it.size
            binding.tvClarity.text = clarity.quality
            if (isFullScreen) {
                binding.tvClarity.visibility = View.VISIBLE
            }
            // The list is sized from the track count, then filled and reversed, so the picker
            // shows the track list back to front.
            clarities = ArrayList(size)
            it.forEach {
                it.quality?.let {
                    clarities?.add(it)
                }
            }
            clarities?.reverse()

            binding.clarityController.setTitle(context.getString(R.string.video_tv_clarity))
            binding.clarityController.initRightController(binding.tvClarity.text.toString(), clarities!!, object : RightControllerView.OnItemCheckedListener {
                override fun onItemChecked(pos: Int) {
                    clarities?.let {
                        // Turns a picker row back into a track index. With tracks [360p, 720p,
                        // 1080p] the picker shows [1080p, 720p, 360p], so row 0 gives mappingPos
                        // 2, which is 1080p in the track list.
                        val mappingPos = it.size - 1 - pos
                        binding.tvClarity.text = it[pos]
                        hideRightController()
                        player?.setClarity(mappingPos)
                        AnalyseUtils.analysisClarityClick(it[pos])
                    }
                }
            })
        }
    }

    /**
     * Sets both the player and the play icon. Resuming clears isUserPause, while pausing leaves it
     * to the caller, and the pause listener receives true when paused.
     */
    override fun start(isPlaying: Boolean) {
        if (isPlaying) {
            isUserPause = false
            binding.viewPlay.setBackgroundResource(R.drawable.video_ic_pause)
            player?.start()
        } else {
            binding.viewPlay.setBackgroundResource(R.drawable.video_ic_play)
            player?.pause()
        }

        onPauseListener?.onPause(!isPlaying)
    }

    /**
     * Does nothing in fixed full-screen status. If a picker is open the first tap only closes it;
     * otherwise it switches the layout and refreshes the controls that depend on isFullScreen.
     */
    override fun zoom() {
        if (screenStatus == SCREEN_STATUS_FULL) {
            return
        }

        if (isRightControllerShowing()) {
            hideRightController()
            return
        }

        if (isFullScreen) {
            exitFullScreen()
            AnalyseUtils.analysisVideoDetailClick("exit_full_screen")
            // The pause-ad container goes back to normal size when leaving full screen and is
            // scaled to 1.2 when entering it.
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleX(1f).start()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleY(1f).start()
        } else {
            enterFullScreen()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleX(1.2f).start()
            findViewById<RelativeLayout>(R.id.pauseAdRoot).animate().scaleY(1.2f).start()
            AnalyseUtils.analysisVideoDetailClick("full_screen")
        }

        // Runs after enterFullScreen or exitFullScreen has changed isFullScreen, so the refresh
        // calls below see the new mode.
        onZoomClick(isFullScreen)
        displayClarityControl()
        displaySpeedControl()
        changeLockImage()
        displayButtonLock()
    }

    override fun showThumImage() {
        binding.ivVideo.visibility = View.VISIBLE
    }

    override fun hideThumImage() {
        binding.ivVideo.visibility = View.GONE
    }

    /**
     * When locked, only the lock button shows and the panel is forced invisible. When unlocked,
     * the panel and top bar show, the gold-coin area shows if that system is on, and the lock
     * button shows only in full screen. Both cases hide the thumbnail.
     */
    override fun showController() {
        if (isLockScreen) {
            binding.btnLock.visibility = View.VISIBLE
            if (binding.layoutController.visibility != View.INVISIBLE) {
                binding.layoutController.visibility = View.INVISIBLE
            }
        } else {
            if (GoldCoinUtils.isOpenGoldSys()) {
                binding.goldCoinLayout.visibility = View.VISIBLE
            }
            if (binding.layoutController.visibility != View.VISIBLE) {
                binding.layoutController.visibility = View.VISIBLE
            }
            if (isFullScreen) {
                if (binding.btnLock.visibility != View.VISIBLE) {
                    binding.btnLock.visibility = View.VISIBLE
                }
            } else {
                binding.btnLock.visibility = View.INVISIBLE
            }
            binding.layoutVideoTop.visibility = View.VISIBLE
        }

        hideThumImage()
    }

    /**
     * While locked the panel is kept invisible, so the lock button's visibility stands for whether
     * the controls are shown. With a buffer ad showing, the panel is checked instead.
     */
    private fun isControllerShow() : Boolean {
        return if (isLockScreen && !isHideBufferAdUI) {
            binding.btnLock.visibility == View.VISIBLE
        } else {
            binding.layoutController.visibility == View.VISIBLE
        }
    }

    override fun isFullScreen(): Boolean = isFullScreen

    /**
     * This and the two properties below expose views from the inflated layout so that ad code can
     * add content to them.
     */
    override val adRoot: ViewGroup get() {
        return binding.pauseAdRoot
    }

    override val bufferAdRoot: ViewGroup get() {
        return binding.bufferAdRoot
    }

    override val bufferAdTimeTextView: TextView get() {
        return binding.tvBufferAdTime
    }

    /**
     * Sets the flag and hides every playback control except zoom. The flag is read later by the
     * toggle, full-screen, gesture and display helpers.
     */
    override fun showBufferAdUI() {
        isHideBufferAdUI = true

        binding.layoutZoom.visibility = View.VISIBLE
        binding.layoutPlay.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.tvVideoTime.visibility = View.GONE
        binding.layoutVideoShare.visibility = View.GONE
        binding.layoutNext.visibility = View.GONE
        binding.tvEpisode.visibility = View.GONE
        binding.tvClarity.visibility = View.GONE
        binding.tvSpeed.visibility = View.GONE
        binding.btnLock.visibility = View.GONE
    }

    /**
     * Only clears the flag. The hidden controls come back the next time toggleControlVisibility or
     * enterFullScreen sets their visibility.
     */
    override fun resetBufferAdUI() {
        isHideBufferAdUI = false
    }

    /**
     * Closes whichever of the speed and clarity pickers is open, and always closes the cast
     * clarity picker too.
     */
    private fun hideRightController() {
        if (binding.speedController.isShowing) {
            binding.speedController.hideRightController()
        }
        if (binding.clarityController.isShowing) {
            binding.clarityController.hideRightController()
        }

        hideRightControllerThrow()
    }

    override fun hideErrorStatus() {
        binding.errorLayout.visibility = View.GONE
    }

    override fun showErrorStatus() {
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun hideCompleteStatus() {
        binding.btnReplay.visibility = View.GONE
    }

    /**
     * Toggles the controls before showing the replay button, so controls that were visible get
     * hidden and hidden ones get shown.
     */
    override fun showCompleteStatus() {
        toggleControlVisibility()
        binding.btnReplay.visibility = View.VISIBLE
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
        }
    }

    override fun isUserPause(): Boolean = isUserPause

    override fun setUserPause(isUserPause: Boolean) {
        this.isUserPause = isUserPause
    }

    /**
     * Every tap sends code 0 to the handler listener before it is matched to a view.
     */
    override fun onClick(v: View) {
        onSendHandlerMsgListener?.onSendHandlerMsg(0)
        when (v) {
            binding.btnLock -> {
                // The lock toggles only in full screen; in the small layout the tap does nothing
                // beyond code 0.
                if (!isFullScreen) {
                    return
                }
                lockScreen()
                AnalyseUtils.analysisVideoDetailClick("lock")
            }
            binding.viewBack -> {
                back()
            }
            binding.tvVideoTitle -> {
                back()
            }
            binding.layoutPlay -> {
                // A null player counts as not playing, so the tap takes the resume path. The
                // status listener receives the new playing state.
                var isPlaying = player?.isPlaying() ?: false
                if (isPlaying) {
                    isUserPause = true
                    AnalyseUtils.analysisString("event_pause", "pause", "${isFullScreen()}")
                } else {
                    isUserPause = false
                }
                start(!isPlaying)
                onPlayStatusListener?.onnPlayStatus(!isPlaying)
            }
            binding.layoutZoom -> {
                zoom()
            }
            binding.tvSpeed -> {
                hideController()
                binding.speedController.toggleRightController()
                onSendHandlerMsgListener?.onSendHandlerMsg(0)
                binding.pauseAdRoot.visibility = GONE
            }
            binding.tvClarity -> {
                // Does nothing when the player has no track list, which matches setCurrentClarity,
                // where the picker is filled only from that list.
                player?.getVideoTrackInfoList() ?: return
                hideController()
                binding.clarityController.toggleRightController()
                onSendHandlerMsgListener?.onSendHandlerMsg(0)
                binding.pauseAdRoot.visibility = GONE
            }
            binding.errorLayout -> {
                // Acts only while the error view is visible. It swaps the error view for the
                // spinner, asks the player to retry and sends code 1.
                if (binding.errorLayout.visibility == View.VISIBLE) {
                    showLoading(true)
                    binding.errorLayout.visibility = View.GONE
                    player?.retry()
                    onSendHandlerMsgListener?.onSendHandlerMsg(1)
                    binding.pauseAdRoot.visibility = GONE
                }
            }
            // Resets the label and bar to 0, shows loading, hides the button, then seeks the
            // player to 0 before retrying, so playback restarts from the beginning.
            binding.btnReplay -> {
                if (binding.btnReplay.visibility == View.VISIBLE) {
                    setProgress(0)
                    showLoading(true)
                    binding.btnReplay.visibility = View.GONE
                    player?.seekTo(0)
                    player?.retry()
                    onSendHandlerMsgListener?.onSendHandlerMsg(1)
                }
            }
            // Opens the cast route through ARouter and reports the tap to the app's own analytics,
            // AppsFlyer and Firebase.
            binding.layoutVideoShare -> {
                onThrowTvClick()
                LogCat.e("投屏点击统计")
                AnalyseUtils.analysisString("event_throw", "throw", "${isFullScreen()}")
                binding.pauseAdRoot.visibility = GONE
                var pars = HashMap<String, Any>()
                pars["cast_screen"] = 1
                AppsFlyerUtils.trackEvent("event_castScreen", pars)

                Bundle().apply {
                    this.putInt("event_castScreen", 1)
                    FireBaseUtils.analytics("event_click", this)
                }
            }
            binding.throwExitIv -> {
                onThrowExitClick()
            }
            binding.throwSwitchDeviceTv -> {
                onThrowSwitchDeviceClick()
            }
            binding.throwSwitchQualityTv -> {
                onThrowSwitchQualityClick()
            }
            binding.layoutZoomThrow -> {
                zoom()
            }
            binding.layoutPlayThrow -> {
                playOrPauseThrowTv()
            }
            binding.tvClarityThrow -> {
                onTvClarityThrowClick()
            }
            binding.layoutThrowBelowBigControl -> {
                onThrowExitClick()
            }
            binding.throwSwitchDeviceFullTv -> {
                onThrowSwitchDeviceClick()
            }
            binding.layoutNext -> {
                onPlayNextListener?.onPlayNext()
                AnalyseUtils.analysisVideoDetailClick("next")
                binding.pauseAdRoot.visibility = GONE
            }
            // The episode list opens only when the stored list is non-empty, receiving the values
            // last passed to setEpisodeList. The analytics event and the hiding of the pause ad
            // happen in every case.
            binding.tvEpisode -> {
                episodeList?.let {
                    if (it.isNotEmpty()) {
                        hideController()
                        binding.episodeView.visibility = View.VISIBLE
                        binding.episodeView.setData(isTv, episode, lockNum, it)
                        binding.episodeView.onEpisodeClickListener = onEpisodeClickListener
                        onSendHandlerMsgListener?.onSendHandlerMsg(1)
                    }
                }
                AnalyseUtils.analysisVideoDetailClick("selectEpisode")
                binding.pauseAdRoot.visibility = GONE
            }
        }
    }

    // region 手势

    private var downTime:Long = 0
    /**
     * downTime holds the uptime of the last ACTION_DOWN. upTime is reused: in onTouchEvent it
     * holds the length of the press, and in run() the time since the press began.
     */
    private var upTime:Long = 0
    /**
     * Window in milliseconds: a second ACTION_DOWN within 300 ms of the previous one counts as a
     * double tap.
     */
    private val doubleClickDuration = 300
    private var isDoubleClick = false

    private var mDownX = 0F
    private var mDownY = 0F
    /**
     * A move must exceed 80 pixels on one axis before a swipe mode is chosen.
     */
    private val threshold = 80
    private var mChangePosition = false
    private var mChangeVolume = false
    private var mChangeBrightness = false
    /**
     * Position, volume and brightness captured when a swipe mode is chosen; each move computes the
     * new value from this start value plus the total offset from the down point.
     */
    private var mGestureDownPosition: Long = 0
    private var mGestureDownVolume: Int = 0
    private var mGestureDownBrightness: Float = 0.toFloat()
    private var durationStr:String? = null


    private var mAudioManager: AudioManager? = null
    /**
     * The three gesture dialogs are built on first use by their show methods and then reused.
     */
    private var mBrightnessDialog: Dialog? = null
    private var mProgressDialog: Dialog? = null
    private var mVolumeDialog: Dialog? = null
    private var mDialogVolumeProgressBar: ProgressBar? = null
    private var mDialogVolumeTextView: TextView? = null
    private var mDialogVolumeImageView: ImageView? = null
    private var mDialogBrightnessTextView: TextView? = null
    private var mDialogBrightnessProgressBar: ProgressBar? = null
    /**
     * These four are assigned only inside showProgressDialog's first call, before anything reads
     * them.
     */
    private lateinit var mDialogSeekTime: TextView
    private lateinit var mDialogTotalTime: TextView
    private lateinit var mDialogIcon: ImageView
    private lateinit var mDialogProgressBar: ProgressBar

    /**
     * Stored by setEpisodeList and passed to episodeView along with the episode list.
     */
    private var lockNum = 0

    /**
     * 触摸
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The event is first passed to the player and the cast picker is closed. The method
        // returns false when a player exists but is not prepared, or when the event is null; a
        // null player does not stop processing. Every other path returns true, so later move and
        // up events keep arriving.
        player?.setVadTouchEvent(this, event)
        hideRightControllerThrow()

        if (player != null && !player!!.isPrepared()) {
            return false
        }
        if (event == null) {
            return false
        }
        val x = event.x
        val y = event.y

        when (event.action) {
            // Each press clears the swipe mode. If it comes within 300 ms of the previous press
            // (for example 180 ms), it is marked a double tap and the pending single-tap run() is
            // removed.
            MotionEvent.ACTION_DOWN -> {
                mDownX = x
                mDownY = y
                mChangeVolume = false
                mChangeBrightness = false
                mChangePosition = false

                val currentTimeMillis = SystemClock.uptimeMillis()
                val timeInterval = currentTimeMillis - downTime
                if ( timeInterval <= doubleClickDuration) {
                    isDoubleClick = true
                    this.removeCallbacks(this)
                }
                downTime = currentTimeMillis
            }
            MotionEvent.ACTION_MOVE -> {
                // A double tap in progress ignores moves, so it cannot turn into a swipe.
                if (isDoubleClick) {
                    return false
                }

                // 缓冲广告显示时不响应滑动手势
                if (isHideBufferAdUI) {
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    dismissProgressDialog()
                    return false
                }
                // Swipes work only in full screen, with no picker open and the screen unlocked.
                if (!isFullScreen || isRightControllerShowing() || isLockScreen) {
                    return false
                }
                val deltaX = x - mDownX
                var deltaY = y - mDownY
                val absDeltaX = Math.abs(deltaX)
                val absDeltaY = Math.abs(deltaY)
                val screens = ScreenUtils.getScreenSize(context)
                // The mode is chosen once per gesture, at the first move that passes the
                // threshold, and holds until the next ACTION_DOWN. screens[0] is used as the width
                // and screens[1] as the height.
                if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                    if (absDeltaX > threshold || absDeltaY > threshold) {
                        hideRightController()
                        hideThumImage()
                        hideController()
                        // Seeking needs a press in the middle 60% of the width and the upper 80%
                        // of the height, and a mostly horizontal move. For example, on a
                        // 2000-pixel-wide screen the press must lie between x 400 and 1600.
                        if (screens[1] * 0.8 >= mDownY && absDeltaY < threshold && mDownX >= screens[0] * 0.2 && mDownX <= screens[0] * 0.8) {
                            onSendHandlerMsgListener?.onSendHandlerMsg(2)
                            onSendHandlerMsgListener?.onSendHandlerMsg(3)

                            mGestureDownPosition = player?.currentPosition ?: 0
                            mChangePosition = true
                        } else if (absDeltaX < threshold && mDownX < screens[0] * 0.2) {
                            mChangeBrightness = true
                            val activity = ActivityUtils.findActivity(context)
                            // If the context has no activity or window this throws
                            // NullPointerException, which is not caught here.
                            val attribbute = activity?.window?.attributes ?: throw NullPointerException()
                            // A negative window brightness means the window follows the system
                            // setting, so the start value is read from Settings on its 0 to 255
                            // scale; otherwise the window's 0 to 1 value is scaled to 0 to 255.
                            if (attribbute.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat()
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }

                            } else {
                                mGestureDownBrightness = attribbute.screenBrightness * 255
                            }
                        } else if (absDeltaX < threshold && mDownX > screens[0] * 0.8) {
                            mChangeVolume = true
                            mGestureDownVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                        }
                    }
                }
                // One full screen width of horizontal travel equals 600000 ms. On a
                // 2000-pixel-wide screen a 500-pixel swipe right adds 150000 ms; the result is
                // clamped between 0 and the duration.
                if (mChangePosition) {
                    val width = screens[0]
                    val duration = player?.duration ?: 0L
                    // 横向滑过整个屏幕宽度对应 10 分钟
                    var toPosition = (mGestureDownPosition + deltaX / width * 600000L).toLong()
                    if (toPosition > duration) {
                        toPosition = duration
                    }
                    if (toPosition < 0) {
                        toPosition = 0
                    }

                    // Only the dialog is updated while moving; the seek itself happens when the
                    // dialog is dismissed on ACTION_UP.
                    showProgressDialog(deltaX, TimeUtils.getHMSTime(toPosition), toPosition, TimeUtils.getHMSTime(duration), duration)
                }
                // The Y offset is negated so that an upward swipe raises the volume. It is scaled
                // by screens[0]: with max 15 and screens[0] 2000, a 400-pixel upward swipe adds 3
                // steps.
                if (mChangeVolume) {
                    deltaY = -deltaY
                    // Throws NullPointerException if no AudioManager was obtained.
                    val max = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: throw NullPointerException()

                    val deltaVolume = deltaY / screens[0] * max.toFloat()
                    mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, (mGestureDownVolume + deltaVolume).toInt(), 0)

                    val volumePercent = ((mGestureDownVolume + deltaVolume) * 100 / max.toFloat()).toInt()
                    showVolumeDialog(volumePercent)
                }

                // With a start value of 128 and screens[0] 2000, a 400-pixel upward swipe adds 51,
                // so the window brightness becomes 179/255, about 0.70. Results are kept between
                // 0.01 and 1.
                if (mChangeBrightness) {
                    val deltaBrightness = -deltaY / screens[0] * 255f
                    val activity = ActivityUtils.findActivity(context)
                    if (activity != null) {
                        val lpa = activity.window.attributes
                        if ((mGestureDownBrightness + deltaBrightness) / 255 >= 1) {
                            lpa.screenBrightness = 1f
                        } else if ((mGestureDownBrightness + deltaBrightness) / 255 <= 0) {
                            lpa.screenBrightness = 0.01f
                        } else {
                            lpa.screenBrightness = (mGestureDownBrightness + deltaBrightness) / 255
                        }
                        activity.window.attributes = lpa

                        val brightnessPercent = ((mGestureDownBrightness + deltaBrightness) * 100 / 255).toInt()
                        showBrightnessDialog(brightnessPercent)
                    }
                }
            }
            // Every lift closes all three gesture dialogs. Closing the progress dialog runs its
            // dismiss listener, which commits the seek.
            MotionEvent.ACTION_UP -> {
                dismissVolumeDialog()
                dismissBrightnessDialog()
                dismissProgressDialog()

                // A double tap toggles play or pause, setting isUserPause the same way the play
                // button does. With a buffer ad showing, the lift is consumed without any effect.
                if (isDoubleClick && !isLockScreen) {
                    isDoubleClick = false
                    if (isHideBufferAdUI) {
                        return true
                    }
                    val isPlaying = player?.isPlaying() ?: false
                    if (isPlaying) {
                        isUserPause = true
                        start(false)
                        AnalyseUtils.analysisString("event_pause", "pause", "${isFullScreen()}")
                    } else {
                        isUserPause = false
                        start(true)
                    }

                    if (isControllerShow()) {
                        onSendHandlerMsgListener?.onSendHandlerMsg(0)
                    }

                    onPlayStatusListener?.onnPlayStatus(!isPlaying)
                } else {
                    // A single tap closes the episode list if it is open; otherwise it schedules
                    // run() to fire 300 ms after the press began. A 100 ms press is followed by a
                    // 200 ms delay.
                    if (binding.episodeView.visibility != View.GONE) {
                        binding.episodeView.visibility = View.GONE
                    } else {
                        upTime = SystemClock.uptimeMillis() - downTime
                        postDelayed(this, doubleClickDuration - upTime)
                    }
                }
            }
        }

        return true
    }

    /**
     * Toggles the controls only if at most 1000 ms have passed since the press and no swipe mode
     * was chosen. A press held for 1200 ms gets a negative delay, so run() fires at once, measures
     * about 1200 ms and does nothing.
     */
    override fun run() {
        val currentTimeMillis = SystemClock.uptimeMillis()
        val timeInterval = currentTimeMillis - downTime
        upTime = timeInterval
        if (timeInterval <= 1000) {
            if (!mChangeVolume && !mChangeBrightness && !mChangePosition) {
                toggleControlVisibility()
            }
        }
    }

    /**
     * Unlike the brightness and progress versions, this one catches any exception thrown while
     * dismissing.
     */
    private fun dismissVolumeDialog() {
        try {
            if (mVolumeDialog != null && mVolumeDialog!!.isShowing) {
                mVolumeDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissBrightnessDialog() {
        mBrightnessDialog?.dismiss()
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * The argument is a brightness percent. The shown text and bar are clamped to 0 to 100, so a
     * computed 130 shows as 100%.
     */
    private fun showBrightnessDialog(mGestureDownVolume: Int) {
        if (mBrightnessDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_brightness, null)
            mDialogBrightnessTextView = localView.findViewById(R.id.tv_brightness)
            mDialogBrightnessProgressBar = localView.findViewById(R.id.brightness_progressbar)
            mBrightnessDialog = createDialogWithView(localView)
        }

        if (mBrightnessDialog?.isShowing == false) {
            mBrightnessDialog?.show()
        }

        val temp = when {
            mGestureDownVolume > 100 -> 100
            mGestureDownVolume < 0 -> 0
            else -> mGestureDownVolume
        }
        mDialogBrightnessTextView?.text = "$temp%"
        mDialogBrightnessProgressBar?.progress = temp
    }

    private var durationStr4Throw: String? = null
    /**
     * Lazily builds the dialog, shows it, and fills in the target time, total, percent bar and
     * direction icon.
     */
    private fun showProgressDialog(deltaX: Float, seekTime: String, seekTimePosition: Long, totalTime: String, totalTimeDuration: Long) {
        if (mProgressDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_progress, null)
            mDialogProgressBar = localView.findViewById(R.id.duration_progressbar)
            mDialogSeekTime = localView.findViewById(R.id.tv_current)
            mDialogTotalTime = localView.findViewById(R.id.tv_duration)
            mDialogIcon = localView.findViewById(R.id.duration_image_tip)
            mProgressDialog = createDialogWithView(localView)
        }

        try {
            if (mProgressDialog?.isShowing == false) {
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        mDialogSeekTime.text = seekTime
        mDialogTotalTime.text = " / $totalTime"
        // The percent is of the total duration, for example 150000 of 600000 ms gives 25. A zero
        // or negative total shows 0.
        mDialogProgressBar.progress = if (totalTimeDuration <= 0) 0 else (100 * seekTimePosition / totalTimeDuration).toInt()
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.jz_forward_icon)
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.jz_backward_icon)
        }

        // Code 1 is sent on every move update while seeking.
        onSendHandlerMsgListener?.onSendHandlerMsg(1)

        // 关闭时更新ui
        mProgressDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener{
            override fun onDismiss(dialog: DialogInterface?) {
                // The dismiss listener is replaced on each update, so only the last target
                // position is applied when the dialog closes.
                setProgress(seekTimePosition)
                player?.seekTo(seekTimePosition)
            }
        })
    }

    private fun showVolumeDialog(volumePercent: Int) {
        if (mVolumeDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_volume, null)
            mDialogVolumeImageView = localView.findViewById(R.id.volume_image_tip)
            mDialogVolumeTextView = localView.findViewById(R.id.tv_volume)
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar)
            mVolumeDialog = createDialogWithView(localView)
        }

        if (mVolumeDialog?.isShowing == false) {
            mVolumeDialog?.show()
        }

        // The icon changes at 0% or below; the percent is clamped only for the text and bar.
        if (volumePercent <= 0) {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_close_volume)
        } else {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_add_volume)
        }

        val temp = when {
            volumePercent > 100 -> 100
            volumePercent < 0 -> 0
            else -> volumePercent
        }
        mDialogVolumeTextView?.text = "$temp%"
        mDialogVolumeProgressBar?.progress = temp
    }

    /**
     * The dialog window cannot take focus or touches, so touches fall through to the player while
     * it shows. It wraps its content and is centred.
     */
    private fun createDialogWithView(localView: View): Dialog {
        val dialog = Dialog(context, R.style.jz_style_dialog_progress)
        dialog.setContentView(localView)
        val window = dialog.window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val params = window.attributes
        params.gravity = Gravity.CENTER
        window.attributes = params
        return dialog
    }
    // endregion

    private fun enterFullScreen() {
        // Does nothing if already in full screen or if no activity is found. Any exception inside
        // is printed and swallowed, which can leave the switch half done.
        if (isFullScreen)
            return
        try {
            val activity = ActivityUtils.findActivity(context) ?: return
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // The current UI flags are saved before the hide-navigation flags are added, so
            // exitFullScreen can restore them exactly.
            systemUiVisibility = activity.window.decorView.systemUiVisibility
            val decorViewSettings: Int
            // Immersive sticky mode is only available from API 19; older versions only hide the
            // navigation bar.
            if (Build.VERSION.SDK_INT >= 19) {
                decorViewSettings = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                decorViewSettings = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or decorViewSettings
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            var contentView = activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            try {
                // Takes the child at index 4 of the activity's root layout and moves it into this
                // view's gold-coin container. exitFullScreen puts it back at that same index.
                var rootContentView = contentView.getChildAt(0) as ViewGroup
                var goldCoinLayout = rootContentView.getChildAt(4)
                if (goldCoinLayout != null) {
                    rootContentView.removeView(goldCoinLayout)
                    var parent = rootContentView.findViewById<ConstraintLayout>(R.id.goldCoinLayout)
                    parent.visibility = View.VISIBLE
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    binding.goldCoinLayout.addView(goldCoinLayout, params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // parent is the view that contains this controller. It is detached from its own
            // parent, whose reference and height are saved, and re-added to the activity content
            // view at full size.
            videoPlayerViewParent = parent.parent as ViewGroup
            playerViewHeight = (parent as View).height
            videoPlayerViewParent?.removeView(parent as View)
            contentView.addView(parent as View, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The flag is set before the next-button check below, so the isFullScreen part of that
            // check is always true here.
            isFullScreen = true
            if (!isHideBufferAdUI) {
                binding.tvEpisode.visibility = View.VISIBLE
            }
            if (isLastEpisode) {
                binding.layoutNext.visibility = View.GONE
            } else if (isFullScreen && !isHideBufferAdUI) {
                binding.layoutNext.visibility = View.VISIBLE
            }

            val matchParent = ConstraintLayout.LayoutParams.MATCH_PARENT
            ConstraintLayout.LayoutParams(matchParent, matchParent)


            // In full screen the seek bar spans from the play button's left edge to the zoom
            // button's right edge.
            val slp_seekBar: RelativeLayout.LayoutParams
            slp_seekBar = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            slp_seekBar.addRule(RelativeLayout.ALIGN_LEFT, R.id.layout_play)
            slp_seekBar.addRule(RelativeLayout.ALIGN_RIGHT, R.id.layout_zoom)
            binding.seekBar.layoutParams = slp_seekBar


            var height = resources.getDimensionPixelSize(R.dimen.d_86)
            binding.layoutController.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height).apply {
                this.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            // Listeners hear of the change only after the view move and relayout have finished.
            onScreenStatusChangedListener?.onScreenStatusChanged(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun exitFullScreen() {
        // Does nothing if not in full screen or if no activity is found; exceptions inside are
        // printed and swallowed.
        if (!isFullScreen)
            return
        try {
            val activity = ActivityUtils.findActivity(context) ?: return
            // Restores the UI flags saved on entry, if any were saved.
            systemUiVisibility?.let {
                activity.window.decorView.systemUiVisibility = it
            }
            // 设置竖屏
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val attributes = activity.window.attributes
            // Clears the full-screen window flag and the no-limits layout flag so the status bar
            // returns.
            attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            activity.window.attributes = attributes
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            var contentView = activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            try {
                // Moves the gold-coin child back into the activity root at index 4, constrained to
                // all edges with 0.95 bias, which places it near the bottom end corner.
                var goldCoinLayout = binding.goldCoinLayout.getChildAt(0)
                if (goldCoinLayout != null) {
                    binding.goldCoinLayout.removeView(goldCoinLayout)

                    /* 金币信息 */var rootContentView = contentView.getChildAt(0) as ViewGroup?
                    if (rootContentView != null) {
                        val flp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                        flp.bottomToBottom = 0
                        flp.topToTop = 0
                        flp.startToStart = 0
                        flp.endToEnd = 0
                        flp.horizontalBias = 0.95f
                        flp.verticalBias = 0.95f
                        rootContentView.addView(goldCoinLayout, 4, flp)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Re-inserts the player view as the first child of its old parent, using the saved
            // height or 202 dp if none was saved.
            contentView.removeView(parent as View)

            videoPlayerViewParent?.addView(parent as View, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, playerViewHeight
                    ?: DisplayUtil.dp2px(context, 202f)))
            isFullScreen = false


            var height = resources.getDimensionPixelSize(R.dimen.d_46)
            binding.layoutController.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height).apply {
                this.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            binding.layoutController.setPadding(0, 0, 0, 0)

            // In the small layout the seek bar sits between the time label and the speed button,
            // centred vertically.
            val slp_seekBar: RelativeLayout.LayoutParams
            slp_seekBar = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            slp_seekBar.addRule(RelativeLayout.CENTER_VERTICAL)
            slp_seekBar.addRule(RelativeLayout.START_OF, R.id.tv_speed)
            slp_seekBar.addRule(RelativeLayout.END_OF, R.id.tv_video_time)
            binding.seekBar.layoutParams = slp_seekBar

            var height1 = resources.getDimensionPixelSize(R.dimen.d_46)
            binding.layoutController.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height1).apply {
                this.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            // The next button, episode button and episode list are all hidden in the small layout.
            binding.layoutNext.visibility = View.GONE
            binding.tvEpisode.visibility = View.GONE
            binding.episodeView.visibility = View.GONE

            onScreenStatusChangedListener?.onScreenStatusChanged(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * True if either the speed or the clarity picker is open; the cast clarity picker is not
     * included.
     */
    private fun isRightControllerShowing(): Boolean{
        return binding.speedController.isShowing || binding.clarityController.isShowing
    }

    // region 投屏
    private var mQualityData4Throw: ArrayList<VideoUrlInfoThrow>? = null
    private var duration4Throw : Long? = null

    /**
     * Receives cast seek, clarity, play and pause, exit and device-switch requests from this view.
     */
    var iThrowTvListener: IThrowTvListener? = null

    /**
     * Last TV playing state given to throwTvPlay; it decides which icon the cast play button
     * shows.
     */
    private var mTvPlaying: Boolean = false


    /**
     * Picks a big or small background from isFullScreen, and red or blue from whether the status
     * text shows failure or disconnection.
     */
    private fun checkThrowStateBg() {
        var throwBg = if (isFullScreen) {
            if (fetchIsRed()) {
                R.mipmap.throwing_big_red_bg
            } else {
                R.mipmap.throwing_big_blue_bg
            }
        } else {
            if (fetchIsRed()) {
                R.mipmap.throwing_small_red_bg
            } else {
                R.mipmap.throwing_small_blue_bg
            }
        }
        binding.layoutTopThrow.background = BaseApplication.application.getDrawable(throwBg)
    }

    /**
     * Reverses the caller's list in place and keeps a reference to it. Every entry must have a
     * non-null quality, or the !! below throws.
     */
    fun updateQualityData(arrayList: ArrayList<VideoUrlInfoThrow>) {
        arrayList.reverse()

        binding.clarityControllerThrow.visibility = View.GONE

        mQualityData4Throw = arrayList

        var titles = ArrayList<String>()
        run {
            arrayList.forEach {
                titles.add(it.quality!!)
            }
        }

        binding.clarityControllerThrow.setTitle(context.getString(R.string.video_tv_clarity))
        binding.clarityControllerThrow.initRightController(binding.tvClarityThrow.text.toString(), titles, object : RightControllerView.OnItemCheckedListener {
            override fun onItemChecked(pos: Int) {
                LogCat.d("onItemChecked pos=$pos")
                // Converts the picker row back into the original order, as in setCurrentClarity:
                // with 3 titles, row 0 gives index 2.
                val mappingPos = titles.size - 1 - pos
                binding.tvClarityThrow.text = titles[pos]
                binding.throwSwitchQualityTv.text = titles[pos]
                hideRightControllerThrow()
                iThrowTvListener?.onClaritySelectUser(mappingPos)
            }
        })
    }

    /**
     * Opens the cast clarity picker only after updateQualityData has supplied a list; clear4Throw
     * turns that off again.
     */
    private fun onTvClarityThrowClick() {
        if (mQualityData4Throw == null)
            return

        hideController()
        binding.clarityControllerThrow.toggleRightController()
        onSendHandlerMsgListener?.onSendHandlerMsg(0)
    }

    private fun hideRightControllerThrow() {
        if (binding.clarityControllerThrow.isShowing) {
            binding.clarityControllerThrow.hideRightController()
        }
    }

    /**
     * Empties the stored list and drops the reference, so onTvClarityThrowClick does nothing until
     * new data arrives.
     */
    fun clear4Throw() {
        mQualityData4Throw?.clear()
        mQualityData4Throw = null
    }

    /**
     * Shows the cast panel sized for the current mode; clarity and the second device-switch button
     * appear only in full screen. The share icon switches to its active form.
     */
    fun showThrowUI() {
        if (isFullScreen) {
            binding.viewZoomThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_zoom_small)
            binding.tvClarityThrow.visibility = View.VISIBLE
            binding.throwSwitchDeviceFullTv.visibility = View.VISIBLE
        } else {
            binding.viewZoomThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_zoom_full)
            binding.tvClarityThrow.visibility = View.GONE
            binding.throwSwitchDeviceFullTv.visibility = View.GONE
        }
        binding.layoutControllerThrow.visibility = View.VISIBLE
        if (isFullScreen) {
            binding.layoutThrowBelowControl.visibility = View.GONE
            binding.layoutThrowBelowBigControl.visibility = View.VISIBLE
        } else {
            binding.layoutThrowBelowControl.visibility = View.VISIBLE
            binding.layoutThrowBelowBigControl.visibility = View.GONE
        }
        binding.layoutTopThrow.visibility = View.VISIBLE

        binding.videoShareImage.background = BaseApplication.application.getDrawable(R.drawable.video_ic_share_yes)
    }

    /**
     * Hides every cast panel view and restores the normal share icon.
     */
    fun exitThrowModel() {
        binding.layoutThrowBelowControl.visibility = View.GONE
        binding.layoutThrowBelowBigControl.visibility = View.GONE
        binding.layoutControllerThrow.visibility = View.GONE
        binding.layoutTopThrow.visibility = View.GONE

        binding.videoShareImage.background = BaseApplication.application.getDrawable(R.drawable.video_ic_share)
    }

    /**
     * State 1 means connected and enables the cast play button. States 2, 3 and 4 (failed,
     * disconnected, connecting) disable it and set the TV to not playing. Any other value changes
     * only the background.
     */
    fun changeConnectState(state : Int) {
        LogCat.d("play_state:changeConnectState state=$state")
        if (state == 1) {
            binding.throwStateTv.text = AppUtils.getLocalString(R.string.throw_success)
            binding.throwStateTv.setTextColor(AppUtils.getLocalColor(R.color.c_video_FFFFFF))
            binding.layoutPlayThrow.isEnabled = true
        } else if (state == 2) {
            binding.throwStateTv.setTextColor(AppUtils.getLocalColor(R.color.c_video_E00000))
            binding.throwStateTv.text = AppUtils.getLocalString(R.string.throw_connect_failed)
            binding.layoutPlayThrow.isEnabled = false
            throwTvPlay(false)
        } else if (state == 3) {
            binding.throwStateTv.setTextColor(AppUtils.getLocalColor(R.color.c_video_E00000))
            binding.throwStateTv.text = AppUtils.getLocalString(R.string.throw_disconnect)
            binding.layoutPlayThrow.isEnabled = false
            throwTvPlay(false)
        } else if (state == 4) {
            binding.throwStateTv.text = AppUtils.getLocalString(R.string.throw_connecting)
            binding.throwStateTv.setTextColor(AppUtils.getLocalColor(R.color.c_video_FFFFFF))
            binding.layoutPlayThrow.isEnabled = false
            throwTvPlay(false)
        }
        checkThrowStateBg()
    }

    /**
     * Only stores the state and updates the icon; no command is sent to the TV.
     */
    fun throwTvPlay(tvPlaying : Boolean) {
        mTvPlaying = tvPlaying
        if (mTvPlaying) {
            binding.viewPlayThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_pause)
        } else {
            binding.viewPlayThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_play)
        }
    }

    /**
     * Reads the state back from the status text using the same codes as changeConnectState: 4
     * connecting, 2 failed, 1 success, 3 disconnected. Text that matches none of them returns 1.
     */
    fun fetchConnectState() : Int {
        var isConnecting = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_connecting)
        var isFail = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_connect_failed)
        var isSuccess = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_success)
        var isDisConnect = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_disconnect)

        return when {
            isConnecting -> 4
            isFail -> 2
            isSuccess -> 1
            isDisConnect -> 3
            else -> 1
        }
    }

    /**
     * A null quality leaves both cast labels unchanged.
     */
    fun restoreSelectQuality(currentQualityStr: String?) {
        if (currentQualityStr != null) {
            binding.tvClarityThrow.text = currentQualityStr
            binding.throwSwitchQualityTv.text = currentQualityStr
        }
    }

    fun fetchPlayState() : Boolean {
        return mTvPlaying
    }

    fun currentQualityStr() : String {
        return binding.tvClarityThrow.text.toString()
    }

    /**
     * With restore set, the status text reads success, but its colour and background are not
     * updated here.
     */
    fun setTvName(name: String?, restore: Boolean) {
        binding.throwTvNameTv.text = name
        if (restore) {
            binding.throwStateTv.text = AppUtils.getLocalString(R.string.throw_success)
        }
    }

    /**
     * The cast UI counts as shown whenever its top panel is visible.
     */
    fun isCurrentThrowUI() : Boolean {
        return binding.layoutTopThrow.visibility == View.VISIBLE
    }

    /**
     * Updates the picker's selection and both cast labels to the same clarity.
     */
    fun setCurrentClarityThrow(clarityStr: String) {
        binding.clarityControllerThrow.refreshSelect(clarityStr)
        binding.tvClarityThrow.text = clarityStr
        binding.throwSwitchQualityTv.text = clarityStr
    }

    /**
     * Resizes the cast panel for the given mode. The controls below it are switched only if the
     * panel is visible, but the status text and panel size change in any case.
     */
    private fun onZoomClick(isFullScreen: Boolean) {
        hideRightControllerThrow()
        if (binding.layoutTopThrow.visibility == View.VISIBLE) {
            if (isFullScreen) {
                binding.layoutThrowBelowControl.visibility = View.GONE
                binding.layoutThrowBelowBigControl.visibility = View.VISIBLE
            } else {
                binding.layoutThrowBelowControl.visibility = View.VISIBLE
                binding.layoutThrowBelowBigControl.visibility = View.GONE
            }

            if (isFullScreen) {
                binding.viewZoomThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_zoom_small)
                binding.throwSwitchDeviceFullTv.visibility = View.VISIBLE
                binding.tvClarityThrow.visibility = View.VISIBLE
            } else {
                binding.viewZoomThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_zoom_full)
                binding.throwSwitchDeviceFullTv.visibility = View.GONE
                binding.tvClarityThrow.visibility = View.GONE
            }
        }

        // Full screen uses a 490 by 150 dp panel, 16 dp text and a 22 dp bottom margin; the small
        // layout uses 246 by 77 dp, 15 dp text and no margin.
        if (isFullScreen) {
            binding.throwStateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            var linearLayoutParams = binding.throwStateTv.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.bottomMargin = AppUtils.dp2px(22f)
            binding.throwStateTv.requestLayout()

            var layoutParams = binding.layoutTopThrow.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = AppUtils.dp2px(150f)
            layoutParams.width = AppUtils.dp2px(490f)
            binding.layoutTopThrow.requestLayout()
            if (fetchIsRed()) {
                binding.layoutTopThrow.background = BaseApplication.application.getDrawable(R.mipmap.throwing_big_red_bg)
            } else {
                binding.layoutTopThrow.background = BaseApplication.application.getDrawable(R.mipmap.throwing_big_blue_bg)
            }
        } else {
            binding.throwStateTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            var linearLayoutParams = binding.throwStateTv.layoutParams as LinearLayout.LayoutParams
            linearLayoutParams.bottomMargin = AppUtils.dp2px(0f)
            binding.throwStateTv.requestLayout()

            var layoutParams = binding.layoutTopThrow.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = AppUtils.dp2px(77f)
            layoutParams.width = AppUtils.dp2px(246f)
            binding.layoutTopThrow.requestLayout()
            if (fetchIsRed()) {
                binding.layoutTopThrow.background = BaseApplication.application.getDrawable(R.mipmap.throwing_small_red_bg)
            } else {
                binding.layoutTopThrow.background = BaseApplication.application.getDrawable(R.mipmap.throwing_small_blue_bg)
            }
        }
    }

    /**
     * Red is used when the status text equals the failed or disconnected string; the decision
     * rests on that text alone.
     */
    private fun fetchIsRed() : Boolean {
        var isFail = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_connect_failed)
        var isDisConnect = binding.throwStateTv.text.toString() == AppUtils.getLocalString(R.string.throw_disconnect)
        return isFail || isDisConnect
    }

    /**
     * Opens the cast route without arguments.
     */
    private fun onThrowTvClick() {
        ARouter.getInstance().build("/video_activity/throw_tv").navigation()
    }

    /**
     * 退出投屏点击事件
     */
    private fun onThrowExitClick() {
        iThrowTvListener?.onThrowExitClick()
    }

    /**
     * 切换设备点击事件
     */
    private fun onThrowSwitchDeviceClick() {
        iThrowTvListener?.onThrowSwitchDeviceClick()
    }

    /**
     * Flips the icon right away but passes the state from before the click to the listener.
     * mTvPlaying changes only when throwTvPlay is called.
     */
    private fun playOrPauseThrowTv() {
        if (mTvPlaying) {
            binding.viewPlayThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_play)
        } else {
            binding.viewPlayThrow.background = BaseApplication.application.getDrawable(R.drawable.video_ic_pause)
        }
        iThrowTvListener?.onClickThrowTvPlayOrPause(mTvPlaying)
    }

    /**
     * True shows the cast button and false hides it; the value is also stored.
     */
    fun setThrowNotAvailable(available: Boolean) {
        isThrowTvAvailable = available
        if (available) {
            binding.layoutVideoShare.visibility = View.VISIBLE
        } else {
            binding.layoutVideoShare.visibility = View.GONE
        }
    }

    private fun onThrowSwitchQualityClick() {
        iThrowTvListener?.onThrowSwitchQualityClick()
    }

    /**
     * The cast bar takes max and progress directly, and the label treats both as values to be
     * multiplied by 1000 before formatting.
     */
    fun setThrowMaxAndProgress(max: Int, progress: Int) {
        binding.seekBarThrow.max = max
        binding.seekBarThrow.progress = progress

        setProgress4Throw1(progress , max)
    }

    /**
     * 总时长设置
     */
    private fun setProgress4ThrowMax(progress: Long) {
        // Called from setDuration with the same value the main bar gets. It resets the cast bar to
        // 0 and writes "<zero time>/<total>".
        binding.seekBarThrow.progress = 0

        durationStr4Throw = TimeUtils.getHMSTime(progress)
        binding.tvVideoTimeThrow.text = String.format(Locale.getDefault(), "%s/%s", TimeUtils.getHMSTime(0), durationStr4Throw ?: "00:00")
    }

    private fun setProgress4Throw1(progress : Int, max : Int) {
        // Scales both values by 1000 before formatting; setProgress4ThrowMax formats its value
        // without scaling.
        durationStr4Throw = TimeUtils.getHMSTime(max.times(1000L))
        binding.tvVideoTimeThrow.text = String.format(Locale.getDefault(), "%s/%s", TimeUtils.getHMSTime(progress.times(1000L)), durationStr4Throw ?: "00:00")
    }

    // endregion

    //region 屏幕状态
    private var screenStatus = SCREEN_STATUS_NORMAL

    /**
     * Only SCREEN_STATUS_FULL changes anything: it turns on the full-screen flag without moving
     * the view, hides the zoom and episode buttons, and moves the clarity button to the end.
     */
    private fun showScreenUIByStatus() {
        if (screenStatus == SCREEN_STATUS_FULL) {
            isFullScreen = true
            displayClarityControl()
            displaySpeedControl()
            changeLockImage()
            displayButtonLock()
            binding.tvEpisode.visibility = View.GONE
            binding.layoutZoom.visibility = View.GONE

            var layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                this.addRule(RelativeLayout.CENTER_VERTICAL)
                this.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            binding.tvClarity.layoutParams = layoutParams
        }
    }

    /**
     * In fixed full-screen status it hides cast zoom and next and sets isFullScreen. onZoomClick
     * runs before showScreenUIByStatus so the cast panel is sized for the final mode.
     */
    override fun setScreenStatus(screenStatus: Int) {
        this.screenStatus = screenStatus

        if (screenStatus == SCREEN_STATUS_FULL) {
            binding.layoutZoomThrow.visibility = View.GONE
            binding.layoutNext.visibility = View.GONE
            isFullScreen = true
        }

        onZoomClick(isFullScreen)
        showScreenUIByStatus()
    }

    //endregion

    fun getSpeed(): String {
        // Turns the speed label into a whole percent string: "1.25X" gives "125". An empty or
        // unparseable label gives "100".
        val speed = binding.tvSpeed.text?.toString()?.replace("X", "")
        var radio = "100"
        if (!TextUtils.isEmpty(speed)) {
            try {
                var s = speed?.toFloat()
                s?.let {
                    radio = (it * 100).toInt().toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return radio
    }

    /**
     * Receives the integer codes sent by taps, drags and gestures in this view.
     */
    override fun setSendHandlerMsgListener(onSendHandlerMsgListener: OnSendHandlerMsgListener?) {
        this.onSendHandlerMsgListener = onSendHandlerMsgListener
    }

    fun setOnPauseListener(onPauseListener: OnPauseListener?) {
        this.onPauseListener = onPauseListener
    }

    fun getOnEpisodeClickListener(): OnEpisodeClickListener? {
        return onEpisodeClickListener
    }

    fun setOnEpisodeClickListener(onEpisodeClickListener: OnEpisodeClickListener?) {
        this.onEpisodeClickListener = onEpisodeClickListener
    }

    /**
     * Stores the values without refreshing the UI; they take effect the next time the episode
     * button is tapped.
     */
    fun setEpisodeList(isTv: Boolean, episode: Int, lockNum: Int, episodeList: ArrayList<String>?) {
        this.isTv = isTv
        this.episode = episode
        this.episodeList = episodeList
        this.lockNum = lockNum
    }

    companion object {
        /**
         * Values for screenStatus. Only SCREEN_STATUS_FULL changes behaviour in this view; any
         * other value acts as the normal status.
         */
        const val SCREEN_STATUS_NORMAL = 0
        const val SCREEN_STATUS_FULL = 1
        const val SCREEN_STATUS_LIST = 2
    }
}
