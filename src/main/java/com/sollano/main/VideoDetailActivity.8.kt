package com.sollano.main

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.InterstitialAdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.main.widget.GoldCoinView
import com.sollano.videoplayer.bean.Caption
import com.obleza.db.bean.EpisodesResponse

/**
 * 视频详情页面
 */
@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener, EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {

    private var bannerAdUtils: AdUtils? = null // 广告处理工具

    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter

    // 当前剧情的播放地址，默认取第一条地址
    private var currentPlayUrl: String? = null
    private var currentEpisode: EpisodesResponse? =  null
    /**
     * False only while an interstitial is pending. Every exit path of loadInterstitialAd sets it
     * to true once the ad step is resolved.
     */
    private var isInterstitialAdShow = false // 插屏广告是否已经展示消失
    private var isShowVideoAd = true

    var version: Long = 0

    /**
     * 播放、恢复、播放下一集、投屏测试
     * @param tmpUrlList 一般情况下有多个url，有不用链接是mp4有的是m3u8；但是有url却没有字幕
     * @param tmpSubtitleUrlList 一般情况，都只有一个字幕，多余链接没有处理
     */
    fun excPlayOrThrow(tmpUrlList: ArrayList<String>?, tmpSubtitleUrlList: ArrayList<Caption>?) {
        if (!tmpUrlList.isNullOrEmpty()) {
            // Only the first URL is used, and it is written back to currentEpisode. An empty or
            // null list keeps the previous URL.
            currentPlayUrl = tmpUrlList.first()
            currentEpisode?.url = currentPlayUrl
        }
        if (videoBinding.videoPlayer.isCurrentThrowUI) {
            // 当前界面在投屏状态，直接播放投屏video
            LogCat.d("playVideo 当前界面在投屏状态")
            excThrowUI()
        } else {
            // 当前界面不在投屏状态
            LogCat.d("playVideo 当前界面不在投屏状态")
            // Cast state is stored by video id, so returning to a video that was being cast
            // resumes casting instead of playing locally.
            if (LelinkHelper.getInstance().videoID == detailVideoId) {
                // 当前videoID，之前在投屏，需要恢复投屏状态
                LogCat.d("playVideo 当前界面不在投屏状态，但是当前videoID，之前在投屏，需要恢复投屏状态")
                resumeThrow()
            } else {
                // 当前视频而且之前不在投屏，正常播放
                LogCat.d("playVideo 当前界面不在投屏状态，当前视频而且之前不在投屏，正常播放")
                excPlayVideo(isLastEpisode(), tmpUrlList) // 正常播放视频链接
            }
        }
        // This re-arms the delayed interstitial in displayVideoUI for the next detail display. The
        // flag is set after every play, resume or cast branch.
        isShowVideoAd = true
    }

    /**
     * 全屏广告模块
     */
    fun loadInterstitialAd() {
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
        if (videoPresenter.isLockItem) {
            // 付费剧情直接打开
            isInterstitialAdShow = true
            return
        }
        // 展示播放页面插屏广告
        // 记录插屏广告统计起始时间
        VideoDetailStatistic.startVideoInterstitialAdMills()
        isInterstitialAdShow = false

        // The non-null assertion holds because the early return above covers a null
        // interstitialAdInfo, unless another thread clears it between the check and this call.
        InterstitialAdUtils.getInstance().loadAd(videoPresenter.interstitialAdInfo!!, object : OnLoadAdCallback() {
            override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                LogCat.d("newAd -> 插屏广告加载完成")
                VideoDetailStatistic.endVideoInterstitialAdMills(4)
                // The activity may have finished while the ad was loading; the loaded ad is
                // reported through analysisLoadedNotShow instead of being shown.
                if (isFinishing) {
                    InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                    return
                }
                videoBinding.videoPlayer.hideAdLoading()
                // If the detail view is not visible yet, displayVideoUI shows the ad after its
                // 1000 ms delay. Otherwise the ad is shown here and playback is allowed at once.
                if (videoBinding.scrollVideo.visibility != View.VISIBLE) {
                    isInterstitialAdShow = true
                    displayVideoUI()
                } else {
                    LogCat.d("newAd 延迟1s展示插屏广告")
                    if (isFinishing) {
                        InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                        return
                    }
                    if (!videoPresenter.isLockItem) {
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
                // Unlike onAdLoaded and onAdComplete, this path switches to the UI thread before
                // touching views, so a failure reported off the main thread still updates the
                // player safely.
                runOnUiThread {
                    videoBinding.videoPlayer.hideAdLoading()
                    // A failed load counts as handled, so displayVideoUI does not wait for an ad
                    // that will never arrive.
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
        // With no banner config, any old banner is destroyed and the slot is hidden, so no stale
        // ad stays on screen.
        if (videoPresenter.bannerAdInfo == null) {
            if (bannerAdUtils != null) {
                bannerAdUtils!!.destroy()
                bannerAdUtils = null
            }
            videoBinding.adRoot.visibility = View.GONE
            return
        }
        // A new AdUtils is created for each load, so only the latest callback's instance is kept
        // and the old one is released first.
        if (bannerAdUtils != null) {
            bannerAdUtils!!.destroy()
            bannerAdUtils = null
        }
        bannerAdUtils = AdUtils()
        LogCat.e("加载banner广告")
        // The slot stays hidden until onAdLoaded, so an empty container is never shown.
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
        videoBinding.goldCoinView.pause()
        val isDetailFinish: Boolean = videoPresenter.videoDetailModel != null
        LogCat.d("displayVideoUI -> 详情加载是否完成 -> $isDetailFinish")
        // 广告是否加载完成了，付费剧情和无插屏广告时视为完成
        val isAdComplete: Boolean =
            (if (videoPresenter.isLockItem) true else if (videoPresenter.isContainInterstitialAd) isInterstitialAdShow else true)
        LogCat.d("displayVideoUI -> 广告加载是否完成 -> $isAdComplete")
        // The UI is built only when both the detail model and the ad step are done. Whichever
        // finishes second triggers it by calling this method again.
        if (isDetailFinish && isAdComplete) {
            // 详情和广告都加载完成后初始化界面
            videoBinding.videoPlayer.initVideoAd(detailVideoId)
            initAndDisplayVideoInfoUI()
            initAndDisplaySourceList()
            // Category "1" has no episode list, so onLoadComplete is called directly. For any
            // other category, the episode list path is left to finish loading.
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
            // The ad is shown 1000 ms after the UI is built, so the interstitial appears over a
            // finished page. If it cannot be shown, onLoadComplete runs instead.
            if (isShowVideoAd) {
                videoBinding.relativeEpisode.postDelayed(object : Runnable {
                    override fun run() {
                        LogCat.d("newAd 延迟1s展示插屏广告")
                        if (isFinishing) {
                            InterstitialAdUtils.getInstance().analysisLoadedNotShow()
                            return
                        }
                        if (!videoPresenter.isLockItem && videoPresenter.isContainInterstitialAd) {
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
        // If initGold returns false, no listeners are attached and the coin view stays hidden.
        if (!videoBinding.goldCoinView.initGold()) {
            return
        }
        startGoldUI()
        videoBinding.goldCoinView.setOnGoldDialogDisplayListener(object : GoldCoinView.OnGoldDialogDisplayListener {
            override fun onGoldDialogDisplay(isDisplay: Boolean) {
                // 当前的弹窗的显示与否
                if (isDisplay) {
                    // Playback pauses while the gold dialog is open and resumes when it closes. In
                    // fullscreen the bottom bar is hidden again.
                    videoBinding.videoPlayer.pause()
                } else {
                    videoBinding.videoPlayer.start()
                    if (videoBinding.videoPlayer.isFullScreen) {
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
                    // In fullscreen the ad-loading overlay is used in place of the normal spinner.
                    if (videoBinding.videoPlayer.isFullScreen) {
                        videoBinding.videoPlayer.showAdLoading()
                    } else {
                        videoBinding.videoPlayer.showLoading()
                    }
                } else {
                    if (videoBinding.videoPlayer.isFullScreen) {
                        videoBinding.videoPlayer.hideAdLoading()
                    } else {
                        videoBinding.videoPlayer.hideLoading()
                    }
                }
            }
        })
        // The coin view appears 800 ms later. The finishing check skips this if the activity is
        // closing.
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

    companion object
}
