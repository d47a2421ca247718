package com.sollano.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.entity.AnalysisEntity
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener, EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {

    private var favoriteStatus: Boolean? = null // 收藏状态(用户行为)
    private var adapterEpisode: ArrayList<EpisodesResponse>? = null
    private var episodeListAdapter: EpisodeListAdapter? = null
    private var disposableCheckSource4Tv: Disposable? = null
    private var isFavoriteStatus = false
    private var isManualChangeSource = false
    private lateinit var videoBinding: ActivityVideoDetail1Binding
    private lateinit var videoPresenter: VideoDetailPresenter
    private val qualityDataMap = HashMap<String, ArrayList<VimeoQualityBean>>()

    /**
     * 收藏与否
     */
    private fun favorite() {
        // Without a login the favorite state is not toggled; the login screen opens with
        // login_from_what set to 1 instead.
        if (SPUtils.getInstance().isLogin) {
            isFavoriteStatus = !isFavoriteStatus
            // favoriteStatus keeps null until the user first toggles, which separates "never
            // touched" from an explicit false.
            favoriteStatus = isFavoriteStatus
            // Events and analysis are reported only when adding a favorite; removing one just
            // resets the icon.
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
        ARouter.getInstance().build("/me_activity/login").withInt(
                "login_from_what", 1).navigation()
    }

    private fun fetchVimeoDetailData4Tv(url: String, videoId: Long) {
        //如果之前有订阅，取消
        if (disposableCheckSource4Tv != null) {
            if (!disposableCheckSource4Tv!!.isDisposed) {
                disposableCheckSource4Tv!!.dispose()
            }
        }
        // The subscription is kept through the onSubscribe consumer so the next call can dispose
        // it; only the latest request then updates the player.
        Observable.create(ObservableOnSubscribe<ArrayList<VimeoQualityBean>> { emitter -> videoPresenter.requestSourceAndParse(url, emitter) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ data: ArrayList<VimeoQualityBean> ->
            LogCat.d("拿到解析的vimeo具体分辨率的数据")
            // Results are cached per url in qualityDataMap before the player is given the quality
            // list.
            qualityDataMap[url] = data
            realThrowTv4Vimeo(data, url, videoId)
            videoBinding.videoPlayer.updateQualityData(initVideoUrlInfoThrow(data))
            LogCat.d("checkSource4Tv data size= " + data.size)
        }, Consumer<Throwable> { it.printStackTrace() }, Action {
        }, Consumer { subscription -> disposableCheckSource4Tv = subscription }).isDisposed
    }

    private fun fetchVimeoDetailData4TvRestore(url: String) {
        // Only vimeo player urls are resolved into quality data; any other url leaves the current
        // data as it is.
        if (!url.contains("player.vimeo.com")) {
            LogCat.d("fetchVimeoDetailData4TvRestore 不是vimeo源，不解析具体url")
            return
        }
        // When a url's quality data was already saved in LelinkHelper, it is reused with the saved
        // quality selection and no request is made.
        val value = LelinkHelper.getInstance().currentThrowVimeoMap[url]
        if (value != null) {
            val data = value
            LogCat.d("fetchVimeoDetailData4TvRestore 拿到了LelinkHelper保存的vimeo具体分辨率的数据")
            qualityDataMap[url] = data
            videoBinding.videoPlayer.restoreSelectQuality(LelinkHelper.getInstance().currentQualityStr)
            videoBinding.videoPlayer.updateQualityData(initVideoUrlInfoThrow(data))
            LogCat.d("fetchVimeoDetailData4TvRestore LelinkHelper保存vimeoData size= " + data.size)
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
            // The saved quality selection is restored before the list is updated so the player can
            // mark it among the new entries.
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
        val bundle = Bundle()
        bundle.putInt("times", 1)
        FireBaseUtils.analytics("playLockEvent", bundle)
    }

    /**
     * 统计对象
     */
    private fun getAnalysisEntity(): AnalysisEntity {
        // With no detail model loaded, an entity with default fields is returned.
        val analyse = AnalysisEntity()
        if (videoPresenter.videoDetailModel != null) {
            val detail = videoPresenter.videoDetailModel!!
            analyse.movie_id = detail.getMovieId()
            analyse.movie_name = detail.name
            val category = detail.getCategory()
            //规范断集
            var movieSet = if (category != null) {
                when (category) {
                    "3" ->                         //连续剧当前集之后有多少集
                        ((if (detail.getPlayInfo() != null) detail.getPlayInfo()[videoPresenter.sourceSelectPos]?.episodes?.size ?: 0 else 0) - videoPresenter.episodeIndex)
                    "1" -> 1
                    else -> videoPresenter.episodeIndex + 1
                }
            } else {
                videoPresenter.episodeIndex + 1
            }
            // An index past the end makes the count zero or negative, so it is raised to 1;
            // movie_set is never below 1.
            if (movieSet <= 0) {
                movieSet = 1
            }
            analyse.movie_set = movieSet
            //规范源  这里是当前选中播放中的源，可以选中一切源去播
            val playInfoList = detail.getPlayInfo()
            val size = playInfoList?.size ?: 0
            // sourceSelectPos can be past the end of the play info list, in which case the source
            // is reported as "unknown" instead of indexing out of range.
            val statisticVideoSource: String = if (videoPresenter.sourceSelectPos < size) {
                val playInfoResponse = if (detail.getPlayInfo() != null) detail.getPlayInfo()[videoPresenter.sourceSelectPos] else null // 有可能保存为空的情况
                val source = VideoDetailStatistic.getStatisticVideoSource(playInfoResponse?.getUrl())
                LogCat.e("上报数据  当前选中源=${videoPresenter.sourceSelectPos}, $source")
                source
            } else {
                "unknown"
            }
            analyse.movie_source = statisticVideoSource
            analyse.multiple = videoBinding.videoPlayer.speed
            analyse.clarity = videoBinding.videoPlayer.clarity
            // is_wifi is "0" on a mobile network and "1" otherwise, including when there is no
            // network.
            analyse.is_wifi = if (NetworkUtils.isNetMobile()) "0" else "1"
            analyse.num = 1
            //判断播放器是否已经加载好数据了
            analyse.isPlayerReady = videoBinding.videoPlayer.isPlayerReady
        }
        return analyse
    }

    /**
     * load章节为空的几种处理
     */
    private fun handleEpisodeNull() {
        // After a manual source change an empty episode list shows error dialog 5; otherwise
        // another source is tried automatically.
        if (isManualChangeSource) {
            showErrorDialog(5)
        } else {
            autoChangeSource()
        }
    }

    private fun hideVideoInfoLayout() {
        videoBinding.scrollVideo.visibility = View.INVISIBLE
    }

    /**
     * 渲染剧集列表
     */
    private fun initAndDisplayEpisodeList() {
        initEpisodeData()
        val hasAlbumType = videoPresenter.isAlbumType //是否含对应专辑
        // The adapter is created once and reused; later calls only swap the episodes and current
        // position. If adapterEpisode is still null, no adapter is created and the list stays
        // empty.
        if (episodeListAdapter == null) {
            if (adapterEpisode != null) {
                // A null lockEps is passed as 0.
                episodeListAdapter = EpisodeListAdapter(hasAlbumType, true, if (videoPresenter.videoDetailModel?.lockEps != null) videoPresenter.videoDetailModel!!.lockEps!! else 0, videoPresenter.episodeIndex, adapterEpisode!!)
                episodeListAdapter?.setOnEpisodeClick(this)
                episodeListAdapter?.onShowMoreEpisodeListener = this
                // Album type lists scroll horizontally, all others vertically.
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
            // Once the adapter exists, adapterEpisode is expected to be non-null here.
            episodeListAdapter?.setEpisodes(adapterEpisode!!)
            episodeListAdapter?.setCurrentPos(videoPresenter.episodeIndex)
            episodeListAdapter?.notifyDataSetChanged()
        }
        // Runs on every path, including when no adapter could be created.
        onLoadComplete()
    }
}
