/*
 * Puts a touch control layer over a video player and drives an IPlayer from it. Taps on the play,
 * error and replay views and drags of the seek bar become play, pause, retry and seek calls. In
 * full screen, a drag becomes a seek if it moves sideways, or a brightness or volume change if it
 * moves up or down on the left or right half, each shown in a small dialog. The host is told of
 * state changes through OnSendHandlerMsgListener codes 0, 1 and 2, and must call setPlayer and
 * setSendHandlerMsgListener first or those actions do nothing. Entering full screen moves this
 * view's parent and the sibling at index 1 into the activity content view, and exiting puts both
 * back.
 */
package com.sollano.videoplayer.clip

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.common.tools.ScreenUtils
import com.sollano.common.tools.TimeUtils
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.control.BaseControlView
import com.sollano.videoplayer.databinding.ViewVideoControlClipBinding
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.OnPlayNextListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnScreenStatusChangedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener

import java.util.Locale

class ClipVideoControllerView(context: Context) : BaseControlView(context), View.OnClickListener {
    /**
     * Inflated in init and attached to this view, so every widget below is reached through it.
     */
    private val binding: ViewVideoControlClipBinding

    private var player: IPlayer? = null
    /**
     * Set through setScreenStatus; the full value forces isFullScreen on and makes zoom do
     * nothing.
     */
    private var screenStatus: Int = SCREEN_STATUS_NORMAL
    /**
     * Decides whether showController makes layoutController visible; changing it has no effect
     * until showController runs again.
     */
    private var mShowControler: Boolean = false
    /**
     * 视频总时长
     */
    private var durationStr: String? = null
    /**
     * Touch gestures are only acted on while this is true; enterFullScreen, exitFullScreen and
     * showScreenUIByStatus set it.
     */
    private var isFullScreen = false
    /**
     * While set, showController keeps controllerView hidden and move gestures are refused.
     */
    private var isLockScreen = false

    private var onSendHandlerMsgListener: OnSendHandlerMsgListener? = null

    private var mAudioManager: AudioManager? = null

    /**
     * These four values are saved by enterFullScreen so that exitFullScreen can put the views and
     * window flags back as they were.
     */
    private var adViewRoot: View? = null
    private var playerViewHeight: Int? = null
    private var systemUiVisibility: Int? = null
    private var videoPlayerViewParent: ViewGroup? = null

    protected var mDialogVolumeProgressBar: ProgressBar? = null
    protected var mDialogVolumeTextView: TextView? = null
    protected var mDialogVolumeImageView: ImageView? = null
    protected var mDialogBrightnessTextView: TextView? = null
    protected var mDialogBrightnessProgressBar: ProgressBar? = null
    protected lateinit var mDialogProgressBar: ProgressBar
    protected lateinit var mDialogSeekTime: TextView
    protected lateinit var mDialogTotalTime: TextView
    protected lateinit var mDialogIcon: ImageView
    private var mProgressDialog: Dialog? = null
    private var mVolumeDialog: Dialog? = null
    private var mBrightnessDialog: Dialog? = null

