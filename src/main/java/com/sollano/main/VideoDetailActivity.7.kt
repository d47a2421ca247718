package com.sollano.main

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.main.tv.QualityAdapterThrow
import com.sollano.main.tv.ThrowTvDialogTools
import com.sollano.videoplayer.VideoPlayerView
import com.obleza.db.bean.VideoDetailModel

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {

    lateinit var videoPresenter: VideoDetailPresenter
    var qualityDataMap = HashMap<String, ArrayList<VimeoQualityBean>>()
    var isVideoPause = false
    var isVideoPrepared = false
    var isInterstitialAdShow: Boolean = false
    var showQualityDialog: AlertDialog? = null
    //错误时切换视频源用
    var errorSourceList: ArrayList<Int>? = null

    var currentPlayUrl: String? = null
    var currentVideoTitle: String? = null
    var currentPositionOfThrow: Long = 0

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initData() {
        initPlayer()
        videoPresenter.getVideoDetail(videoId, videoUrl, videoPosition)
    }

    private fun switchViewLandscape() {
        //隐藏底部DescAndRelativeLayout
        videoBinding.emptyRecommendView.visibility = View.VISIBLE
        videoBinding.tvSted4.visibility = View.GONE
        videoBinding.sourceRecyclerView.visibility = View.GONE
        videoBinding.descContainer.visibility = View.GONE
        videoBinding.tvDownload.visibility = View.GONE

        //删除播放器layout_height, 允许播放器全屏显示.
        val layoutParams: FrameLayout.LayoutParams? = videoBinding.videoLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams?.height = FrameLayout.LayoutParams.MATCH_PARENT
        videoBinding.videoLayout.layoutParams = layoutParams

        //显示底部PlayControlView
        videoBinding.videoPlayer.showControlForBackUp()
    }

    private fun switchViewPortrait() {
        //显示底部DescAndRelativeLayout
        videoBinding.emptyRecommendView.visibility = View.GONE
        videoBinding.tvSted4.visibility = View.VISIBLE
        videoBinding.sourceRecyclerView.visibility = View.VISIBLE
        videoBinding.descContainer.visibility = View.VISIBLE

        //恢复播放器layout_height, 非全屏显示.
        val layoutParams: FrameLayout.LayoutParams? = videoBinding.videoLayout.layoutParams as FrameLayout.LayoutParams
        // Portrait height follows a 16:9 ratio of the screen width, e.g. a 1080 px wide screen
        // gives a 607 px tall player.
        layoutParams?.height = (resources.displayMetrics.widthPixels * (9.0f / 16.0f)).toInt()
        videoBinding.videoLayout.layoutParams = layoutParams
    }

    private val requestColorCallBack = object : ImageLoaderClient.RequestColorCallback {
        override fun onSuccess(color: Int) {

        }

        override fun onFailed(error: String) {

        }
    }

    private fun showEpisodeFragment() {
        videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.episodes?.let { episodes ->
            val lockEps = videoPresenter.videoDetailModel?.lockEps ?: 0
            videoPresenter.videoDetailModel?.let { model ->
                videoBinding.videoEpisodeListView.setData(
                    model.name,
                    videoPresenter.episodeIndex,
                    lockEps,
                    episodes
                )
                videoBinding.videoEpisodeListView.setOnEpisodeClick(this)
                videoBinding.videoEpisodeListView.show()
            }
        }
    }

    private fun showUnLockUI() {
        videoBinding.videoPlayer.hideAdLoading()
        videoBinding.videoPlayer.showLockUI(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadRewardedAd()
                appsFlyerLockTimes()
                firebaseLockTimes()
            }
        }, object : VideoPlayerView.OnGoldUnlockListener {
            override fun onGoldUnlock() {
                // The gold unlock sets isInterstitialAdShow so allowVideoPlaying does not hold the
                // video back for an interstitial after the unlock.
                isInterstitialAdShow = true
                playVideo()
            }
        })
    }

    private fun showVideoInfoLayout() {
        videoBinding.scrollVideo.postDelayed(object : Runnable {
            override fun run() {
                videoBinding.scrollVideo.visibility = View.VISIBLE
                // The visibility is set to VISIBLE just above, so this check is never true and the
                // fade-in never runs; the view simply appears after the 500 ms delay.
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
        // The gold coin animation runs only while the video is prepared, not paused by the user
        // and actually playing.
        if (!isVideoPause && isVideoPrepared) {
            if (videoBinding.videoPlayer.isPlaying) {
                videoBinding.goldCoinView.start()
            }
        }
    }

    private fun statisticVideoInfo() {
        val entity = getAnalysisEntity()
        val progress = videoBinding.videoPlayer.currentProgress
        entity.progress = progress
        // The view counts as complete only when progress has reached the full duration.
        entity.isComplete = progress >= videoBinding.videoPlayer.duration
        entity.isVadLoadSuccess = videoBinding.videoPlayer.vadLoadStatus
        entity.vadClickTimes = videoBinding.videoPlayer.vadClickTimes
        videoPresenter.statisticVideoRemain(entity)
    }

    private fun throwExitClick() {
        LogCat.d("throwExitClick")
        // Values held by LelinkHelper for the cast session take precedence; the locally stored URL
        // and title are the fallback when those are empty.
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
            videoPresenter.isTubeSource,
            isLastEpisode()
        )
        // Local playback restarts from currentPositionOfThrow so the viewer continues where the
        // cast left off.
        videoBinding.videoPlayer.resume()
        videoBinding.videoPlayer.setTvName("", false)
    }

    private fun throwSwitchDeviceClick() {
        ARouter.getInstance().build("/video_activity/throw_tv").navigation()
    }

    private fun throwSwitchQualityClick() {
        // Qualities are keyed by the original cast URL, not the currently selected quality URL, so
        // switching quality repeatedly still finds the same list.
        val qualityData = qualityDataMap[LelinkHelper.getInstance().originalVideoUrl]
        LogCat.d("onClaritySelectUser qualityData=$qualityData")
        if (qualityData == null || qualityData.isEmpty()) {
            LogCat.d("throwSwitchQualityClick 获取的用于投屏的qualityData为空 qualityData$qualityData")
            return
        }
        // Any dialog still open is dismissed before a new one is created, so only one quality
        // dialog is shown at a time.
        showQualityDialog?.dismiss()
        showQualityDialog = null
        showQualityDialog = ThrowTvDialogTools.showQualityDialog(this,
            qualityData,
            object : QualityAdapterThrow.OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    // Guards against a position outside the quality list; the dialog is dismissed
                    // either way.
                    if (pos < qualityData.size) {
                        videoBinding.videoPlayer.setCurrentClarityThrow(
                            MathUtils.getVideoQuality(
                                qualityData[pos].height ?: 0
                            )
                        )
                        LelinkHelper.getInstance().videoUrl = qualityData[pos].url
                        LelinkHelper.getInstance().throwDownloadId = -1000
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
        // Vimeo player URLs are not cast directly; their quality data is fetched first, while any
        // other URL is cast as is and labelled 720.
        if (!url.contains("player.vimeo.com")) {
            LelinkHelper.getInstance().originalVideoUrl = url
            LelinkHelper.getInstance().videoUrl = url
            LelinkHelper.getInstance().throwDownloadId = -1000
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
            if (videoPresenter.isContainInterstitialAd) {
                isInterstitialAdShow
            } else {
                true
            }
        // Playback starts only when no ad is showing in the player and the user has not paused.
        if (!videoBinding.videoPlayer.isShowingAd && !isVideoPause && playIfInterstitialAdShow) {
            videoBinding.videoPlayer.start()
        }
    }

    fun autoChangeSource() {
        // The list lives for the whole activity, so sources that failed once are never retried by
        // later automatic switches.
        if (errorSourceList == null) {
            errorSourceList = ArrayList()
        }
        // The current source is recorded before the search so the loop cannot pick it again.
        if (!errorSourceList!!.contains(videoPresenter.sourceSelectPos)) {
            errorSourceList!!.add(videoPresenter.sourceSelectPos)
        }
        var isChanged = false
        val itemSize = videoPresenter.videoDetailModel?.playInfo?.size ?: 0
        // Picks the lowest source index not yet in errorSourceList; once every index from 0 to
        // playInfo.size - 1 has failed, isChanged stays false and the error path runs.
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
            // Only reached when no untried source remains, including when playInfo is null or
            // empty.
            showErrorDialog(6)
            initAndDisplaySourceList()
        }
    }

    override fun onShowMoreEpisode() {
        showEpisodeFragment()
    }

    lateinit var videoBinding: ActivityVideoDetail1Binding
}
