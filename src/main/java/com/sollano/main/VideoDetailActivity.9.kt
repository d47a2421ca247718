package com.sollano.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.ThrowConncetEvent
import com.sollano.common.share.ThrowDataEvent
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.dialog.VideoShareDialog
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.me.login.LoginSuccessEvent
import com.obleza.db.RoomDatabaseUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(),
        OnEpisodeClickListener,
        EpisodeListAdapter.OnShowMoreEpisodeListener,
        OnClickListener {

    companion object

    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter
    private var videoShareDialog: VideoShareDialog? = null

    //选择的剧集
    private var clipVideoEpi: Int = -1

    private var bannerAdUtils: AdUtils? = null

    //插屏广告已加载并展示
    private var isInterstitialShowThrow = false
    private var currentPositionOfThrow = 0L
    private var isVideoPrepared = false
    /**
     * 记录是否收藏
     */
    private var favoriteStatus: Boolean? = null
    private var isFavoriteStatus: Boolean = false
    private var isInterstitialAdShow = false
    private var isLockAdComplete = false

    private var qualityDataMap = hashMapOf<String, ArrayList<VimeoQualityBean>>()

    fun loadRewaredeInterstitialAd() {
        if (SPUtils.getInstance().isSubscribed) {
            isInterstitialAdShow = true
            videoBinding.videoPlayer.hideAdLoading()
            playVideo()
        } else {
            isLockAdComplete = false
            // When no ad entry is stored under this id, or the user is subscribed, playback starts
            // at once with no ad.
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
                        // The ad can answer after the screen has closed; touching the binding or
                        // starting playback then is skipped.
                        if (isFinishing) {
                            return
                        }
                        videoBinding.videoPlayer.hideAdLoading()
                        // Marks that the interstitial was actually shown; playback is left to
                        // onAdComplete, which runs startVideo.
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

                    // Shared by load failure and completion, so playback always begins once the ad
                    // path ends, whichever way it ends.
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
            1001 -> {
                videoBinding.videoPlayer.initTubePlayer()
            }
        }
    }

    override fun onBackPressed() {
        // The player gets the first chance at back, for example to leave full screen; only when it
        // lets the press through do the overlays and navigation below apply.
        if (!videoBinding.videoPlayer.isOnBackPressed()) {
            return
        }

        if (videoBinding.videoDesView.isShowing) {
            videoBinding.videoDesView.hide()
            return
        }

        if (videoBinding.videoEpisodeListView.isShowing()) {
            videoBinding.videoEpisodeListView.hide()
            return
        }

        // When the screen was opened from outside the app, back goes to the main screen instead of
        // leaving the app.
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

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // A null config counts as portrait, which brings the bottom bar back.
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

        val videoIdFromNotifition = intent?.getLongExtra("videoId_notification", -1) ?: -1L
        if (intent != null && intent.hasExtra("video_eps")) {
            // The episode extra is removed once read, so re-reading this intent later does not
            // jump to the same episode again.
            clipVideoEpi = intent?.getIntExtra("video_eps", -1) ?: -1
            intent?.removeExtra("video_eps")
        }
        // A positive id from a notification takes priority over the plain videoId extra; with
        // neither, the id stays -1 and an error dialog is shown.
        detailVideoId = if (videoIdFromNotifition > 0L) {
            videoIdFromNotifition
        } else {
            intent?.getLongExtra("videoId", -1) ?: -1
        }
        // With no valid id the screen stops here, so the presenter, views, event binding and loads
        // are never set up.
        if (detailVideoId <= 0) {
            showErrorDialog(0)
            return
        }

        analysisPush()
        videoPresenter.init(this@VideoDetailActivity)
        initView()
        bindEvent()
        // Without a network nothing is loaded and only the error dialog is shown.
        if (NetworkUtils.isNetworkConnected()) {
            loadVideoDetail()
            loadRecommend()
            loadHasFavorite()
            loadGold()
            videoBinding.videoPlayer.initVideoAd(detailVideoId)
        } else {
            showErrorDialog(7)
        }
    }

    override fun onDestroy() {
        videoShareDialog?.dismiss()
        isVideoPrepared = false
        videoBinding.videoDesView.visibility = View.GONE
        super.onDestroy()
        // Runs after super.onDestroy so a pending favorite change is still saved while the screen
        // closes.
        performFavorite()
        videoBinding.videoPlayer.stopPlayback()
        clearData()
        // Unregistered here to match the registration done by bindEvent; the same bindEvent is
        // called again on each new intent.
        EventBus.getDefault().unregister(this)
        videoPresenter.destroy()

        qualityDataMap.clear()
        VideoDetailStatistic.statisticVideoView()
        bannerAdUtils?.destroy()

        videoBinding.goldCoinView.destroy()
    }

    override fun onEpisodeClick(pos: Int, isAdded: Boolean, url: String, isLockItem: Boolean) {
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
        // Connection events for a video other than the one being cast are ignored, so several
        // detail screens do not all react to one session.
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onLeConnectEvent 当前不是正在投屏的视频，不处理")
            return
        }

        val mLelinkServiceInfo = throwConncetEvent.serviceInfo
        val extra = throwConncetEvent.extra
        val what = throwConncetEvent.what
        val type = throwConncetEvent.type

        // Type 100 means connected, 200 disconnected and 300 connecting; any other type is
        // ignored.
        if (type == 100) {
            onConnect(mLelinkServiceInfo, extra)
        } else if (type == 200) {
            onDisconnect(mLelinkServiceInfo, what, extra)
        } else if (type == 300) {
            onStartConnecting(mLelinkServiceInfo)
        }
    }

    /**
     * 接口回调
     */
    @Subscribe
    fun onLeDataEvent(throwDataEvent: ThrowDataEvent) {
        val state = throwDataEvent.state

        // Playback completion is handled before the video id check, so any cast session that
        // finishes resets the player's cast play state even when it belongs to another video.
        if (state == 22) {
            LogCat.d("VideoDetailActivity,play_state: onLeDataEvent 播放完成")
            videoBinding.videoPlayer.throwTvPlay(false)
            return
        }

        LogCat.d("onLeDataEvent= LelinkHelper=${LelinkHelper.getInstance().videoID},videoId=${detailVideoId}")
        // Every other state is dropped unless the cast session was started for the video shown
        // here.
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onLeDataEvent 当前不是正在投屏的视频，不处理")
            return
        }

        val info = throwDataEvent.info

        when (state) {
            20 -> {
                videoBinding.videoPlayer.throwTvPlay(true)
                LogCat.d("VideoDetailActivityplay_state: 开始播放")
            }
            21 -> {
                LogCat.d("VideoDetailActivityplay_state: 暂停播放")
                videoBinding.videoPlayer.throwTvPlay(false)
            }
            22 -> {
                LogCat.d("VideoDetailActivityplay_state: 播放完成")
                videoBinding.videoPlayer.throwTvPlay(false)
            }
            23 -> {
                videoBinding.videoPlayer.changeConnectState(3)
            }
            25 -> {
                videoBinding.videoPlayer.changeConnectState(1)
                LogCat.d("VideoDetailActivitycallback position update:$info")
                // For state 25 the info is cast straight to a LongArray read as [duration,
                // position]; any other payload type throws here, and an array shorter than two
                // elements fails on index.
                val positionInfo = info as LongArray
                val duration = positionInfo[0]
                val position = positionInfo[1]
                // The cast position is scaled by 1000 before being saved as play history, so a
                // receiver position of 90 is stored as 90000.
                currentPositionOfThrow = position * 1000

                LogCat.d("VideoDetailActivityToastUtil 总长度：$duration 当前进度:$position")
                // Both values are narrowed to Int for the progress bar; the stored history keeps
                // the unscaled Long position times 1000.
                videoBinding.videoPlayer.setThrowMaxAndProgress(duration.toInt(), position.toInt())

                val sourcePos = videoPresenter.getSourceSelectPos()
                videoPresenter.saveLocalPlayHistory(sourcePos, videoPresenter.episodeIndex, currentPositionOfThrow)
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onLoginEvent(loginSuccessEvent: LoginSuccessEvent) {
        // Only logins with flag 1 toggle the favorite state; the change is kept in favoriteStatus
        // and saved later by performFavorite.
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

        // Replaces the stored intent so later reads of intent see the new video, not the one that
        // first opened the screen.
        setIntent(intent)

        hideVideoInfoLayout()
        animHide()
        videoBinding.goldCoinView.pause()

        videoBinding.videoPlayer.stop()
        videoBinding.videoPlayer.hideLockUI()
        videoBinding.videoPlayer.showThumImage()

        //当前处于投屏状态
        if (videoBinding.videoPlayer.isCurrentThrowUI()) {
            setThrowIngClickOther(true)
        }

        // The favorite state of the old video is saved before its data is cleared and the new id
        // is read.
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
            showErrorDialog(0)
            return
        }

        analysisPush()
        LogCat.d("onNewIntent -> $detailVideoId")

        bindEvent()
        // Unlike onCreate, gold and the video ad are not loaded again for the new video.
        if (NetworkUtils.isNetworkConnected()) {
            loadVideoDetail()
            loadRecommend()
            loadHasFavorite()
        } else {
            showErrorDialog(7)
        }
    }

}
