package com.sollano.main

import android.animation.ValueAnimator
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.analyse.utils.AnalyseUtils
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
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel
import io.reactivex.disposables.Disposable

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {
    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter
    /**
     * 是否收藏
     */
    private var isFavoriteStatus = false
    private var favoriteStatus: Boolean? = null

    /**
     * 是否允许下载
     */
    private var isAllowDownload = false

    private var episodeListAdapter: EpisodeListAdapter? = null
    private var sourceAdapter: SourceListAdapter? = null
    private var sourceLayoutHeight = 0
    private var isSourceListShow = false
    private var videoShareDialog: VideoShareDialog? = null
    private var warningDialog: CommonDialog? = null
    private var showQualityDialog: AlertDialog? = null
    /**
     * Quality options kept per key string, filled and read elsewhere in this class.
     */
    private var qualityDataMap = HashMap<String, ArrayList<VimeoQualityBean>>()

    //横幅广告
    private var bannerAdUtils: AdUtils? = null

    /**
     * -1 means no episode is selected for this value.
     */
    private var clipVideoEpi = -1
    private var isShowVideoAd = true

    private var isLockAdComplete = false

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

    private var disposableCheckSource4Tv: Disposable? = null
    private var isVideoPause = false
    private var backGroundTime: Long = 0
    private var videoActivityResumeTime: Long = 0
    private var videoActivityPauseTime: Long = 0
    private var videoBufferingTime: Long = 0
    private var videoPlayTime: Long = 0

    private var isVideoPrepared: Boolean = false

    private var isInterstitialShowThrow = false
    private var version: Long = 0

    //插页广告是否显示过
    private var isInterstitialAdShow = false

    //是否手动切换视频源
    private var isManualChangeSource = false

    //换源时要恢复的播放进度
    private var sourceSeekTo: Long = 0
    //播放失败的视频源
    private var errorSourceList: ArrayList<Int>? = null

    private var currentPositionOfThrow = 0L
    private var currentPlayUrl: String? = null
    private var currentClarityThrow: VideoTrackInfo? = null
    private var currentVideoTitle: String? = null

    private var currentEpisode : EpisodesResponse? = null
    private var adapterEpisode : ArrayList<EpisodesResponse>? = null

    /**
     * Logs a push open only when the intent carries a non-empty "push" extra.
     */
    private fun analysisPush() {
        val url = intent?.getStringExtra("push")
        if (!TextUtils.isEmpty(url)) {
            AnalyseUtils.analysisObject("event_push", "open_push", url ?: "")
        }
    }

    private fun appsFlyerLockTimes() {
        val eventValues = hashMapOf<String, Any>()
        // Each call reports one lock play to AppsFlyer.
        eventValues["times"] = 1
        AppsFlyerUtils.trackEvent("playLockEvent", eventValues)
    }

    private fun animHide() {
        videoBinding.ivSourceTip.animate().rotation(0f).setDuration(300).start()
        // Collapses from the measured sourceLayoutHeight to 0 over 300 ms, matching the arrow
        // rotating back to 0 degrees.
        val animator = ValueAnimator.ofInt(sourceLayoutHeight, 0)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            videoBinding.recyclerSource.layoutParams.height = value
            videoBinding.recyclerSource.requestLayout()
        }
        animator.duration = 300
        animator.start()
    }

    private fun animShow() {
        videoBinding.ivSourceTip.animate().rotation(-180f).setDuration(300).start()
        // Expands from 0 to sourceLayoutHeight, so that height must be measured before the first
        // call or the list stays closed.
        val animator = ValueAnimator.ofInt(0, sourceLayoutHeight)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            videoBinding.recyclerSource.layoutParams.height = value
            videoBinding.recyclerSource.requestLayout()
        }
        animator.duration = 300L
        animator.start()
    }

    private fun bindEvent() {
        videoBinding.linearDes.setOnClickListener(this)
        videoBinding.btnFavorite.setOnClickListener(this)
        videoBinding.btnShare.setOnClickListener(this)
        videoBinding.relativeSource.setOnClickListener(this)
        videoBinding.btnDl.setOnClickListener(this)
        /*video play listener*/
        videoBinding.videoPlayer.setOnVideoCompleteListener(object : OnVideoCompleteListener {
            // Completion resets every stored position and the failed-source list before stopping,
            // so the next episode starts at 0.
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
                        // The last episode's index is episodes.size - 1, so the current one is
                        // last once episodeIndex reaches it; a list with one episode is always
                        // last.
                        val isLastEp = currentPlayEpisodeNum <= videoPresenter.episodeIndex
                        if (!isLastEp) {
                            canPlayNextEpi = true
                            LogCat.d("endAd -> 还有下一集播放")
                            // The end interstitial loads whether or not a next episode exists.
                            loadEndInterstitialAd()
                        } else {
                            LogCat.d("endAd -> 最后一集了")
                            loadEndInterstitialAd()
                        }
                    } ?: Unit
                }
                // Returning true tells the player a next episode exists; it stays false when
                // playInfo or the selected source's episodes are null.
                return canPlayNextEpi
            }
        })
        videoBinding.videoPlayer.setOnVideoPreparedListener(object : OnVideoPreparedListener {
            override fun onVideoPrepared() {
                // Once a source plays, the stored positions and the failed-source list are reset
                // so a later change starts fresh; the list is nulled as well as cleared.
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
        })
        videoBinding.videoPlayer.setOnVideoPrepareStopListener(object : OnVideoPrepareStopListener {
            override fun onVideoPrepareStop(progress: Long) {
                // Only a user-started source change keeps the progress, and only the first
                // non-zero value is kept, so later prepare stops do not overwrite the position to
                // restore.
                if (isManualChangeSource && progress != 0L) {
                    if (sourceSeekTo == 0L) {
                        sourceSeekTo = progress
                    }
                }
                statisticVideoInfo()
            }
        })
        videoBinding.videoPlayer.setOnVideoErrorListener(object : OnVideoErrorListener {
            override fun onVideoError(type: Int) {
                isVideoPrepared = false
                //停止金币view
                videoBinding.goldCoinView.pause()
                LogCat.d("videoPlayer onError..........是否手动切换视频源 -> $isManualChangeSource")
                if (NetworkUtils.isNetworkConnected()) {
                    // A failed manual source change shows the error and does not fall back to
                    // another source; only automatic playback failures move on via
                    // autoChangeSource.
                    if (isManualChangeSource) {
                        videoBinding.videoPlayer.showVideoPlayerErrorStatus()
                        isManualChangeSource = false
                    } else {
                        autoChangeSource()
                    }
                } else {
                    // With no network, switching source would fail too, so the error state is
                    // shown directly.
                    videoBinding.videoPlayer.showVideoPlayerErrorStatus()
                    isManualChangeSource = false
                }
                statisticVideoInfo()
                VideoDetailStatistic.endVideoFirstLoadMills()
            }
        })
        initThrowListener()
        videoBinding.videoPlayer.setOnVideoReadyToPlayListener(object : OnVideoReadyToPlayListener {
            override fun onVideoReadyToPlay() {
                allowVideoPlaying()
            }
        })

        videoBinding.videoPlayer.setOnScreenStatusChangedListener { }
        videoBinding.videoPlayer.setOnPlayNextListener(object : OnPlayNextListener {
            // Same reset as on completion, then the next episode is played.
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
        })

        videoBinding.videoPlayer.setOnEpisodeClickListener(object : com.sollano.videoplayer.interfaces.OnEpisodeClickListener {
            override fun onEpisodeClick(itemPosition: Int) {
                isVideoPrepared = false
                // 播放指定集
                excEpisodeClick(itemPosition)
            }
        })
        videoBinding.videoPlayer.setOnVideoPauseListener(object : OnVideoPauseListener {
            // Pause and resume from the user keep the coin view in step with playback.
            override fun onVideoPause(isPause: Boolean) {
                //用户点击暂停/继续 播放
                if (isPause) {
                    //点击暂停的时候 暂停动画
                    videoBinding.goldCoinView.pause()
                }else {
                    startGoldUI()
                }
            }
        })
    }

    /**
     * 切换视频源
     */
    private fun changeVideoSource() {
        // 切换视频源的时候，保持原来的播放进度，下面所有的逻辑都是处理这个 sourceSeekTo
        if (isSourceAvailable()) {
            // A pending presenter seek position wins over the player's current progress; the
            // player is only read when neither value is set, so an earlier saved position is not
            // lost.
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
            displayVideoUI()
        } else {
            // With no usable source the change is treated like a missing episode.
            handleEpisodeNull()
        }
    }
    /**
     * 只有一个播放源，并且可以播放(source_id)
     */
    private fun checkOnlyVimeo(): Boolean {
        val play_info = videoPresenter.videoDetailModel?.playInfo
        // True only for exactly one play source whose source_id is non-empty; an empty playInfo
        // list returns false before index 0 is read.
        return play_info != null && play_info.size == 1 && !TextUtils.isEmpty(play_info[0].source_id)
    }

}
