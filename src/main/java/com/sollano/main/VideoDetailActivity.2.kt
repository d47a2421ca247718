package com.sollano.main

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseApplication
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VadUtils
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.dialog.VideoShareDialog
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.obleza.db.bean.EpisodesResponse

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener, EpisodeListAdapter.OnShowMoreEpisodeListener,
    OnClickListener {

    lateinit var videoBinding: ActivityVideoDetail1Binding
    lateinit var videoPresenter: VideoDetailPresenter

    var episodeListAdapter: EpisodeListAdapter? = null
    var sourceAdapter: SourceListAdapter? = null

    var adapterEpisode: ArrayList<EpisodesResponse>? = null



    /**
     * current play url
     */
    var currentPlayUrl: String? = null
    var currentVideoTitle: String? = null
    var currentEpisode: EpisodesResponse? = null




    var sourceSeekTo: Long = 0

    var warningDialog: CommonDialog? = null



    var errorSourceList: ArrayList<Int>? = null

    var isManualChangeSource = false

    var isSourceListShow = false

    var isLockAdComplete = false


    var isFavoriteStatus = false
    var isAllowDownload = false

    var favoriteStatus: Boolean? = null

    var videoActivityResumeTime: Long = 0
    var backGroundTime: Long = 0
    var videoActivityPauseTime: Long = 0
    var videoPlayTime: Long = 0
    var videoBufferingTime: Long = 0

    var isShowVideoAd = true

    var videoShareDialog: VideoShareDialog? = null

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

        // The dialog reference is only dropped when it was showing; a hidden dialog keeps its
        // reference.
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
        adapterEpisode?.clear()
        adapterEpisode = null

        // Adapters are notified after their data list is cleared and before their references are
        // nulled, so any bound list redraws empty.
        episodeListAdapter?.notifyDataSetChanged()
        episodeListAdapter = null
        sourceAdapter?.notifyDataSetChanged()
        sourceAdapter = null
        videoBinding.scrollVideo.scrollTo(0, 0)

        errorSourceList?.clear()
        errorSourceList = null
    }

    private fun excThrowUI() {
        //当前显示界面在投屏状态
        if (detailVideoId != LelinkHelper.getInstance().videoID) {
            //当前界面videoId，跟投屏过程中的id不一样 需要停止
            LogCat.d("playVideo 当前界面在投屏状态，新点击了其他视频")
            // The local player is cleared and stopped before casting, so only the cast plays.
            if (currentPlayUrl != null) {
                videoBinding.videoPlayer.clear4Throw()
                videoBinding.videoPlayer.stop()
                throwToTv(currentPlayUrl!!, detailVideoId, currentVideoTitle)
            }
        } else {
            //当前界面videoId，跟投屏过程中的id一样，但点击的可能是多集视频的另外一集，也需要停止，继续播放下一集
            if (currentPlayUrl != null) {
                // Same video and same URL means the episode already being cast was tapped again,
                // so casting is left running.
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

    private fun doThrowTvQuality(
        progress: Int,
        vimeoQualityData: ArrayList<VimeoQualityBean>?,
        progressOfThrow: Int
    ) {
        // With no quality list there is nothing to cast, so the player clarity and LelinkHelper
        // state are left as they were.
        if (vimeoQualityData == null || vimeoQualityData.isEmpty()) {
            LogCat.d("doThrowTv qualityData为空")
            return
        }

        var tempProgress = progress
        // An index past the end is clamped to the last quality entry, e.g. progress 5 with 3
        // entries picks index 2. A negative progress is not clamped.
        if (tempProgress >= vimeoQualityData.size) {
            tempProgress = vimeoQualityData.size - 1
        }
        videoBinding.videoPlayer.setCurrentClarityThrow(MathUtils.getVideoQuality(vimeoQualityData[tempProgress].height ?: 0))

        // Clarity is updated even when the chosen entry has no URL; the cast itself only starts
        // when a URL exists.
        if (!TextUtils.isEmpty(vimeoQualityData[tempProgress].url)) {
            val lelinkHelper = LelinkHelper.getInstance()
            // throwDownloadId is set to -1000 before casting a network quality URL;
            // doThrowTv4Vimeo and doThrowTvQuality1 set the same value.
            lelinkHelper.throwDownloadId = -1000L
            lelinkHelper.videoUrl = vimeoQualityData[tempProgress].url
            videoPresenter.performThrowTv(
                vimeoQualityData[tempProgress].url!!,
                progressOfThrow
            )
        }
    }

    private fun doThrowTv4Vimeo(
        progress: Int,
        vimeoQualityData: ArrayList<VimeoQualityBean>?,
        videoUrl: String,
        videoId: Long
    ) {
        // vimeoQualityData is force-unwrapped here, so a null list throws; unlike doThrowTvQuality
        // there is no null or empty guard, and an empty list makes the clamp yield index -1.
        var tempProgress = progress
        if (tempProgress >= vimeoQualityData!!.size) {
            tempProgress = vimeoQualityData.size - 1
        }
        videoBinding.videoPlayer.setCurrentClarityThrow(MathUtils.getVideoQuality(vimeoQualityData[tempProgress].height ?: 0))

        if (!TextUtils.isEmpty(vimeoQualityData[tempProgress].url)) {
            val lelinkHelper = LelinkHelper.getInstance()
            // Unlike doThrowTvQuality, this path also records the video id and source URL, so
            // excThrowUI can later tell whether the casting session belongs to this screen.
            lelinkHelper.videoID = videoId
            lelinkHelper.originalVideoUrl = videoUrl
            lelinkHelper.videoUrl = vimeoQualityData[tempProgress].url
            lelinkHelper.throwDownloadId = -1000L
            videoPresenter.performThrowTv(
                vimeoQualityData[tempProgress].url!!,
                videoBinding.videoPlayer.fetchCurrentProgress4Throw()
            )
        }
    }

    private fun doThrowTvQuality1(url: String, progress: Int) {
        val lelinkHelper = LelinkHelper.getInstance()
        lelinkHelper.videoUrl = url
        lelinkHelper.throwDownloadId = -1000L
        videoPresenter.performThrowTv(url, progress)
    }





    private fun excEpisodeClick(pos: Int) {
        try {
            // Per-episode state is reset before the new index is set, so a previous seek position
            // or failed-source list does not carry into the new episode.
            isLockAdComplete = false
            videoBinding.videoPlayer.stop()
            videoBinding.goldCoinView.pause()
            videoPresenter.seekTo = 0L
            sourceSeekTo = 0L
            errorSourceList?.clear()
            errorSourceList = null
            videoPresenter.episodeIndex = pos
            loadBannerAd()

            // If the current source cannot serve the episode, a source change is tried instead of
            // playback.
            if (isSourceAvailable()) {
                episodeListAdapter?.currentPos = pos
                episodeListAdapter?.notifyDataSetChanged()

                // Locked episodes show the unlock UI and are not played; the interstitial ad is
                // only requested for unlocked episodes.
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

    private fun excPlayVideo(
        canPlayNextIfWatchLeft: Boolean,
        episodeTitle: ArrayList<String>
    ) {

        // Any category other than "1" or "3", including a null model, is treated as a series.
        val isTvSeries =
            videoPresenter.videoDetailModel?.category != "3" &&
                    videoPresenter.videoDetailModel?.category != "1"
        videoBinding.videoPlayer.setEpisodeList(
            isTvSeries,
            videoPresenter.episodeIndex,
            videoPresenter.videoDetailModel?.lockEps ?: 0,
            episodeTitle
        )
        // On the "dyys" channel the vad id depends on the selected source URL; on other channels
        // it comes from BaseApplication.vadList keyed by video id.
        val vadId: String? = if (AppUtils.getChannelValue() == "dyys") {
            val source = videoPresenter.videoDetailModel?.playInfo?.get(videoPresenter.sourceSelectPos)?.url
            LogCat.e("analysis -> videoId: ${detailVideoId}, sourceUrl: ${source}")
            if (VadUtils.isVadSource(source)) {
                // Category "1" always uses episode id "0"; otherwise the episode title is used,
                // falling back to "1" when there is no current episode.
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
        videoBinding.videoPlayer.play(
            currentPlayUrl,
            currentVideoTitle,
            sourceSeekTo,
            isShowVideoAd,
            videoPresenter.isTubeSource(),
            canPlayNextIfWatchLeft,
            vadId
        )
        // Timing starts after play is requested, so the remaining-time measure begins from this
        // call.
        VideoDetailStatistic.startVideoRemainMills()
    }
}
