/*
 * Runs the video detail screen. It reads a video id and an optional episode from the intent, has
 * VideoDetailPresenter load the detail model, then builds the source, episode and info views and
 * starts the player once the detail and any interstitial ad are both ready. The source, episode
 * and resume position live on the presenter as sourceSelectPos, episodeIndex and seekTo. Here,
 * sourceSeekTo and errorSourceList drive fallback to the next untried source when playback fails.
 * Casting goes through the LelinkHelper singleton, whose videoID decides whether this screen
 * restarts, restores or ignores a cast reported over EventBus. Rewarded, interstitial and banner
 * ads gate locked episodes and the start of playback.
 */
package com.sollano.main

import android.animation.ValueAnimator
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ThrowTvC
import com.sollano.common.ad.AdUtils
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.dialog.VideoShareDialog
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.videoplayer.VideoPlayerView.OnVideoCompleteListener
import com.sollano.videoplayer.VideoPlayerView.OnVideoErrorListener
import com.sollano.videoplayer.VideoPlayerView.OnVideoPauseListener
import com.sollano.videoplayer.VideoPlayerView.OnVideoPrepareStopListener
import com.sollano.videoplayer.VideoPlayerView.OnVideoPreparedListener
import com.sollano.videoplayer.VideoPlayerView.OnVideoReadyToPlayListener
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.interfaces.OnPlayNextListener
import com.sollano.videoplayer.interfaces.OnSpeedChangedListener
import com.sollano.videoplayer.player.AppYoutubePlayerView
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel
import io.reactivex.disposables.Disposable
import android.view.View
import android.view.ViewGroup
import com.sollano.common.base.BaseApplication
import com.sollano.common.share.LelinkHelper
import com.sollano.common.statistics.VadUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MathUtils
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.SPUtils
import com.obleza.db.entity.AnalysisEntity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.sollano.common.VideoUrlInfoThrow
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.PicUtils
import com.sollano.main.interfaces.OnChangeSourceListener
import com.sollano.main.interfaces.OnRecommendClickListener
import com.sollano.videoplayer.share.IThrowTvListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.obleza.db.RoomDatabaseUtils
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import android.widget.FrameLayout
import com.sollano.main.tv.QualityAdapterThrow
import com.sollano.main.tv.ThrowTvDialogTools
import com.sollano.videoplayer.VideoPlayerView
import com.sollano.common.ad.InterstitialAdUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.main.widget.GoldCoinView
import com.sollano.videoplayer.bean.Caption
import android.content.Intent
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.sollano.common.share.ThrowConncetEvent
import com.sollano.common.share.ThrowDataEvent
import com.sollano.me.login.LoginSuccessEvent
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import com.sollano.common.WifiDisableEvent
import com.sollano.common.tools.DialogUtils
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频详情页
 *
 */
