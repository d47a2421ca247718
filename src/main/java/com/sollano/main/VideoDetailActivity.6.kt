package com.sollano.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.LogCat
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.dialog.VideoShareDialog
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.videoplayer.VideoTrackInfo
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(),
    OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {
    lateinit var videoPresenter: VideoDetailPresenter
    lateinit var videoBinding: ActivityVideoDetail1Binding


    var isVideoPrepared = false
    var sourceSeekTo = 0L
    var currentVideoTitle: String? = null
    var currentEpisode: EpisodesResponse? = null
    var currentPlayUrl: String? = null

    var isShowVideoAd = true
    var videoShareDialog: VideoShareDialog? = null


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
                showErrorDialog(5)
                return
            }

            // 重置集数
            if (videoPresenter.episodeIndex >= episodes.size) {
                videoPresenter.episodeIndex = episodes.size - 1
            }

            val lastEpisode = (videoPresenter.episodeIndex == (episodes.size - 1))
            currentEpisode = episodes[videoPresenter.episodeIndex]

            // 记录视频首次加载的开始时间
            VideoDetailStatistic.startVideoFirstLoadMills()

            // 统计视频来源
            VideoDetailStatistic.statisticVideoSource(playSource!!.url)


            val episode =
                if (videoPresenter.isAlbumType()) currentEpisode?.title else ""
            currentVideoTitle = "${videoPresenter.videoDetailModel?.name} $episode"

            // A seek position that is already set wins over the presenter's value, so a position
            // carried over from the previous source is not overwritten.
            if (sourceSeekTo == 0L) {
                sourceSeekTo = videoPresenter.seekTo
            }
            currentPlayUrl=currentEpisode?.url

            // Tube sources never cast. They always play locally, even when a cast session is
            // active.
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

                    // The page is not showing the cast UI, but the cast helper still holds this
                    // video's id. Casting is resumed instead of starting local playback.
                    if(LelinkHelper.getInstance().videoID==getDetailVideoId()){//当前界面不在投屏状态，但是当前videoID，之前在投屏，需要恢复投屏状态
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


    var qualityDataMap=HashMap<String,ArrayList<VimeoQualityBean>>()

    private fun realThrowTv4Vimeo(qualityData:ArrayList<VimeoQualityBean>,url:String,videoId:Long){
        LogCat.d("realThrowTv currentClarityThrow?.trackIndex=${currentClarityThrow?.trackIndex?:-1}")
        // With no stored clarity the last entry is chosen, which the code treats as the highest
        // quality.
        var trackIndex=if(currentClarityThrow==null){
            //应该倒序，从高到低
            qualityData.size-1
        }else{//正序，从低到高，有效
            // currentClarityThrow's trackIndex counts from low to high, but qualityData is indexed
            // the other way, so the index is mirrored. With 4 entries, trackIndex 1 becomes 4-1-1
            // = 2. An index outside the list falls back to the last entry.
            var reversedIndex=qualityData.size-1-currentClarityThrow!!.trackIndex
            if(reversedIndex<0||reversedIndex>=qualityData.size){
                reversedIndex=qualityData.size-1
            }
            reversedIndex
        }
        LogCat.d("realThrowTv real trackIndex=$trackIndex")

        doThrowTv4Vimeo(trackIndex = trackIndex,qualityData = qualityData,url = url, videoId = videoId)
    }

    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 点击切换倍速
     */
    override fun onClick(click: ClickStatistic, event: VideoView?, view: View?) {
        if (click.eventName == PlayerEvent.Click_SwitchSpeed) {//切换倍速
            val bundle = Bundle()
            bundle.putString("event_value", "$event")
            mFirebaseAnalytics.logEvent("event_speed", bundle)
            AppsFlyerUtils.trackEvent("YOUR_APPSFLYER_KEY", "event_speed", "$event")
        }
    }

    //存取当前投屏的清晰度
    var currentClarityThrow: VideoTrackInfo? = null
    /**
     * 投屏开始播放
     */
    fun throwPlay() {
        videoBinding.videoPlayer.clearFullTime()
        videoBinding.videoPlayer.showThrowPlayingUI()

    }


    private fun releaseLelinkTv() {
        // -1000 is used as the "no video" id. It must differ from any real detail id, otherwise
        // playVideo would resume casting for that video.
        LelinkHelper.getInstance().videoID=-1000
        LelinkHelper.getInstance().videoUrl=null
        LelinkHelper.getInstance().throwDownloadId=-1000
        LelinkHelper.getInstance().tvName=null
        LelinkHelper.getInstance().currentPlayTitle=null

        // The player leaves cast mode before the helper is stopped and released.
        videoBinding.videoPlayer.exitThrowModel()

        // The order is stop, disconnect, delete, then release, so the session ends before its
        // resources go.
        LelinkHelper.getInstance().stop()
        LelinkHelper.getInstance().disConnectAll()
        LelinkHelper.getInstance().deleteAll()
        LelinkHelper.getInstance().release()
    }

    private fun resumeThrow(){
        videoBinding.videoPlayer.playThrowResume()
        fetchVimeoDetailData4TvRestore(currentPlayUrl?:"")

    }




    /**
     * 保存当前投屏的vimeo信息
     */
    private fun saveCurrentThrowVimeoInfo(){
        // The helper's original URL is preferred over the current play URL when keying the saved
        // quality list.
        var currentUrl:String?=if(!TextUtils.isEmpty(LelinkHelper.getInstance().originalVideoUrl)){
            LelinkHelper.getInstance().originalVideoUrl
        }else{
            currentPlayUrl
        }
        if(!TextUtils.isEmpty(currentUrl)){//有可能信息是缺失的
            // The stored value can be null when no quality data was fetched for this URL.
            LelinkHelper.getInstance().currentThrowVimeoMap.put(currentUrl!!,qualityDataMap[currentUrl])
        }
    }

    private fun setEpisodeProgress(source: VideoDetailModel.PlayInfoResponse?) {
        val eps = videoPresenter.videoDetailModel?.eps
        val count = source?.episodes?.size ?: 0
        if (TextUtils.isEmpty(eps)) {
            videoBinding.tvEpisode.text = String.format(Locale.getDefault(), "更新至%d集", count)
        } else {
            // toInt throws on a non-numeric eps value. Nothing here catches it.
            val limit = eps?.toInt() ?: 0
            // A zero or negative total is treated as unknown, so only the available count is
            // shown.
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


    private fun share() {
        // The dialog is created once and reused on later shares.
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


}
