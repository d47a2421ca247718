/*
 * Hosts the app's video player: it swaps between an ExoPlayerView with a VideoControllerView
 * overlay and an AppYoutubePlayerView, and passes player events out through its own listener
 * interfaces. A play call tears down or reuses the player for the requested source type, builds it
 * through initPlayer, and starts the URL. Once the Exo player is prepared, the view builds a
 * per-video schedule of in-stream ad points, and the main-thread ProgressHandler polls it every
 * second to show a countdown and then the ad. The same handler also drives the progress bar and
 * auto-hides the controller. Pause ads, casting UI pass-throughs and a gold-coin unlock overlay
 * share the same controller and binding.
 */
package com.sollano.videoplayer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseLongArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.VideoUrlInfoThrow
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.InstreamAdUtils
import com.sollano.common.ad.PauseAdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.share.LelinkHelper
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AdRuleHelper
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.retrofit.RetrofitUtils
import com.sollano.videoplayer.api.QueryGoldApi
import com.sollano.videoplayer.bean.QueryCount
import com.sollano.videoplayer.control.BaseControlView
import com.sollano.videoplayer.databinding.ViewVideoPlayerBinding
import com.sollano.videoplayer.interfaces.IPlayer
import com.sollano.videoplayer.interfaces.IVideoController
import com.sollano.videoplayer.interfaces.OnBufferingListener
import com.sollano.videoplayer.interfaces.OnClarityChangedListener
import com.sollano.videoplayer.interfaces.OnCompletedListener
import com.sollano.videoplayer.interfaces.OnEpisodeClickListener
import com.sollano.videoplayer.interfaces.OnErrorListener
import com.sollano.videoplayer.interfaces.OnPauseListener
import com.sollano.videoplayer.interfaces.OnPlayNextListener
import com.sollano.videoplayer.interfaces.OnPlayStatusListener
import com.sollano.videoplayer.interfaces.OnPreparedListener
import com.sollano.videoplayer.interfaces.OnScreenStatusChangedListener
import com.sollano.videoplayer.interfaces.OnSendHandlerMsgListener
import com.sollano.videoplayer.interfaces.OnSpeedChangedListener
import com.sollano.videoplayer.model.GoldRequestBody
import com.sollano.videoplayer.player.AppYoutubePlayerView
import com.sollano.videoplayer.player.BasePlayerView
import com.sollano.videoplayer.player.ExoPlayerView
import com.sollano.videoplayer.share.IThrowTvListener
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.UnlockInfo
import com.obleza.db.entity.VideoDetailEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

/**
 * Holds one player and at most one controller at a time inside videoPlayerContainer. The player is
 * at child index 0 and the controller at index 1, so the controller draws above the video.
 */
class VideoPlayerView : RelativeLayout {

    /**
     * Filled once per instance by initVideoAd; it is set back to null when the stored record has
     * no advertises.
     */
    private var startAdContent: AdContentEntity? = null

    //暂停广告
    private var pauseAdInfo: AdContentEntity? = null

    /**
     * Set in init() before any other member runs; every layout access goes through it.
     */
    private lateinit var videoPlayerBinding: ViewVideoPlayerBinding

    /**
     * Created lazily by getProgressHandler() and dropped by destroy(); always reach it through
     * getProgressHandler(), never read it directly.
     */
    private var progressHandler: ProgressHandler? = null

    /**
     * 播放器控制器
     */
    private var controller: IVideoController? = null

    /**
     * An ExoPlayerView or an AppYoutubePlayerView depending on isTubeSource. It is null before
     * initPlayer and after destroy().
     */
    private var playerView: IPlayer? = null

    /**
     * Guards initPlayer so that repeated calls, including those from the casting methods, build
     * the player only once. play, playDownloadM3u8 and clearPlayer reset it to force a rebuild.
     */
    private var isPlayerInit: Boolean = false

    /**
     * Episode data kept by setEpisodeList and pushed again into the controller on each play()
     * call.
     */
    private var isTv: Boolean = false
    private var episode: Int = 0
    private var episodeList: ArrayList<String>? = null
    private var lockNum: Int = 0
    private var videoUrl: String? = null
    private var videoTitle: String? = null
    /**
     * True while the current source uses AppYoutubePlayerView. That path has no controller wiring,
     * so start, pause, stop and the back key branch on it.
     */
    private var isTubeSource: Boolean = false
    /**
     * Only the AppYoutubePlayerView path updates it, in pause(); stopPlayback() reports it as the
     * stop position for that path.
     */
    var pausePos: Long = 0L //暂停位置
    /**
     * Held in milliseconds and read back in whole seconds by fetchCurrentProgress4Throw.
     */
    private var currentStopProgress4Throw: Long = 0L//stop的时候记录住这个值,传递给外面用来投屏

    //是否暂停
    private var isPause: Boolean = false

    //缓冲广告
    private var bufferAdContent: AdContentEntity? = null
    /**
     * Spacing of the ad schedule in seconds. It is copied from bufferAdContent.adShowInterval in
     * preparedBufferAd, and a value of 0 or less disables in-stream ads.
     */
    private var adRule: Long = 0L //广告展示的间隔（秒）
    /**
     * Countdown length in seconds, taken from the ad's countDown, or 3 when that is null.
     * MSG_BUFFER_AD starts the countdown once the next ad point is this close.
     */
    private var preparedDisplayAd: Long = 0L //插播广告前倒计时提示的秒数
    /**
     * Decremented once per MSG_SHOW_PREPARED_UI message; when it reaches 0 the ad is shown.
     */
    private var msgPreparedAd: Long = 0L //倒计时剩余秒数
    /**
     * Maps the ad's index to the playback second at which it is due. For example, with adRule 600
     * and two ads the map is {0:600, 1:1200}.
     */
    private var bufferAdSparse: SparseLongArray? = null
    private var bufferAdUtils: AdUtils? = null //缓冲广告
    private var isBufferAdLoadFail: Boolean = false
    private var isBufferAdLoading: Boolean = false
    /**
     * Set true only when MSG_SHOW_BUFFER_AD shows an ad and set false in onBufferAdLoadFail. While
     * true, onPrepared and resume() do not signal ready-to-play.
     */
    var isShowingAd: Boolean = false
    /**
     * Safety margin in seconds used with adRule/2 when deciding whether a video is long enough for
     * an ad, and when to drop the last or the next ad point.
     */
    private val offsetTime = 2L //计算广告展示时机的时间偏移量（秒）

    /**
     * Lock-screen texts, read from the database on the first showLockUI call and reused after
     * that.
     */
    private var unlockEntity: UnlockInfo? = null

    //判断哪些广告不展示
    private var ignoreAdPos: Long = -1L

    var onVideoCompleteListener: OnVideoCompleteListener? = null
    var onVideoReadyToPlayListener: OnVideoReadyToPlayListener? = null
    private var onScreenStatusChangedListener: OnScreenStatusChangedListener? = null
    var onVideoAdClosedListener: OnVideoAdClosedListener? = null
    var onVideoPreparedListener: OnVideoPreparedListener? = null
    var onVideoPrepareStopListener: OnVideoPrepareStopListener? = null
    var onVideoPauseListener: OnVideoPauseListener? = null
    var onPlayNextListener: OnPlayNextListener? = null
    var onEpisodeClickListener: OnEpisodeClickListener? = null
    var onBufferingListener: OnVideoBufferingListener? = null
    var onVideoErrorListener: OnVideoErrorListener? = null
    var onGoldUnlockListener: OnGoldUnlockListener? = null
    var onSpeedChangedListener: OnSpeedChangedListener? = null

    var mIThrowTvListener: IThrowTvListener? = null

    /**
     * Both constructors go through init() so the binding exists before any public method is
     * called.
     */
    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setIThrowTvListener(listener: IThrowTvListener?) {
        this.mIThrowTvListener = listener
    }

    fun setOnScreenStatusChangedListener(onScreenStatusChangedListener: OnScreenStatusChangedListener) {
        this.onScreenStatusChangedListener = onScreenStatusChangedListener
    }

    /**
     * Only stores the values; play() hands them to the controller, so a change takes effect on the
     * next play() call.
     */
    fun setEpisodeList(isTv: Boolean, episode: Int, lockNum: Int, episodeList: ArrayList<String>?) {
        this.isTv = isTv
        this.episode = episode
        this.episodeList = episodeList
        this.lockNum = lockNum
    }