@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener, OnSpeedChangedListener {
    /**
     * Assigned in onCreate right after super.onCreate. Every view access below goes through this
     * binding, so no method here may run before that assignment.
     */
    private lateinit var videoBinding: ActivityVideoDetail1Binding
    /**
     * Created in onCreate but initialised with this activity only after the video id passes its
     * check. It holds the detail model, the selected source index, the episode index and the saved
     * seek position, which most methods here read and write.
     */
    private lateinit var videoPresenter: VideoDetailPresenter
    /**
     * 是否收藏
     */
    private var isFavoriteStatus = false
    /**
     * Stays null until the user toggles the favorite button, or logs in from it. performFavorite
     * sends a request only when this is non-null, so loading the server state through
     * setFavoriteStatus never triggers an add or cancel on its own.
     */
    private var favoriteStatus: Boolean? = null // 收藏状态(用户行为)

    /**
     * 是否允许下载
     */
    private var isAllowDownload = false

    /**
     * Built lazily by initAndDisplayEpisodeList and set back to null by clearData. A newly loaded
     * video therefore gets a fresh adapter whose layout orientation matches its album type.
     */
    private var episodeListAdapter: EpisodeListAdapter? = null
    // 源适配器
    private var sourceAdapter: SourceListAdapter? = null
    /**
     * Expanded height of the source list in pixels, set to 48dp per play source in
     * initAndDisplayVideoInfoUI. The show and hide animations run between 0 and this value. For
     * example, if dp2px turns 48dp into 144 px, three sources give 432 px. While it is still 0,
     * expanding shows nothing.
     */
    private var sourceLayoutHeight = 0
    /**
     * Flipped by each tap in onSourceTipClick to choose between expanding and collapsing;
     * clearData resets it to false.
     */
    private var isSourceListShow = false
    private var videoShareDialog: VideoShareDialog? = null
    private var warningDialog: CommonDialog? = null
    private var showQualityDialog: AlertDialog? = null
    /**
     * Parsed quality variants, keyed by the player.vimeo.com page URL they came from. Quality
     * switching looks entries up by LelinkHelper.originalVideoUrl, and onPause copies the current
     * entry into LelinkHelper so a later visit can restore it. The map is cleared on destroy.
     */
    private var qualityDataMap = HashMap<String, ArrayList<VimeoQualityBean>>()

    //横幅广告
    private var bannerAdUtils: AdUtils? = null // 广告处理工具

    /**
     * Filled from the video_eps extra in onCreate and onNewIntent; -1 means no particular episode
     * was requested.
     */
    private var clipVideoEpi: Int = -1 //加载详情时指定的集数，用后重置为-1
    /**
     * Passed to videoPlayer.play as its ad flag. changeVideoSource clears it just before
     * displayVideoUI, so the replay after a source switch is issued with false. playVideo and
     * excPlayOrThrow set it back to true once play has been issued.
     */
    private var isShowVideoAd = true

    /**
     * Becomes true only after a rewarded ad paid out, or after the rewarded-interstitial fallback
     * finished. onLoadComplete then plays a locked episode directly instead of showing the unlock
     * overlay. Every episode change clears it again.
     */
    private var isLockAdComplete = false //锁定视频的广告是否成功

    /**
     * Error codes handed to showErrorDialog, where each picks the dialog message and buttons. For
     * codes 3 and 5, showErrorDialog may switch to another source instead of showing a dialog.
     */
    companion object {
        const val TAG = "VideoDetailActivity"
        const val ERROR_ID_NULL = 0
        const val ERROR_VIDEO_DETAIL = 1
        const val ERROR_VIDEO_VIMEO_INFO_NULL = 3
        const val ERROR_VIDEO_NO_ID = 4
        const val ERROR_VIDEO_SOURCE_NULL = 5
        const val ERROR_ALL_SOURCE_FAILED = 6
        const val ERROR_NET_WORK = 7
    }

    /**
     * Subscription for the latest background quality parse. Both fetchVimeoDetailData4Tv methods
     * dispose a still-running one first, so only the newest result writes qualityDataMap and
     * updates the player.
     */
    private var disposableCheckSource4Tv: Disposable? = null
    // 是否暂停播放
    private var isVideoPause = false
    // 后台停留时间
    private var backGroundTime: Long = 0
    // 从后台恢复时间
    private var videoActivityResumeTime: Long = 0
    // 应用退到后台时间
    private var videoActivityPauseTime: Long = 0
    /**
     * clearData resets these timing fields to 0 along with the rest of the per-video state.
     */
    private var videoBufferingTime: Long = 0
    private var videoPlayTime: Long = 0

    /**
     * True only from onVideoPrepared until the next completion, error, next-episode request,
     * episode tap or playVideo call. startGoldUI will not start the coin animation while it is
     * false.
     */
    private var isVideoPrepared: Boolean = false

    //插屏广告已加载并展示
    // 为 true 时本次 onPause 跳过播放记录与投屏状态的保存
    private var isInterstitialShowThrow = false
    private var version: Long = 0

    //插页广告是否显示过
    private var isInterstitialAdShow = false // 插屏广告是否已经展示消失

    //是否手动切换视频源
    private var isManualChangeSource = false

    //换源时要恢复的播放进度
    private var sourceSeekTo: Long = 0
    //播放失败的视频源
    //错误时切换视频源用
    private var errorSourceList: ArrayList<Int>? = null

    //当前投屏的播放进度
    private var currentPositionOfThrow = 0L
    // 当前剧情的播放地址，默认取第一条地址
    private var currentPlayUrl: String? = null
    //存取当前投屏的清晰度
    private var currentClarityThrow: VideoTrackInfo? = null
    /**
     * The video name followed by the episode title for album-type videos, or by an empty string
     * otherwise. It is built in playVideo and used both for local play and as the cast title.
     */
    private var currentVideoTitle: String? = null

    /**
     * The episode playVideo picked from episodes[episodeIndex]. excPlayOrThrow overwrites its url
     * with the first resolved URL, and excPlayVideo reads its title to build the ad id.
     */
    private var currentEpisode : EpisodesResponse? = null
    //剧集
    private var adapterEpisode : ArrayList<EpisodesResponse>? = null

    /**
     * Sends an open_push analytics event carrying the push extra, but only when the launching
     * intent has a non-empty value for it.
     */
    private fun analysisPush() {
        val url = intent?.getStringExtra("push")
        if (!TextUtils.isEmpty(url)) {
            AnalyseUtils.analysisObject("event_push", "open_push", url ?: "")
        }
    }

    /**
     * Counts one tap on the lock overlay's ad button as an AppsFlyer playLockEvent with times = 1.
     * showUnLockUI pairs this with firebaseLockTimes.
     */
    private fun appsFlyerLockTimes() {
        val eventValues = hashMapOf<String, Any>()
        eventValues["times"] = 1
        AppsFlyerUtils.trackEvent("playLockEvent", eventValues)
    }

    /**
     * Collapses the source list over 300 ms by animating its height from sourceLayoutHeight down
     * to 0, while turning the tip arrow back to 0°. Each frame writes layoutParams.height and then
     * calls requestLayout, because changing the params field alone does not make the view measure
     * again.
     */
    private fun animHide() {
        videoBinding.ivSourceTip.animate().rotation(0f).setDuration(300).start()
        val animator = ValueAnimator.ofInt(sourceLayoutHeight, 0)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            videoBinding.recyclerSource.layoutParams.height = value
            videoBinding.recyclerSource.requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    /**
     * Mirror of animHide: the list grows from 0 to sourceLayoutHeight and the arrow turns to
     * -180°, both over 300 ms.
     */
    private fun animShow() {
        videoBinding.ivSourceTip.animate().rotation(-180f).setDuration(300).start()
        val animator = ValueAnimator.ofInt(0, sourceLayoutHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            videoBinding.recyclerSource.layoutParams.height = value
            videoBinding.recyclerSource.requestLayout()
        }
        animator.duration = 300L
        animator.start()
    }

    /**
     * Routes the header buttons to this activity's click handling and installs every player
     * callback. onNewIntent calls this again, which reassigns all the same listeners.
     */
    private fun bindEvent() {
        videoBinding.linearDes.setOnClickListener(this)
        videoBinding.btnFavorite.setOnClickListener(this)
        videoBinding.btnShare.setOnClickListener(this)
        videoBinding.relativeSource.setOnClickListener(this)
        videoBinding.btnDl.setOnClickListener(this)
        /*video play listener*/
        videoBinding.videoPlayer.onVideoCompleteListener = object : OnVideoCompleteListener {
            // On completion the finished run is reported and all resume state is cleared, so the
            // next episode starts from 0. The end interstitial is loaded whether or not another
            // episode exists; its callbacks call playNextEpi, which does nothing on the last
            // episode. The returned value is true only when the current source has an episode
            // after episodeIndex.
            override fun onVideoComplete(): Boolean {
                isVideoPrepared = false
                LogCat.d("youtube activity onVideoComplete.....++++++4")
                statisticVideoInfo()
                videoPresenter.seekTo = 0
                sourceSeekTo = 0
                errorSourceList?.clear()
                errorSourceList = null
                videoBinding.videoPlayer.stop()
                //停止金币view
                videoBinding.goldCoinView.pause()
                var canPlayNextEpi = false
                videoPresenter.videoDetailModel?.playInfo?.let { play_info ->
                    play_info[videoPresenter.sourceSelectPos]?.episodes?.let { episodes ->
                        val currentPlayEpisodeNum = episodes.size - 1
                        // The last index is size - 1. For example, with 10 episodes, an
                        // episodeIndex of 9 or more counts as last and canPlayNextEpi stays false.
                        val isLastEp = currentPlayEpisodeNum <= videoPresenter.episodeIndex
                        if (!isLastEp) {
                            canPlayNextEpi = true
                            LogCat.d("endAd -> 还有下一集播放")
                            loadEndInterstitialAd()
                        } else {
                            LogCat.d("endAd -> 最后一集了")
                            loadEndInterstitialAd()
                        }
                    } ?: Unit
                }
                return canPlayNextEpi
            }
        }
        // Preparing succeeded, so pending seek values and the failed-source list are cleared; a
        // later error then starts fallback from scratch. The first-load timer is closed before the
        // coin animation is allowed to start.
        videoBinding.videoPlayer.onVideoPreparedListener = object : OnVideoPreparedListener {
            override fun onVideoPrepared() {
                isVideoPrepared = true
                videoPresenter.seekTo = 0
                sourceSeekTo = 0
                errorSourceList?.clear()
                errorSourceList = null
                isManualChangeSource = false
                VideoDetailStatistic.endVideoFirstLoadMills()

                //金币start
                startGoldUI()
            }
        }
        // When a manual source switch interrupts preparation, the progress reached so far becomes
        // the resume point. This happens only if no resume point is set yet, so the first captured
        // position wins over later ones.
        videoBinding.videoPlayer.onVideoPrepareStopListener = object : OnVideoPrepareStopListener {
            override fun onVideoPrepareStop(progress: Long) {
                if (isManualChangeSource && progress != 0L) {
                    if (sourceSeekTo == 0L) {
                        sourceSeekTo = progress
                    }
                }
                statisticVideoInfo()
            }
        }
        // With a network, an automatic source choice falls back to the next untried source. A
        // source the user picked by hand shows the player's error state instead, and the manual
        // flag is dropped so later errors fall back again. Without a network, no fallback is
        // tried. Every branch reports the run and closes the first-load timer.
        videoBinding.videoPlayer.onVideoErrorListener = object : OnVideoErrorListener {
            override fun onVideoError(type: Int) {
                isVideoPrepared = false
                //停止金币view
                videoBinding.goldCoinView.pause()
                LogCat.d("videoPlayer onError..........是否手动切换视频源 -> $isManualChangeSource")
                if (NetworkUtils.isNetworkConnected()) {
                    if (isManualChangeSource) {
                        videoBinding.videoPlayer.showVideoPlayerErrorStatus()
                        isManualChangeSource = false
                    } else {
                        autoChangeSource()
                    }
                } else {
                    videoBinding.videoPlayer.showVideoPlayerErrorStatus()
                    isManualChangeSource = false
                }
                statisticVideoInfo()
                VideoDetailStatistic.endVideoFirstLoadMills()
            }
        }
        initThrowListener()
        // Ready-to-play does not start playback by itself. allowVideoPlaying waits until no ad is
        // showing, the activity is in the foreground, and any required interstitial has been
        // handled.
        videoBinding.videoPlayer.onVideoReadyToPlayListener = object : OnVideoReadyToPlayListener {
            override fun onVideoReadyToPlay() {
                allowVideoPlaying()
            }
        }

        videoBinding.videoPlayer.setOnScreenStatusChangedListener(ScreenStatusListener)
        videoBinding.videoPlayer.onSpeedChangedListener = this
        // A manual next request from the player. It does the same cleanup as completion but goes
        // straight to playNextEpi, with no end interstitial.
        videoBinding.videoPlayer.onPlayNextListener = object : OnPlayNextListener {
            override fun onPlayNext() {
                isVideoPrepared = false
                statisticVideoInfo()

                videoPresenter.seekTo = 0
                sourceSeekTo = 0
                errorSourceList?.clear()
                errorSourceList = null
                videoBinding.videoPlayer.stop()
                //停止金币view
                videoBinding.goldCoinView.pause()
                playNextEpi()
            }
        }

        // Episode picks from the player's own list take the same path as page-list taps.
        videoBinding.videoPlayer.onEpisodeClickListener = object : com.sollano.videoplayer.interfaces.OnEpisodeClickListener {
            override fun onEpisodeClick(itemPosition: Int) {
                isVideoPrepared = false
                // 播放指定集
                excEpisodeClick(itemPosition)
            }
        }
        // Keeps the coin animation in step with the user's pause and resume. startGoldUI itself
        // still checks that the video is prepared and playing.
        videoBinding.videoPlayer.onVideoPauseListener = object : OnVideoPauseListener {
            override fun onVideoPause(isPause: Boolean) {
                //用户点击暂停/继续 播放
                if (isPause) {
                    //点击暂停的时候 暂停动画
                    videoBinding.goldCoinView.pause()
                }else {
                    startGoldUI()
                }
            }
        }
    }

    /**
     * 切换视频源
     */
    private fun changeVideoSource() {
        // 切换视频源的时候，保持原来的播放进度，下面所有的逻辑都是处理这个 sourceSeekTo
        if (isSourceAvailable()) {
            // Resume point priority: a pending presenter seek comes first, then a position already
            // captured during this switch, and only then the player's live position. For example,
            // with seekTo 0, sourceSeekTo 0 and the player at 125000, the new source resumes at
            // 125000.
            if (videoPresenter.seekTo != 0L) {
                sourceSeekTo = videoPresenter.seekTo
                LogCat.d("youtube changeVideoSource sourceSeekTo1")
            } else if (sourceSeekTo == 0L) {
                LogCat.d("youtube changeVideoSource sourceSeekTo2")
                sourceSeekTo = videoBinding.videoPlayer.getCurrentProgress()
            }
            LogCat.d("youtube changeVideoSource sourceSeekTo=$sourceSeekTo")
            //换源也走一样的逻辑
            isShowVideoAd = false
            // Rebuilds the detail UI. When the detail and ad checks pass, this ends in
            // onLoadComplete and playVideo, which then uses sourceSeekTo on the newly selected
            // source.
            displayVideoUI()
        } else {
            // There is no usable entry at sourceSelectPos. handleEpisodeNull either reports the
            // problem (for a manual pick) or tries another source.
            handleEpisodeNull()
        }
    }
    /**
     * 只有一个播放源，并且可以播放(source_id)
     */
    private fun checkOnlyVimeo(): Boolean {
        // True only when there is exactly one play source and it has a non-empty source_id.
        // initEpisodeData then accepts an empty episode list for it instead of treating it as a
        // failure.
        val play_info = videoPresenter.videoDetailModel?.playInfo
        return play_info != null && play_info.size == 1 && !TextUtils.isEmpty(play_info[0].source_id)
    }

    /**
     * Resets per-video state, both before onNewIntent loads another video and on destroy. Adapters
     * are nulled so the next display builds new ones, and the warning dialog reference is dropped
     * only when that dialog was showing.
     */
    private fun clearData() {
        isSourceListShow = false
        detailVideoId = 0
        sourceSeekTo = 0
        videoPresenter.seekTo = 0
        videoActivityResumeTime = 0
        backGroundTime = 0
        videoActivityPauseTime = 0
        videoPlayTime = 0
        videoBufferingTime = 0
        videoShareDialog?.cancel()
        videoBinding.videoDesView.visibility = View.GONE

        warningDialog?.run {
            if (isShowing) {
                dismiss()
                warningDialog = null
            }
        }
        isFavoriteStatus = false
        isAllowDownload = false
        isManualChangeSource = false
        isShowVideoAd = true
        favoriteStatus = null
        // initEpisodeData may assign the detail model's own episode list here (it copies only when
        // trimming to four). In that case this clear() also empties the model's list, so it must
        // run after nothing else still needs that list.
        adapterEpisode?.clear()
        adapterEpisode = null

        episodeListAdapter?.notifyDataSetChanged()
        episodeListAdapter = null
        sourceAdapter?.notifyDataSetChanged()
        sourceAdapter = null
        videoBinding.scrollVideo.scrollTo(0, 0)

        errorSourceList?.clear()
        errorSourceList = null
    }

    /**
     * Runs while the player shows its cast UI. A new cast starts only if this screen's video id,
     * or the resolved URL, differs from what LelinkHelper is already casting. The local player is
     * cleared and stopped first so that only the TV plays. The same video with the same URL leaves
     * the running cast untouched.
     */
    private fun excThrowUI() {
        //当前显示界面在投屏状态
        if (detailVideoId != LelinkHelper.getInstance().videoID) {
            //当前界面videoId，跟投屏过程中的id不一样 需要停止
            LogCat.d("playVideo 当前界面在投屏状态，新点击了其他视频")
            if (currentPlayUrl != null) {
                videoBinding.videoPlayer.clear4Throw()
                videoBinding.videoPlayer.stop()
                throwToTv(currentPlayUrl!!, detailVideoId, currentVideoTitle)
            }
        } else {
            //当前界面videoId，跟投屏过程中的id一样，但点击的可能是多集视频的另外一集，也需要停止，继续播放下一集
            if (currentPlayUrl != null) {
                if (currentPlayUrl == LelinkHelper.getInstance().videoUrl) {
                    LogCat.d("playVideo 当前界面在投屏状态，点击的还是之前的videoid的同样一集，不处理")
                } else {
                    LogCat.d("playVideo 当前界面在投屏状态，点击的还是之前的videoid的另外一集，需要执行投屏逻辑")
                    videoBinding.videoPlayer.clear4Throw()
                    videoBinding.videoPlayer.stop()
                    throwToTv(currentPlayUrl!!, detailVideoId, currentVideoTitle)
                }
            } else {
                LogCat.d("playVideo 当前界面在投屏状态，episode.url为null！！！")
            }
        }
    }

    /**
     * Re-casts at a user-chosen quality index, clamped to the last entry; for example, 3 variants
     * and index 5 give index 2. The start position is the cast's last reported position, because
     * currentPositionOfThrow holds it multiplied by 1000. videoID and originalVideoUrl are left
     * unchanged, so the qualityDataMap lookup key still matches. An empty or null list does
     * nothing.
     */
    private fun doThrowTvQuality(
        progress: Int,
        vimeoQualityData: ArrayList<VimeoQualityBean>?,
        progressOfThrow: Int
    ) {
        if (vimeoQualityData == null || vimeoQualityData.isEmpty()) {
            LogCat.d("doThrowTv qualityData为空")
            return
        }

        var tempProgress = progress
        if (tempProgress >= vimeoQualityData.size) {
            tempProgress = vimeoQualityData.size - 1
        }
        videoBinding.videoPlayer.setCurrentClarityThrow(MathUtils.getVideoQuality(vimeoQualityData[tempProgress].height ?: 0))

        if (!TextUtils.isEmpty(vimeoQualityData[tempProgress].url)) {
            val lelinkHelper = LelinkHelper.getInstance()
            lelinkHelper.throwDownloadId = LelinkHelper.NONE
            lelinkHelper.videoUrl = vimeoQualityData[tempProgress].url
            videoPresenter.performThrowTv(
                vimeoQualityData[tempProgress].url!!,
                progressOfThrow
            )
        }
    }

    /**
     * Starts a fresh cast from a parsed list. Unlike doThrowTvQuality, it records videoID and the
     * original page URL on LelinkHelper, which cast events and quality lookups later key on, and
     * it takes the start position from the local player. Precondition: vimeoQualityData is
     * non-null and non-empty.
     */
    private fun doThrowTv4Vimeo(
        progress: Int,
        vimeoQualityData: ArrayList<VimeoQualityBean>?,
        videoUrl: String,
        videoId: Long
    ) {
        var tempProgress = progress
        if (tempProgress >= vimeoQualityData!!.size) {
            tempProgress = vimeoQualityData.size - 1
        }
        videoBinding.videoPlayer.setCurrentClarityThrow(MathUtils.getVideoQuality(vimeoQualityData[tempProgress].height ?: 0))

        if (!TextUtils.isEmpty(vimeoQualityData[tempProgress].url)) {
            val lelinkHelper = LelinkHelper.getInstance()
            lelinkHelper.videoID = videoId
            lelinkHelper.originalVideoUrl = videoUrl
            lelinkHelper.videoUrl = vimeoQualityData[tempProgress].url
            lelinkHelper.throwDownloadId = LelinkHelper.NONE
            videoPresenter.performThrowTv(
                vimeoQualityData[tempProgress].url!!,
                videoBinding.videoPlayer.fetchCurrentProgress4Throw()
            )
        }
    }

    /**
     * Minimal re-cast used by the quality dialog. It updates only the URL and the download id,
     * leaving videoID and originalVideoUrl in place.
     */
    private fun doThrowTvQuality1(url: String, progress: Int) {
        val lelinkHelper = LelinkHelper.getInstance()
        lelinkHelper.videoUrl = url
        lelinkHelper.throwDownloadId = LelinkHelper.NONE
        videoPresenter.performThrowTv(url, progress)
    }

    /**
     * Shared handler for episode taps from the page list, the player's list and the episode panel.
     * It stops playback and clears every resume value so the new episode starts at the beginning,
     * then reloads the banner. A locked episode gets the unlock overlay; any other episode plays,
     * after requesting the interstitial when the presenter says one applies. Exceptions are
     * printed and the tap is otherwise dropped.
     */
    private fun excEpisodeClick(pos: Int) {
        try {
            isLockAdComplete = false
            videoBinding.videoPlayer.stop()
            videoBinding.goldCoinView.pause()
            videoPresenter.seekTo = 0L
            sourceSeekTo = 0L
            errorSourceList?.clear()
            errorSourceList = null
            videoPresenter.episodeIndex = pos
            loadBannerAd()

            // Without a usable current source, the tap turns into a fallback attempt instead of
            // playing.
            if (isSourceAvailable()) {
                episodeListAdapter?.currentPos = pos
                episodeListAdapter?.notifyDataSetChanged()

                if (videoPresenter.isLockItem()) {
                    showUnLockUI()
                } else {
                    videoBinding.videoPlayer.hideLockUI()
                    //播插屏广告
                    if (videoPresenter.isContainInterstitialAd()) {
                        loadInterstitialAd()
                    }

                    playVideo()
                }
            } else {
                autoChangeSource()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Gives the player the episode list for its picker, then starts the current URL, title and
     * resume point. The vad id depends on the channel. On dyys it comes from VadUtils, and only
     * for a recognised source URL. On other channels it is formatted as 2_<episode>_<code> from
     * BaseApplication.vadList. The episode part is "0" for category "1", otherwise the current
     * title or "1". For example, code 42 with title "5" gives "2_5_42".
     */
    private fun excPlayVideo(
        canPlayNextIfWatchLeft: Boolean,
        episodeTitle: ArrayList<String>
    ) {

        // Every category other than "3" or "1" is passed as a series. A null model also counts as
        // a series, since null differs from both values.
        val isTvSeries =
            videoPresenter.videoDetailModel?.category != "3" &&
                    videoPresenter.videoDetailModel?.category != "1"
        videoBinding.videoPlayer.setEpisodeList(
            isTvSeries,
            videoPresenter.episodeIndex,
            videoPresenter.videoDetailModel?.lockEps ?: 0,
            episodeTitle
        )
        val vadId: String? = if (AppUtils.getChannelValue() == "dyys") {
            val source = videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.url
            LogCat.e("analysis -> videoId: ${detailVideoId}, sourceUrl: ${source}")
            if (VadUtils.isVadSource(source)) {
                val episodeId = if (videoPresenter.videoDetailModel?.category == "1") {
                    "0"
                } else {
                    currentEpisode?.title ?: "1"
                }
                VadUtils.getVadVideoId(detailVideoId, episodeId)
            } else {
                null
            }
        } else {
            val vadCode: Long? = BaseApplication.vadList[detailVideoId]
            if (vadCode != null) {
                val episodeId = if (videoPresenter.videoDetailModel?.category == "1") {
                    "0"
                } else {
                    currentEpisode?.title ?: "1"
                }
                "2_${episodeId}_$vadCode"
            } else {
                null
            }
        }
        LogCat.e("vad -> vadId=$vadId")
        // sourceSeekTo is the resume point chosen earlier by playVideo or changeVideoSource.
        videoBinding.videoPlayer.play(
            currentPlayUrl,
            currentVideoTitle,
            sourceSeekTo,
            isShowVideoAd,
            videoPresenter.isTubeSource(),
            canPlayNextIfWatchLeft,
            vadId
        )
        // Starts VideoDetailStatistic's remain timer for this play.
        VideoDetailStatistic.startVideoRemainMills()
    }

    /**
     * 收藏与否
     */
    private fun favorite() {
        // A logged-in user's toggle is local for now: the icon and favoriteStatus change at once,
        // and performFavorite sends the add or cancel when the user leaves the video. Only
        // switching favorite on is reported to analytics.
        if (SPUtils.getInstance().isLogin) {
            isFavoriteStatus = !isFavoriteStatus
            favoriteStatus = isFavoriteStatus
            if (isFavoriteStatus) {
                videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_video_favorited)
                val map: MutableMap<String, Any> = HashMap()
                map["favorite"] = 1
                AppsFlyerUtils.trackEvent("event_favorite", map)
                val bundle = Bundle()
                bundle.putInt("event_favorite", 1)
                FireBaseUtils.analytics("event_click", bundle)

                val analyse = getAnalysisEntity()
                analyse.httpRequestType = AnalyseHttpUtils.HTTP_TYPE_FAVORITE
                analyse.timer = 1
                AnalyseUtils.analyse(analyse)
                AnalyseUtils.analysisVideoDetailClick("favorite")
            } else {
                videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_favorite)
            }
            return
        }
        // Guests are sent to the login screen with login_from_what = 1. onLoginEvent matches that
        // value and applies the toggle after login.
        ARouter.getInstance().build("/me_activity/login").withInt(
                "login_from_what", 1).navigation()
    }

    /**
     * Parses the page URL into quality variants on the io scheduler. On the main thread it caches
     * the result under url, starts the cast through realThrowTv4Vimeo and gives the player the
     * quality labels. Errors are only printed, so a failed parse starts no cast.
     */
    private fun fetchVimeoDetailData4Tv(url: String, videoId: Long) {
        //如果之前有订阅，取消
        if (disposableCheckSource4Tv != null) {
            if (!disposableCheckSource4Tv!!.isDisposed) {
                disposableCheckSource4Tv!!.dispose()
            }
        }
        // The final consumer receives the Disposable at subscribe time and stores it, so the next
        // call can cancel this parse.
        Observable.create(ObservableOnSubscribe<ArrayList<VimeoQualityBean>> { emitter -> videoPresenter.requestSourceAndParse(url, emitter) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ data: ArrayList<VimeoQualityBean> ->
            LogCat.d("拿到解析的vimeo具体分辨率的数据")
            qualityDataMap[url] = data
            realThrowTv4Vimeo(data, url, videoId)
            videoBinding.videoPlayer.updateQualityData(initVideoUrlInfoThrow(data))
            LogCat.d("checkSource4Tv data size= " + data.size)
        }, Consumer<Throwable> { it.printStackTrace() }, Action {
        }, Consumer { subscription -> disposableCheckSource4Tv = subscription }).isDisposed
    }

    /**
     * Restores the cast quality picker when returning to a video that is still on the TV, and
     * never starts a cast itself. URLs that are not player.vimeo.com have no variants and return
     * at once. A list that onPause saved in LelinkHelper is reused without a request; only
     * otherwise is the URL parsed again.
     */
    private fun fetchVimeoDetailData4TvRestore(url: String) {
        if (!url.contains("player.vimeo.com")) {
            LogCat.d("fetchVimeoDetailData4TvRestore 不是vimeo源，不解析具体url")
            return
        }
        val value = LelinkHelper.getInstance().currentThrowVimeoMap[url]
        if (value != null) {
            LogCat.d("fetchVimeoDetailData4TvRestore 拿到了LelinkHelper保存的vimeo具体分辨率的数据")
            qualityDataMap[url] = value
            videoBinding.videoPlayer.restoreSelectQuality(LelinkHelper.getInstance().currentQualityStr)
            videoBinding.videoPlayer.updateQualityData(initVideoUrlInfoThrow(value))
            LogCat.d("fetchVimeoDetailData4TvRestore LelinkHelper保存vimeoData size= " + value.size)
            return
        }
        //如果之前有订阅，取消
        if (disposableCheckSource4Tv != null) {
            if (!disposableCheckSource4Tv!!.isDisposed) {
                disposableCheckSource4Tv!!.dispose()
            }
        }
        Observable.create(ObservableOnSubscribe<ArrayList<VimeoQualityBean>> { emitter -> videoPresenter.requestSourceAndParse(url, emitter) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ data: ArrayList<VimeoQualityBean> ->
            LogCat.d("fetchVimeoDetailData4TvRestore 拿到解析的vimeo具体分辨率的数据")
            qualityDataMap[url] = data
            videoBinding.videoPlayer.restoreSelectQuality(LelinkHelper.getInstance().currentQualityStr)
            videoBinding.videoPlayer.updateQualityData(initVideoUrlInfoThrow(data))
            LogCat.d("fetchVimeoDetailData4TvRestore data size= " + data.size)
        }, Consumer<Throwable> { it.printStackTrace() }, Action {
        }, Consumer { subscription -> disposableCheckSource4Tv = subscription }).isDisposed
    }

    /**
     * 记录上锁次数
     */
    private fun firebaseLockTimes() {
        // Firebase twin of appsFlyerLockTimes: one playLockEvent with times = 1 for each tap on
        // the ad unlock button.
        val bundle = Bundle()
        bundle.putInt("times", 1)
        FireBaseUtils.analytics("playLockEvent", bundle)
    }

    /**
     * 统计对象
     */
    private fun getAnalysisEntity(): AnalysisEntity {
        // With no detail model loaded, the entity goes out empty.
        val analyse = AnalysisEntity()
        if (videoPresenter.videoDetailModel != null) {
            val detail = videoPresenter.videoDetailModel!!
            analyse.movie_id = detail.movieId
            analyse.movie_name = detail.name
            val category = detail.category
            //规范断集
            var movieSet = if (category != null) {
                // movie_set for category "3" is the number of episodes from the current one to the
                // end; for "1" it is 1; for anything else it is the 1-based episode number. Values
                // of 0 or less become 1. For example, category "3" with 10 episodes and
                // episodeIndex 2 gives 8, and category "2" with episodeIndex 2 gives 3.
                when (category) {
                    "3" ->                         //连续剧当前集之后有多少集
                        ((if (detail.playInfo != null) detail.playInfo!![videoPresenter.sourceSelectPos]?.episodes?.size ?: 0 else 0) - videoPresenter.episodeIndex)
                    "1" -> 1
                    else -> videoPresenter.episodeIndex + 1
                }
            } else {
                videoPresenter.episodeIndex + 1
            }
            if (movieSet <= 0) {
                movieSet = 1
            }
            analyse.movie_set = movieSet
            //规范源  这里是当前选中播放中的源，可以选中一切源去播
            val playInfoList = detail.playInfo
            val size = playInfoList?.size ?: 0
            // An out-of-range sourceSelectPos reports the source as "unknown" instead of indexing
            // past the list.
            val statisticVideoSource: String = if (videoPresenter.sourceSelectPos < size) {
                val playInfoResponse = if (detail.playInfo != null) detail.playInfo!![videoPresenter.sourceSelectPos] else null // 有可能保存为空的情况
                val source = VideoDetailStatistic.getStatisticVideoSource(playInfoResponse?.url)
                LogCat.e("上报数据  当前选中源=${videoPresenter.sourceSelectPos}, $source")
                source
            } else {
                "unknown"
            }
            analyse.movie_source = statisticVideoSource
            analyse.multiple = videoBinding.videoPlayer.getSpeed()
            analyse.clarity = videoBinding.videoPlayer.getClarity()
            // is_wifi is "0" when on mobile data and "1" otherwise.
            analyse.is_wifi = if (NetworkUtils.isNetMobile()) "0" else "1"
            analyse.num = 1
            //判断播放器是否已经加载好数据了
            analyse.isPlayerReady = videoBinding.videoPlayer.isPlayerReady()
        }
        return analyse
    }

    /**
     * load章节为空的几种处理
     */
    private fun handleEpisodeNull() {
        // A hand-picked source without episodes is reported to the user; an automatic choice
        // simply moves on to the next untried source.
        if (isManualChangeSource) {
            showErrorDialog(ERROR_VIDEO_SOURCE_NULL)
        } else {
            autoChangeSource()
        }
    }

    /**
     * INVISIBLE keeps the layout space. loadInterstitialAd checks for "not VISIBLE" to tell that
     * the detail content has not been shown yet, and in that case builds it through
     * displayVideoUI.
     */
    private fun hideVideoInfoLayout() {
        videoBinding.scrollVideo.visibility = View.INVISIBLE
    }

    /**
     * 渲染剧集列表
     */
    private fun initAndDisplayEpisodeList() {
        // initEpisodeData fills adapterEpisode. If it leaves adapterEpisode null, no adapter is
        // created, but onLoadComplete still runs at the end.
        initEpisodeData()
        // Album-type videos get a horizontal strip; all others get a vertical list.
        val hasAlbumType = videoPresenter.isAlbumType() //是否含对应专辑
        if (episodeListAdapter == null) {
            if (adapterEpisode != null) {
                episodeListAdapter = EpisodeListAdapter(hasAlbumType, true, if (videoPresenter.videoDetailModel?.lockEps != null) videoPresenter.videoDetailModel!!.lockEps!! else 0, videoPresenter.episodeIndex, adapterEpisode!!)
                episodeListAdapter?.onEpisodeClick = this
                episodeListAdapter?.onShowMoreEpisodeListener = this
                val layoutManager: LinearLayoutManager = if (hasAlbumType) {
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                }
                videoBinding.recyclerEpisode.layoutManager = layoutManager
                videoBinding.recyclerEpisode.setHasFixedSize(true)
                videoBinding.recyclerEpisode.adapter = episodeListAdapter
            }
        } else {
            LogCat.d("episodeListAdapter -> notifyDataSetChanged")
            // The existing adapter is reused with the new list and position. This assumes
            // initEpisodeData has already produced a list.
            episodeListAdapter?.episodes = adapterEpisode!!
            episodeListAdapter?.currentPos = videoPresenter.episodeIndex
            episodeListAdapter?.notifyDataSetChanged()
        }
        // Ends in playVideo or the unlock overlay, depending on the lock state.
        onLoadComplete()
    }

    /******************* 投屏 *********************************/
    private fun initThrowListener() {
        // Cast controls from the player overlay. Seek, pause/resume, exit, device switching and
        // quality switching each go to LelinkHelper or to the helpers below.
        videoBinding.videoPlayer.setIThrowTvListener(object : IThrowTvListener {
            override fun onThrowProgress(progress: Int) {
                LogCat.d("onThrowProgress progress=$progress")
                LelinkHelper.getInstance().seekTo(progress)
            }

            override fun onThrowExitClick() {
                LogCat.d("onThrowExitClick 退出投屏")
                throwExitClick()
            }

            override fun onClickThrowTvPlayOrPause(isPlay: Boolean) {
                LogCat.d("play_state:onClickThrowTvPlayOrPause isPlay=$isPlay")
                // isPlay is the state before the tap: a playing TV is paused, and a paused one is
                // resumed.
                if (isPlay) {
                    LelinkHelper.getInstance().pause()
                } else {
                    LelinkHelper.getInstance().resume()
                }
            }

            override fun onThrowSwitchDeviceClick() {
                LogCat.d("onThrowSwitchDeviceClick 切换设备")
                throwSwitchDeviceClick()
            }

            override fun onThrowSwitchQualityClick() {
                LogCat.d("onThrowSwitchQualityClick 切换分辨率")
                throwSwitchQualityClick()
            }

            // The chosen track is kept so that realThrowTv4Vimeo can cast a later video at the
            // matching quality.
            override fun onClarityChanged(clarity: VideoTrackInfo) {
                videoBinding.videoPlayer.setCurrentClarityThrow(clarity.quality ?: "")
                currentClarityThrow = clarity
            }

            override fun onClaritySelectUser(index: Int) {
                LogCat.d("onClaritySelectUser index=$index")
                val qualityData = qualityDataMap[LelinkHelper.getInstance().originalVideoUrl]
                LogCat.d("onClaritySelectUser qualityData=$qualityData")
                // currentPositionOfThrow is stored multiplied by 1000, so dividing by 1000 gives
                // back the position the cast last reported.
                doThrowTvQuality(index, qualityData, (currentPositionOfThrow / 1000).toInt())
            }
        })
    }

    /**
     * Maps each parsed variant to a quality label taken from its height (0 when missing) plus its
     * URL. List order is kept, so indexes match the qualityDataMap entry.
     */
    private fun initVideoUrlInfoThrow(data: ArrayList<VimeoQualityBean>): ArrayList<VideoUrlInfoThrow> {
        val list = ArrayList<VideoUrlInfoThrow>()
        for (bean in data) {
            val urlInfo = VideoUrlInfoThrow()
            urlInfo.quality = MathUtils.getVideoQuality(bean.height ?: 0)
            urlInfo.url = bean.url
            list.add(urlInfo)
        }
        return list
    }

    /**************************************************************/
    private fun initAndDisplaySourceList() {
        // Needs a play list. The adapter is created once per video from the presenter's selection;
        // later calls only move its highlight.
        if (videoPresenter.videoDetailModel?.playInfo == null) return
        if (sourceAdapter == null) {
            sourceAdapter =
                SourceListAdapter(
                    videoPresenter.sourceSelectPos,
                    videoPresenter.videoDetailModel?.playInfo!!
                )
            videoBinding.recyclerSource.adapter = sourceAdapter
            // User-picked source: stop, and mark the switch as manual so a failure shows an error
            // instead of falling back. oldVimeoSource keeps the previous index, so showErrorDialog
            // can reselect it if the new source has nothing to play.
            sourceAdapter!!.onChangeSourceListener = object : OnChangeSourceListener {
                override fun onChangeSource(source: Int) {
                    videoBinding.videoPlayer.stop()
                    isManualChangeSource = true
                    // Tube sources capture the player position here. changeVideoSource keeps a
                    // non-zero sourceSeekTo, so the new source resumes from it.
                    if (videoPresenter.isTubeSource()) sourceSeekTo =
                        videoBinding.videoPlayer.getCurrentProgress()
                    //视频源点击统计
                    if (videoPresenter.videoDetailModel != null && videoPresenter.videoDetailModel?.playInfo != null) {
                        if (source < videoPresenter.videoDetailModel?.playInfo!!.size) {
                            val urlStr = videoPresenter.videoDetailModel?.playInfo!![source].url
                            if (!TextUtils.isEmpty(urlStr)) {
                                LogCat.e("统计视频源 -> $urlStr")
                                AnalyseUtils.analysisVideoSourceClick(urlStr)
                            }
                        }
                    }
                    videoPresenter.oldVimeoSource = videoPresenter.sourceSelectPos
                    videoPresenter.sourceSelectPos = source
                    changeVideoSource()
                }
            }
        } else {
            sourceAdapter!!.selectPos = videoPresenter.sourceSelectPos
            sourceAdapter!!.notifyDataSetChanged()
        }
        // Reports the first source as default_source every time the list is shown, whichever
        // source is currently selected.
        if (videoPresenter.videoDetailModel?.playInfo != null && videoPresenter.videoDetailModel?.playInfo!!.size > 0) {
            val urlStr = videoPresenter.videoDetailModel?.playInfo?.get(0)?.url ?: "unKnown"
            AnalyseUtils.analysisVideoDetailClick("default_source", urlStr)
        }
    }

    /**
     * Fills the title, episode counter, source icon and download button. A null model, or a
     * missing or empty play list, shows the no-download icon and returns early. The return inside
     * run leaves the whole method.
     */
    private fun initAndDisplayVideoInfoUI() {
        if (videoPresenter.videoDetailModel == null) {
            videoBinding.btnDl.setBackgroundResource(R.drawable.ic_video_no_dl)
            return
        }
        videoPresenter.videoDetailModel?.run {
            //视频名
            videoBinding.tvInfoTitle.text = name
            //视频状态
            if (playInfo == null || playInfo!!.isEmpty()) {
                videoBinding.btnDl.setBackgroundResource(R.drawable.ic_video_no_dl)
                return
            }
            //icon
            if (playInfo!!.size > videoPresenter.sourceSelectPos) {
                // The selected source drives the icon and the counter. sourceLayoutHeight is set
                // only here, so the source list cannot expand before this runs.
                val info = playInfo?.let {
                    it[videoPresenter.sourceSelectPos]
                }
                info?.let {
                    videoBinding.apply {
                        //加载进度
                        setEpisodeProgress(it)
                        ImageUtils.loadImage(ivSource, PicUtils.fetchIcon(it.url))
                    }
                    sourceLayoutHeight = DisplayUtil.dp2px(this@VideoDetailActivity, 48f) * playInfo!!.size
                }
            } else {
                isAllowDownload = false
            }
            val sourceSize = playInfo!!.size
            //可下载 所有源，如果有一个源可提供站内代下载，则支持下载
            for (i in 0 until sourceSize) {
                val info: VideoDetailModel.PlayInfoResponse? = playInfo?.let {
                    it[i]
                }
                // Download is allowed as soon as any source has a source_id or down == "1"; the
                // loop stops at the first one found.
                if (info != null) {
                    //是否可站内代下载
                    if (!TextUtils.isEmpty(info.source_id) || info.down == "1") {
                        isAllowDownload = true
                        break
                    }
                }
            }
            if (isAllowDownload) {
                videoBinding.btnDl.setBackgroundResource(R.drawable.ic_video_dl)
            } else {
                videoBinding.btnDl.setBackgroundResource(R.drawable.ic_video_no_dl)
            }
        }
    }

    /**
     * Picks the episode list of the selected source into adapterEpisode and clamps episodeIndex to
     * its last entry; for example, 5 episodes with episodeIndex 7 gives 4. An empty list counts as
     * a failure unless checkOnlyVimeo holds.
     */
    private fun initEpisodeData() {
        if (videoPresenter.videoDetailModel != null && videoPresenter.videoDetailModel?.playInfo != null && videoPresenter.videoDetailModel?.playInfo!!.size > videoPresenter.sourceSelectPos) {
            val playInfo = videoPresenter.videoDetailModel?.playInfo?.let {
                it[videoPresenter.sourceSelectPos]
            }
            var episodes = playInfo?.episodes
            if (episodes == null || episodes.size == 0) {
                if (checkOnlyVimeo()) {
                    LogCat.d("checkOnlyVimeo ,只有vimeo数据源")
                } else {
                    handleEpisodeNull()
                }
                return
            }
            if (videoPresenter.episodeIndex > episodes.size - 1) {
                videoPresenter.episodeIndex = episodes.size - 1
            }
            //分类为3时只保留前4集
            if (videoPresenter.videoDetailModel?.category == "3" && episodes.size >= 4) {
                // Category "3" shows only the first four episodes on the page. The copy leaves the
                // model's full list in place, and playVideo still uses that full list.
                episodes = ArrayList<EpisodesResponse>(
                    episodes.subList(0, 4)
                )
            }
            adapterEpisode = episodes
            if (episodes.isEmpty()) {
                handleEpisodeNull()
            }
        }
    }

    /**
     * EventBus is registered before bindEvent and the first load, so cast and login events that
     * arrive during loading reach this screen. registerEventBus skips registering a second time.
     */
    private fun initView() {
        registerEventBus()
        val manager = LinearLayoutManager(this)
        videoBinding.recyclerSource.layoutManager = manager
        videoBinding.recyclerSource.setHasFixedSize(true)
    }

    private fun isNeedToMain(): Boolean {
        // True when this is the only activity in the task. onBackPressed then opens the main
        // screen instead of simply finishing.
        val isSingleActivity =
            ActivityUtils.getRunningTaskCount(this) <= 1 //是不是只有当前一个页面在运行(无其它可回退的页面)
        return isSingleActivity
    }

    private fun isLastEpisode(): Boolean {
        // episodeIndex is compared with size - 1 of the selected source. With no episodes the
        // bound is -1, so every index counts as last.
        return videoPresenter.episodeIndex >= (videoPresenter.videoDetailModel?.playInfo?.get(
            videoPresenter.sourceSelectPos
        )?.episodes?.size
            ?: 0) - 1
    }

    //是否有可用的源
    private fun isSourceAvailable(): Boolean {
        // sourceSelectPos must lie inside the play list and point to a non-null entry. Callers
        // check this before indexing the list with it.
        return (videoPresenter.videoDetailModel?.playInfo?.size
            ?: 0) > videoPresenter.sourceSelectPos && videoPresenter.videoDetailModel?.playInfo?.get(
            videoPresenter.sourceSelectPos
        ) != null
    }

    /**
     * 加载结尾插屏广告
     * 注意：无论是加载到还是加载不到，都必须继续播放
     */
    private fun loadEndInterstitialAd() {
        // Subscribers, a missing ad config, ad completion and ad load failure all lead to
        // playNextEpi. A shown ad holds back the next episode until onAdComplete, and callbacks
        // arriving while finishing are ignored.
        try {
            if (SPUtils.instance.isSubscribed) {
                playNextEpi()
                return
            }
            // The ad config comes from the local ad table by a fixed id.
            val adContentEntity =
                RoomDatabaseUtils.getInstance().adContentDao().query(1600000015L)
            if (adContentEntity == null) {
                playNextEpi()
                return
            }
            videoBinding.videoPlayer.showAdLoading()
            val adUtils = AdUtils()
            adUtils.loadMultipleAd(adContentEntity, object : OnLoadAdCallback() {
                override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                    super.onAdLoaded(ad, *tag)
                    if (isFinishing) {
                        return
                    }
                    adUtils.showAd(null)
                }

                override fun onAdComplete() {
                    super.onAdComplete()
                    if (isFinishing) {
                        return
                    }
                    adUtils.destroy()
                    LogCat.d("endAd -> 结尾广告加载完成，继续播放下一集")
                    playNextEpi()
                }

                override fun onAdLoadFailed(errorCode: Int) {
                    super.onAdLoadFailed(errorCode)
                    if (isFinishing) {
                        return
                    }
                    adUtils.destroy()
                    LogCat.d("endAd -> 结尾广告加载失败，继续播放下一集")
                    playNextEpi()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载积分
     */
    private fun loadGold() {
        videoPresenter.loadGoldCount()
    }

    /**
     * 加载收藏状态
     */
    private fun loadHasFavorite() {
        // Without a stored token there is no account to ask, so the favorite icon keeps its
        // default.
        if (TextUtils.isEmpty(SPUtils.instance.token)) {
            return
        }
        videoPresenter.getHasFavoriteLiveData(detailVideoId)
    }

    /**
     * 加载推荐列表
     */
    private fun loadRecommend() {
        // Tapping a recommendation passes the name to RecommendClickListener and then finishes
        // this screen.
        videoBinding.videoRecommendView.setRecommendList(detailVideoId)
        videoBinding.videoRecommendView.onRecommendClickListener = object :
            OnRecommendClickListener {
            override fun onRecommendClick(videoName: String) {
                RecommendClickListener().onRecommendClick(videoName)
                finish()
            }
        }
    }

    /**
     * 加载激励广告
     */
    private fun loadRewardedAd() {
        // Unlock flow for a locked episode. Subscribers, or a missing ad config, play immediately.
        // Otherwise the episode plays only if the reward was earned before the ad closed; closing
        // early brings the unlock overlay back, and a load failure falls back to
        // loadRewaredeInterstitialAd.
        if (SPUtils.instance.isSubscribed) {
            //当前用户是会员，不播放激励广告，直接解锁
            playVideo()
            return
        }
        isLockAdComplete = false
        val adContentEntity =
            RoomDatabaseUtils.getInstance().adContentDao().query(1600000016L)
        if (adContentEntity == null) {
            playVideo()
            return
        }
        videoBinding.videoPlayer.hideLockUIContent()
        videoBinding.videoPlayer.showAdLoading()
        val adUtils = AdUtils()
        adUtils.loadMultipleAd(adContentEntity, object : OnLoadAdCallback() {
            // Set for this ad by onUserEarnedReward and read in onAdComplete.
            private var isGetEarnedReward = false
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                super.onAdLoaded(ad, *tag)
                if (isFinishing) {
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                adUtils.showAd(videoBinding.videoDesView)
            }

            override fun onUserEarnedReward(amount: Int?) {
                super.onUserEarnedReward(amount)
                if (isFinishing) {
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                isGetEarnedReward = true
            }

            override fun onAdComplete() {
                super.onAdComplete()
                if (isFinishing) {
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                // Marks the ad step as handled, so allowVideoPlaying and displayVideoUI stop
                // waiting for an interstitial.
                isInterstitialAdShow = true
                if (isGetEarnedReward) {
                    isLockAdComplete = true
                    playVideo()
                } else {
                    showUnLockUI()
                }
            }

            override fun onAdLoadFailed(errorCode: Int) {
                super.onAdLoadFailed(errorCode)
                if (isFinishing) {
                    return
                }
                LogCat.e("激励广告请求失败，尝试插屏")
                loadRewaredeInterstitialAd()
            }
        }, this)
    }

    /**
     * 加载影片详情
     */
    private fun loadVideoDetail() {
        // The requested episode is passed only once and then reset, so retries from the error
        // dialog load without it.
        videoPresenter.loadVideoDetailNew(clipVideoEpi)
        clipVideoEpi = -1
    }

    private fun onConnect(connectInfo: LelinkServiceInfo, pCode: Int) {
        // Without a current URL there is nothing to cast, and the connected state is not shown
        // either.
        if (TextUtils.isEmpty(currentPlayUrl)) {
            LogCat.d("onConnect currentPlayUrl==null !!!")
            return
        }
        LelinkHelper.getInstance().tvName = connectInfo.name
        LogCat.d("ITvConnectListener onConnect 连接成功")
        videoBinding.videoPlayer.changeConnectState(1) //连接成功
        videoBinding.videoPlayer.setTvName(connectInfo.name, false)
        throwToTv(currentPlayUrl!!, detailVideoId, currentVideoTitle)
        LogCat.d("onConnect 连接成功后开始投屏当前ulr= $currentPlayUrl")
    }

    private fun onDisconnect(service: LelinkServiceInfo, extra: Int, pCode: Int) {
        LogCat.d("ITvConnectListener onDisconnect 连接断开 what=$extra")
        // The extra code chooses which disconnect state the player shows.
        if (extra == 212000) {
            videoBinding.videoPlayer.changeConnectState(3) //连接断开
        } else {
            videoBinding.videoPlayer.changeConnectState(2) //连接失败
        }
    }

    /**
     * Final step after the detail UI is built: it shows the content and hides the loading view.
     * Unlocked episodes then play. A locked episode plays only after its unlock ad completed;
     * otherwise the lock overlay is hidden while an ad is loading, or shown when none is.
     */
    private fun onLoadComplete() {
        //资源加载完成
        showVideoInfoLayout()
        hideLoading()
        if (videoPresenter.isLockItem()) {
            if (isLockAdComplete) {
                playVideo()
            } else {
                if (videoBinding.videoPlayer.isShowAdLoading()) {
                    videoBinding.videoPlayer.hideLockUI()
                } else {
                    showUnLockUI()
                }
            }
        } else {
            playVideo()
        }
    }

    private fun onSourceTipClick() {
        // The first tap makes the list visible; after that, each tap flips between the expand and
        // collapse animations.
        if (videoBinding.recyclerSource.visibility != View.VISIBLE) {
            videoBinding.recyclerSource.visibility = View.VISIBLE
        }
        isSourceListShow = !isSourceListShow
        if (isSourceListShow) {
            animShow()
        } else {
            animHide()
        }
    }

    private fun onStartConnecting(connectInfo: LelinkServiceInfo?) {
        LogCat.d("ITvConnectListener onStartConnecting 连接中")
        videoBinding.videoPlayer.changeConnectState(4) //连接中
    }

    /**
     * 执行下载操作
     */
    private fun performDownload() {
        // Opens the download screen only when some source allows download; the click is reported
        // to AnalyseUtils either way.
        if (isAllowDownload) {
            ARouter.getInstance()
                .build("/dl_activity/video_download")
                .withLong("videoId", detailVideoId)
                .navigation()

            //统计
            val param = HashMap<String, Any>()
            param["download"] = 1
            AppsFlyerUtils.trackEvent("event_videoDetailDownload", param)
            val bundle = Bundle()
            bundle.putInt("event_videoDetailDownload", 1)
            FireBaseUtils.analytics("event_click", bundle)
        }
        AnalyseUtils.analysisVideoDetailClick("download")
    }

    /**
     * 执行收藏操作
     */
    private fun performFavorite() {
        // Called when leaving a video, from onNewIntent and onDestroy. Only the final state is
        // sent, so several toggles in a row cost one request. Nothing is sent if the user never
        // toggled or is logged out.
        if (favoriteStatus == null || !SPUtils.instance.isLogin) {
            return
        } else {
            if (isFavoriteStatus) {
                videoPresenter.addFavoriteLiveData()
            } else {
                videoPresenter.cancelFavoriteLiveData()
            }
        }
    }

    /**
     * 播放下一集
     */
    private fun playNextEpi() {
        // Moves to the next episode of the current source if there is one; on the last episode it
        // does nothing. A locked next episode shows the unlock overlay; any other plays at once,
        // and the interstitial is requested after play has been issued.
        try {
            isLockAdComplete = false
            val maxEpiIndex: Int =
                (videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.episodes?.size
                    ?: 0) - 1
            if (maxEpiIndex > videoPresenter.episodeIndex) {
                videoPresenter.episodeIndex++
                episodeListAdapter?.currentPos = videoPresenter.episodeIndex
                episodeListAdapter?.notifyDataSetChanged()
                if (videoPresenter.isLockItem()) {
                    LogCat.d("endAd -> 下一集需要解锁")
                    showUnLockUI()
                } else {
                    LogCat.d("endAd -> 继续播放下一集，并继续请求插屏广告")
                    playVideo()
                    if (videoPresenter.isContainInterstitialAd()) {
                        LogCat.d("endAd -> 加载视频前插屏广告")
                        loadInterstitialAd()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Central play step. It resolves the episode at the clamped episodeIndex and builds the title
     * and URL. It then plays locally, updates an active cast, or restores a cast that LelinkHelper
     * still holds for this video. Tube sources always play locally. A source with no episodes
     * leads to the source-empty dialog, which may trigger a fallback instead.
     */
    private fun playVideo() {
        isVideoPrepared = false
        try {
            // 重置锁屏状态
            videoBinding.videoPlayer.hideLockUI()
            videoBinding.videoPlayer.hideAdLoading()

            val playSource =
                videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)
            val episodes =
                playSource?.episodes

            if (episodes.isNullOrEmpty()) {
                showErrorDialog(ERROR_VIDEO_SOURCE_NULL)
                return
            }

            // 重置集数
            if (videoPresenter.episodeIndex >= episodes.size) {
                // Clamp, for example from index 6 to 3 when the source has only 4 episodes.
                videoPresenter.episodeIndex = episodes.size - 1
            }

            // Passed to the player as canPlayNextIfWatchLeft.
            val lastEpisode = (videoPresenter.episodeIndex == (episodes.size - 1))
            currentEpisode = episodes[videoPresenter.episodeIndex]

            // 记录视频首次加载的开始时间
            VideoDetailStatistic.startVideoFirstLoadMills()

            // 统计视频来源
            VideoDetailStatistic.statisticVideoSource(playSource!!.url)

            val episode =
                if (videoPresenter.isAlbumType()) currentEpisode?.title else ""
            currentVideoTitle = "${videoPresenter.videoDetailModel?.name} $episode"

            // A resume point already set by a source switch wins over the presenter's saved seek.
            if (sourceSeekTo == 0L) {
                sourceSeekTo = videoPresenter.seekTo
            }
            currentPlayUrl=currentEpisode?.url

            // Tube sources skip every cast branch.
            if(videoPresenter.isTubeSource()){//如果是tube，则不能投屏
                LogCat.d("playVideo tube资源不投屏，正常播放")
                var episodeTitles = ArrayList<String>()
                for (item in episodes) {
                    episodeTitles.add(item.title)
                }
                excPlayVideo(lastEpisode,episodeTitles)
            }else{
                if(videoBinding.videoPlayer.isCurrentThrowUI()){//当前界面在投屏状态
                    LogCat.d("playVideo 当前界面在投屏状态")
                    excThrowUI()
                }else{//当前界面不在投屏状态
                    LogCat.d("playVideo 当前界面不在投屏状态")

                    // LelinkHelper still holds this video id, so the cast UI is restored instead
                    // of playing locally.
                    if(LelinkHelper.getInstance().videoID==detailVideoId){//当前界面不在投屏状态，但是当前videoID，之前在投屏，需要恢复投屏状态
                        LogCat.d("playVideo 当前界面不在投屏状态，但是当前videoID，之前在投屏，需要恢复投屏状态")
                        resumeThrow()

                    }else{//当前界面不在投屏状态，当前视频，而且之前不在投屏，正常播放
                        LogCat.d("playVideo 当前界面不在投屏状态，当前视频而且之前不在投屏，正常播放")
                        var episodeTitles = ArrayList<String>()
                        for (item in episodes) {
                            episodeTitles.add(item.title)
                        }
                        excPlayVideo(lastEpisode,episodeTitles)
                    }
                }
            }

            //初始化广告
            isShowVideoAd = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Chooses which variant to cast. The parsed list runs opposite to the player's track indexes,
     * so track t maps to size-1-t. With no earlier choice, or an out-of-range result, the last
     * entry is used. For example, with 4 variants, track 1 gives 2, and track 6 gives -3, which
     * becomes 3.
     */
    private fun realThrowTv4Vimeo(qualityData:ArrayList<VimeoQualityBean>,url:String,videoId:Long){
        LogCat.d("realThrowTv currentClarityThrow?.trackIndex=${currentClarityThrow?.trackIndex?:-1}")
        var trackIndex=if(currentClarityThrow==null){
            //应该倒序，从高到低
            qualityData.size-1
        }else{//正序，从低到高，有效
            var reversedIndex=qualityData.size-1-currentClarityThrow!!.trackIndex
            if(reversedIndex<0||reversedIndex>=qualityData.size){
                reversedIndex=qualityData.size-1
            }
            reversedIndex
        }
        LogCat.d("realThrowTv real trackIndex=$trackIndex")

        doThrowTv4Vimeo(progress = trackIndex,vimeoQualityData = qualityData,videoUrl = url, videoId = videoId)
    }

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 点击切换倍速
     */
    override fun onSpeedChanged(speed: Float) {//切换倍速
        // Reports the new speed as text to Firebase and AppsFlyer.
        val bundle = Bundle()
        bundle.putString("event_value", "$speed")
        FireBaseUtils.analytics("event_speed", bundle)
        AppsFlyerUtils.trackEvent("event_speed", hashMapOf<String, Any>("event_value" to "$speed"))
    }

    /**
     * 投屏开始播放
     */
    fun throwPlay() {
        // Switches the player overlay to its cast-playing state.
        videoBinding.videoPlayer.clearFullTime()
        videoBinding.videoPlayer.showThrowPlayingUI()

    }

    /**
     * Tears casting down completely: it clears every LelinkHelper field that ties it to a video,
     * returns the player to local mode, then stops, disconnects, deletes and releases through the
     * helper.
     */
    private fun releaseLelinkTv() {
        LelinkHelper.getInstance().videoID=LelinkHelper.NONE
        LelinkHelper.getInstance().videoUrl=null
        LelinkHelper.getInstance().throwDownloadId=LelinkHelper.NONE
        LelinkHelper.getInstance().tvName=null
        LelinkHelper.getInstance().currentPlayTitle=null

        videoBinding.videoPlayer.exitThrowModel()

        LelinkHelper.getInstance().stop()
        LelinkHelper.getInstance().disConnectAll()
        LelinkHelper.getInstance().deleteAll()
        LelinkHelper.getInstance().release()
    }

    private fun resumeThrow(){
        // Brings back the cast UI for a video still on the TV and restores its quality list.
        videoBinding.videoPlayer.playThrowResume()
        fetchVimeoDetailData4TvRestore(currentPlayUrl?:"")

    }

    /**
     * 保存当前投屏的vimeo信息
     */
    private fun saveCurrentThrowVimeoInfo(){
        // Copies this screen's parsed variants into LelinkHelper, keyed by the original page URL
        // or, when none is set, by the current play URL. fetchVimeoDetailData4TvRestore can then
        // reuse them on a later visit. A missing map entry is stored as null.
        var currentUrl:String?=if(!TextUtils.isEmpty(LelinkHelper.getInstance().originalVideoUrl)){
            LelinkHelper.getInstance().originalVideoUrl
        }else{
            currentPlayUrl
        }
        if(!TextUtils.isEmpty(currentUrl)){//有可能信息是缺失的
            LelinkHelper.getInstance().currentThrowVimeoMap.put(currentUrl!!,qualityDataMap[currentUrl])
        }
    }

    private fun setEpisodeProgress(source: VideoDetailModel.PlayInfoResponse?) {
        // The counter uses the source's episode count and the model's eps total. With no total, or
        // a total of 0 or less, only the count is shown. A total above the count shows both
        // numbers; otherwise only the count is shown, as the full total. For example, 8 episodes
        // with eps "20" shows both, and eps "8" shows the total form with 8.
        val eps = videoPresenter.videoDetailModel?.eps
        val count = source?.episodes?.size ?: 0
        if (TextUtils.isEmpty(eps)) {
            videoBinding.tvEpisode.text = String.format(Locale.getDefault(), "更新至%d集", count)
        } else {
            val limit = eps?.toInt() ?: 0
            if (limit <= 0) {
                videoBinding.tvEpisode.text = String.format(Locale.getDefault(), "更新至%d集", count)
            } else if (limit > count) {
                videoBinding.tvEpisode.text = String.format(Locale.getDefault(), "更新至%d集/共%d集", count, limit)
            } else {
                videoBinding.tvEpisode.text = String.format(Locale.getDefault(), "共%d集", count)
            }

        }
        if (TextUtils.isEmpty(videoPresenter.videoDetailModel?.updatePlanStr)) {
            videoBinding.tvUpdateProgress.visibility = View.GONE
        } else {
            videoBinding.tvUpdateProgress.visibility = View.VISIBLE
            videoBinding.tvUpdateProgress.text = videoPresenter.videoDetailModel?.updatePlanStr
        }
    }

    /**
     * The dialog is created once and reused; each tap is reported to AnalyseUtils, AppsFlyer and
     * Firebase.
     */
    private fun share() {
        if (videoShareDialog == null) {
            videoShareDialog = VideoShareDialog(this)
        }
        videoShareDialog?.show()
        AnalyseUtils.analysisVideoDetailClick("share")

        val appsFlyerParams: MutableMap<String,Any> = HashMap()
        appsFlyerParams["share"] = 1
        AppsFlyerUtils.trackEvent("event_share", appsFlyerParams)
        val bundle = Bundle()
        bundle.putInt("event_share", 1)
        FireBaseUtils.analytics("event_click", bundle)
    }

    private fun showDesFragment() {
        // Fills the description panel from the model when it is loaded; the panel is shown and the
        // tap reported either way.
        videoPresenter.videoDetailModel?.apply {
            videoBinding.videoDesView.setDesInfo(
                name,
                director,
                actor,
                description
            )
        }
        videoBinding.videoDesView.visibility = View.VISIBLE
        AnalyseUtils.analysisVideoDetailClick("description")
    }

    private fun switchViewLandscape() {
        //隐藏底部DescAndRelativeLayout
        videoBinding.videoRecommendView.visibility = View.GONE
        videoBinding.relativeEpisode.visibility = View.GONE
        videoBinding.recyclerSource.visibility = View.GONE
        videoBinding.videoInfoContainer.visibility = View.GONE
        videoBinding.btnDl.visibility = View.GONE

        //删除播放器layout_height, 允许播放器全屏显示.
        val layoutParams: ViewGroup.LayoutParams? = videoBinding.videoPlayer.layoutParams
        layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT
        videoBinding.videoPlayer.layoutParams = layoutParams

        //显示底部PlayControlView
        videoBinding.videoPlayer.showControlForBackUp()
    }

    private fun switchViewPortrait() {
        //显示底部DescAndRelativeLayout
        videoBinding.videoRecommendView.visibility = View.VISIBLE
        videoBinding.relativeEpisode.visibility = View.VISIBLE
        videoBinding.recyclerSource.visibility = View.VISIBLE
        videoBinding.videoInfoContainer.visibility = View.VISIBLE

        //恢复播放器layout_height, 非全屏显示.
        val layoutParams: ViewGroup.LayoutParams? = videoBinding.videoPlayer.layoutParams
        // Returns the player to 16:9 of the screen width; for example, 1080 px wide gives 607 px.
        layoutParams?.height = (resources!!.displayMetrics.widthPixels * (9.0f / 16.0f)).toInt()
        videoBinding.videoPlayer.layoutParams = layoutParams
    }

    private fun showEpisodeFragment() {
        // Opens the full episode panel for the current source. Taps on it come back through
        // onEpisodeClick.
        videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.episodes?.let { episodes ->
            val lockEps = videoPresenter.videoDetailModel?.lockEps ?: 0
            videoPresenter.videoDetailModel?.let { model ->
                videoBinding.videoEpisodeListView.setData(
                    model.name,
                    videoPresenter.episodeIndex,
                    lockEps,
                    episodes
                )
                videoBinding.videoEpisodeListView.onEpisodeClick = this
                videoBinding.videoEpisodeListView.show()
            }
        }
    }

    private fun showUnLockUI() {
        // Two ways to unlock. The ad button starts the rewarded flow and counts the tap; gold
        // unlock marks the ad step handled and plays directly.
        videoBinding.videoPlayer.hideAdLoading()
        videoBinding.videoPlayer.showLockUI(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadRewardedAd()
                appsFlyerLockTimes()
                firebaseLockTimes()
            }
        }, object : VideoPlayerView.OnGoldUnlockListener {
            override fun onGoldUnlock() {
                isInterstitialAdShow = true
                playVideo()
            }
        })
    }

    private fun showVideoInfoLayout() {
        // Reveals the detail content after a 500 ms delay.
        videoBinding.scrollVideo.postDelayed(object : Runnable {
            override fun run() {
                videoBinding.scrollVideo.visibility = View.VISIBLE
                if (videoBinding.scrollVideo.visibility != View.VISIBLE) {
                    videoBinding.scrollVideo.alpha = 0f
                    videoBinding.scrollVideo.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setStartDelay(50)
                }
            }
        }, 500)
    }

    private fun startGoldUI() {
        // The coin animation runs only when the activity is in the foreground, the current video
        // is prepared and the player is actually playing.
        if (!isVideoPause && isVideoPrepared) {
            if (videoBinding.videoPlayer.isPlaying()) {
                videoBinding.goldCoinView.start()
            }
        }
    }

    private fun statisticVideoInfo() {
        val entity = getAnalysisEntity()
        val progress = videoBinding.videoPlayer.getCurrentProgress()
        entity.progress = progress
        // isComplete is progress ≥ duration, so a duration of 0 always reports complete.
        entity.isComplete = progress >= videoBinding.videoPlayer.getDuration()
        entity.isVadLoadSuccess = videoBinding.videoPlayer.getVadLoadStatus()
        entity.vadClickTimes = videoBinding.videoPlayer.getVadClickTimes()
        videoPresenter.statisticVideoRemain(entity)
    }

    private fun throwExitClick() {
        LogCat.d("throwExitClick")
        // Leaving the cast resumes local play at the cast position, preferring the URL and title
        // LelinkHelper was casting over this screen's own. They are read before releaseLelinkTv
        // clears them, so this order must stay.
        val videoUrl =
            if (!TextUtils.isEmpty(LelinkHelper.getInstance().videoUrl)
            ) LelinkHelper.getInstance().videoUrl else currentPlayUrl
        val videoTitle =
            if (!TextUtils.isEmpty(LelinkHelper.getInstance().currentPlayTitle)
            ) LelinkHelper.getInstance().currentPlayTitle else currentVideoTitle
        //停止投屏 和乐联的对接
        releaseLelinkTv()
        //切换到本地播放
        videoBinding.videoPlayer.play(
            videoUrl,
            videoTitle,
            currentPositionOfThrow,
            false,
            videoPresenter.isTubeSource(),
            isLastEpisode()
        )
        videoBinding.videoPlayer.resume()
        videoBinding.videoPlayer.setTvName("", false)
    }

    private fun throwSwitchDeviceClick() {
        ARouter.getInstance().build("/video_activity/throw_tv").navigation()
    }

    private fun throwSwitchQualityClick() {
        // Needs a parsed list stored under LelinkHelper.originalVideoUrl, so a non-vimeo cast
        // opens no dialog.
        val qualityData = qualityDataMap[LelinkHelper.getInstance().originalVideoUrl]
        LogCat.d("onClaritySelectUser qualityData=$qualityData")
        if (qualityData == null || qualityData.isEmpty()) {
            LogCat.d("throwSwitchQualityClick 获取的用于投屏的qualityData为空 qualityData$qualityData")
            return
        }
        // Any earlier dialog is dismissed before a new one is built from the current list.
        showQualityDialog?.dismiss()
        showQualityDialog = null
        showQualityDialog = ThrowTvDialogTools.showQualityDialog(this,
            qualityData,
            object : QualityAdapterThrow.OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    // Taps past the end of the list only close the dialog.
                    if (pos < qualityData.size) {
                        videoBinding.videoPlayer.setCurrentClarityThrow(
                            MathUtils.getVideoQuality(
                                qualityData[pos].height ?: 0
                            )
                        )
                        LelinkHelper.getInstance().videoUrl = qualityData[pos].url
                        LelinkHelper.getInstance().throwDownloadId = LelinkHelper.NONE
                        doThrowTvQuality1(
                            qualityData[pos].url!!,
                            (currentPositionOfThrow / 1000).toInt()
                        )
                    }
                    showQualityDialog?.dismiss()
                }
            })

        showQualityDialog?.show()
    }

    private fun throwToTv(url: String, videoId: Long, videoTitle: String?) {
        // Non-vimeo URLs are cast as they are and labelled with the quality for height 720.
        // player.vimeo.com URLs are parsed first, and the cast starts in fetchVimeoDetailData4Tv's
        // callback.
        if (!url.contains("player.vimeo.com")) {
            LelinkHelper.getInstance().originalVideoUrl = url
            LelinkHelper.getInstance().videoUrl = url
            LelinkHelper.getInstance().throwDownloadId = LelinkHelper.NONE
            LelinkHelper.getInstance().videoID = videoId
            LelinkHelper.getInstance().currentPlayTitle = videoTitle
            videoPresenter.performThrowTv(
                url,
                videoBinding.videoPlayer.fetchCurrentProgress4Throw()
            )
            videoBinding.videoPlayer.setCurrentClarityThrow(
                MathUtils.getVideoQuality(
                    720
                )
            )
        } else {
            fetchVimeoDetailData4Tv(url, videoId)
        }
    }

    fun allowVideoPlaying() {
        // 已经加载出插屏 或者 不需要展示插屏广告
        val playIfInterstitialAdShow =
            if (videoPresenter.isContainInterstitialAd()) {
                isInterstitialAdShow
            } else {
                true
            }
        // Single gate for starting the player: no ad showing, activity not paused, and either no
        // interstitial required or isInterstitialAdShow already set. It is called on ready-to-play
        // and after each interstitial outcome, so whichever happens last starts playback.
        if (!videoBinding.videoPlayer.isShowingAd && !isVideoPause && playIfInterstitialAdShow) {
            videoBinding.videoPlayer.start()
        }
    }

    fun autoChangeSource() {
        // Marks the current source as failed and selects the lowest-index source not yet failed.
        // For example, with 3 sources: failed {0} gives 1, and then failed {0,1} gives 2. Once 2
        // also fails, nothing is left, so the error state and dialog appear and the source list is
        // redrawn.
        if (errorSourceList == null) {
            errorSourceList = ArrayList()
        }
        if (!errorSourceList!!.contains(videoPresenter.sourceSelectPos)) {
            errorSourceList!!.add(videoPresenter.sourceSelectPos)
        }
        var isChanged = false
        val itemSize = videoPresenter.videoDetailModel?.playInfo?.size ?: 0
        for (i in 0 until itemSize) {
            if (errorSourceList != null && errorSourceList!!.contains(i)) {
            } else {
                isChanged = true
                videoPresenter.sourceSelectPos = i
                break
            }
        }
        if (isChanged) {
            LogCat.d("切换视频源 "+videoPresenter.sourceSelectPos)
            changeVideoSource()
        } else {
            LogCat.d("所有视频源都尝试过了 "+videoPresenter.sourceSelectPos)
            videoBinding.videoPlayer.showVideoPlayerErrorStatus()
            showErrorDialog(ERROR_ALL_SOURCE_FAILED)
            initAndDisplaySourceList()
        }
    }

    /**
     * 播放、恢复、播放下一集、投屏测试
     * @param tmpUrlList 一般情况下有多个url，有不用链接是mp4有的是m3u8；但是有url却没有字幕
     * @param tmpSubtitleUrlList 一般情况，都只有一个字幕，多余链接没有处理
     */
    fun excPlayOrThrow(tmpUrlList: ArrayList<String>?, tmpSubtitleUrlList: ArrayList<Caption>?) {
        // Entry point once playable URLs are resolved. The first URL replaces the episode's url; a
        // null or empty list keeps the current one. After that, the same local, cast or restore
        // choice as in playVideo is made.
        if (!tmpUrlList.isNullOrEmpty()) {
            currentPlayUrl = tmpUrlList.first()
            currentEpisode?.url = currentPlayUrl
        }
        if (videoBinding.videoPlayer.isCurrentThrowUI()) {
            // 当前界面在投屏状态，直接播放投屏video
            LogCat.d("playVideo 当前界面在投屏状态")
            excThrowUI()
        } else {
            // 当前界面不在投屏状态
            LogCat.d("playVideo 当前界面不在投屏状态")
            if (LelinkHelper.getInstance().videoID == detailVideoId) {
                // 当前videoID，之前在投屏，需要恢复投屏状态
                LogCat.d("playVideo 当前界面不在投屏状态，但是当前videoID，之前在投屏，需要恢复投屏状态")
                resumeThrow()
            } else {
                // 当前视频而且之前不在投屏，正常播放
                LogCat.d("playVideo 当前界面不在投屏状态，当前视频而且之前不在投屏，正常播放")
                excPlayVideo(isLastEpisode(), ArrayList(videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.episodes?.map { it.title } ?: emptyList())) // 正常播放视频链接
            }
        }
        isShowVideoAd = true
    }

    /**
     * 全屏广告模块
     */
    fun loadInterstitialAd() {
        // Sets isInterstitialAdShow, which allowVideoPlaying and displayVideoUI wait on.
        // Subscribers, a missing ad config and locked episodes mark it handled at once. Otherwise
        // it stays false until the ad loads, fails or completes.
        val isUserSubscribed: Boolean = SPUtils.instance.isSubscribed
        if (isUserSubscribed) {
            // 订阅用户无全屏广告
            isInterstitialAdShow = true // 广告已经处理
            return
        }
        if (videoPresenter.interstitialAdInfo == null) {
            isInterstitialAdShow = true // 广告已经处理
            return
        }
        if (videoPresenter.isLockItem()) {
            // 付费剧情直接打开
            isInterstitialAdShow = true
            return
        }
        // 展示播放页面插屏广告
        // 记录插屏广告统计起始时间
        VideoDetailStatistic.startVideoInterstitialAdMills()
        // Reset before loading, so playback waits for this ad's outcome.
        isInterstitialAdShow = false

        InterstitialAdUtils.getInstance().loadAd(videoPresenter.interstitialAdInfo!!, object : OnLoadAdCallback() {
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                LogCat.d("newAd -> 插屏广告加载完成")
                VideoDetailStatistic.endVideoInterstitialAdMills(4)
                if (isFinishing) {
                    InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                // If the detail content is not visible yet, the detail UI is built now. Otherwise
                // the ad is shown and playback is allowed.
                if (videoBinding.scrollVideo.visibility != View.VISIBLE) {
                    isInterstitialAdShow = true
                    displayVideoUI()
                } else {
                    LogCat.d("newAd 延迟1s展示插屏广告")
                    if (isFinishing) {
                        InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                        return
                    }
                    if (!videoPresenter.isLockItem()) {
                        InterstitialAdUtils.getInstance().showAd()
                    }
                    // 可以播放视频
                    allowVideoPlaying()
                }
            }

            override fun onAdLoadFailed(code: Int) {
                LogCat.d("newAd -> showAd 插屏广告关闭 errorCode=$code")
                VideoDetailStatistic.endVideoInterstitialAdMills(code)
                if (isFinishing) {
                    return
                }
                // UI changes after a failure are posted to the main thread.
                runOnUiThread {
                    videoBinding.videoPlayer.hideAdLoading()
                    isInterstitialAdShow = true
                    if (videoBinding.scrollVideo.visibility != View.VISIBLE) {
                        displayVideoUI()
                    } else {
                        allowVideoPlaying()
                    }
                }
            }

            override fun onAdComplete() {
                super.onAdComplete()
                if (isFinishing) {
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                isInterstitialAdShow = true // 广告已经处理
                if (videoBinding.scrollVideo.visibility != View.VISIBLE) {
                    displayVideoUI()
                } else {
                    allowVideoPlaying()
                }
            }

        })
    }

    /**
     * 加载banner广告
     */
    fun loadBannerAd() {
        // With no banner config, any previous banner is destroyed and the container hidden.
        if (videoPresenter.bannerAdInfo == null) {
            if (bannerAdUtils != null) {
                bannerAdUtils!!.destroy()
                bannerAdUtils = null
            }
            videoBinding.adRoot.visibility = View.GONE
            return
        }
        // A previous banner is always destroyed first, and the container stays hidden until the
        // new one loads.
        if (bannerAdUtils != null) {
            bannerAdUtils!!.destroy()
            bannerAdUtils = null
        }
        bannerAdUtils = AdUtils()
        LogCat.e("加载banner广告")
        videoBinding.adRoot.visibility = View.GONE
        bannerAdUtils?.loadMultipleAd(videoPresenter.bannerAdInfo!!, object : OnLoadAdCallback() {
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                if (isFinishing) {
                    return
                }
                videoBinding.adRoot.visibility = View.VISIBLE
                bannerAdUtils?.showAd(videoBinding.adRoot, 3)
            }

            override fun onAdLoadFailed(errorCode: Int) {
                videoBinding.adRoot.visibility = View.GONE
                bannerAdUtils?.destroy()
            }
        }, this)

    }

    /**
     * 显示详情界面，未看过引导时打开引导页
     */
    fun displayVideoUI() {
        // Builds the detail UI only when both the detail model and the ad step are ready. Detail
        // load, ad callbacks and source switches all call it, and it returns without effect while
        // either is missing. Category "1" skips the episode list.
        videoBinding.goldCoinView.pause()
        val isDetailFinish: Boolean = videoPresenter.videoDetailModel != null
        LogCat.d("displayVideoUI -> 详情加载是否完成 -> $isDetailFinish")
        // 广告是否加载完成了，付费剧情和无插屏广告时视为完成
        val isAdComplete: Boolean =
            (if (videoPresenter.isLockItem()) true else if (videoPresenter.isContainInterstitialAd()) isInterstitialAdShow else true)
        LogCat.d("displayVideoUI -> 广告加载是否完成 -> $isAdComplete")
        // The ad step counts as done for locked episodes and whenever no interstitial applies.
        if (isDetailFinish && isAdComplete) {
            // 详情和广告都加载完成后初始化界面
            videoBinding.videoPlayer.initVideoAd(detailVideoId)
            initAndDisplayVideoInfoUI()
            initAndDisplaySourceList()
            if (videoPresenter.videoDetailModel?.category != "1") {
                videoBinding.relativeEpisode.visibility = View.VISIBLE
                // 初始化剧集列表
                initAndDisplayEpisodeList()
            } else {
                // 電影
                videoBinding.relativeEpisode.visibility = View.GONE
                onLoadComplete()
            }
            if (!SPUtils.instance.isVideoDetailGuild) {
                ARouter.getInstance().build("/activity/video_guild_page").navigation()
            }
            // One second later, this shows the interstitial or, for a locked episode or when none
            // applies, runs onLoadComplete again.
            if (isShowVideoAd) {
                videoBinding.relativeEpisode.postDelayed(object : Runnable {
                    override fun run() {
                        LogCat.d("newAd 延迟1s展示插屏广告")
                        if (isFinishing) {
                            InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                            return
                        }
                        if (!videoPresenter.isLockItem() && videoPresenter.isContainInterstitialAd()) {
                            InterstitialAdUtils.getInstance().showAd()
                        } else {
                            onLoadComplete()
                        }
                    }
                }, 1000)
            }
        }
    }

    /**
     * 初始化金币界面
     */
    fun initGoldCoinUI() {
        // Does nothing when initGold reports false. Otherwise the coin dialog pauses the video
        // while it is open, loading shows the spinner that fits full-screen or inline mode, and
        // the view appears after 800 ms.
        if (!videoBinding.goldCoinView.initGold()) {
            return
        }
        startGoldUI()
        videoBinding.goldCoinView.setOnGoldDialogDisplayListener(object : GoldCoinView.OnGoldDialogDisplayListener {
            override fun onGoldDialogDisplay(isDisplay: Boolean) {
                // 当前的弹窗的显示与否
                if (isDisplay) {
                    // Dismissing the dialog restarts the player and hides the bottom bar again
                    // when in full screen.
                    videoBinding.videoPlayer.pause()
                } else {
                    videoBinding.videoPlayer.start()
                    if (videoBinding.videoPlayer.isFullScreen()) {
                        ScreenUtils.hideBottomBar(this@VideoDetailActivity, true)
                    }
                }
            }
        })
        videoBinding.goldCoinView.setOnGoldLoadingListener(object : GoldCoinView.OnGoldLoadingListener {
            override fun onGoldLoading(isLoading: Boolean) {
                if (isFinishing) {
                    return
                }
                if (isLoading) {
                    if (videoBinding.videoPlayer.isFullScreen()) {
                        videoBinding.videoPlayer.showAdLoading()
                    } else {
                        videoBinding.videoPlayer.showLoading()
                    }
                } else {
                    if (videoBinding.videoPlayer.isFullScreen()) {
                        videoBinding.videoPlayer.hideAdLoading()
                    } else {
                        videoBinding.videoPlayer.hideLoading()
                    }
                }
            }
        })
        videoBinding.goldCoinView.postDelayed({
            if (isFinishing) {
                return@postDelayed
            }
            videoBinding.goldCoinView.visibility = View.VISIBLE
        }, 800)
    }

    fun hideLoading() {
        videoBinding.loadingView.hideLoading()
    }

    fun loadRewaredeInterstitialAd() {
        // Fallback when the rewarded ad fails. An interstitial is shown, and the episode is
        // unlocked when it completes or fails to load. Subscribers and a missing ad config play at
        // once.
        if (SPUtils.getInstance().isSubscribed) {
            isInterstitialAdShow = true
            videoBinding.videoPlayer.hideAdLoading()
            playVideo()
        } else {
            isLockAdComplete = false
            val adEntity = RoomDatabaseUtils.getInstance().adContentDao().query(1600000017L)
            isInterstitialAdShow = false
            if (adEntity == null) {
                isInterstitialAdShow = true
                videoBinding.videoPlayer.hideAdLoading()
                playVideo()
            } else {
                val adUtils = AdUtils()
                adUtils.loadMultipleAd(adEntity, object : OnLoadAdCallback() {
                    override fun onAdLoaded(ad: Any?, vararg types: Int) {
                        super.onAdLoaded(ad, *types)
                        if (isFinishing) {
                            return
                        }
                        videoBinding.videoPlayer.hideAdLoading()
                        // The next onPause after the ad appears skips saving history and cast
                        // state, then clears this flag.
                        isInterstitialShowThrow = true
                        adUtils.showAd(null)
                    }

                    override fun onAdLoadFailed(errorCode: Int) {
                        super.onAdLoadFailed(errorCode)
                        if (isFinishing) {
                            return
                        }
                        startVideo()
                    }

                    override fun onAdComplete() {
                        super.onAdComplete()
                        if (isFinishing) {
                            return
                        }
                        startVideo()
                    }

                    // Shared end of both outcomes: the ad step is handled and the episode counts
                    // as unlocked.
                    private fun startVideo() {
                        videoBinding.videoPlayer.hideAdLoading()
                        isInterstitialAdShow = true
                        isLockAdComplete = true
                        playVideo()
                    }
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Coming back from the standalone tube player re-initialises the embedded one.
            AppYoutubePlayerView.REQ_START_STANDALONE_PLAYER -> {
                videoBinding.videoPlayer.initTubePlayer()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes layers in order: first whatever the player consumes, then the description,
        // then the episode panel. Only then does the screen leave.
        if (!videoBinding.videoPlayer.isOnBackPressed()) {
            return
        }

        if (videoBinding.videoDesView.isShowing()) {
            videoBinding.videoDesView.hide()
            return
        }

        if (videoBinding.videoEpisodeListView.isShowing()) {
            videoBinding.videoEpisodeListView.hide()
            return
        }

        // As the only activity in the task, back opens the main screen before finishing.
        if (isNeedToMain()) {
            ARouter.getInstance()
                    .build("/activity/main")
                    .navigation()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the bottom bar; any other orientation shows it.
        if (null != newConfig && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtils.hideBottomBar(this, true)
        } else {
            ScreenUtils.hideBottomBar(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail1)
        //init presenter
        videoPresenter = VideoDetailPresenter()

        // An id from a notification wins over the videoId extra.
        val videoIdFromNotifition = intent?.getLongExtra("videoId_notification", -1) ?: -1L
        if (intent != null && intent.hasExtra("video_eps")) {
            clipVideoEpi = intent?.getIntExtra("video_eps", -1) ?: -1
            intent?.removeExtra("video_eps")
        }
        detailVideoId = if (videoIdFromNotifition > 0L) {
            videoIdFromNotifition
        } else {
            intent?.getLongExtra("videoId", -1) ?: -1
        }
        // A missing or non-positive id shows the error dialog and stops setup before presenter
        // init, listeners and EventBus registration.
        if (detailVideoId <= 0) {
            showErrorDialog(ERROR_ID_NULL)
            return
        }

        analysisPush()
        videoPresenter.init(this@VideoDetailActivity)
        initView()
        bindEvent()
        if (NetworkUtils.isNetworkConnected()) {
            loadVideoDetail()
            loadRecommend()
            loadHasFavorite()
            loadGold()
            // Prepares the player's ads as soon as the id is known; displayVideoUI repeats this
            // once the detail has loaded.
            videoBinding.videoPlayer.initVideoAd(detailVideoId)
        } else {
            showErrorDialog(ERROR_NET_WORK)
        }
    }

    override fun onDestroy() {
        videoShareDialog?.dismiss()
        isVideoPrepared = false
        videoBinding.videoDesView.visibility = View.GONE
        super.onDestroy()
        // performFavorite must run before clearData, because clearData resets favoriteStatus to
        // null and would suppress the request.
        performFavorite()
        videoBinding.videoPlayer.stopPlayback()
        clearData()
        EventBus.getDefault().unregister(this)
        videoPresenter.destroy()

        qualityDataMap.clear()
        VideoDetailStatistic.statisticVideoView()
        bannerAdUtils?.destroy()

        videoBinding.goldCoinView.destroy()
    }

    override fun onEpisodeClick(pos: Int, isAdded: Boolean, url: String, isLockItem: Boolean) {
        // Only the position is used; the other arguments are ignored.
        excEpisodeClick(pos)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AnalyseUtils.analysisVideoDetailClick("back_button")
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 乐播连接回调
     */
    @Subscribe
    fun onLeConnectEvent(throwConncetEvent: ThrowConncetEvent) {
        // Events for another video's cast are ignored.
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onLeConnectEvent 当前不是正在投屏的视频，不处理")
            return
        }

        val mLelinkServiceInfo = throwConncetEvent.serviceInfo
        val extra = throwConncetEvent.extra
        val what = throwConncetEvent.what
        val type = throwConncetEvent.type

        if (type == ThrowTvC.EVENT_CONNECT_SUCCESS) {
            onConnect(mLelinkServiceInfo, extra)
        } else if (type == ThrowTvC.EVENT_DISCONNECTED) {
            onDisconnect(mLelinkServiceInfo, what, extra)
        } else if (type == ThrowTvC.EVENT_CONNECTING) {
            onStartConnecting(mLelinkServiceInfo)
        }
    }

    /**
     * 接口回调
     */
    @Subscribe
    fun onLeDataEvent(throwDataEvent: ThrowDataEvent) {
        val state = throwDataEvent.state

        // Completion is handled before the video check, so any cast finishing switches this
        // player's cast control to paused.
        if (state == LelinkHelper.STATE_COMPLETION) {
            LogCat.d("VideoDetailActivity,play_state: onLeDataEvent 播放完成")
            videoBinding.videoPlayer.throwTvPlay(false)
            return
        }

        LogCat.d("onLeDataEvent= LelinkHelper=${LelinkHelper.getInstance().videoID},videoId=${detailVideoId}")
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onLeDataEvent 当前不是正在投屏的视频，不处理")
            return
        }

        val info = throwDataEvent.info

        when (state) {
            LelinkHelper.STATE_PLAY -> {
                videoBinding.videoPlayer.throwTvPlay(true)
                LogCat.d("VideoDetailActivityplay_state: 开始播放")
            }
            LelinkHelper.STATE_PAUSE -> {
                LogCat.d("VideoDetailActivityplay_state: 暂停播放")
                videoBinding.videoPlayer.throwTvPlay(false)
            }
            LelinkHelper.STATE_COMPLETION -> {
                LogCat.d("VideoDetailActivityplay_state: 播放完成")
                videoBinding.videoPlayer.throwTvPlay(false)
            }
            LelinkHelper.STATE_STOP -> {
                videoBinding.videoPlayer.changeConnectState(3)
            }
            LelinkHelper.STATE_POSITION_UPDATE -> {
                videoBinding.videoPlayer.changeConnectState(1)
                LogCat.d("VideoDetailActivitycallback position update:$info")
                // Position updates carry [duration, position]. The position is stored multiplied
                // by 1000 and saved as play history for the current source and episode.
                val positionInfo = info as LongArray
                val duration = positionInfo[0]
                val position = positionInfo[1]
                currentPositionOfThrow = position * 1000

                LogCat.d("VideoDetailActivityToastUtil 总长度：$duration 当前进度:$position")
                videoBinding.videoPlayer.setThrowMaxAndProgress(duration.toInt(), position.toInt())

                val sourcePos = videoPresenter.sourceSelectPos
                videoPresenter.saveLocalPlayHistory(sourcePos, videoPresenter.episodeIndex, currentPositionOfThrow)
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onLoginEvent(loginSuccessEvent: LoginSuccessEvent) {
        // fromFlag 1 matches the login opened from favorite(), so the pending toggle is applied
        // after login.
        if (loginSuccessEvent.fromFlag == 1) {
            isFavoriteStatus = !isFavoriteStatus
            favoriteStatus = isFavoriteStatus
            if (isFavoriteStatus) {
                videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_video_favorited)
            } else {
                videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_favorite)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reused for another video: the current one is stopped and reset, then the new id is
        // loaded the same way as in onCreate.
        setIntent(intent)

        hideVideoInfoLayout()
        animHide()
        videoBinding.goldCoinView.pause()

        videoBinding.videoPlayer.stop()
        videoBinding.videoPlayer.hideLockUI()
        videoBinding.videoPlayer.showThumImage()

        //当前处于投屏状态
        if (videoBinding.videoPlayer.isCurrentThrowUI()) {
            // Records that another video was opened during a cast.
            throwIngClickOther = true
        }

        // Sends the old video's pending favorite change before clearData drops it.
        performFavorite()

        videoPresenter.clear()
        clearData()
        bannerAdUtils?.destroy()

        val videoIdFromNotifition = intent?.getLongExtra("videoId_notification", -1) ?: -1L
        if (intent != null && intent.hasExtra("video_eps")) {
            clipVideoEpi = intent.getIntExtra("video_eps", -1)
            intent.removeExtra("video_eps")
        }
        detailVideoId = if (videoIdFromNotifition > 0) {
            videoIdFromNotifition
        } else {
            intent?.getLongExtra("videoId", -1) ?: -1
        }
        if (detailVideoId <= 0) {
            showErrorDialog(ERROR_ID_NULL)
            return
        }

        analysisPush()
        LogCat.d("onNewIntent -> $detailVideoId")

        bindEvent()
        if (NetworkUtils.isNetworkConnected()) {
            loadVideoDetail()
            loadRecommend()
            loadHasFavorite()
        } else {
            showErrorDialog(ERROR_NET_WORK)
        }
    }

    override fun onNoDoubleClick(v: View?) {
        // Routes header taps to their handlers.
        when (v) {
            videoBinding.relativeSource -> {
                onSourceTipClick()
            }
            videoBinding.linearDes -> {
                showDesFragment()
            }
            videoBinding.btnFavorite -> favorite()
            videoBinding.btnShare -> share()
            videoBinding.btnDl -> performDownload()
        }
    }

    override fun onPause() {
        super.onPause()
        isVideoPause = true
        videoBinding.videoPlayer.pause()
        videoActivityPauseTime = System.currentTimeMillis()
        LogCat.d("VideoDetailActivity,onPause isInterstitialShowThrow=$isInterstitialShowThrow,isCurrentThrowUI=${videoBinding.videoPlayer.isCurrentThrowUI()}")
        // Right after the rewarded-interstitial fallback shows its ad, saving is skipped once.
        if (isInterstitialShowThrow) {
            isInterstitialShowThrow = false
        } else {
            if (!videoBinding.videoPlayer.isCurrentThrowUI()) {
                // Local history is saved only when not casting and the progress is positive.
                if (videoBinding.videoPlayer.getCurrentProgress() > 0L) {
                    LogCat.d("VideoDetailActivity,onPause saveLocalPlayHistory")
                    val sourcePos = videoPresenter.sourceSelectPos
                    val episodeIndex = videoPresenter.episodeIndex
                    videoPresenter.saveLocalPlayHistory(sourcePos, episodeIndex, videoBinding.videoPlayer.getCurrentProgress())
                }
            }
            // 保存当前是否在投屏播放状态
            saveCurrentThrowVimeoInfo()
            // Stores the cast state in LelinkHelper, so a later visit can restore the overlay and
            // quality label.
            LelinkHelper.getInstance().currentQualityStr = videoBinding.videoPlayer.currentQualityStr()
            LelinkHelper.getInstance().currentConnectState = videoBinding.videoPlayer.fetchConnectState()
            LelinkHelper.getInstance().playState = videoBinding.videoPlayer.fetchPlayState()
        }
        videoBinding.goldCoinView.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // Time spent in the background is now minus the last pause time.
        backGroundTime = System.currentTimeMillis() - videoActivityPauseTime
    }

    override fun onResume() {
        super.onResume()
        isVideoPause = false
        // The first resume stamps the current time; later ones shift it by the time spent in the
        // background.
        if (videoActivityResumeTime <= 0) {
            videoActivityResumeTime = System.currentTimeMillis()
        }
        videoActivityResumeTime += backGroundTime

        // While the coin dialog is open the player stays paused; the dialog's dismiss listener
        // restarts it.
        if (!videoBinding.goldCoinView.isShowGoldDialog()) {
            videoBinding.videoPlayer.resume()
            startGoldUI()
        }

        if (videoBinding.videoPlayer.isFullScreen()) {
            ScreenUtils.hideBottomBar(this, true)
        } else {
            ScreenUtils.hideBottomBar(this, false)
        }
    }

    override fun onShowMoreEpisode() {
        showEpisodeFragment()
    }

    /**
     * 选择投屏设备后连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThrowClickEvent(event: LelinkServiceInfo) {
        LogCat.d("onThrowClickEvent")
        // Choosing a device tears down any previous cast, then claims LelinkHelper for this video
        // before connecting. onConnect starts the cast once the connection succeeds.
        releaseLelinkTv()
        LelinkHelper.getInstance().tvName = event.name
        LelinkHelper.getInstance().videoID = detailVideoId

        videoBinding.videoPlayer.stop()
        videoBinding.videoPlayer.hideTitle4Throw()
        videoPresenter.connectTv(event)
    }

    /**
     * wifi断开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStateEvent(event: WifiDisableEvent) {
        // Only the screen that owns the cast reacts. It shows the disconnected state and releases
        // the helper, but keeps videoID.
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onWifiStateEvent \u5f53\u524d\u4e0d\u662f\u6b63\u5728\u6295\u5c4f\u7684\u89c6\u9891\uff0c\u4e0d\u5904\u7406")
            return
        }

        LogCat.d("wifi,\u8fde\u63a5\u65ad\u5f00,\u663e\u793a\u65ad\u5f00\u8fde\u63a5")
        videoBinding.videoPlayer.changeConnectState(3)
        LelinkHelper.getInstance().stop()
        LelinkHelper.getInstance().disConnectAll()
        LelinkHelper.getInstance().release()
    }

    fun setFavoriteStatus(isFavorite: Boolean?) {
        // Applies the server state, treating null as not a favorite. favoriteStatus is left
        // untouched, so this never triggers a request.
        isFavoriteStatus = isFavorite?:false
        if (isFavoriteStatus) {
            videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_video_favorited)
        } else {
            videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_favorite)
        }
    }

    fun setVersion(version: Long) {
        this.version = version
    }

    fun showErrorDialog(error: Int) {
        if (isFinishing) return
        // For codes 3 and 5 on an automatic choice, another source is tried while any remain. On a
        // manual choice, the previous source is reselected before the dialog appears.
        if (error == ERROR_VIDEO_VIMEO_INFO_NULL || error == ERROR_VIDEO_SOURCE_NULL) {
            if (!isManualChangeSource) {
                val videoDetailModel = videoPresenter.videoDetailModel
                val size = videoDetailModel?.playInfo?.size ?: 0
                val sourceSize = errorSourceList?.size?:0
                // For example, 3 sources with failed {0,1} fall back to source 2; failed {0,1,2},
                // or a single source, shows the dialog.
                if (size <= 1 || (errorSourceList != null && sourceSize >= size)) {
                    LogCat.d("\u89c6\u9891\u6e90\u90fd\u5c1d\u8bd5\u8fc7\u4e86\u3002\u3002\u3002")
                } else {
                    LogCat.d("vimeo\u64ad\u653e\u5931\u8d25\uff0c\u81ea\u52a8\u5207\u6362\u89c6\u9891\u6e90\u3002\u3002\u3002")
                    autoChangeSource()
                    return
                }
            }else{
                videoPresenter.sourceSelectPos = videoPresenter.oldVimeoSource
                sourceAdapter?.selectPos = videoPresenter.sourceSelectPos
                sourceAdapter?.notifyDataSetChanged()
            }

        }
        try {
            hideLoading()
            val title = getString(R.string.dialog_title_tip)
            var message: String
            var btnText: String
            var listener: View.OnClickListener
            var cancelBtnText: String? = null
            var cancelListener: View.OnClickListener? = null
            when (error) {
                ERROR_ID_NULL -> {
                    message = getString(R.string.error_id_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                ERROR_VIDEO_NO_ID -> {
                    message = getString(R.string.error_video_no_id)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            onBackPressed()
                        }
                    }
                }
                ERROR_VIDEO_DETAIL -> {
                    // The detail error text depends on whether the network is available at this
                    // moment.
                    message = if (!NetworkUtils.isNetworkConnected()) {
                        getString(R.string.error_no_network)
                    } else {
                        getString(R.string.error_video_null)
                    }
                    btnText = getString(R.string.btn_retry)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            showLoading()
                            // Retry waits 1000 ms behind the loading view before requesting the
                            // detail again.
                            videoBinding.loadingView.postDelayed(object : Runnable {
                                override fun run() {
                                    loadVideoDetail()
                                }
                            }, 1000L)
                        }
                    }
                    cancelBtnText = getString(R.string.btn_back)
                    cancelListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                ERROR_NET_WORK -> {
                    message = getString(R.string.error_no_network)
                    btnText = getString(R.string.btn_retry)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            showLoading()
                            videoBinding.loadingView.postDelayed(object : Runnable {
                                override fun run() {
                                    loadVideoDetail()
                                    loadRecommend()
                                    loadHasFavorite()
                                }
                            }, 1000L)
                        }
                    }
                    cancelBtnText = getString(R.string.btn_cancel)
                    cancelListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                ERROR_VIDEO_SOURCE_NULL -> {
                    message = getString(R.string.error_video_source_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                ERROR_VIDEO_VIMEO_INFO_NULL -> {
                    message = getString(R.string.error_vimeo_info_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                ERROR_ALL_SOURCE_FAILED -> {
                    message = getString(R.string.error_video_all_source_failed)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                else -> {
                    message = getString(R.string.error_net)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
            }

            // Check again before building, because the activity may have started finishing while
            // the dialog contents were prepared. An earlier dialog is dismissed and a new one built,
            // so the message and buttons match the current error code.
            if (isFinishing) return
            errorDialog?.dismiss()
            errorDialog =
                DialogUtils.showCommonDialog(this, title, message, btnText, listener, cancelBtnText, cancelListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading() {
        videoBinding.loadingView.showLoading()
    }

}
