package com.sollano.main

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.VideoUrlInfoThrow
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.DisplayUtil
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.common.tools.PicUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnChangeSourceListener
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.sollano.videoplayer.VideoTrackInfo
import com.sollano.videoplayer.share.IThrowTvListener
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {
    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter
    private var sourceAdapter: SourceListAdapter? = null
    private var sourceSeekTo: Long = 0
    private var sourceLayoutHeight = 0
    private var isAllowDownload = false

    //剧集
    private var adapterEpisode: ArrayList<EpisodesResponse>? = null

    private var isManualChangeSource = false

    private var currentClarityThrow: VideoTrackInfo? = null

    //当前投屏的播放进度
    private var currentPositionOfThrow: Long = 0

    private var qualityDataMap = HashMap<String, ArrayList<VimeoQualityBean>>()

    /******************* 投屏 *********************************/
    private fun initThrowListener() {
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
                // isPlay describes the current state, so true means playing and the tap pauses.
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

            override fun onClarityChanged(clarity: VideoTrackInfo) {
                videoBinding.videoPlayer.setCurrentClarityThrow(clarity.quality ?: "")
                currentClarityThrow = clarity
            }

            override fun onClaritySelectUser(index: Int) {
                LogCat.d("onClaritySelectUser index=$index")
                // Quality data is null when nothing is stored for this URL; doThrowTvQuality
                // receives that null as is.
                val qualityData = qualityDataMap[LelinkHelper.getInstance().originalVideoUrl]
                LogCat.d("onClaritySelectUser qualityData=$qualityData")
                // The throw position is divided by 1000 before being passed on, e.g. 90500 becomes
                // 90; quality data is looked up by the URL currently being thrown.
                doThrowTvQuality(index, qualityData, (currentPositionOfThrow / 1000).toInt())
            }
        })
    }

    private fun initVideoUrlInfoThrow(data: ArrayList<VimeoQualityBean>): ArrayList<VideoUrlInfoThrow> {
        val list = ArrayList<VideoUrlInfoThrow>()
        for (bean in data) {
            val urlInfo = VideoUrlInfoThrow()
            // A null height is passed as 0 to the quality mapping.
            urlInfo.quality = MathUtils.getVideoQuality(bean.height ?: 0)
            urlInfo.url = bean.url
            list.add(urlInfo)
        }
        return list
    }

    /**************************************************************/
    private fun initAndDisplaySourceList() {
        if (videoPresenter.videoDetailModel?.playInfo == null) return
        // The adapter and its listener are created once; later calls only move the selection and
        // redraw.
        if (sourceAdapter == null) {
            sourceAdapter =
                SourceListAdapter(
                    videoPresenter.sourceSelectPos,
                    videoPresenter.videoDetailModel?.playInfo!!
                )
            videoBinding.recyclerSource.adapter = sourceAdapter
            sourceAdapter!!.setOnChangeSourceListener(object : OnChangeSourceListener {
                override fun onChangeSource(source: Int) {
                    videoBinding.videoPlayer.stop()
                    isManualChangeSource = true
                    // The current position is saved only for tube sources, so after the switch
                    // playback can resume there; other sources keep the previous sourceSeekTo.
                    if (videoPresenter.isTubeSource()) sourceSeekTo =
                        videoBinding.videoPlayer.currentProgress
                    //视频源点击统计
                    if (videoPresenter.videoDetailModel != null && videoPresenter.videoDetailModel?.playInfo != null) {
                        // The bounds check keeps the analytics step from indexing past the source
                        // list.
                        if (source < videoPresenter.videoDetailModel?.playInfo!!.size) {
                            val urlStr = videoPresenter.videoDetailModel?.playInfo!![source].url
                            if (!TextUtils.isEmpty(urlStr)) {
                                LogCat.e("统计视频源 -> $urlStr")
                                AnalyseUtils.analysisVideoSourceClick(urlStr)
                            }
                        }
                    }
                    // The old position has to be stored before sourceSelectPos is overwritten, or
                    // the previous source would be lost.
                    videoPresenter.oldVimeoSource = videoPresenter.sourceSelectPos
                    videoPresenter.sourceSelectPos = source
                    changeVideoSource()
                }
            })
        } else {
            sourceAdapter!!.setSelectPos(videoPresenter.sourceSelectPos)
            sourceAdapter!!.notifyDataSetChanged()
        }
        if (videoPresenter.videoDetailModel?.playInfo != null && videoPresenter.videoDetailModel?.playInfo!!.size > 0) {
            // The default-source event reports the first source's URL, or "unKnown" when that URL
            // is null.
            val urlStr = videoPresenter.videoDetailModel?.playInfo?.get(0)?.url ?: "unKnown"
            AnalyseUtils.analysisVideoDetailClick("default_source", urlStr)
        }
    }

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
                // Returns from the whole method, so with no sources the download button keeps the
                // "no download" icon and the loop below is skipped.
                return
            }
            //icon
            if (playInfo!!.size > videoPresenter.sourceSelectPos) {
                val info = playInfo?.let {
                    it[videoPresenter.sourceSelectPos]
                }
                info?.let {
                    videoBinding.apply {
                        //加载进度
                        setEpisodeProgress(it)
                        ImageUtils.loadImage(ivSource, PicUtils.fetchIcon(it.url))
                    }
                    // The source list height is 48dp per source, e.g. 3 sources give 144dp in
                    // pixels.
                    sourceLayoutHeight = DisplayUtil.dp2px(this@VideoDetailActivity, 48f) * playInfo!!.size
                }
            } else {
                // isAllowDownload is only ever set to true by the loop below, so this reset
                // matters when the selected source index is out of range.
                isAllowDownload = false
            }
            val sourceSize = playInfo!!.size
            //可下载 所有源，如果有一个源可提供站内代下载，则支持下载
            for (i in 0 until sourceSize) {
                val info: VideoDetailModel.PlayInfoResponse? = playInfo?.let {
                    it[i]
                }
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

    private fun initEpisodeData() {
        // Guards the indexing below: sourceSelectPos must be a valid index into playInfo,
        // otherwise nothing is set and adapterEpisode keeps its old value.
        if (videoPresenter.videoDetailModel != null && videoPresenter.videoDetailModel?.playInfo != null && videoPresenter.videoDetailModel?.playInfo!!.size > videoPresenter.sourceSelectPos) {
            val playInfo = videoPresenter.videoDetailModel?.playInfo?.let {
                it[videoPresenter.sourceSelectPos]
            }
            var episodes = playInfo?.episodes
            // With no episodes, handleEpisodeNull runs only when checkOnlyVimeo is false; either
            // way adapterEpisode is left unchanged.
            if (episodes == null || episodes.size == 0) {
                if (checkOnlyVimeo()) {
                    LogCat.d("checkOnlyVimeo ,只有vimeo数据源")
                } else {
                    handleEpisodeNull()
                }
                return
            }
            // Clamps a stale episode index to the last episode when the selected source has fewer
            // episodes, e.g. index 7 with 5 episodes becomes 4.
            if (videoPresenter.episodeIndex > episodes.size - 1) {
                videoPresenter.episodeIndex = episodes.size - 1
            }
            //分类为3时只保留前4集
            if (videoPresenter.videoDetailModel?.category == "3" && episodes.size >= 4) {
                episodes = ArrayList<EpisodesResponse>(
                    episodes.subList(0, 4)
                )
            }
            adapterEpisode = episodes
            // The list can't be empty here, since the empty case already returned above and the
            // 4-item cut needs at least 4.
            if (episodes.isEmpty()) {
                handleEpisodeNull()
            }
        }
    }

    private fun initView() {
        registerEventBus()
        val manager = LinearLayoutManager(this)
        videoBinding.recyclerSource.layoutManager = manager
        videoBinding.recyclerSource.setHasFixedSize(true)
    }

    private fun isNeedToMain(): Boolean {
        val isSingleActivity =
            ActivityUtils.getRunningTaskCount(this) <= 1 //是不是只有当前一个页面在运行(无其它可回退的页面)
        return isSingleActivity
    }

    private fun isLastEpisode(): Boolean {
        // With no episode list the size falls back to 0, so the threshold is -1 and any index of 0
        // or more counts as the last episode.
        return videoPresenter.episodeIndex >= (videoPresenter.videoDetailModel?.playInfo?.get(
            videoPresenter.sourceSelectPos
        )?.episodes?.size
            ?: 0) - 1
    }
}