    /**
     * Pixels a finger must move from the down point before a drag is given a gesture type.
     */
    protected val threshold = 80
    protected var mDownX: Float = 0.toFloat()
    protected var mDownY: Float = 0.toFloat()
    protected var mChangeVolume: Boolean = false
    protected var mChangeBrightness: Boolean = false
    protected var mChangePosition: Boolean = false
    /**
     * Brightness at the start of a drag, on the 0 to 255 scale used by the system brightness
     * setting.
     */
    protected var mGestureDownBrightness = 0f
    protected var mGestureDownPosition: Long = 0
    protected var mGestureDownVolume: Int = 0
    /**
     * Time of ACTION_DOWN, used on ACTION_UP to tell a long press from a tap.
     */
    private var downTime: Long = 0

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_video_control_clip,
            this,
            true
        )

        // Takes focus so this overlay gets input before its siblings in the player.
        requestFocusFromTouch()

        mAudioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        bindEvent()
        // Starts with the controls hidden; the first tap shows them through
        // toggleControlVisibility.
        hideController()
        showThumImage()
        showScreenUIByStatus()
    }

    private fun bindEvent() {
        binding.pauseCenterIv.setOnClickListener(this)
        binding.layoutPlay.setOnClickListener(this)
        binding.errorLayout.setOnClickListener(this)
        binding.btnRetryLayout.setOnClickListener(this)
        // Only user drags change the time label; the player seeks just once, when the finger
        // lifts.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setProgress(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Code 2 is sent while the thumb is held and codes 1 and 0 are sent on release, so
                // the host can hold off its own updates during the drag.
                onSendHandlerMsgListener?.onSendHandlerMsg(2)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null SeekBar sends the player to position 0.
                player?.seekTo(seekBar?.progress?.toLong() ?: 0)
                onSendHandlerMsgListener?.onSendHandlerMsg(1)
                onSendHandlerMsgListener?.onSendHandlerMsg(0)
            }
        })
    }

    private fun changeButtonLockImage() {
    }

    /**
     * 将需要在弹窗显示的view动态添加的dialog
     */
    private fun createDialogWithView(localView: View): Dialog {
        // Each gesture dialog is built here and reused; the non-focusable, non-touchable flags let
        // touches pass to the window behind, so the drag that opened the dialog keeps reaching
        // onTouchEvent.
        val dialog = Dialog(getContext(), R.style.jz_style_dialog_progress)
        dialog.setContentView(localView)
        val window = dialog.window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val localLayoutParams = window.attributes
        localLayoutParams.gravity = Gravity.CENTER
        window.attributes = localLayoutParams
        return dialog
    }

    /**
     * Each dismiss helper does nothing when its dialog was never created.
     */
    protected fun dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog?.dismiss()
        }
    }

    protected fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog?.dismiss()
        }
    }

    private fun dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog?.dismiss()
        }
    }

    /**
     * 进入全屏
     */
    private fun enterFullScreen() {
        // The guard keeps a second call from detaching views that have already been moved.
        if (isFullScreen) return

        try {
            // With no activity found it returns early, leaving isFullScreen false.
            val appCompatActivity = ActivityUtils.findAppCompatActivity(context)
                ?: return
            appCompatActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The current flags are saved before the hide-navigation flags are added, so
            // exitFullScreen restores exactly this value.
            systemUiVisibility = appCompatActivity.window.decorView.systemUiVisibility
            // On API 19 and above, immersive sticky is added so the navigation bar hides again
            // after a swipe brings it back.
            val uiOptions = if (Build.VERSION.SDK_INT >= 19) {
                appCompatActivity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                appCompatActivity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            appCompatActivity.window.decorView.systemUiVisibility = uiOptions
            appCompatActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            val contentView = appCompatActivity.findViewById<View>(android.R.id.content)
            val contentParent = contentView as ViewGroup

            // 获取视频播放器View的相关参数
            val videoPlayerView = this.parent as View
            // The player is this view's parent, and it moves together with the sibling at index 1
            // of its own container.
            videoPlayerViewParent = videoPlayerView.parent as ViewGroup
            adViewRoot = videoPlayerViewParent?.getChildAt(1)
            // The height is saved so that exitFullScreen can rebuild the inline size.
            playerViewHeight = videoPlayerView.height
            videoPlayerViewParent?.removeView(videoPlayerView)
            videoPlayerViewParent?.removeView(adViewRoot)

            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Both views fill the content view, and adViewRoot is added second, so it sits above
            // the player.
            contentParent.addView(videoPlayerView, lp)
            contentParent.addView(adViewRoot, lp)
            // Set only after every step succeeds; an exception before this line leaves the flag
            // false.
            isFullScreen = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 退出全屏
     */
    private fun exitFullScreen() {
        // Does nothing unless enterFullScreen completed.
        if (!isFullScreen) return

        try {
            val appCompatActivity = ActivityUtils.findAppCompatActivity(context) ?: return

            // Restores the flags saved on entry; if none were saved, the current ones stay.
            systemUiVisibility?.run {
                appCompatActivity.window.decorView.systemUiVisibility = this
            }

            //设置为竖屏
            appCompatActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // 显示系统状态栏
            appCompatActivity.window.attributes = appCompatActivity.window.attributes.apply {
                // Clears only the FLAG_FULLSCREEN bit and leaves every other window flag as it is.
                flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
            appCompatActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            val contentView = appCompatActivity.findViewById<View>(android.R.id.content)
            val contentParent = contentView as ViewGroup

            val videoPlayerView = this.parent as View

            contentParent.removeView(videoPlayerView)
            contentParent.removeView(adViewRoot)
            // The saved height is used, or 202dp if none was saved.
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                playerViewHeight ?: DisplayUtil.dp2px(context, 202f)
            )
            // Re-inserting at indexes 0 and 1 gives the container back its order of player, then
            // sibling.
            videoPlayerViewParent?.addView(videoPlayerView, 0, lp)
            videoPlayerViewParent?.addView(adViewRoot, 1, lp)

            isFullScreen = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is inflated once and then reused; the value is clamped to 0 to 100, so 130 shows
     * as 100% and -5 as 0%.
     */
    protected fun showBrightnessDialog(percent: Int) {
        var percentResult = percent
        if (mBrightnessDialog == null) {
            val localView = LayoutInflater.from(getContext())
                .inflate(R.layout.jz_dialog_brightness, null)
            mDialogBrightnessTextView = localView.findViewById(R.id.tv_brightness) as TextView?
            mDialogBrightnessProgressBar =
                    localView.findViewById(R.id.brightness_progressbar) as ProgressBar?
            mBrightnessDialog = createDialogWithView(localView)
        }
        mBrightnessDialog?.run {
            if (!isShowing) {
                mBrightnessDialog?.show()
            }
        }

        if (percentResult > 100) {
            percentResult = 100
        } else if (percentResult < 0) {
            percentResult = 0
        }
        mDialogBrightnessTextView?.text = "$percentResult%"
        mDialogBrightnessProgressBar?.progress = percentResult
    }

    /**
     * Besides updating the dialog, each call sends code 1, moves the seek bar and seeks the
     * player, so a seek drag seeks on every move event.
     */
    protected fun showProgressDialog(
        deltaX: Float, seekTime: String,
        seekTimePosition: Long, totalTime: String, totalTimeDuration: Long
    ) {
        if (mProgressDialog == null) {
            val localView =
                LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_progress, null)
            mDialogProgressBar = localView.findViewById(R.id.duration_progressbar)
            mDialogSeekTime = localView.findViewById(R.id.tv_current)
            mDialogTotalTime = localView.findViewById(R.id.tv_duration)
            mDialogIcon = localView.findViewById(R.id.duration_image_tip)
            mProgressDialog = createDialogWithView(localView)
        }
        if (mProgressDialog != null) {
            if (!mProgressDialog!!.isShowing) {
                mProgressDialog?.show()
            }
        }
        mDialogSeekTime.text = seekTime
        mDialogTotalTime.text = " / $totalTime"
        // With a seek time of 30000 ms and a total of 120000 ms the bar shows 25, and a total of
        // zero or less shows 0.
        mDialogProgressBar.progress = if (totalTimeDuration <= 0) 0 else
            (seekTimePosition * 100 / totalTimeDuration).toInt()

        // A drag to the right shows the forward icon; zero or a drag to the left shows the
        // backward one.
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.jz_forward_icon)
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.jz_backward_icon)
        }
        onSendHandlerMsgListener?.onSendHandlerMsg(1)
        this.setProgress(seekTimePosition)
        player?.seekTo(seekTimePosition)
    }

    private fun showScreenUIByStatus() {
        // Only the full status changes anything; any other value leaves isFullScreen as it was.
        when (screenStatus) {
            SCREEN_STATUS_FULL -> {
                this.isFullScreen = true
                displayButtonLock()
            }
        }
    }

    private fun displayButtonLock() {

    }

    /**
     * The icon is chosen before clamping, so any value of zero or below shows the muted icon.
     */
    protected fun showVolumeDialog(percent: Int) {
        var percentTmp = percent
        if (mVolumeDialog == null) {
            val localView =
                LayoutInflater.from(getContext()).inflate(R.layout.jz_dialog_volume, null)
            mDialogVolumeImageView = localView.findViewById(R.id.volume_image_tip) as ImageView?
            mDialogVolumeTextView = localView.findViewById(R.id.tv_volume) as TextView?
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar) as ProgressBar?
            mVolumeDialog = createDialogWithView(localView)
        }
        if (mVolumeDialog != null) {
            if (!mVolumeDialog!!.isShowing) {
                mVolumeDialog?.show()
            }
        }
        if (percentTmp <= 0) {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_close_volume)
        } else {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_add_volume)
        }
        if (percentTmp > 100) {
            percentTmp = 100
        } else if (percentTmp < 0) {
            percentTmp = 0
        }
        mDialogVolumeTextView?.text = "$percentTmp%"
        mDialogVolumeProgressBar?.progress = percentTmp
    }

    /**
     * 为true才会显示
     */
    fun showControler(show: Boolean) {
        // Only stores the flag; it is applied on the next showController.
        mShowControler = show
    }

    /**
     * 显示或隐藏控制栏
     */
    private fun toggleControlVisibility() {
        // Chooses by controllerView's visibility, and sends code 0 only when it shows the
        // controls.
        if (binding.controllerView.visibility == View.VISIBLE) {
            this.hideController()
        } else {
            this.showController()
            onSendHandlerMsgListener?.onSendHandlerMsg(0)
        }
    }

    override fun back() {
        // super.back() runs first, and then the host activity's back press is triggered.
        super.back().also {
            ActivityUtils.findAppCompatActivity(context)?.onBackPressed()
        }
    }

    /**
     * Clears the thumbnail, completion and error views and the volume and brightness dialogs
     * before showing the spinner.
     */
    override fun displayPlayLoadingStatus() {
        hideThumImage()
        hideCompleteStatus()
        hideErrorStatus()
        dismissVolumeDialog()
        dismissBrightnessDialog()
        showLoading(true)
    }

    /**
     * Each read returns a new RelativeLayout that is not attached to any view.
     */
    override val adRoot: ViewGroup get() = RelativeLayout(context)

    override val bufferAdRoot: ViewGroup? get() {
        return null
    }

    override val bufferAdTimeTextView: TextView? get() {
        return null
    }

    override fun hideCompleteStatus() {
        binding.btnRetryLayout.visibility = View.GONE
    }

    /**
     * Each view is set only when its visibility differs; only the volume dialog is dismissed here.
     */
    override fun hideController() {
        if (binding.controllerView.visibility != View.INVISIBLE) {
            binding.controllerView.visibility = View.INVISIBLE
        }
        if (binding.layoutController.visibility != View.INVISIBLE) {
            binding.layoutController.visibility = View.INVISIBLE
        }
        dismissVolumeDialog()
        hideThumImage()
    }

    override fun hideErrorStatus() {
        binding.errorLayout.visibility = View.GONE
    }

    override fun hideThumImage() {}

    override fun isFullScreen() = isFullScreen

    override fun isLockScreen() = isLockScreen

    override fun isUserPause() = false

    /**
     * Toggles the controls, flips the lock, and then calls showController, which keeps
     * controllerView hidden while locked.
     */
    override fun lockScreen() {
        toggleControlVisibility()
        isLockScreen = !isLockScreen
        showController()
        changeButtonLockImage()
    }

    /**
     * Code 0 is sent for every click, before the view is identified.
     */
    override fun onClick(v: View) {
        onSendHandlerMsgListener?.onSendHandlerMsg(0)
        when (v) {
            binding.layoutPlay -> {
                // Toggles playback by the player's current state; with no player it asks
                // start(true), which only updates the icons.
                start(!(player?.isPlaying() ?: false))
            }
            binding.pauseCenterIv -> {
                start(!(player?.isPlaying() ?: false))
            }
            binding.errorLayout -> {
                // Acts only while the error view is visible, then hides it and retries with the
                // spinner shown.
                if (binding.errorLayout.visibility == View.VISIBLE) {
                    showLoading(true)
                    binding.errorLayout.visibility = View.GONE
                    player?.retry()
                    onSendHandlerMsgListener?.onSendHandlerMsg(1)
                }
            }
            binding.btnRetryLayout -> {
                // Replays from the start by resetting the label and seek bar to 0 before seeking
                // the player to 0 and retrying.
                if (binding.btnRetryLayout.visibility == View.VISIBLE) {
                    setProgress(0)
                    showLoading(true)
                    binding.btnRetryLayout.visibility = View.GONE
                    player?.seekTo(0)
                    player?.retry()
                    onSendHandlerMsgListener?.onSendHandlerMsg(1)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches are refused while an attached player is not yet prepared; with no player
        // attached they go on.
        if (player != null && player?.isPrepared() == false) {
            return false
        }

        if (event == null) return false

        val x = event.x
        val y = event.y
        when (event.action) {
            // Each new touch clears the gesture flags, so a drag picks its type afresh.
            MotionEvent.ACTION_DOWN -> {
                mDownX = x
                mDownY = y
                downTime = SystemClock.uptimeMillis()
                mChangeVolume = false
                mChangeBrightness = false
                mChangePosition = false
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaY: Float
                val deltaX = x - mDownX
                deltaY = y - mDownY
                val absDeltaX = Math.abs(deltaX)
                val absDeltaY = Math.abs(deltaY)
                val screenSizeArray = ScreenUtils.getScreenSize(context)
                // The move is refused outside full screen or while locked.
                if (!isFullScreen || isLockScreen) {
                    return false
                }
                // The type is fixed once per drag, by the first move that passes threshold on
                // either axis.
                if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                    if (absDeltaX > threshold || absDeltaY > threshold) {
                        hideThumImage()
                        hideController()
                        // Sideways movement wins whenever it reaches threshold, even if vertical
                        // movement is larger: with dx 90 and dy 200 the drag becomes a seek.
                        if (absDeltaX >= threshold) {
                            onSendHandlerMsgListener?.onSendHandlerMsg(2)
                            mChangePosition = true
                            mGestureDownPosition = player?.currentPosition ?: 0
                        } else if (absDeltaX < threshold) {
                            // When only vertical movement passed threshold, a drag that starts on
                            // the left half of screenSizeArray[0] controls brightness and any
                            // other controls volume.
                            if (mDownX < screenSizeArray[0] * 0.5f) {
                                mChangeBrightness = true
                                val window = ActivityUtils.findAppCompatActivity(context)?.window
                                val attributes = window?.attributes
                                val percent = attributes!!.screenBrightness
                                // A negative window brightness means the window follows the
                                // system, so the starting value is read from the 0 to 255 system
                                // setting.
                                if (percent < 0) {
                                    try {
                                        mGestureDownBrightness =
                                            Settings.System.getInt(
                                                getContext().contentResolver,
                                                Settings.System.SCREEN_BRIGHTNESS
                                            )
                                                .toFloat()
                                    } catch (e: Settings.SettingNotFoundException) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    // A window fraction such as 0.5 becomes 127.5 on the 0 to 255
                                    // scale.
                                    mGestureDownBrightness = (255 * percent)
                                }
                            } else {
                                mChangeVolume = true
                                mGestureDownVolume = mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
                            }
                        }
                    }
                }
                if (mChangePosition) {
                    val totalTimeDuration = player?.duration ?: 0
                    // A full drag across spans at most ten minutes, or the time left if that is
                    // shorter.
                    var duration: Long = 10 * 60 * 1000
                    if (totalTimeDuration - mGestureDownPosition < duration) {
                        duration = totalTimeDuration - mGestureDownPosition
                    }
                    // With total 3600000, a start of 600000, screen size 1080 and deltaX 540, the
                    // fraction is 0.5 of a 600000 span, so the new position is 900000.
                    val widthPercent = if (screenSizeArray[0] <= 0) 0.005f else deltaX / screenSizeArray[0]
                    val percent = widthPercent * duration
                    var position = (percent + mGestureDownPosition).toInt().toLong()
                    // The position is held between zero and the total duration.
                    if (position > totalTimeDuration) position = totalTimeDuration
                    if (position < 0) position = 0
                    val positionStr = TimeUtils.getHMSTime(position)
                    showProgressDialog(deltaX, positionStr, position, TimeUtils.getHMSTime(totalTimeDuration), totalTimeDuration)
                }
                // The sign is flipped so that dragging up raises volume; a drag across the full
                // span changes it by half of the maximum.
                if (mChangeVolume) {
                    deltaY = -deltaY
                    val maxVolume = mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
                    val screenPercent = deltaY / screenSizeArray[0]
                    // With a maximum of 15, a size of 1080 and an upward drag of 540, the change
                    // is 0.5 * 15 / 2 = 3.75 and the new level is truncated to an Int.
                    val deltaVolume = screenPercent * maxVolume / 2
                    mAudioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (mGestureDownVolume + deltaVolume).toInt(),
                        0
                    )
                    // The percent is not clamped here; showVolumeDialog clamps it for display.
                    var volumePercent =
                        ((mGestureDownVolume + deltaVolume) * 100 / maxVolume).toInt()
                    showVolumeDialog(volumePercent);
                }
                // Dragging up raises brightness by up to half of 255 per full span: from 128, an
                // upward drag of 540 on 1080 adds 63.75, giving about 0.75.
                if (mChangeBrightness) {
                    deltaY = -deltaY
                    val heightPercent = deltaY / screenSizeArray[0]
                    val deltaBrightness = heightPercent * 255 / 2
                    ActivityUtils.findAppCompatActivity(context)?.run {
                        val attributes = window.attributes
                        // The window value is held between 0.01 and 1, so the screen never goes
                        // fully dark.
                        if ((mGestureDownBrightness + deltaBrightness) / 255 >= 1) {
                            attributes?.screenBrightness = 1f
                        } else if ((mGestureDownBrightness + deltaBrightness) / 255 <= 0) {
                            attributes?.screenBrightness = 0.01f
                        } else {
                            attributes?.screenBrightness =
                                ((mGestureDownBrightness + deltaBrightness) / 255)
                        }
                        window.attributes = attributes
                        val brightnessPercent =
                            ((mGestureDownBrightness + deltaBrightness) * 100 / 255).toInt()
                        showBrightnessDialog(brightnessPercent)
                    }
                }
            }
            // All three dialogs close on release; the seek has already happened during the moves.
            MotionEvent.ACTION_UP -> {
                dismissVolumeDialog()
                dismissBrightnessDialog()
                dismissProgressDialog()
                val nowTime = SystemClock.uptimeMillis()
                // 按下超过1秒不切换控制栏
                if (nowTime - downTime > 1000) {
                    return true
                }
                if (mChangeVolume || mChangeBrightness || mChangePosition) {
                    return true
                }

                toggleControlVisibility()
            }
        }
        // Returning true keeps this view receiving the later move and up events.
        return true
    }

    override fun prepared() {

    }

    /**
     * Restarts from position 0 with no UI changes; it does nothing without a player.
     */
    fun retryPlay() {
        player?.run {
            seekTo(0)
            retry()
        }
    }

    override fun resetBufferAdUI() {

    }

    /**
     * Only updates the label and seek bar; the player is not told to seek.
     */
    override fun seekTo(progress: Long) {
        this.setProgress(progress)
    }

    /**
     * 设置当前播放清晰度
     */
    override fun setCurrentClarity(clarity: VideoTrackInfo?) {

    }

    /**
     * Caches the formatted total for setProgress and sets the seek bar maximum in the same units
     * as the progress values.
     */
    override fun setDuration(duration: Long) {
        durationStr = TimeUtils.getHMSTime(duration)
        binding.seekBar.max = duration.toInt()
    }

    override fun setLastEpisode(isLastEpisode: Boolean) {

    }

    override fun setOnPlayNextListener(onPlayNextListener: OnPlayNextListener?) {

    }

    override fun setOnPlayStatusListener(onPlayStatusListener: OnPlayStatusListener?) {

    }

    override fun setOnScreenStatusChangedListener(onScreenStatusChangedListener: OnScreenStatusChangedListener?) {

    }

    override fun setPlayer(player: IPlayer) {
        this.player = player
    }

    override fun setProgress(progress: Long) {
        // The label reads current/total, with "00:00" as the total until setDuration has run.
        binding.tvVideoTime.text = String.format(
            Locale.getDefault(), "%s/%s",
            TimeUtils.getHMSTime(progress),
            durationStr ?: "00:00"
        )
        binding.seekBar.progress = progress.toInt()
        // The secondary bar shows the player's buffered position, or 0 with no player.
        binding.seekBar.secondaryProgress = player?.getBufferedPosition()?.toInt() ?: 0
    }

    /**
     * Stores the status and applies it at once; only the full value changes state.
     */
    override fun setScreenStatus(status: Int) {
        screenStatus = status
        showScreenUIByStatus()
    }

    override fun setSendHandlerMsgListener(onSendHandlerMsgListener: OnSendHandlerMsgListener?) {
        this.onSendHandlerMsgListener = onSendHandlerMsgListener
    }

    override fun setTitle(title: String?) {

    }

    override fun setUserPause(isUse: Boolean) {

    }

    override fun showBufferAdUI() {

    }

    override fun showCompleteStatus() {
        binding.btnRetryLayout.visibility = View.VISIBLE
    }

    override fun showController() {
        // While locked, controllerView stays hidden even on show; layoutController depends only on
        // mShowControler.
        if (isLockScreen) {
            if (binding.controllerView.visibility != View.INVISIBLE) {
                binding.controllerView.visibility = View.INVISIBLE
            }
        } else {
            if (binding.controllerView.visibility != View.VISIBLE) {
                binding.controllerView.visibility = View.VISIBLE
            }
        }

        if (mShowControler) {
            if (binding.layoutController.visibility != View.VISIBLE) {
                binding.layoutController.visibility = View.VISIBLE
            }
        } else {
            if (binding.layoutController.visibility != View.INVISIBLE) {
                binding.layoutController.visibility = View.INVISIBLE
            }
        }
        hideThumImage()
    }

    override fun showErrorStatus() {
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun showLoading(isShowLoading: Boolean) {
        if (isShowLoading) {
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
        }
    }

    override fun showThumImage() {
    }

    /**
     * The argument is the state wanted: the icons are set first and the player is then started or
     * paused, if attached.
     */
    override fun start(isPlaying: Boolean) {
        if (isPlaying) {
            binding.viewPlay.setBackgroundResource(R.drawable.video_ic_pause)
            binding.pauseCenterIv.setBackgroundResource(R.mipmap.clip_pause)
            player?.run {
                start()
            }
        } else {
            binding.viewPlay.setBackgroundResource(R.drawable.video_ic_play)
            binding.pauseCenterIv.setBackgroundResource(R.mipmap.clip_play)
            player?.run {
                pause()
            }
        }
    }

    override fun zoom() {
        // A fixed full screen status blocks toggling; otherwise the call alternates between
        // entering and exiting full screen.
        if (screenStatus == SCREEN_STATUS_FULL) return
        if (isFullScreen) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
        displayButtonLock()
    }

    /**
     * Values for screenStatus; the default is normal.
     */
    companion object {
        const val SCREEN_STATUS_NORMAL = 0
        const val SCREEN_STATUS_FULL = 1
        const val SCREEN_STATUS_LIST = 2
    }
}