    /**
     * Inflates the layout attached to this view (attachToRoot true) and keeps the binding; the
     * black background shows behind the player before the first frame.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.view_video_player,
            this,
            true
        ).run {
            videoPlayerBinding = this as ViewVideoPlayerBinding
        }
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Loads pause, start and in-stream ad configuration from the local database on a computation
     * thread; each field is queried only while it is still null. The in-stream part needs four
     * things: a stored record for videoId, a non-empty advertises list, a non-empty insertAdRule,
     * and a countDown above 0. If any is missing, bufferAdContent ends up null and no ad schedule
     * is built later.
     */
    fun initVideoAd(videoId: Long) {
        Observable.just(1)
            .doOnNext {
                //暂停广告
                if (pauseAdInfo == null) {
                    // The record stays only if its advertises list has at least one entry; a null
                    // record or an empty list leaves the field null.
                    pauseAdInfo =
                        RoomDatabaseUtils.getInstance().adContentDao().query(1600000005L)
                    pauseAdInfo?.run {
                        if ((advertises?.size ?: 0) <= 0) {
                            pauseAdInfo = null
                        }
                    } ?: run {
                        pauseAdInfo = null
                    }
                }

                if (startAdContent == null) {
                    startAdContent =
                        RoomDatabaseUtils.getInstance().adContentDao().query(1600000004L)
                    startAdContent?.run {
                        if ((advertises?.size ?: 0) <= 0) {
                            startAdContent = null
                        }
                    } ?: run {
                        startAdContent = null
                    }
                }

                //缓冲广告
                if (bufferAdContent == null) {
                    // Without a stored detail record for this video there is no insertAdRule to
                    // work from, so in-stream ads are turned off for it.
                    val videoDetailModel =
                        RoomDatabaseUtils.getInstance().videoDao().query(videoId)
                    if (videoDetailModel != null) {
                        bufferAdContent =
                            RoomDatabaseUtils.getInstance().adContentDao().query(1600000006L)
                        if (bufferAdContent?.advertises == null || bufferAdContent?.advertises?.isEmpty() == true) {
                            bufferAdContent = null
                            // The early returns leave only doOnNext; the pause and start ad
                            // queries above have already run.
                            return@doOnNext
                        }

                        val insertAdRule = videoDetailModel.insertAdRule
                        if (insertAdRule.isNullOrEmpty()) {
                            bufferAdContent = null
                            return@doOnNext
                        }

                        if (videoDetailModel.countDown <= 0L) {
                            bufferAdContent = null
                            return@doOnNext
                        }
                        val adRule = AdRuleHelper.getAdRule(insertAdRule)
                        // For example, a rule that parses to 0 gives a 600-second interval, while
                        // one that parses to 300 gives 300.
                        bufferAdContent?.adShowInterval =
                            if (adRule <= 0L) 600L else adRule.toLong()

                        // The countdown is written into bufferAdContent and later becomes
                        // preparedDisplayAd in preparedBufferAd.
                        val preparedDisplayAd = videoDetailModel.countDown
                        bufferAdContent?.run {
                            this.countDown = preparedDisplayAd
                        }

                        // Reached only after every check passed, so the report always describes a
                        // usable in-stream configuration.
                        analysisInstreamAd(videoDetailModel, bufferAdContent)
                    } else {
                        bufferAdContent = null
                    }
                }
            }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

            }.isDisposed

    }

    /**
     * Builds a flat string map of the in-stream ad setup for one video and sends it as an
     * analytics event. When getAdRule gives something other than 600, the stored ad version is
     * added under not_600_verNew.
     */
    private fun analysisInstreamAd(
        videoDetailModel: VideoDetailEntity,
        bufferAdContent: AdContentEntity?
    ) {
        val params = HashMap<String, Any>()
        params["rule"] = videoDetailModel.insertAdRule ?: "[]"
        params["video_id"] = videoDetailModel.movieId.toString()
        params["video_ver"] = videoDetailModel.dVersion.toString()
        if (bufferAdContent != null) {
            params["countDownNew"] = bufferAdContent.countDown.toString()
            params["interval_value"] = "interval -> " + bufferAdContent.adShowInterval
            val adCount = bufferAdContent.advertises?.size?.toString() ?: "0"
            params["adCountNew"] = adCount
            params["templateNew"] = bufferAdContent.template.toString()
            params["exist"] = "true"
            if (videoDetailModel.insertAdRule != null) {
                if (AdRuleHelper.getAdRule(videoDetailModel.insertAdRule) != 600) {
                    val adVersionEntity = RoomDatabaseUtils.getInstance().adVersionDao().query()
                    params["not_600_verNew"] = "adver -> " + adVersionEntity?.versition
                }
            }
        } else {
            params["exist"] = "false"
        }
        LogCat.e("instreamAd -> 上报 -> $params")
        AnalyseUtils.onEventObject("event_instream_ad_info", params)
    }

    /**
     * Index 0 keeps the video surface under the controller that addControllerView puts at index 1.
     */
    private fun addPlayerView(player: BasePlayerView) {
        videoPlayerBinding.videoPlayerContainer.addView(player, 0)
    }

    private fun addControllerView(controller: BaseControlView) {
        videoPlayerBinding.videoPlayerContainer.addView(controller, 1)
    }

    /**
     * Builds the player for the current isTubeSource. The AppYoutubePlayerView path gets no
     * controller, and its listeners are attached in post(), after the view has been added. The Exo
     * path gets a VideoControllerView and the full wiring in configVideoPlayer. Set isPlayerInit
     * to false before calling this if you need a rebuild.
     */
    private fun initPlayer() {
        if (isPlayerInit) return
        isPlayerInit = true
        if (isTubeSource) {
            playerView = AppYoutubePlayerView(context)
            addPlayerView(playerView as AppYoutubePlayerView)
            (playerView as AppYoutubePlayerView).post {
                playerView?.setOnPreparedListener(object : OnPreparedListener {
                    override fun onPrepared() {
                        // This path has no ad gating; only a host-requested pause holds back the
                        // ready signal.
                        if (!isPause) {
                            readyToPlayVideo("当视频初始缓存加载完毕后，没有广告，没有onPause，开始播放")
                        }
                        onVideoPreparedListener?.onVideoPrepared()
                    }
                })
                playerView?.setOnCompleteListener(object : OnCompletedListener {
                    override fun onCompleted() {
                        LogCat.e("youtube  onCompleted ++++++2")
                        // Clears url, title and the pause flag before notifying, so listeners that
                        // start the next episode begin from a clean state.
                        clearVideoInfo()
                        onVideoPrepareStopListener?.onVideoPrepareStop(playerView?.duration ?: 0)
                        onVideoCompleteListener?.onVideoComplete()
                    }
                })
                playerView?.setOnErrorListener(object : OnErrorListener {
                    override fun onError(type: Int) {
                        onVideoErrorListener?.onVideoError(type)
                    }
                })
                playerView?.setOnBufferingListener(object : OnBufferingListener {
                    override fun onBuffering(isBuffering: Boolean) {
                        onBufferingListener?.onBuffering(isBuffering)
                    }
                })
            }
        } else {
            playerView = ExoPlayerView(context)
            addPlayerView(playerView as ExoPlayerView)
            controller = VideoControllerView(context)
            addControllerView(controller as VideoControllerView)

            configVideoPlayer()
        }
    }

    /**
     * Connects the Exo player to the controller and to this view's listeners. Prepare starts the
     * progress loop and builds the ad schedule. Completion, error and the user pausing each stop
     * the handler loops. Play and pause from the controller switch between the in-stream ad poll
     * and the pause ad. Call it only after playerView and controller are both created.
     */
    private fun configVideoPlayer() {
        controller?.showThumImage()
        controller?.setPlayer(playerView as IPlayer)
        playerView?.setOnPreparedListener(object : OnPreparedListener {
            override fun onPrepared() {
                controller?.prepared()
                // startProgress is a no-op until the player reports prepared, which is why it
                // starts here and not in play().
                getProgressHandler().startProgress(false)
                getProgressHandler().delayHideController()
                onVideoPreparedListener?.onVideoPrepared()

                if (!isShowingAd && !isPause) {
                    readyToPlayVideo("当视频初始缓存加载完毕后，没有广告，没有onPause，开始播放")
                }
                // Runs after prepare because the schedule needs the video duration.
                preparedBufferAd()
            }
        })
        playerView?.setOnCompleteListener(object : OnCompletedListener {
            override fun onCompleted() {
                clearVideoInfo()
                onVideoPrepareStopListener?.onVideoPrepareStop(playerView?.currentPosition ?: 0L)

                getProgressHandler().cancelProgress()
                getProgressHandler().cancelBufferAdMsg()

                // If a listener returns true, the host takes over, for example to load the next
                // item, and only a loading spinner is shown. If there is no listener or it returns
                // false, the controller's completed state appears.
                if (onVideoCompleteListener != null && onVideoCompleteListener?.onVideoComplete() != false) {
                    //UI处理
                    LogCat.d("endAd -> 展示自动完成后加载广告的progressing")
                    post { showLoading() }
                    return
                }
                controller?.showCompleteStatus()
            }
        })
        playerView?.setOnErrorListener(object : OnErrorListener {
            override fun onError(type: Int) {
                // Both handler loops stop so that no progress or ad message runs against a failed
                // player.
                getProgressHandler().cancelProgress()
                getProgressHandler().cancelBufferAdMsg()

                controller?.hideController()
                controller?.hideCompleteStatus()
                controller?.hideThumImage()
                controller?.showLoading(true)

                onVideoErrorListener?.onVideoError(type)
            }
        })
        playerView?.setOnBufferingListener(object : OnBufferingListener {
            override fun onBuffering(isBuffering: Boolean) {
                controller?.showLoading(isBuffering)
                onBufferingListener?.onBuffering(isBuffering)

                if (isBuffering) {
                    // Only rebuffering after prepare is counted, so the initial load does not add
                    // to the buffer statistic.
                    if (isPlayerReady()) {
                        VideoDetailStatistic.addBufferTimes()
                    }
                }
            }
        })
        playerView?.setOnClarityChangedListener(object : OnClarityChangedListener {
            override fun onClarityChanged(clarity: VideoTrackInfo?) {
                LogCat.d("onClarityChanged -> ${clarity?.quality}")
                controller?.setCurrentClarity(clarity)
                clarity?.run {
                    mIThrowTvListener?.onClarityChanged(this)
                }

                // The clarity event always reports 1, whatever track was picked.
                val params = HashMap<String, Any?>()
                params["clarity"] = 1
                AppsFlyerUtils.trackEvent("event_clarity", params)

                //FireBase上报
                val clarityBundle = Bundle()
                clarityBundle.putInt("event_clarity", 1)
                FireBaseUtils.analytics("event_click", clarityBundle)
            }
        })
        controller?.setOnPlayStatusListener(object : OnPlayStatusListener {
            override fun onnPlayStatus(isPlaying: Boolean) {
                if (isPlaying) {
                    // Resuming triggers an immediate ad poll instead of waiting a second, and
                    // closes any pause ad that is on screen.
                    getProgressHandler().sendBufferAdMsgNow()
                    getProgressHandler().startProgress(false)

                    controller?.adRoot?.visibility = View.GONE
                    PauseAdUtils.getInstance().closeAd()
                } else {
                    getProgressHandler().cancelProgress()
                    loadPauseAd()
                }
            }
        })
        controller?.setSendHandlerMsgListener(object : OnSendHandlerMsgListener {
            // The controller sends small codes: 0 restarts the 3-second auto-hide, 1 starts the
            // progress loop, 2 stops it, and 3 cancels the pending auto-hide.
            override fun onSendHandlerMsg(what: Int) {
                getProgressHandler().run {
                    when (what) {
                        0 -> {
                            delayHideController()
                        }
                        1 -> {
                            startProgress(false)
                        }
                        2 -> {
                            cancelProgress()
                        }
                        3 -> {
                            cancelDisplayController()
                        }
                    }
                }
            }
        })
        controller?.setOnPlayNextListener(object : OnPlayNextListener {
            override fun onPlayNext() {
                onPlayNextListener?.onPlayNext()
            }
        })
        // The listener is read at wiring time, so it must be set before the first play() for the
        // Exo controller to receive it.
        controller?.setOnScreenStatusChangedListener(onScreenStatusChangedListener)
        (controller as VideoControllerView?)?.run {
            setOnPauseListener(object : OnPauseListener {
                override fun onPause(isPause: Boolean) {
                    onVideoPauseListener?.onVideoPause(isPause)
                }
            })
            onSpeedChangedListener = this@VideoPlayerView.onSpeedChangedListener
        }
        // Passed to the controller only when already set at this point; setting it later does not
        // reach an existing controller.
        mIThrowTvListener?.run {
            (controller as VideoControllerView?)?.iThrowTvListener = this
        }
    }

    /**
     * 准备好缓冲广告真正开始播放视频或者调用接口
     */
    private fun readyToPlayVideo(msg: String) {
        // The only place that signals ready-to-play. It is reached from play, resume, prepare and
        // the end of an in-stream ad; the host decides what to do with the signal.
        LogCat.d("youtube videoPlayer -> readyToPlayVideo -> $msg")
        onVideoReadyToPlayListener?.onVideoReadyToPlay()
    }

    /**
     * 缓冲广告
     */
    private fun loadBufferAd() {
        // Does not show the ad. The MSG_BUFFER_AD and MSG_SHOW_BUFFER_AD handlers check isAdCached
        // and show it once the load has finished.
        try {
            if (bufferAdContent == null) return
            InstreamAdUtils.getInstance().loadAd(bufferAdContent!!, object : OnLoadAdCallback() {
                override fun onAdComplete() {
                    super.onAdComplete()
                    // Called after the ad has played, with true so that the next ad is cached
                    // while it closes.
                    onBufferAdLoadFail(true)
                }

                override fun onAdLoadFailed(errorCode: Int) {
                    LogCat.d("instreamAd -> onAdLoadFailed..." + errorCode)
                    // A load failure passes false; the ad poll resumes without asking for another
                    // cached ad.
                    onBufferAdLoadFail(false)
                }

                override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                    // Loading only fills the cache here; the countdown path checks isAdCached and
                    // does the showing.
                    LogCat.d("instreamAd -> onAdLoaded...")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            onBufferAdLoadFail(false)
        }
    }

    /**
     * 加载暂停广告
     */
    private fun loadPauseAd() {
        try {
            val adRoot = controller?.adRoot
            // Needs both the controller's ad container and a pause ad read by initVideoAd;
            // otherwise nothing is requested.
            if (adRoot == null || pauseAdInfo == null) return

            PauseAdUtils.getInstance().loadAd(pauseAdInfo!!, object : OnLoadAdCallback() {
                override fun onAdComplete() {
                    super.onAdComplete()
                    adRoot.visibility = View.GONE
                }

                override fun onAdLoadFailed(errorCode: Int) {}

                override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                    context ?: return
                    // The load is asynchronous, so the ad is shown only if playback has not
                    // resumed before it arrived.
                    if (playerView == null || playerView?.isPlaying() == true) {
                        return
                    }

                    PauseAdUtils.getInstance().showAd(adRoot)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缓冲广告加载失败或播放结束
     */
    private fun onBufferAdLoadFail(isCacheNext: Boolean) {
        // Shared exit for the in-stream ad, whether it finished, failed to load or was not cached.
        // It clears the countdown text and ad container, restarts the one-second poll if none is
        // queued, and hands playback back through readyToPlayVideo.
        try {
            controller?.run {
                bufferAdTimeTextView?.text = null
            }
            controller?.run {
                bufferAdTimeTextView?.visibility = View.GONE
            }
            controller?.run {
                bufferAdRoot?.visibility = View.GONE
            }
            controller?.run {
                bufferAdRoot?.removeAllViews()
            }
            controller?.resetBufferAdUI()

            //关闭广告并缓存下一个
            if (isCacheNext) {
                InstreamAdUtils.getInstance().closeAd(true)
            }
            //继续轮询缓冲广告
            if (!getProgressHandler().hasMessages(2)) {
                // 2 is ProgressHandler.MSG_BUFFER_AD; checking for it keeps exactly one poll in
                // the queue.
                getProgressHandler().sendBufferAdMsg()
            }
            // Cleared before the ready signal so that resume() and onPrepared no longer treat an
            // ad as showing.
            isShowingAd = false
            readyToPlayVideo("bufferAd onAdLoadFailed ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 准备加载缓冲广告、
     * 广告策略设置等
     */
    private fun preparedBufferAd() {
        // Turns adRule and the video length into a list of ad points and starts the poll. Example
        // with adRule 600 and a 2000-second video: 1000+2 is above 600, so ads are allowed; count
        // is 3; the remainder 200 is under 300+2, so the last point is dropped and the points are
        // {0:600, 1:1200}. Starting at second 500 gives index 0 and point 600. That point is 100
        // seconds away, under 302, so ignoreAdPos becomes 600 and the first ad is skipped.
        try {
            LogCat.d("开始处理缓冲广告")
            if (bufferAdContent == null) return

            adRule = bufferAdContent?.adShowInterval ?: 0L
            if (adRule <= 0L) {
                LogCat.d("adRule <= 0 无效的广告设置")
                bufferAdContent = null
                return
            }
            LogCat.d("插播广告的adRule -> " + adRule)
            // The player duration is in milliseconds; the whole schedule works in seconds.
            val totalDuration = (playerView?.duration ?: 0) / 1000

            //判断该视频时长是否足够展示广告
            if (totalDuration / 2 + offsetTime <= adRule) {
                // Clearing the content also stops later sendBufferAdMsg calls, since they require
                // it to be non-null.
                bufferAdContent = null
                LogCat.d("没有合适的展示广告的时机")
                return
            }

            // The 3-second default applies only when countDown is null; initVideoAd already
            // required it to be above 0.
            preparedDisplayAd = bufferAdContent?.countDown ?: 3L
            LogCat.d("插播广告的提示时间 -> $preparedDisplayAd")

            val count = (totalDuration / adRule).toInt()

            //剪切最后一次广告展示时间
            val lastSub = totalDuration - count * adRule
            var cutCount = count
            // A final ad that would fall too near the end is removed. For example, with adRule 600
            // a remainder under 302 seconds drops it.
            if (lastSub < adRule / 2 + offsetTime) {
                cutCount = count - 1
                LogCat.d("最后一次广告展示到视频结束的时间长度 -> $lastSub，需要剔除最后一次广告展示")
            }
            LogCat.d("展示广告次数 -> $cutCount")

            //创建广告的展示表格，需要展示几次广告就创建几个集合空间，
            //每个集合中的值就是播放后某个时刻展示广告
            //SparseLongArray => <第几次广告，展示的时间点:第几秒>
            bufferAdSparse = SparseLongArray()
            (0 until cutCount).forEach { itLocal ->
                val cutLocal = adRule * (itLocal + 1)
                // Points are whole multiples of adRule, starting at the first interval and never
                // at 0.
                bufferAdSparse?.put(itLocal, cutLocal)
            }

            val currentTime = (playerView?.currentPosition ?: 0) / 1000
            // Handles a prepare that starts after a seek: an ad point less than half an interval
            // plus offsetTime ahead is skipped, so the viewer is not hit by an ad right after
            // resuming.
            if (currentTime > 0L) {
                LogCat.d("播放器当前进度的位置 -> $currentTime")

                val currentCutTime = (currentTime / adRule).toInt()
                if (currentCutTime < (bufferAdSparse?.size() ?: 0)) {
                    val point = bufferAdSparse?.valueAt(currentCutTime) ?: 0
                    val sub = point - currentTime
                    LogCat.d("距离最近一次展示广告还有 -> $sub")
                    //距离下次广告不足 adRule / 2 + offsetTime 秒时跳过该次广告
                    if (sub < adRule / 2 + offsetTime) {
                        LogCat.d("第${point}个插播广告不在展示")
                        ignoreAdPos = point
                    }
                }
            }

            // A video that fits no whole interval after trimming gets no poll at all.
            if ((bufferAdSparse?.size() ?: 0) <= 0) {
                return
            }

            getProgressHandler().sendBufferAdMsg()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the AppYoutubePlayerView path the player is driven directly; on the Exo path the
     * controller's start(true) is used, which also fires its play-status listener.
     */
    fun start() {
        isPause = false
        if (isTubeSource) {
            LogCat.d("youtube videoPlayer start")
            playerView?.start()
        } else {
            controller?.start(true)
        }

        controller?.adRoot?.visibility = View.GONE
    }

    /**
     * On the Exo path the controller's play-status callback then stops the progress loop and
     * requests the pause ad.
     */
    fun pause() {
        isPause = true
        if (isTubeSource) {
            pausePos = playerView?.currentPosition ?: 0L
            playerView?.pause()
        } else {
            controller?.start(false)
        }
    }

    /**
     * Does not start playback itself; it only signals the host. On the Exo path nothing is
     * signaled without a URL, while an in-stream ad is up, or when the user paused through the
     * controller.
     */
    fun resume() {
        isPause = false
        if (isTubeSource) {
            readyToPlayVideo("视频从挂起恢复播放")
        } else {
            if (TextUtils.isEmpty(videoUrl)) return
            if (isShowingAd == true) return
            if (controller != null && controller?.isUserPause() == false) {
                readyToPlayVideo("视频从挂起恢复播放")
            }
        }
    }

    /**
     * Stops the current video but keeps the player, controller and handler for reuse by a later
     * play() call.
     */
    fun stop() {
        if (isTubeSource) {
            onVideoPrepareStopListener?.onVideoPrepareStop(playerView?.currentPosition ?: 0L)
            playerView?.stop(true)
        } else {
            stopAction()

            playerView?.stop(true)
        }
        controller?.setTitle("")
        controller?.adRoot?.removeAllViews()
        (controller as VideoControllerView?)?.resetBufferAdUI()
    }

    /**
     * Full teardown: after destroy() the player, controller and handler references are null, and
     * the next play() must build them again.
     */
    fun stopPlayback() {
        if (isTubeSource) {
            onVideoPrepareStopListener?.onVideoPrepareStop(pausePos)

            playerView?.stopPlayBack()
        } else {
            stopAction()
            playerView?.stopPlayBack()
        }
        destroy()
        (controller as VideoControllerView?)?.resetBufferAdUI()

        controller?.adRoot?.removeAllViews()
        controller?.adRoot?.visibility = View.GONE
        PauseAdUtils.getInstance().closeAd()
    }

    /**
     * Reports the stop position, keeps it for casting, stops both handler loops, clears the
     * in-stream ad state and closes the ad without caching a new one. It then resets the
     * controller UI. Exceptions are logged and swallowed so that stop always continues.
     */
    private fun stopAction() {
        try {
            onVideoPrepareStopListener?.onVideoPrepareStop(playerView?.currentPosition ?: 0L)
            currentStopProgress4Throw = playerView?.currentPosition ?: 0L
            getProgressHandler().cancelProgress()
            getProgressHandler().cancelBufferAdMsg()
            initBufferAdViewStatus()

            clearVideoInfo()

            InstreamAdUtils.getInstance().closeAd(false)

            controller?.setProgress(0L)
            controller?.hideController()
            controller?.showLoading(false)
            videoPlayerBinding.adLoading.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a VideoControllerView has its ad text and container cleared; the schedule is cleared in
     * place, so later polls see size 0 until preparedBufferAd builds it again.
     */
    private fun initBufferAdViewStatus() {
        controller?.run {
            if (this is VideoControllerView) {
                bufferAdTimeTextView?.text = null
                bufferAdTimeTextView?.visibility = View.GONE
                bufferAdRoot?.removeAllViews()
                bufferAdRoot?.visibility = View.GONE
            }
        }
        isBufferAdLoadFail = false
        isBufferAdLoading = false
        bufferAdSparse?.clear()
        bufferAdUtils?.destroy()
        bufferAdUtils = null
    }

    /**
     * Drops the references without removing views, so the host must call this only when the whole
     * view is being discarded.
     */
    private fun destroy() {
        progressHandler = null
        controller = null
        playerView = null
        clearVideoInfo()
    }

    fun initTubePlayer() {
        if (playerView != null && playerView is AppYoutubePlayerView) {
            (playerView as AppYoutubePlayerView).initPlayer()
        }
    }

    /**
     * Switching source type releases the old player and removes its views, then initPlayer builds
     * the new one. For the same type, AppYoutubePlayerView is rebuilt each time, while the Exo
     * player and controller are reused. The seek is set before play(url), so the start position
     * applies to the new URL. An empty url leaves everything unchanged.
     */
    fun play(
        url: String?,
        title: String?,
        seekTo: Long,
        isShowAd: Boolean,
        isTubeSource: Boolean,
        isLastEpisode: Boolean,
        vadId: String? = null
    ) {
        if (TextUtils.isEmpty(url)) return
        //切换播放源类型时，移除上一个播放器和控制器
        if (isTubeSource != this.isTubeSource) {
            // The controller view is removed here but not set to null; initPlayer replaces it only
            // when it builds the Exo path.
            isPlayerInit = false
            controller?.run {
                videoPlayerBinding.videoPlayerContainer.removeView(this as VideoControllerView)
            }
            playerView?.run {
                stopPlayBack()
                if (playerView is ExoPlayerView) {
                    videoPlayerBinding.videoPlayerContainer.removeView(playerView as ExoPlayerView)
                } else {
                    videoPlayerBinding.videoPlayerContainer.removeView(playerView as AppYoutubePlayerView)
                }
            }
        } else {
            if (isTubeSource) {
                clearPlayer()
            }
        }
        this.isTubeSource = isTubeSource

        // Runs after isTubeSource is updated so that the right player type is built.
        initPlayer()
        //必须添加这个
        //这里每次重新进来后，都要重新传递一下
        if (controller is VideoControllerView) {
            (controller as VideoControllerView?)?.setEpisodeList(
                isTv,
                episode,
                lockNum,
                episodeList
            )
            (controller as VideoControllerView?)?.setOnEpisodeClickListener(onEpisodeClickListener)
            (controller as VideoControllerView?)?.resetBufferAdUI()
        }
        controller?.adRoot?.visibility = View.GONE //显示视频的时候把广告隐藏了

        LogCat.d("play -> 开始加载暂停广告")

        // Clears any earlier user pause so that resume() can signal ready for the new video.
        controller?.setUserPause(false)
        videoUrl = url
        videoTitle = title

        if (!isTubeSource) {
            controller?.setProgress(0L)
            controller?.hideController()
        }

        playerView?.seekTo(seekTo)

        //视频广告(vad)设置
        if (playerView is ExoPlayerView) {
            // Only ExoPlayerView has the video ad hooks; an empty vadId turns them off for this
            // URL.
            val view = playerView as ExoPlayerView
            if (TextUtils.isEmpty(vadId)) {
                view.stopVad()
            } else {
                view.setVadAdVideoId(vadId, url)
            }
        }
        playerView?.play(url)

        // Signaled right away; on the Exo path, onPrepared may signal again later when no ad or
        // pause blocks it.
        readyToPlayVideo("没有前插广告，开始播放")

        controller?.setTitle(title)
        controller?.setLastEpisode(isLastEpisode)
        controller?.displayPlayLoadingStatus()
        // play() passes true and playDownloadM3u8 passes false for the controller's
        // cast-availability state.
        setThrowNotAvailable(true)
    }

    /**
     * Plays a downloaded m3u8, always with the Exo player. A previous AppYoutubePlayerView source
     * is torn down first; an existing Exo player is reused. Episode data, video ads and the
     * user-pause flag are left untouched, unlike in play().
     */
    fun playDownloadM3u8(
        url: String?,
        title: String?,
        seekTo: Long,
        isShowAd: Boolean,
        isSDVideo: Boolean
    ) {
        if (TextUtils.isEmpty(url)) return

        if (isTubeSource) {
            // Forces initPlayer to build the Exo player and controller after the old views are
            // removed.
            isPlayerInit = false
            //退出youtube播放器时候，停止播放，清理一下资源占用
            playerView?.stopPlayBack()
            (controller as? VideoControllerView)?.let {
                videoPlayerBinding.videoPlayerContainer.removeView(it)
            }
            (playerView as? BasePlayerView)?.let {
                videoPlayerBinding.videoPlayerContainer.removeView(it)
            }
        }
        isTubeSource = false

        initPlayer()

        videoUrl = url
        videoTitle = title

        controller?.setProgress(0L)
        controller?.hideController()

        playerView?.seekTo(seekTo)
        playerView?.playM3u8(url, isSDVideo)

        readyToPlayVideo("没有前插广告，开始播放")

        controller?.setTitle(title)
        controller?.displayPlayLoadingStatus()
        setThrowNotAvailable(false)
    }

    //退出的时候清理掉播放信息
    private fun clearVideoInfo() {
        // Also reached from completion and stopAction, so a cleared URL afterward makes resume() a
        // no-op on the Exo path.
        videoUrl = null
        videoTitle = null
        isPause = false
    }

    /**
     * Releases the player and removes both views, but keeps the field references until initPlayer
     * replaces them.
     */
    private fun clearPlayer() {
        isPlayerInit = false
        playerView?.run {
            stopPlayBack()
        }
        controller?.run {
            videoPlayerBinding.videoPlayerContainer.removeView(this as VideoControllerView)
        }
        playerView?.run {
            if (playerView is ExoPlayerView) {
                videoPlayerBinding.videoPlayerContainer.removeView(playerView as ExoPlayerView)
            } else {
                videoPlayerBinding.videoPlayerContainer.removeView(playerView as AppYoutubePlayerView)
            }
        }
    }

    /**
     * Reports only the adLoading overlay inside this layout, not the controller's spinner.
     */
    fun isShowAdLoading(): Boolean {
        return videoPlayerBinding.adLoading.visibility == View.VISIBLE
    }

    fun showAdLoading() {
        videoPlayerBinding.adLoading.visibility = View.VISIBLE
    }

    /**
     * Hides both the ad overlay and the controller spinner, so callers need one call after an ad
     * or unlock request.
     */
    fun hideAdLoading() {
        videoPlayerBinding.adLoading.visibility = View.GONE
        hideLoading()
    }

    fun showLoading() {
        controller?.showLoading(true)
    }

    fun hideLoading() {
        controller?.showLoading(false)
    }

    fun showThumImage() {
        controller?.showThumImage()
    }

    /**
     * AppYoutubePlayerView keeps its own full-screen flag; the Exo path asks the controller.
     */
    fun isFullScreen(): Boolean {
        if (isTubeSource) {
            if (playerView != null) {
                if (playerView is AppYoutubePlayerView) {
                    return (playerView as AppYoutubePlayerView).isFullScreen
                }
                return controller?.isFullScreen() ?: false
            }
            return false
        }
        return controller?.isFullScreen() ?: false
    }

    fun cancelFullScreen() {
        controller?.setScreenStatus(VideoControllerView.SCREEN_STATUS_FULL)
    }

    /**
     * 该方法在触发后退键时调用,需要在视频全屏播放时,处理后退键,退出全屏
     *
     * @return true 代表后退键未被处理, false 代表已退出全屏或屏幕处于锁定状态.
     */
    fun isOnBackPressed(): Boolean {
        // On the AppYoutubePlayerView path full screen is always turned off. It returns false when
        // the view was full screen, so the back key is consumed, and true otherwise.
        if (isTubeSource) {
            val isFs: Boolean = (playerView as AppYoutubePlayerView).isFullScreen
            (playerView as AppYoutubePlayerView).setFullScreenStatus(false)
            return !isFs
        }
        // A locked screen consumes the back key; otherwise a full-screen player is zoomed back and
        // the key is consumed too.
        val isFs = controller?.isFullScreen() ?: false
        if (controller?.isLockScreen() != true) {
            if (isFs) {
                controller?.zoom()
                return false
            }
            return true
        }
        return false
    }

    /**
     * Gives the current track selection as text for ExoPlayerView and "0" for any other player.
     */
    fun getClarity(): String {
        if (playerView is ExoPlayerView) {
            return ((playerView as ExoPlayerView).getCurrentVideoTrackSelection()).toString()
        }
        return "0"
    }

    /**
     * Returns 0 when the player is not an ExoPlayerView or is missing.
     */
    fun getVadLoadStatus(): Int {
        var vadLoadStatus = 0
        if (playerView is ExoPlayerView) {
            vadLoadStatus = (playerView as ExoPlayerView?)?.getVadLoadStatus() ?: 0
        }
        return vadLoadStatus
    }

    fun getVadClickTimes(): Int {
        var vadClickTimes = 0
        if (playerView is ExoPlayerView) {
            vadClickTimes = (playerView as ExoPlayerView?)?.getVadClickTimes() ?: 0
        }
        return vadClickTimes
    }

    fun getCurrentProgress(): Long {
        return playerView?.currentPosition ?: 0L
    }

    fun getDuration(): Long {
        return playerView?.duration ?: 0L
    }

    /**
     * Returns "100" when there is no VideoControllerView, for example on the AppYoutubePlayerView
     * path.
     */
    fun getSpeed(): String {
        return if (controller != null && controller is VideoControllerView) {
            (controller as VideoControllerView).getSpeed()
        } else "100"
    }

    fun isPlaying(): Boolean {
        return playerView?.isPlaying() ?: false
    }

    /**
     * Reads the player's prepared flag and is false when no player exists. The buffering listener
     * uses it to leave out the initial load.
     */
    fun isPlayerReady(): Boolean {
        return playerView?.isPrepared() ?: false
    }

    //***********************投屏*******************************************
    fun currentQualityStr(): String {
        // Each casting pass-through calls initPlayer first so that a controller exists even before
        // any video has played. On the AppYoutubePlayerView path no controller is built, and the
        // call returns the fallback.
        initPlayer()
        return (controller as VideoControllerView?)?.currentQualityStr() ?: "超清"
    }

    fun updateQualityData(it: ArrayList<VideoUrlInfoThrow>) {
        initPlayer()
        (controller as VideoControllerView?)?.updateQualityData(it)
    }

    fun setThrowMaxAndProgress(max: Int, progress: Int) {
        initPlayer()
        (controller as VideoControllerView?)?.setThrowMaxAndProgress(max, progress)
    }

    fun exitThrowModel() {
        initPlayer()
        (controller as VideoControllerView?)?.exitThrowModel()
    }

    fun isCurrentThrowUI(): Boolean {
        initPlayer()
        return (controller as VideoControllerView?)?.isCurrentThrowUI() ?: false
    }

    fun fetchPlayState(): Boolean {
        initPlayer()
        return (controller as VideoControllerView?)?.fetchPlayState() ?: false
    }

    /**
     * Brings back the casting UI: it sets the TV name, the connection state, with 3 when the
     * casting helper holds no connections, and the play state. It then stops local playback and
     * swaps the title for the casting UI.
     */
    fun playThrowResume() {
        initPlayer()
        setTvName(LelinkHelper.getInstance().tvName, true)
        if (LelinkHelper.getInstance().connectInfos.isNullOrEmpty()) {
            changeConnectState(3)
        } else {
            changeConnectState(LelinkHelper.getInstance().currentConnectState)
        }
        throwTvPlay(LelinkHelper.getInstance().isPlayState)
        // stop() runs after the casting state is pushed and records the local position through
        // stopAction on the Exo path.
        stop()
        hideTitle4Throw()
    }

    fun setCurrentClarityThrow(clarityStr: String) {
        initPlayer()
        (controller as VideoControllerView?)?.setCurrentClarityThrow(clarityStr)
    }

    fun restoreSelectQuality(currentQualityStr: String?) {
        initPlayer()
        (controller as VideoControllerView?)?.restoreSelectQuality(currentQualityStr)
    }

    /**
     * Whole seconds, truncated; for example, 125400 ms gives 125.
     */
    fun fetchCurrentProgress4Throw(): Int {
        return (currentStopProgress4Throw / 1000).toInt()
    }

    fun throwTvPlay(isWindowPlay: Boolean) {
        initPlayer()
        (controller as VideoControllerView?)?.throwTvPlay(isWindowPlay)
    }

    fun changeConnectState(mConnectState: Int): Unit {
        initPlayer()
        (controller as VideoControllerView?)?.changeConnectState(mConnectState)
    }

    fun fetchConnectState(): Int {
        initPlayer()
        // Returns 3 when no VideoControllerView exists, the same value playThrowResume uses when
        // there are no connections.
        return (controller as VideoControllerView?)?.fetchConnectState() ?: 3
    }

    fun setTvName(tvName: String?, isNoTkey: Boolean): Unit {
        initPlayer()
        (controller as VideoControllerView?)?.setTvName(tvName, isNoTkey)
    }

    fun clear4Throw(): Unit {
        initPlayer()
        (controller as VideoControllerView?)?.clear4Throw()
    }

    fun hideTitle4Throw(): Unit {
        initPlayer()
        controller?.setTitle("")
        (controller as VideoControllerView?)?.showThrowUI()
    }

    /**
     * Casting takes over playback: the local progress and in-stream ad timers stop.
     */
    fun clearFullTime() {
        // Both loops stay stopped until playback or prepare restarts them through startProgress or
        // sendBufferAdMsg.
        getProgressHandler().cancelProgress()
        getProgressHandler().cancelBufferAdMsg()
    }

    fun showThrowPlayingUI() {
        initPlayer()
        (controller as VideoControllerView?)?.showThrowUI()
    }

    fun showControlForBackUp() {
        controller?.showController()
    }

    /**
     * Has no effect without a VideoControllerView.
     */
    private fun setThrowNotAvailable(isThrowNotAvailable: Boolean): Unit {
        (controller as VideoControllerView?)?.setThrowNotAvailable(isThrowNotAvailable)
    }

    /**
     * Hides the whole lock overlay, unlike hideLockUI, which hides only the inner layoutLock.
     */
    fun hideLockUIContent() {
        videoPlayerBinding.lockUIContainer.visibility = View.GONE
        controller?.displayPlayLoadingStatus()
    }

    /**
     * Shows the lock overlay with texts from the stored unlock info, cached in unlockEntity after
     * the first call, and a gold-unlock row when available. The unlock and back click listeners
     * are attached only once, so the lis given on the first call stays in place. The gold row's
     * listener is replaced each time.
     */
    fun showLockUI(
        lis: OnClickListener,
        onGoldUnlockListener: OnGoldUnlockListener?
    ) {
        this.onGoldUnlockListener = onGoldUnlockListener
        // The lookup is keyed by the app's network version; if it returns nothing, the text views
        // keep whatever they showed before.
        if (unlockEntity == null) {
            val loginDao = RoomDatabaseUtils.getInstance().loginDao()
            unlockEntity =
                loginDao.queryByAppVersion(NetRequestUtils.fetchAppNetVersion())?.unlock_info
        }

        unlockEntity?.run {
            videoPlayerBinding.tvLock1.text = this.title
            videoPlayerBinding.tvLock2.text = this.subtitle
            videoPlayerBinding.tvLock3.text = this.button
        }
        videoPlayerBinding.lockUIContainer.visibility = View.VISIBLE

        videoPlayerBinding.layoutLock.visibility = View.VISIBLE

        val goldCount = GoldCoinUtils.unlockVideoByGoldCount()
        videoPlayerBinding.tvGold.text = String.format("%d金币解锁", goldCount)
        // hasOnClickListeners keeps the first listener; calling again with a different lis does
        // not replace it.
        if (!videoPlayerBinding.layoutUnLock.hasOnClickListeners()) {
            videoPlayerBinding.layoutUnLock.setOnClickListener(lis)
        }
        if (!videoPlayerBinding.viewLockBackIc.hasOnClickListeners()) {
            videoPlayerBinding.viewLockBackIc.setOnClickListener {
                val activity = ActivityUtils.findActivity(context)
                activity?.onBackPressed()
            }
        }

        //金币系统开启的话，展示金币专栏
        if (!GoldCoinUtils.isOpenGoldSys() || goldCount <= 0L) {
            // The gold row is hidden when the gold system is off or the unlock costs 0 or less
            // coins.
            videoPlayerBinding.layoutGold.visibility = View.GONE
        } else {
            videoPlayerBinding.layoutGold.visibility = View.VISIBLE
            videoPlayerBinding.layoutGold.setOnClickListener {
                excHttpUnlockGold(onGoldUnlockListener)
            }
        }
    }

	/**
	 * Hides only layoutLock, leaving lockUIContainer as it is.
	 */
	fun hideLockUI() {
		videoPlayerBinding.layoutLock.visibility = View.GONE
		controller?.displayPlayLoadingStatus()
	}

    fun showVideoPlayerErrorStatus() {
        controller?.showErrorStatus()
        controller?.showLoading(false)
    }

    /**
     * Drops host listeners so that a detached view stops calling back into its host; the player is
     * not released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onScreenStatusChangedListener = null
        onVideoCompleteListener = null
        onVideoReadyToPlayListener = null
        onBufferingListener = null
        onVideoAdClosedListener = null

        onVideoCompleteListener = null
        onVideoErrorListener = null
        onVideoPrepareStopListener = null
        onVideoPreparedListener = null
    }

    /**
     * 使用金币解锁视频
     */
    private fun excHttpUnlockGold(onGoldUnlockListener: OnGoldUnlockListener?) {
        //没有登录则拉起登录界面同时安全退出
        if (!SPUtils.getInstance().isLogin()) {
            // Not logged in: the user gets an alert and is sent to the login route with
            // login_from_what 3, and no request is made.
            AlertUtils.alert("请先登录后再使用金币解锁功能！")
            ARouter.getInstance().build("/me_activity/login").withInt("login_from_what", 3).navigation()
            return
        }
        // The overlay is hidden and a spinner shown while the request runs; every outcome below
        // hides the spinner or brings the overlay back.
        hideLockUIContent()
        showAdLoading()

        val userName = SPUtils.getInstance().getToken()
        val appVersion = AppUtils.getChannelValue()
        // The same amount goes into the signature and the body, so a change to the gold price must
        // keep both in step.
        val unlockValue: Long = GoldCoinUtils.unlockVideoByGoldCount()
        //生成签名
        val goldSign: String =
            MD5Utils.sign(userName, "mobile-android", appVersion, unlockValue.toString())
        val goldRequestBody = GoldRequestBody(
            userName, "mobile-android", appVersion,
            null, null, unlockValue.toString(), goldSign
        )
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // binding is touched.
        RetrofitUtils.getInstance().getUserApi(QueryGoldApi::class.java)
            .unlockByGold(userName, goldRequestBody)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { t: QueryCount? ->
                if (context == null) return@Consumer
                // Coins from a non-null reply are saved before errCode is checked, so the local
                // balance follows the server even when the unlock is refused.
                hideAdLoading()
                //防止空异常
                if (t == null) {
                    videoPlayerBinding.lockUIContainer.visibility = View.VISIBLE
                    AlertUtils.alert("金币获取失败，请重试！")
                    return@Consumer
                }
                //保存本地
                SPUtils.getInstance().setTotalCoin(t.coins)
                // A non-zero errCode brings back the lock overlay with the server message, or a
                // default text when it is null; only errCode 0 calls onGoldUnlock.
                if (t.errCode != 0) {
                    videoPlayerBinding.lockUIContainer.visibility = View.VISIBLE
                    AlertUtils.alert(t.msg ?: "金币获取失败，请重试！")
                    return@Consumer
                } else {
                    //触发回调
                    onGoldUnlockListener?.onGoldUnlock()
                }
            }, Consumer { throwable: Throwable? ->
                throwable?.printStackTrace()
                // A network or parsing failure brings the lock overlay back so the user can try
                // again.
                if (context == null) return@Consumer
                videoPlayerBinding.lockUIContainer.visibility = View.VISIBLE
                AlertUtils.alert("金币获取失败，请重试！")
            })
    }

    /**
     * Return true when the host handles what comes next, for example the next episode, in which
     * case only a loading spinner is shown; false lets the controller show its completed state.
     */
    interface OnVideoCompleteListener {
        fun onVideoComplete(): Boolean
    }

    interface OnVideoReadyToPlayListener {
        fun onVideoReadyToPlay()
    }

    interface OnVideoAdClosedListener {
        fun onVideoAdClosed(status: Int)
    }

    interface OnVideoPreparedListener {
        fun onVideoPrepared()
    }

    /**
     * Receives the position in milliseconds at stop or completion. On the AppYoutubePlayerView
     * completion path it is the duration instead.
     */
    interface OnVideoPrepareStopListener {
        fun onVideoPrepareStop(progress: Long)
    }

    interface OnVideoErrorListener {
        fun onVideoError(type: Int)
    }

    interface OnVideoPauseListener {
        fun onVideoPause(isPause: Boolean)
    }

    interface OnGoldUnlockListener {
        fun onGoldUnlock()
    }

    interface OnVideoBufferingListener {
        fun onBuffering(isBuffering: Boolean)
    }

    /**
     * Builds the handler on first use and binds it again if it has no weak reference; destroy()
     * nulls it, so a later call creates a fresh one.
     */
    private fun getProgressHandler(): ProgressHandler {
        return if (progressHandler == null) {
            progressHandler = ProgressHandler()
            progressHandler?.setPlayer(this)
            progressHandler!!
        } else if (progressHandler!!.videoPlayerViewWeak == null) {
            progressHandler?.setPlayer(this)
            progressHandler!!
        } else {
            progressHandler!!
        }
    }

    /**
     * Runs on the main looper, so every message touches views safely. It reaches the view only
     * through a WeakReference, so queued messages do not keep a detached view alive. Each message
     * type keeps at most one pending copy by removing the old one before sending.
     */
    class ProgressHandler : Handler(Looper.getMainLooper()) {

        /**
         * Updated on each handled message and read by the progress and analytics steps.
         */
        private var progress: Long = 0L
        private var duration: Long = 0L

        /**
         * MSG_PROGRESS loops every second, MSG_CANCEL hides the controller, and MSG_BUFFER_AD is
         * the one-second ad poll. MSG_SHOW_PREPARED_UI ticks the countdown, and MSG_SHOW_BUFFER_AD
         * shows the cached ad.
         */
        companion object {
            const val MSG_PROGRESS = 0
            const val MSG_CANCEL = 1//隐藏控制器
            const val MSG_BUFFER_AD = 2//控制缓冲广告显示的
            const val MSG_SHOW_BUFFER_AD = 3//控制缓冲广告显示的
            const val MSG_SHOW_PREPARED_UI = 4//控制缓冲广告显示的
        }

        /**
         * Null until setPlayer; getProgressHandler binds it again whenever it is missing.
         */
        var videoPlayerViewWeak: WeakReference<VideoPlayerView>? = null

        fun setPlayer(players: VideoPlayerView) {
            videoPlayerViewWeak = WeakReference(players)
        }

        /**
         * 开始刷新进度
         * delay  是否延时
         */
        fun startProgress(delay: Boolean) {
            // No progress messages are sent until the player reports prepared; configVideoPlayer's
            // onPrepared starts the loop again at that point.
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                playerView ?: return
                if (playerView?.isPrepared() != true) {
                    return
                }
                // Removing first keeps a single progress message queued, so repeated calls do not
                // speed up the loop.
                removeMessages(MSG_PROGRESS)
                if (delay) {
                    sendEmptyMessageDelayed(MSG_PROGRESS, 1000)
                } else {
                    sendEmptyMessage(MSG_PROGRESS)
                }
            }
        }

        /**
         * Removal is skipped while the player is missing or not prepared.
         */
        fun cancelProgress() {
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                playerView ?: return
                if (playerView?.isPrepared() != true) {
                    return
                }
                removeMessages(MSG_PROGRESS)
            }
        }

        //缓冲广告展示
        fun sendBufferAdMsg() {
            // Cancelling first keeps exactly one poll queued; nothing is sent when in-stream ads
            // are off for this video.
            cancelBufferAdMsg()
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                if (bufferAdContent == null) return@run
                sendEmptyMessageDelayed(MSG_BUFFER_AD, 1000)
            }
        }

        /**
         * Same as sendBufferAdMsg but without the one-second delay; it is used when playback
         * resumes.
         */
        fun sendBufferAdMsgNow() {
            cancelBufferAdMsg()
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                if (bufferAdContent == null) return@run
                sendEmptyMessage(MSG_BUFFER_AD)
            }
        }

        //缓冲广告展示
        private fun sendShowBufferAdNowMsg() {
            // Runs once the countdown reaches 0 and hands over to the MSG_SHOW_BUFFER_AD branch.
            removeMessages(MSG_SHOW_BUFFER_AD)
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                if (bufferAdContent == null) return@run
                sendEmptyMessage(MSG_SHOW_BUFFER_AD)
            }
        }

        /**
         * Cancels only the poll; a countdown already running on MSG_SHOW_PREPARED_UI keeps going.
         */
        fun cancelBufferAdMsg() {
            removeMessages(MSG_BUFFER_AD)
        }


        /**
         * Each countdown tick is one second apart and needs bufferAdContent to still be set.
         */
        private fun sendShowPreparedUIMsg() {
            removeMessages(MSG_SHOW_PREPARED_UI)
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                if (bufferAdContent == null) return@run
                sendEmptyMessageDelayed(MSG_SHOW_PREPARED_UI, 1000)
            }
        }


        /**
         * 延时隐藏控制器
         */
        fun delayHideController() {
            // Restarts the 3-second timer, so every interaction that calls it keeps the controller
            // visible 3 seconds longer.
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                controller ?: return
                removeMessages(MSG_CANCEL)
                sendEmptyMessageDelayed(MSG_CANCEL, 3000)
            }
        }

        /**
         * Removal is skipped while the player is missing or not prepared.
         */
        fun cancelDisplayController() {
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                playerView ?: return
                if (playerView?.isPrepared() != true) {
                    return
                }
                removeMessages(MSG_CANCEL)
            }
        }

        /**
         * Handles every message type for the bound view; nothing runs when the view was collected
         * or has no player. The position is read first, and the branches use it in seconds.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            msg ?: return
            val videoPlayerView: VideoPlayerView? = videoPlayerViewWeak?.get()
            videoPlayerView?.run {
                playerView ?: return@run

                progress = playerView!!.currentPosition
                // 1000*60*15 is 900000 ms. Every message handled at or past this position sends
                // the event again, not only the first one.
                if (progress >= 1000 * 60 * 15) {
                    val params = HashMap<String, Any?>()
                    params["play30Min"] = 1
                    AppsFlyerUtils.trackEvent("event_play30Minute", params)

                    //FireBase上报
                    val play30Bundle = Bundle()
                    play30Bundle.putInt("event_play30Minute", 1)
                    FireBaseUtils.analytics("event_click", play30Bundle)
                }

                when (msg.what) {
                    MSG_CANCEL -> {
                        controller?.hideController()
                    }
                    // Updates the bar and requeues with a one-second delay; this self-requeue is
                    // the progress loop.
                    MSG_PROGRESS -> {
                        duration = playerView!!.duration
                        controller?.setProgress(progress)
                        controller?.setDuration(duration)

                        startProgress(true)
                    }
                    MSG_SHOW_PREPARED_UI -> {
                        try {
                            // If the cached ad was lost during the countdown, the UI is hidden and
                            // the regular poll takes over.
                            if (!InstreamAdUtils.getInstance().isAdCached()) {
                                hideBufferAdUI(controller)
                                sendBufferAdMsg()
                                return
                            }
                            // With a countdown of 5 the text shows 4, 3, 2, 1 on the following
                            // ticks; the tick after 1 shows the ad.
                            msgPreparedAd--
                            if (msgPreparedAd > 0L) {
                                controller?.bufferAdTimeTextView?.text =
                                    String.format("(%d秒)后插播广告", msgPreparedAd)
                                controller?.bufferAdTimeTextView?.visibility = View.VISIBLE
                                controller?.showBufferAdUI()
                                sendShowPreparedUIMsg()
                            } else {
                                sendShowBufferAdNowMsg()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hideBufferAdUI(controller)
                            sendBufferAdMsg()
                        }
                    }
                    // Last check before showing: without a cached ad it ends through
                    // onBufferAdLoadFail(true). Otherwise it hides the countdown, sets
                    // isShowingAd, pauses the video through pause() and shows the ad in
                    // bufferAdRoot.
                    MSG_SHOW_BUFFER_AD -> {
                        try {
                            if (!InstreamAdUtils.getInstance().isAdCached()) {
                                onBufferAdLoadFail(true)
                                return@run
                            }
                            controller?.bufferAdTimeTextView?.text = null
                            controller?.bufferAdTimeTextView?.visibility = View.GONE
                            controller?.bufferAdRoot?.visibility = View.GONE
                            // Set before pause() so that resume() and onPrepared do not restart
                            // the video under the ad.
                            isShowingAd = true
                            pause()

                            LogCat.e("使用缓存的广告。。。")
                            InstreamAdUtils.getInstance().showAd(controller?.bufferAdRoot)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onBufferAdLoadFail(true)
                        }
                    }
                    // The one-second poll. It stays idle while paused, finds the next point from
                    // the current second, loads the ad up to 10 seconds before the countdown
                    // window, and switches to the countdown once the point is preparedDisplayAd
                    // seconds away or closer. Example with adRule 600 and countdown 5: at second
                    // 585 the index is 0 and the point 600 is 15 away, so the load starts. At
                    // second 595 it is 5 away and the countdown begins.
                    MSG_BUFFER_AD -> {
                        try {
                            // While paused nothing is shown, but polling goes on so that it picks
                            // up again after resume.
                            if (!playerView!!.isPlaying()) {
                                hideBufferAdUI(controller)
                                sendBufferAdMsg()
                                return@run
                            }
                            if (bufferAdContent == null) {
                                LogCat.d("广告内容被意外清空，不在继续执行此消息！")
                                hideBufferAdUI(controller)
                                return@run
                            }
                            val size = bufferAdSparse?.size() ?: 0
                            if (size <= 0 || adRule <= 0L) {
                                hideBufferAdUI(controller)
                                return@run
                            }
                            val totalTime = playerView!!.currentPosition / 1000
                            //获取当前时间用来找匹配第几个广告需要展示
                            //判断当前时间点有没有广告可以展示
                            val current = (totalTime / adRule).toInt()
                            // Past the last scheduled ad, the index is out of range and the poll
                            // keeps running without ever showing one.
                            if (current < 0 || current >= size) {
                                hideBufferAdUI(controller)
                                sendBufferAdMsg()
                                return@run
                            }

                            val point = bufferAdSparse?.valueAt(current) ?: 0
                            when {
                                point <= 0L -> {
                                    //已经没有广告要展示了
                                    LogCat.d("已经没有广告要展示")
                                    hideBufferAdUI(controller)
                                    sendBufferAdMsg()
                                    ignoreAdPos = -1L
                                }
                                // The point marked in preparedBufferAd is skipped until playback
                                // reaches the next interval, where the else branch clears the
                                // mark.
                                point == ignoreAdPos -> {
                                    //在忽略缓冲广告设置列表中
                                    LogCat.d("要展示广告的节点 -> $point , 当前节点广告忽略展示")
                                    hideBufferAdUI(controller)
                                    sendBufferAdMsg()
                                }
                                else -> {
                                    if (ignoreAdPos >= 0 && point != ignoreAdPos) {
                                        ignoreAdPos = -1L
                                        LogCat.d("重置忽略广告的标志")
                                    }

                                    //判断广告展示的时间点和当前的播放时间点有多久
                                    val sub = point - totalTime
                                    // The point has already been reached, for example right at the
                                    // second 600, so this one is not shown; the next interval
                                    // gives the next index.
                                    if (sub <= 0) {
                                        hideBufferAdUI(controller)
                                        sendBufferAdMsg()
                                    } else {
                                        //提前加载广告
                                        if (!InstreamAdUtils.getInstance().isAdCached()
                                            && !InstreamAdUtils.getInstance().isAdLoading()
                                            && sub <= preparedDisplayAd + 10
                                        ) {
                                            // Preloading starts at most 10 seconds before the
                                            // countdown window; isAdLoading stops a second request
                                            // while one is in flight.
                                            loadBufferAd()
                                        }

                                        //这里计算预加载展示时间时间
                                        if (sub > preparedDisplayAd) {
                                            // Still too far away for the countdown, so polling
                                            // goes on.
                                            hideBufferAdUI(controller)
                                            sendBufferAdMsg()
                                        } else {
                                            //在提示条目的范围内
                                            LogCat.d("instreamAd -> 开始展示广告倒计时")
                                            //展示广告倒计时之前判断一下广告是否缓存好
                                            if (!InstreamAdUtils.getInstance().isAdCached()) {
                                                hideBufferAdUI(controller)
                                                sendBufferAdMsg()
                                                return@run
                                            }
                                            // From here MSG_BUFFER_AD is not sent again; the
                                            // countdown chain takes over until the ad ends and
                                            // onBufferAdLoadFail restarts the poll.
                                            msgPreparedAd = preparedDisplayAd
                                            controller?.bufferAdTimeTextView?.text =
                                                String.format("(%d秒)后插播广告", msgPreparedAd)
                                            controller?.bufferAdTimeTextView?.visibility =
                                                View.VISIBLE
                                            controller?.showBufferAdUI()
                                            sendShowPreparedUIMsg()
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hideBufferAdUI(controller)
                            sendBufferAdMsg()
                        }
                    }
                }
            }
        }

        /**
         * Resets only the countdown and ad UI; it does not touch isShowingAd or the ad helper's
         * state.
         */
        private fun hideBufferAdUI(controller: IVideoController?) {
            controller?.run {
                bufferAdTimeTextView?.text = null
            }
            controller?.run {
                bufferAdTimeTextView?.visibility = View.GONE
            }
            controller?.run {
                bufferAdRoot?.visibility = View.GONE
            }
            controller?.resetBufferAdUI()
        }
    }
}
