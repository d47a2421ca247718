package com.sollano.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.obleza.db.RoomDatabaseUtils

/**
 * 影片播放
 */
@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {

    companion object

    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter
    private var episodeListAdapter: EpisodeListAdapter? = null

    private var currentPlayUrl: String? = null
    private var currentVideoTitle: String? = null
    private var isInterstitialAdShow = false //是否播放过激励广告
    private var isLockAdComplete = false //锁定视频的广告是否成功
    private var isSourceListShow = false
    private var clipVideoEpi: Int = -1 //加载详情时指定的集数，用后重置为-1

    private var isFavoriteStatus = false
    private var favoriteStatus: Boolean? = null
    private var isAllowDownload: Boolean = false //允许下载


    //是否有可用的源
    private fun isSourceAvailable(): Boolean {
        // True only when sourceSelectPos is a valid index into playInfo and that entry is
        // non-null. A null playInfo counts as size 0, so this returns false instead of throwing.
        return (videoPresenter.getVideoDetailModel()?.playInfo?.size
            ?: 0) > videoPresenter.sourceSelectPos && videoPresenter.getVideoDetailModel()?.playInfo?.get(
            videoPresenter.sourceSelectPos
        ) != null
    }

    /**
     * 加载结尾插屏广告
     * 注意：无论是加载到还是加载不到，都必须继续播放
     */
    private fun loadEndInterstitialAd() {
        try {
            // Subscribers and a missing stored ad entry both skip the ad and go straight to the
            // next episode, so playback always continues on these paths.
            if (SPUtils.instance.isSubscribed) {
                playNextEpi()
                return
            }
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
                    // Callbacks can arrive after the activity has started finishing. Returning
                    // early keeps them from touching the binding or starting playback on a closing
                    // screen.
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
                    // Completion and load failure both destroy the ad and move on, so the next
                    // episode plays whether or not the ad appeared.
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
        // Without a token the favorite state is never requested, so favoriteStatus keeps its
        // current value.
        if (TextUtils.isEmpty(SPUtils.instance.token)) {
            return
        }
        videoPresenter.getHasFavoriteLiveData(getDetailVideoId())
    }

    /**
     * 加载推荐列表
     */
    private fun loadRecommend() {
        videoBinding.videoRecommendView.setRecommendList(getDetailVideoId())
        videoBinding.videoRecommendView.setOnRecommendClickListener(object :
            RecommendItemView.onRecommendClickListener {
            override fun onRecommendItemClick(videoData: VideoData) {
                // Opening a recommendation starts a new detail screen for that video and finishes
                // this one.
                setAdEndInfoHasDismiss()
                ActivityRouterUtils.goToVideoDetailActivity(videoData.id)
                finish()
            }

            override fun onRecycleChildAd(uiView: UIView) {
                LogCat.d("----------$uiView---------")
                uiView.onDestroy()
            }
        })
    }

    /**
     * 加载激励广告
     */
    private fun loadRewardedAd() {
        if (SPUtils.instance.isSubscribed) {
            //当前用户是会员，不播放激励广告，直接解锁
            playVideo()
            return
        }
        // Reset before loading so an unlock from an earlier ad cannot carry over to this episode.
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
            // Kept per callback object, so only a reward earned from this particular load counts.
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
                isInterstitialAdShow = true
                // Closing the ad without earning the reward keeps the episode locked and shows the
                // unlock UI again.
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
                // A failed rewarded load falls back to another ad rather than unlocking directly.
                LogCat.e("激励广告请求失败，尝试插屏")
                loadRewaredeInterstitialAd()
            }
        }, this)
    }

    /**
     * 加载影片详情
     */
    private fun loadVideoDetail() {
        videoPresenter.loadVideoDetailNew(clipVideoEpi)
        // The requested episode applies to one detail load only. Resetting to -1 keeps later
        // reloads from jumping back to it.
        clipVideoEpi = -1
    }


    private fun onConnect(connectInfo: LelinkServiceInfo, pCode: Int) {
        // Casting needs a URL. Without one, nothing is sent to the TV and the connect state shown
        // by the player is left unchanged.
        if (TextUtils.isEmpty(currentPlayUrl)) {
            LogCat.d("onConnect currentPlayUrl==null !!!")
            return
        }
        LelinkHelper.getInstance().setTvName(connectInfo.name)
        LogCat.d("ITvConnectListener onConnect 连接成功")
        videoBinding.videoPlayer.changeConnectState(1) //连接成功
        videoBinding.videoPlayer.setTvName(connectInfo.name, false)
        throwToTv(currentPlayUrl!!, getDetailVideoId(), currentVideoTitle)
        LogCat.d("onConnect 连接成功后开始投屏当前ulr= $currentPlayUrl")
    }

    private fun onDisconnect(service: LelinkServiceInfo, extra: Int, pCode: Int) {
        LogCat.d("ITvConnectListener onDisconnect 连接断开 what=$extra")
        // Only this extra value is shown as a disconnect (state 3); any other value is reported as
        // a failed connection (state 2).
        if (extra == 212000) {
            videoBinding.videoPlayer.changeConnectState(3) //连接断开
        } else {
            videoBinding.videoPlayer.changeConnectState(2) //连接失败
        }
    }

    private fun onLoadComplete() {
        //资源加载完成
        showVideoInfoLayout()
        hideLoading()
        // A locked episode plays only after the rewarded ad has succeeded. While an ad is still
        // loading, the lock UI is hidden so it does not cover the ad.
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
        // The list is made visible once, then each tap toggles between the show and hide
        // animations.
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
        // Routing and the download event tracking happen only when downloading is allowed, but the
        // click itself is always recorded below.
        if (isAllowDownload) {
            ARouter.getInstance()
                .build("/dl_activity/video_download")
                .withLong("videoId", getDetailVideoId())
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
        // Nothing happens until the favorite status has been loaded and the user is logged in.
        // Then isFavoriteStatus true adds the favorite and false cancels it.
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
        try {
            // Each episode needs its own unlock. Clearing the flag here means a locked next
            // episode shows the unlock UI instead of playing.
            isLockAdComplete = false
            // Size minus one is the last valid episode index. With 5 episodes this is 4; with none
            // it is -1, so the check below never advances.
            val maxEpiIndex: Int =
                (videoPresenter.getVideoDetailModel()?.playInfo?.get(videoPresenter.sourceSelectPos)?.episodes?.size
                    ?: 0) - 1
            // Advancing stops at the last episode, so after the final one nothing further is
            // played.
            if (maxEpiIndex > videoPresenter.episodeIndex) {
                videoPresenter.episodeIndex++
                episodeListAdapter?.setCurrentPos(videoPresenter.episodeIndex)
                episodeListAdapter?.notifyDataSetChanged()
                if (videoPresenter.isLockItem()) {
                    LogCat.d("endAd -> 下一集需要解锁")
                    showUnLockUI()
                } else {
                    LogCat.d("endAd -> 继续播放下一集，并继续请求插屏广告")
                    playVideo()
                    // After moving to an unlocked next episode, an interstitial is also loaded
                    // when the presenter reports one.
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

}
