/*
 * Implements the on-screen control layer for a live TV player. It inflates the control layout,
 * sends button clicks to the attached IPlayer and to an ILiveTvUrlChange listener, and turns touch
 * gestures into changes of system volume or window brightness, with small dialogs that show the
 * level. The flags isLocked and fullScreen and the right-hand source panel decide what
 * showController, hideController and toggleControlVisibility show. fetchLiveDataList fills the
 * source list and channel counters that the source button and the previous/next buttons use.
 * enterFullScreen and exitFullScreen move the player's container between its saved parent and the
 * activity content view, and share the saved height, parent and system UI flags.
 */
package com.sollano.main.live

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.ScreenUtils
import com.sollano.main.R
import com.sollano.videoplayer.RightLiveControllerView
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.control.BaseLiveControlView
import com.sollano.videoplayer.databinding.ViewLiveControlBinding
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.OnPlayNextListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnScreenStatusChangedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener
import com.sollano.videoplayer.liveBean.LiveTvData

/**
 * Playback calls go through the nullable player, so play/pause, retry and seeking do nothing until
 * setPlayer has been called.
 */
class LiveControllerView(context: Context, attrs: AttributeSet?) :
    BaseLiveControlView(context, attrs), View.OnClickListener {
    /**
     * Only SCREEN_STATUS_FULL changes behaviour: showScreenUIByStatus applies full-screen UI for
     * it, and zoom ignores toggling while it is set.
     */
    private var screenStatus = SCREEN_STATUS_NORMAL// 当前的屏幕状态
    var mDataList: ArrayList<LiveTvData>? = null
    /**
     * Starts as true, so a new view behaves as full screen until exitFullScreen clears it;
     * gestures, the lock button and the source button all depend on it.
     */
    private var fullScreen = true// 是否全屏
    private var player: IPlayer? = null// 播放器
    private var isLocked: Boolean = false// 是否锁定屏幕
    private val speeds = arrayOf("0.75X", "1.0X", "1.5X", "2.0X")// 倍速
    private val speedFloats = arrayOf(0.75f,1.0f,1.5f,2.0f)
    private var binding: ViewLiveControlBinding
    var mDownX: Float = 0f
    var mDownY: Float = 0f
    var downTime: Long = 0
    /**
     * Pixel distance a finger must move from the down point before a swipe gesture is chosen;
     * event coordinates are in pixels.
     */
    private val threshold = 80
    var onSendHandlerMsgListener: OnSendHandlerMsgListener? = null
    var clarities: ArrayList<String>? = null
    /**
     * Written by enterFullScreen and read by exitFullScreen. When null, the restored height falls
     * back to 202dp.
     */
    private var playerViewHeight: Int? = null// 全屏前播放器高度
    private var videoPlayerViewParent: ViewGroup? = null// 全屏前播放器所在的父布局
    private var systemUiVisibility: Int? = null// 全屏前的系统UI标志


    // 音频管理器
    private var mAudioManager: AudioManager? = null
    /**
     * Gesture start values, captured once when a swipe is classified. Later MOVE events add their
     * delta to these values, not to the current level.
     */
    private var mGestureDownBrightness = 0f
    private var mGestureDownVolume = 0
    private var mGestureDownPosition: Long = 0
    /**
     * 是否改变亮度
     */
    var mChangeBrightness = false
    /**
     * 是否改变Volume
     */
    var mChangeVolume = false
    /**
     * 是否改变播放进度
     */
    var mChangePosition = false

    var mBrightnessDialog: Dialog? = null
    var mVolumeDialog: Dialog? = null
    var mProgressDialog: Dialog? = null
    lateinit var mDialogIcon: ImageView
    lateinit var mDialogProgressBar: ProgressBar
    lateinit var mDialogSeekTime: TextView
    lateinit var mDialogTotalTime: TextView
    var mDialogVolumeImageView: ImageView? = null
    var mDialogVolumeTextView: TextView? = null
    var mDialogVolumeProgressBar: ProgressBar? = null
    var mDialogBrightnessTextView: TextView? = null
    var mDialogBrightnessProgressBar: ProgressBar? = null

    /**
     * 直播相关
     */
    var mChannelPosition = 0
    /**
     * Upper bound for preLive/nextLive; a target position is legal only in 0..mTotalChannelSize-1.
     */
    private var mTotalChannelSize = 0
    var durationStr: String? = null
    var listener: ILiveTvUrlChange? = null


    override fun prepared() {}
    override val adRoot: ViewGroup get() {
        return RelativeLayout(context)
    }

    override val bufferAdRoot: ViewGroup? get() {
        return null
    }

    override val bufferAdTimeTextView: TextView? get() {
        return null
    }

    override fun showBufferAdUI() {

    }

    override fun resetBufferAdUI() {
    }


    override fun setDuration(duration: Long) {}
    override fun setLastEpisode(isLastEpisode: Boolean) {
    }

    /**
     * 初始化
     */
    init {
        // Must run before anything else in init, because bindEvent, hideController and the other
        // calls all read binding. Attaching to this makes the layout a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_live_control,
            this,
            true
        )
        // Requests focus through the touch path, so that this view can take focus even while the
        // device is in touch mode.
        requestFocusFromTouch()
        mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        bindEvent()// 绑定事件

        // Starts with the controls hidden and the thumbnail showing. showThumImage runs after
        // hideController because hideController hides the thumbnail.
        hideController()// 隐藏控制器
        showThumImage()// 显示缩略图
        showScreenUIByStatus()// 根据不同的屏幕状态控制UI的显示状态
    }

    /**
     * 绑定事件
     */
    private fun bindEvent() {
        binding.playIv.setOnClickListener(this)
        binding.preIv.setOnClickListener(this)
        binding.nextIv.setOnClickListener(this)
        binding.btnLock.setOnClickListener(this)
        binding.viewBack.setOnClickListener(this)
        binding.tvVideoTitle.setOnClickListener(this)
        binding.tvClarity.setOnClickListener(this)
        binding.errorLayout.setOnClickListener(this)
        binding.btnReplay.setOnClickListener(this)
    }

    /**
     * Every click first sends code 0 to onSendHandlerMsgListener, and then the clicked view picks
     * the action.
     */
    override fun onClick(v: View) {
        onSendHandlerMsgListener?.onSendHandlerMsg(0)
        if (v === binding.btnLock) {//锁屏按钮
            // 已切换成竖屏则不锁屏
            if (!fullScreen) {
                return
            }
            lockScreen()
        } else if (v === binding.viewBack) {//返回按钮
            back()
        } else if (v === binding.tvVideoTitle) {//视频标题 返回按钮点击区域
            back()
        } else if (v === binding.preIv) {//切台
            preLive()
        } else if (v === binding.nextIv) {
            nextLive()
        } else if (v === binding.playIv) {//播放暂停
            // Passes the opposite of the current playing state, so start toggles between play and
            // pause; with no player it calls start(true).
            start(!(player?.isPlaying() ?: false))
        } else if (v === binding.tvClarity) {//清晰度
            // The source panel opens only after fetchLiveDataList has supplied a non-empty list.
            if (mDataList == null || mDataList!!.isEmpty()) {
                return
            }
            // 显示右侧清晰度选择布局
            hideController()
            binding.clarityController.toggleRightController()
            // 切换线路隐藏主控制器界面
            onSendHandlerMsgListener?.onSendHandlerMsg(0)
        } else if (v === binding.errorLayout) {//播放错误
            // Acts only while the error layout is visible, so a click that arrives after the error
            // was cleared does not retry twice.
            if (binding.errorLayout.visibility == View.VISIBLE) {
                showLoading(true)
                binding.errorLayout.visibility = View.GONE
                player?.retry()
                onSendHandlerMsgListener?.onSendHandlerMsg(1)
            }
        } else if (v === binding.btnReplay) {//播放结束
            if (binding.btnReplay.visibility == View.VISIBLE) {
                // Resets the shown progress and seeks the player to 0 before retry, so replay
                // begins from the start.
                setProgress(0)
                showLoading(true)
                binding.btnReplay.visibility = View.GONE
                player?.seekTo(0)
                player?.retry()
                onSendHandlerMsgListener?.onSendHandlerMsg(1)
            }
        }
    }

    /**
     * The order matters. The toggle runs while the old lock state is still in effect, the state
     * flips, and showController then shows the layout that fits the new state: only the lock
     * button when locked, or the full controller when unlocked.
     */
    override fun lockScreen() {
        toggleControlVisibility()// 控制器显示或者隐藏
        isLocked = !isLocked// 锁屏状态取反
        showController()// 显示控制器
        changeButtonLockImage()// 修改锁屏按钮图标
    }

    /**
     * 修改锁屏按钮图标
     */
    private fun changeButtonLockImage() {
        binding.btnLock.setBackgroundResource(if (isLocked) R.drawable.video_ic_lock_screen else R.drawable.video_ic_unlock_screen)
    }

    /**
     * 获取是否锁屏状态
     *
     * @return
     */
    override fun isLockScreen(): Boolean {
        return isLocked
    }

    override fun setOnScreenStatusChangedListener(onScreenStatusChangedListener: OnScreenStatusChangedListener?) {}
    override fun setOnPlayStatusListener(onPlayStatusListener: OnPlayStatusListener?) {}

    /**
     * 是否是手动暂停
     */
    override fun isUserPause(): Boolean {
        return false
    }

    override fun setUserPause(isUse: Boolean) {}

    /**
     * 设置屏幕状态
     *
     * @param status
     */
    override fun setScreenStatus(status: Int) {
        screenStatus = status
        showScreenUIByStatus()
    }

    /**
     * 设置发送消息的监听
     */
    override fun setSendHandlerMsgListener(onSendHandlerMsgListener: OnSendHandlerMsgListener?) {
        this.onSendHandlerMsgListener = onSendHandlerMsgListener
    }

    /**
     * 根据不同的屏幕状态控制UI的显示状态
     */
    private fun showScreenUIByStatus() {
        // Only the full-screen status is handled. Other statuses leave fullScreen and the buttons
        // as they are.
        if (screenStatus == SCREEN_STATUS_FULL) {
            fullScreen = true
            displayClarityControl()// 显示清晰度切换控制按钮
            changeLockImage()// 修改锁屏按钮图标
            displayButtonLock()// 显示锁屏按钮
        }
    }

    override fun setOnPlayNextListener(onPlayNextListener: OnPlayNextListener?) {}

    override fun setCurrentClarity(clarity: VideoTrackInfo?) {}

    /**
     * 更改锁屏图标
     */
    private fun changeLockImage() {

    }

    /**
     * 显示锁屏按钮
     */
    private fun displayButtonLock() {
        // In full screen the lock button becomes VISIBLE; otherwise it becomes GONE. The checks
        // skip setting a visibility the view already has.
        if (fullScreen) {
            if (binding.btnLock.visibility != View.VISIBLE) {
                binding.btnLock.visibility = View.VISIBLE
            }
        }
        if (!fullScreen) {
            if (binding.btnLock.visibility != View.GONE) {
                binding.btnLock.visibility = View.GONE
            }
        }
    }

    /**
     * 显示清晰度
     */
    private fun displayClarityControl() {
        if (binding.tvClarity.text == null) {
            return
        }
        // The source button's visibility follows fullScreen.
        binding.tvClarity.visibility = if (fullScreen) View.VISIBLE else View.GONE
    }

    /**
     * 加载中
     *
     * @param isShowLoading 是否显示加载loading
     */
    override fun showLoading(isShowLoading: Boolean) {
        if (isShowLoading) {
            binding.loading.visibility = View.VISIBLE
        } else {
            binding.loading.visibility = View.GONE
        }
    }

    override fun setProgress(progress: Long) {}

    override fun seekTo(progress: Long) {
        setProgress(progress)
    }

    /**
     * 设置播放器
     */
    override fun setPlayer(player: IPlayer) {
        this.player = player
    }

    /**
     * 修改播放标题
     *
     * @param title 标题
     */
    override fun setTitle(title: String?) {
        binding.title = title
    }

    /**
     * The flag is the state to move to: true shows the tv_play image and starts the player, false
     * shows tv_pause and pauses it.
     */
    override fun start(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playIv.setBackgroundResource(R.mipmap.tv_play)
            player?.start()
        } else {
            binding.playIv.setBackgroundResource(R.mipmap.tv_pause)
            player?.pause()
        }
    }

    /**
     * 隐藏控制器
     */
    override fun hideController() {
        // Besides the main controller, this also hides the lock button, the source panel, the
        // volume dialog and the thumbnail, so a hide leaves only the video.
        if (binding.controllerView.visibility != View.INVISIBLE) {
            binding.controllerView.visibility = View.INVISIBLE
        }

        binding.btnLock.visibility = View.INVISIBLE
        if (isRightControllerShowing) {
            hideRightController()
        }
        dismissVolumeDialog()
        hideThumImage()
    }

    /**
     * 完成播放
     */
    override fun showCompleteStatus() {
        binding.btnReplay.visibility = View.VISIBLE
    }

    override fun hideCompleteStatus() {
        binding.btnReplay.visibility = View.GONE
    }

    override fun showErrorStatus() {
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun hideErrorStatus() {
        binding.errorLayout.visibility = View.GONE
    }

    /**
     * 显示控制器
     */
    override fun showController() {
        // When locked, only the lock button is shown and the controller stays invisible, which
        // keeps the other buttons out of reach. When unlocked, the controller appears, and the
        // lock button appears only in full screen.
        if (isLocked) {
            binding.btnLock.visibility = View.VISIBLE
            if (binding.controllerView.visibility != View.INVISIBLE) {
                binding.controllerView.visibility = View.INVISIBLE
            }
        } else {
            if (binding.controllerView.visibility != View.VISIBLE) {
                binding.controllerView.visibility = View.VISIBLE
            }
            if (fullScreen)
                binding.btnLock.visibility = View.VISIBLE
            else
                binding.btnLock.visibility = View.INVISIBLE

        }
        hideThumImage()
    }

    /**
     * Returns true for DOWN so that Android keeps delivering the MOVE and UP events of the same
     * gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 如果播放器还在初始化状态，不处理事件 则不处理
        if (player != null && !player!!.isPrepared()) {
            return false
        }
        if (event == null) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            // Each new touch records its start point and time and clears all three gesture modes,
            // so every swipe is classified anew.
            MotionEvent.ACTION_DOWN -> {
                LogCat.e("onTouchEvent.....")
                mDownX = x
                mDownY = y
                downTime = SystemClock.uptimeMillis()
                mChangeVolume = false
                mChangeBrightness = false
                mChangePosition = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Swipes work only in full screen, with the source panel closed and the screen
                // unlocked. Returning false lets the event pass on.
                if (!fullScreen || isRightControllerShowing || isLocked) {
                    return false
                }
                /**
                 * 标记声音变化后是不允许调节进度和亮度的
                 */
                var deltaX = x - mDownX
                var deltaY = y - mDownY
                val absDeltaX = Math.abs(deltaX)
                val absDeltaY = Math.abs(deltaY)
                val screenSize =
                    ScreenUtils.getScreenSize(context)
                // A mode is chosen only once per touch, on the first MOVE that goes past the 80px
                // threshold on either axis. After that, the chosen mode handles the rest of the
                // move.
                if (!mChangePosition && !mChangeVolume && !mChangeBrightness) {
                    if (absDeltaX > threshold || absDeltaY > threshold) {
                        hideRightController()
                        hideThumImage()
                        hideController()
                        // A horizontal move of at least 80px selects the position mode and stores
                        // the current playback position. Otherwise the move was vertical, and the
                        // side of the screen where the touch began picks brightness (first half)
                        // or volume (second half).
                        if (absDeltaX >= threshold) {
                            onSendHandlerMsgListener?.onSendHandlerMsg(2)
                            mChangePosition = true
                            mGestureDownPosition = player?.currentPosition ?: 0L
                        } else if (absDeltaX < threshold) {
                            if (mDownX < screenSize[0] * 0.5f) {
                                //左侧改变亮度
                                mChangeBrightness = true
                                val attributes: WindowManager.LayoutParams? =
                                    ActivityUtils.findAppCompatActivity(context)?.window?.attributes
                                val screenBrightness = attributes!!.screenBrightness
                                // A negative window brightness means the window has no override
                                // and follows the system setting, so the system value, which is on
                                // a 0..255 scale, is read instead. A window value of 0..1 is
                                // scaled up to the same 0..255 range.
                                if (screenBrightness < 0) {
                                    try {
                                        mGestureDownBrightness =
                                            Settings.System.getInt(
                                                context.contentResolver,
                                                Settings.System.SCREEN_BRIGHTNESS
                                            ).toFloat()
                                    } catch (e: Settings.SettingNotFoundException) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    mGestureDownBrightness = screenBrightness * 255
                                }
                            } else {
                                //右侧改变声音
                                mChangeVolume = true
                                // Falls back to 0 when the audio manager is missing.
                                mGestureDownVolume =
                                    mAudioManager?.run {
                                        getStreamVolume(AudioManager.STREAM_MUSIC)
                                    } ?:0

                            }
                        }
                    }
                }
                if (mChangeVolume) {
                    // Negated so that an upward swipe, which has a negative y delta, raises the
                    // level.
                    deltaY = -deltaY
                    val maxVolume =
                        mAudioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
                    // Example: a 540px upward swipe, screenSize[0] of 1080 and a maximum of 15
                    // give deltaV = 540/1080*15/2 = 3.75. From a start of 5 the volume is set to 8
                    // (8.75 truncated), and the dialog shows 8.75*100/15 = 58%.
                    val deltaV = deltaY / screenSize[0] * maxVolume / 2
                    mAudioManager?.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        (mGestureDownVolume + deltaV).toInt(),
                        0
                    )
                    //dialog中显示百分比
                    val volumePercent =
                        ((mGestureDownVolume + deltaV) * 100 / maxVolume).toInt()
                    showVolumeDialog(volumePercent)
                }
                if (mChangeBrightness) {
                    deltaY = -deltaY
                    // The same formula as volume, on the 0..255 scale. Example: starting at 127.5
                    // (window 0.5), a 432px upward swipe with screenSize[0] of 1080 gives deltaV =
                    // 51, so the brightness is 178.5/255 = 0.7 and the dialog shows 70%.
                    val deltaV = deltaY / screenSize[0] * 255f / 2
                    val activity: Activity? = ActivityUtils.findAppCompatActivity(context)
                    if (activity != null) {
                        val window: Window = activity.window
                        val attributes: WindowManager.LayoutParams? = window.attributes
                        // The result is clamped for the window: at or above 1 it is set to full,
                        // and at or below 0 it is set to 0.01 rather than 0.
                        if ((mGestureDownBrightness + deltaV) / 255 >= 1) {//这和声音有区别，必须自己过滤一下负值
                            if (attributes != null) {
                                attributes.screenBrightness = 1f
                            }
                        } else if ((mGestureDownBrightness + deltaV) / 255 <= 0) {
                            if (attributes != null) {
                                attributes.screenBrightness = 0.01f
                            }
                        } else {
                            if (attributes != null) {
                                attributes.screenBrightness = (mGestureDownBrightness + deltaV) / 255
                            }
                        }
                        // Changing the LayoutParams object does nothing on its own. Assigning it
                        // back to the window applies the new brightness.
                        window.attributes = attributes
                        //dialog中显示百分比
                        val brightnessPercent = ((mGestureDownBrightness + deltaV) * 100 / 255).toInt()
                        showBrightnessDialog(brightnessPercent)
                    }
                }
            }
            // All gesture dialogs close on lift. A press longer than 1000 ms, or any touch that
            // started a gesture, is consumed without toggling the controls, so only a short tap
            // shows or hides them.
            MotionEvent.ACTION_UP -> {
                dismissVolumeDialog()
                dismissBrightnessDialog()
                dismissProgressDialog()
                if (SystemClock.uptimeMillis() - downTime > 1000) {
                    // 按下超过1s 不处理
                    return true
                }
                if (mChangeVolume || mChangeBrightness || mChangePosition) {
                    // 已通过手势调节过 不处理
                    return true
                }
                toggleControlVisibility()
            }
        }
        return true
    }


    /**
     * Called when a channel's sources arrive. It stores the list and the channel counters that
     * preLive/nextLive use, shows the source button only when there is more than one source, and
     * sets up the source panel.
     */
    override fun fetchLiveDataList(
        dataList: ArrayList<LiveTvData>,
        pos: Int,
        channelPosition: Int,
        totalChannelSize: Int
    ) {
        binding.playIv.setBackgroundResource(R.mipmap.tv_play)
        mDataList = dataList
        mChannelPosition = channelPosition
        mTotalChannelSize = totalChannelSize
        // 判断是否为空
        if (dataList == null) {
            return
        }
        // 初始化 播放源信息 有且仅有1个播放源的时候 不显示切换按钮
        if (dataList.size > 1) {
            binding.tvClarity.visibility = View.VISIBLE
        } else {
            binding.tvClarity.visibility = View.GONE
        }
        println("LivePlayActivity dataList$dataList")
        // An out-of-range source index stops here, after the list and counters are stored but
        // before the button label and panel are set. Example: with 3 sources, pos 3 fails the
        // check 3 > 2.
        if (pos > mDataList!!.size - 1 || pos < 0) {
            println("LivePlayActivity sourcePos索引越界$pos")
            return
        }
        binding.tvClarity.text = mDataList!![pos].title
        // 初始化播放源信息
        binding.clarityController.removeListener()
        binding.clarityController.setTitle(context.getString(R.string.tv_switch_tv))
        binding.clarityController.initRightController(binding.tvClarity.text.toString(), mDataList!!,
            object : RightLiveControllerView.OnItemCheckedListener {
                // Choosing an entry updates the button label, closes the panel, and passes that
                // source's url and index to listener.
                override fun onItemChecked(pos: Int) {
                    println("LivePlayActivity pos$pos")
                    // 修改播放源
                    binding.tvClarity.text = mDataList?.get(pos)?.title
                    println("LivePlayActivity title${mDataList?.get(pos)?.title}")
                    // 隐藏右侧切换按钮
                    hideRightController()
                    if (mDataList == null) {
                        return
                    }
                    val channelDataResult = mDataList!![pos]
                    listener?.onLiveTvUrlChanged(channelDataResult.url!!, pos)
                }
            })
    }

    /**
     * 控制控制器的显示隐藏
     */
    private fun toggleControlVisibility() {
        // When the source panel is open, a tap only closes it and leaves the controls as they are.
        if (isRightControllerShowing) {
            hideRightController()
            return
        }
        val isShow: Boolean
        // When locked, the lock button is the only control shown, so its visibility decides
        // whether the overlay counts as showing.
        if (isLocked) {
            //锁屏的显隐蔽性
            isShow = binding.btnLock.visibility == View.VISIBLE
        } else {
            isShow = binding.controllerView.visibility == View.VISIBLE
        }
        if (isShow) {
            hideController()
        } else {
            showController()
            // Sends code 0 only when the controls are being shown.
            onSendHandlerMsgListener?.onSendHandlerMsg(0)
        }
    }


    /**
     * 隐藏缩略图
     */
    override fun hideThumImage() {
        binding.ivVideo.visibility = View.GONE
    }

    /**
     * 显示缩略图
     */
    override fun showThumImage() {
        binding.ivVideo.visibility = View.VISIBLE

    }


    /**
     * 播放前状态
     */
    override fun displayPlayLoadingStatus() {
        // Resets the overlay to a loading state: it hides the thumbnail, the source panel, the
        // completion and error views and the gesture dialogs, then shows the spinner.
        hideThumImage()
        hideRightController()
        hideCompleteStatus()
        hideErrorStatus()
        dismissVolumeDialog()
        dismissBrightnessDialog()
        showLoading(true)
    }

    /**
     * 是否是全屏状态
     */
    override fun isFullScreen(): Boolean {
        return fullScreen
    }


    /**
     * 返回处理
     */
    override fun back() {
        // Runs the base class's back handling and then the hosting activity's back press, if an
        // activity is found.
        super.back()
        ActivityUtils.findAppCompatActivity(context)?.onBackPressed()
    }


    /**
     * 点击全屏按钮时处理
     */
    override fun zoom() {
        // A view whose status is SCREEN_STATUS_FULL stays full screen, so zoom never exits it.
        if (screenStatus == SCREEN_STATUS_FULL) { //等于1 直接返回
            return
        }
        // As in toggleControlVisibility, an open source panel takes the first press, and that
        // press only closes it.
        if (isRightControllerShowing) {
            hideRightController()
            return
        }
        if (fullScreen) {
            // 切换为竖屏
            exitFullScreen()
        } else {
            // 切换为横屏
            enterFullScreen()
        }
        // The source button and lock button are refreshed after the switch, because both depend on
        // the new fullScreen value.
        displayClarityControl()
        changeLockImage()
        displayButtonLock()
    }

    /**
     * 进入全屏
     */
    private fun enterFullScreen() {
        if (fullScreen) {
            return
        }
        try {
            val appCompatActivity = ActivityUtils.findAppCompatActivity(context) ?: return
            //强制全屏
            appCompatActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Saves the decor flags before adding the hide-navigation flags, so exitFullScreen can
            // put back exactly the earlier flags.
            systemUiVisibility = appCompatActivity.window.decorView.systemUiVisibility
            val uiOptions: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    (appCompatActivity.window.decorView.systemUiVisibility
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                } else appCompatActivity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            appCompatActivity.window.decorView.systemUiVisibility = uiOptions
            //强制横屏
            appCompatActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            val contentView = appCompatActivity.findViewById<View>(android.R.id.content) as ViewGroup
            // The container that is moved is this view's parent, not this view. Its parent and
            // height must be saved before removeView, because after the move parent.parent is the
            // content view.
            videoPlayerViewParent = parent.parent as ViewGroup
            val thisView = parent as View
            playerViewHeight = thisView.height
            videoPlayerViewParent?.removeView(thisView)
            contentView.addView(
                thisView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            // Set only after the move succeeds. Any exception is caught and printed, and
            // fullScreen keeps its old value.
            fullScreen = true
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 退出全屏
     */
    private fun exitFullScreen() {
        if (!fullScreen) {
            return
        }
        try {
            val appCompatActivity = ActivityUtils.findAppCompatActivity(context) ?: return

            // Restores the decor flags saved on entry, if there are any.
            if (systemUiVisibility != null) appCompatActivity.window.decorView.systemUiVisibility = systemUiVisibility!!
            //强制竖屏
            appCompatActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            //清除全屏参数
            var attrs = appCompatActivity.window.attributes
            // Clears FLAG_FULLSCREEN from the window attributes and writes them back so the change
            // takes effect.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            appCompatActivity.window.attributes = attrs
            appCompatActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            val contentView = appCompatActivity.findViewById<View>(android.R.id.content) as ViewGroup
            val thisView = parent as View
            contentView.removeView(thisView)
            // Puts the container back into its saved parent at its saved height. If no height was
            // saved, it uses 202dp.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                playerViewHeight ?: DisplayUtil.dp2px(context, 202f)
            )
            videoPlayerViewParent?.addView(thisView, params)
            // As in enterFullScreen, this is reached only when every step succeeded.
            fullScreen = false
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 是否显示清晰度选择布局
     */
    private val isRightControllerShowing: Boolean
        private get() = binding.clarityController.isShowing

    /**
     * 隐藏清晰度选择布局
     */
    private fun hideRightController() {
        if (binding.clarityController.isShowing) {
            binding.clarityController.hideRightController()
        }
    }

    /**
     * 切换到上一个频道
     */
    private fun preLive() {
        // Example: with mChannelPosition 0 and 5 channels, the target is -1, which is not legal,
        // so the position stays at 0 and the listener gets (false, -1). The listener is told
        // either way, with the target it was given.
        var nextPosition = mChannelPosition - 1
        val isLegalPosition = nextPosition <= mTotalChannelSize - 1 && nextPosition >= 0
        if (isLegalPosition) {
            mChannelPosition--
        }
        if (listener != null) {
            listener!!.onLiveTvNextOrPre(isLegalPosition, nextPosition)
        }
    }

    private fun nextLive() {
        // Example: with mChannelPosition 4 and 5 channels, the target is 5, which is above 4, so
        // it is not legal and the position does not change.
        var nextPosition = mChannelPosition + 1
        val isLegalPosition =
            nextPosition <= mTotalChannelSize - 1 && nextPosition >= 0
        if (isLegalPosition) {
            mChannelPosition++
        }
        if (listener != null) {
            listener!!.onLiveTvNextOrPre(isLegalPosition, nextPosition)
        }
    }

    private fun showProgressDialog(
        deltaX: Float, seekTime: String,
        seekTimePosition: Long,
        totalTime: String,
        totalTimeDuration: Long
    ) {
        // The dialog and its views are built once and then reused. Later calls only update their
        // contents.
        if (mProgressDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.jz_dialog_progress, null)
            mDialogProgressBar = localView.findViewById(R.id.duration_progressbar)
            mDialogSeekTime = localView.findViewById(R.id.tv_current)
            mDialogTotalTime = localView.findViewById(R.id.tv_duration)
            mDialogIcon = localView.findViewById(R.id.duration_image_tip)
            mProgressDialog = createDialogWithView(localView)
        }
        if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
            mProgressDialog?.show()
        }
        mDialogSeekTime.setText(seekTime)
        mDialogTotalTime.setText(" / $totalTime")
        // Shows progress as a percentage of the total. Example: 30000 of 120000 gives 25. A total
        // of 0 or less shows 0, which avoids dividing by zero.
        mDialogProgressBar.setProgress(if (totalTimeDuration <= 0) 0 else (100 * seekTimePosition / totalTimeDuration).toInt())
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.jz_forward_icon)
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.jz_backward_icon)
        }
        onSendHandlerMsgListener?.onSendHandlerMsg(1)

        setProgress(seekTimePosition)
        // Besides updating the dialog, this moves the shown progress and the player to the seek
        // position.
        player?.seekTo(seekTimePosition)

    }

    private fun showVolumeDialog(volumePercent: Int) {
        if (mVolumeDialog == null) {
            val localView =
                LayoutInflater.from(context).inflate(R.layout.jz_dialog_volume, null)
            mDialogVolumeImageView = localView.findViewById(R.id.volume_image_tip)
            mDialogVolumeTextView = localView.findViewById(R.id.tv_volume)
            mDialogVolumeProgressBar = localView.findViewById(R.id.volume_progressbar)
            mVolumeDialog = createDialogWithView(localView)
        }
        if (mVolumeDialog != null && !mVolumeDialog!!.isShowing) {
            mVolumeDialog?.show()
        }
        // The icon is chosen from the value before clamping, so 0 or less shows the muted icon.
        // The text and bar are then clamped to 0..100, so 130 shows 100%.
        if (volumePercent <= 0) {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_close_volume)
        } else {
            mDialogVolumeImageView?.setBackgroundResource(R.drawable.jz_add_volume)
        }
        var volumePercent = volumePercent
        if (volumePercent > 100) {
            volumePercent = 100
        } else if (volumePercent < 0) {
            volumePercent = 0
        }
        mDialogVolumeTextView?.setText("$volumePercent%")
        mDialogVolumeProgressBar?.setProgress(volumePercent)
    }

    private fun showBrightnessDialog(brightnessPercent: Int) {
        if (mBrightnessDialog == null) {
            val localView =
                LayoutInflater.from(context).inflate(R.layout.jz_dialog_brightness, null)
            mDialogBrightnessTextView = localView.findViewById(R.id.tv_brightness)
            mDialogBrightnessProgressBar = localView.findViewById(R.id.brightness_progressbar)
            mBrightnessDialog = createDialogWithView(localView)
        }
        if (mBrightnessDialog != null && !mBrightnessDialog!!.isShowing) {
            mBrightnessDialog?.show()
        }
        // Clamped because the raw percentage can go past the window limits. Example: the stored
        // start plus the swipe can give 120, which shows as 100%.
        var brightnessP = brightnessPercent
        if (brightnessP > 100) {
            brightnessP = 100
        } else if (brightnessP < 0) {
            brightnessP = 0
        }
        mDialogBrightnessTextView?.setText("$brightnessP%")
        mDialogBrightnessProgressBar?.setProgress(brightnessP)
    }

    private fun dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            if (mVolumeDialog != null) mVolumeDialog?.dismiss()
        }
    }

    private fun dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            if (mBrightnessDialog != null) mBrightnessDialog?.dismiss()
        }
    }

    private fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    private fun createDialogWithView(localView: View): Dialog {
        val dialog = Dialog(context, R.style.jz_style_dialog_progress)
        dialog.setContentView(localView)
        val window = dialog.window
        // The three flags make the dialog window take no focus and no touches, so touch events go
        // to the window behind it and the swipe in onTouchEvent keeps working while the dialog is
        // visible.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = window.attributes
        // Centres the dialog, which is sized to its content.
        params.gravity = Gravity.CENTER
        window.attributes = params
        return dialog
    }

    companion object {
        const val SCREEN_STATUS_NORMAL = 0//0
        const val SCREEN_STATUS_FULL = 1//1
        const val SCREEN_STATUS_LIST = 2//2
    }
}
