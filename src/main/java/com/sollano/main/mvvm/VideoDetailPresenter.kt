/*
 * Drives a video detail screen that it reaches through a weak reference. It fetches the detail
 * model, restores the episode, source and position from the local history table, and takes ad
 * configs from the local database. It then tells the activity to draw its UI or to show an error.
 * Call init first, because every screen-facing method reads the activity from that reference and
 * returns early when it is missing or finishing. The fetch path writes the shared fields (detail
 * model, episodeIndex, sourceSelectPos, seekTo); the lock, source and history helpers read them
 * and fall back to defaults until a fetch succeeds.
 */
package com.sollano.main.mvvm

import android.text.TextUtils
import android.util.Log
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.base.BaseApplication
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.VimeoQualityBean
import com.sollano.common.statistics.VideoDetailStatistic
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.AppsFlyerUtils
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.IVideoDetailResult
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.VideoDetailUtils
import com.sollano.main.VideoDetailActivity
import com.sollano.main.api.GoldApi
import com.sollano.main.mvvm.model.GoldRequestBody
import com.sollano.main.tv.VimeoDataBean
import com.sollano.main.tv.VimeoVideoParse
import com.sollano.me.history.HistoryCommitModel
import com.sollano.me.store.FavoriteModel
import com.sollano.retrofit.RetrofitCallback
import com.sollano.retrofit.RetrofitUtils
import com.sollano.vimeo.VimeoUtils
import com.vimeo.networking.model.Video
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.EpisodesResponse
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.dao.VideoHistoryDao
import com.obleza.db.entity.AnalysisEntity
import com.obleza.db.entity.VideoHistoryEntity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class VideoDetailPresenter {

    /**
     * Held weakly so a pending fetch callback cannot keep a closed activity alive; each
     * screen-facing method re-reads it and returns when it is null or finishing.
     */
    private var videoView: WeakReference<VideoDetailActivity>? = null

    //视频详情信息
    var videoDetailModel: VideoDetailModel? = null

    var vimeoResponse: ArrayList<Video>? = null

    /**
     * Restored by checkHistory, compared against lockEps in isLockItem, and reset to 0 by clear.
     */
    var episodeIndex = 0
    /**
     * Index into videoDetailModel.playInfo; it stays 0 when no stored source URL matches an entry.
     */
    var sourceSelectPos: Int = 0

    var oldVimeoSource: Int = 0

    //播放进度
    var seekTo: Long = 0L

    private var newMsgDisposable: Disposable? = null

    /**
     * Looked up once in loadVideoAd and then reused by later fetches; null means no stored record
     * with a non-empty advertises list.
     */
    var bannerAdInfo: AdContentEntity? = null

    var interstitialAdInfo: AdContentEntity? = null

    /**
     * Kept so destroy can dispose the gold-count request.
     */
    private var goldDisposable: Disposable? = null

    /**
     * True when the installed version code is greater than the stored openDetailVersion, e.g.
     * installed 42 and stored 41 gives true; it stays true until 42 or higher is stored there.
     */
    fun isFirstOpenVideoDetail(): Boolean {
        val localVersion: Int = AppUtils.getVersionCode(BaseApplication.getApplication())
        return localVersion > SPUtils.getInstance().openDetailVersion
    }

    /**
     * Same version comparison as above, against the stored fullScreenVersion.
     */
    fun isFirstFullScreen(): Boolean {
        val localVersion: Int = AppUtils.getVersionCode(BaseApplication.getApplication())
        return localVersion > SPUtils.getInstance().fullScreenVersion
    }

    /**
     * A null or finishing activity is ignored and any earlier reference is left in place.
     */
    fun init(videoDetailActivity: VideoDetailActivity?) {
        if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
            return
        }
        videoView = WeakReference<VideoDetailActivity>(videoDetailActivity)
    }

    /**
     * With no network, shows the error dialog without starting the timer. Otherwise it starts
     * timing, shows loading and fetches by the activity's id. On success it runs checkHistory,
     * loadVideoAd and initVideoInfo in that order.
     */
    fun loadVideoDetailNew(index: Int) {
        val videoDetailActivity: VideoDetailActivity? = videoView?.get()
        if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
            return
        }
        if (!NetworkUtils.isNetworkConnected()) {
            videoDetailActivity.showErrorDialog(VideoDetailActivity.ERROR_VIDEO_DETAIL)
            return
        }
        //开始统计接口请求开始计时
        VideoDetailStatistic.startHttpVideoDetailMills()

        videoDetailActivity.showLoading()
        VideoDetailUtils.fetchVideoDetail(videoDetailActivity.detailVideoId, object : IVideoDetailResult {
            override fun OnVideoDetail(videoDetail: VideoDetailModel?) {
                // Checked again because the callback can arrive after the screen finished or after
                // destroy cleared the reference.
                if (videoView?.get() == null || (videoView != null && videoView!!.get() != null
                                && videoView!!.get()!!.isFinishing)) {
                    return
                }
                if (videoDetail == null) {
                    // The timer ends with 1 when the fetch fails and with 0 when it succeeds.
                    VideoDetailStatistic.endHttpVideoDetailMills(1)
                    videoDetailActivity.showErrorDialog(VideoDetailActivity.ERROR_VIDEO_DETAIL)
                    return
                }
                VideoDetailStatistic.endHttpVideoDetailMills(0)
                // Must be stored before initVideoInfo, which reads this field rather than taking a
                // parameter.
                videoDetailModel = videoDetail
                checkHistory(index, videoDetail)
                loadVideoAd()
                initVideoInfo()
            }

            // The missing-video path shows its own error code and does not end the timer.
            override fun onVideoMissing() {
                if (videoView?.get() == null || videoDetailActivity.isFinishing) {
                    return
                }
                videoDetailActivity.showErrorDialog(VideoDetailActivity.ERROR_VIDEO_NO_ID)
            }
        })
    }

    //检测播放历史
    private fun checkHistory(index: Int, videoDetailModel: VideoDetailModel) {
        // Without history, only a positive index is taken, so 0 or a negative index keeps the
        // current episodeIndex. With history, a negative index takes the stored episode and any
        // other index wins: stored 5 with index -1 gives 5, and index 2 gives 2. Source and seek
        // position always come from the history row.
        val videoDetailActivity: VideoDetailActivity? = videoView?.get() ?: return
        if (videoDetailActivity!!.isFinishing) {
            return
        }
        //检测播放历史
        val dao: VideoHistoryDao = RoomDatabaseUtils.getInstance().videoHistoryDao()
        val videoHistoryEntity: VideoHistoryEntity? = dao.queryHistory(videoDetailActivity.detailVideoId)
        if (videoHistoryEntity == null) {
            if (index > 0) {
                episodeIndex = index
            }
        } else {
            episodeIndex = if (index < 0) videoHistoryEntity.episodes!! else {
                LogCat.e("有短视频的id跳转")
                index
            }
            // Matches the stored source URL against the freshly fetched play list.
            sourceSelectPos = fetchSourceIndex(videoHistoryEntity.sourcePlatform, videoDetailModel)
            seekTo = videoHistoryEntity.progress
        }
        LogCat.d("saveLocalPlayHistory checkHistory episodeIndex=$episodeIndex,sourceSelectPos=$sourceSelectPos,seekTo=$seekTo")
    }

    /**
     * Each ad config is read from the local ad table under a fixed id and only while its field is
     * still null. A record whose advertises list is null or empty is treated as absent.
     */
    private fun loadVideoAd() {
        val videoDetailActivity: VideoDetailActivity? = videoView?.get()
        if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
            return
        }
        //加载间插广告
        if (interstitialAdInfo == null) {
            val dao = RoomDatabaseUtils.getInstance().adContentDao()
            interstitialAdInfo = dao.query(1600000003L)
            if (interstitialAdInfo == null || interstitialAdInfo!!.advertises == null || interstitialAdInfo!!.advertises!!.isEmpty()) {
                interstitialAdInfo = null
            }
        }

        // The activity's interstitial loader runs next whether or not a config was found; it can
        // ask isContainInterstitialAd.
        if (interstitialAdInfo != null) {
            interstitialAdInfo!!.template = 4
        }

        //示例间插广告
        videoDetailActivity.loadInterstitialAd()

        //实例化banner广告
        if (bannerAdInfo == null) {
            val dao = RoomDatabaseUtils.getInstance().adContentDao()
            bannerAdInfo = dao.query(1600000007L)
            if (bannerAdInfo == null || bannerAdInfo!!.advertises == null || bannerAdInfo!!.advertises!!.isEmpty()) {
                bannerAdInfo = null
            }
        }

        // Unlike the interstitial, the banner loader is called only when a config exists.
        if (bannerAdInfo != null) {
            //加载banner广告
            videoDetailActivity.loadBannerAd()
        }
    }

    /**
     * Only a non-null but empty playInfo list stops here; a null list or a null model still
     * reaches displayVideoUI.
     */
    private fun initVideoInfo() {
        val videoDetailActivity: VideoDetailActivity? = videoView?.get()
        if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
            return
        }
        if (videoDetailModel != null) {
            val playInfo: List<VideoDetailModel.PlayInfoResponse>? = videoDetailModel!!.playInfo
            if (playInfo != null && playInfo.isEmpty()) {
                videoDetailActivity.showErrorDialog(VideoDetailActivity.ERROR_VIDEO_VIMEO_INFO_NULL)
                return
            }
        }
        videoDetailActivity.displayVideoUI()
    }

    /**
     * The title falls back to an empty string when no model is loaded.
     */
    fun appsFlyerPlayCount() {
        val eventValue: MutableMap<String, Any> = HashMap<String, Any>()
        eventValue.put("af_param_1", "")
        eventValue.put("videoTitle", videoDetailModel?.name ?: "")
        AppsFlyerUtils.trackEvent("playCount", eventValue)
    }

    /**
     * The seek is sent 600 ms after the play request, on the computation scheduler that RxJava's
     * delay uses by default. The Disposable is not kept, so the delayed seek cannot be cancelled.
     */
    fun performThrowTv(url: String, seekTo: Int) {
        val mediaType: Int = 102
        LelinkHelper.getInstance().playNetMedia(url, mediaType, null)
        Observable.just(1).delay(600, TimeUnit.MILLISECONDS).
                subscribe { integer ->
                    LelinkHelper.getInstance().seekTo(seekTo)
                }.isDisposed
    }

    /**
     * Connects to the chosen receiver after a 650 ms delay, with the same uncancellable one-shot
     * subscription.
     */
    fun connectTv(event: LelinkServiceInfo) {
        Observable.just(1).delay(650, TimeUnit.MILLISECONDS).
                subscribe { integer ->
                    LelinkHelper.getInstance().connect(event)
                }.isDisposed
    }

    /**
     * Resets the selection and drops the model and parsed list, but keeps seekTo, the ad configs
     * and the activity. The playInfo list is emptied in place, so any other holder of that same
     * list also sees it empty.
     */
    fun clear() {
        sourceSelectPos = 0
        episodeIndex = 0
        if (vimeoResponse != null) {
            vimeoResponse!!.clear()
        }
        vimeoResponse = null
        if (videoDetailModel != null) {
            videoDetailModel!!.playInfo?.clear()
        }
        videoDetailModel = null
        stopAllHttpRequest()
    }

    /**
     * Cancels requests through the shared VimeoUtils instance and disposes the message
     * subscription if one exists.
     */
    private fun stopAllHttpRequest() {
        VimeoUtils.getInstance().cancel()
        if (newMsgDisposable != null) {
            newMsgDisposable!!.dispose()
        }
    }

    /**
     * Runs clear first and then drops the reference, so late callbacks find null and return. The
     * gold request is disposed last.
     */
    fun destroy() {
        clear()
        if (videoView != null) {
            videoView!!.clear()
        }
        videoView = null
        stopAllHttpRequest()
        //金币系统销毁
        if (goldDisposable != null) {
            goldDisposable!!.dispose()
        }
    }

    /**
     * 是否是专辑类型
     *
     * @return
     */
    fun isAlbumType(): Boolean {
        // Category "1" or "3" gives false; any other value, including a null model or category,
        // gives true.
        return !("3" == videoDetailModel?.category || "1" == videoDetailModel?.category)
    }

    /**
     * 当前播放源是否为youtube源
     *
     * @return
     */
    fun isTubeSource(): Boolean {
        // The catch covers a sourceSelectPos past the end of playInfo; that case, a null model and
        // a missing URL all give false.
        try {
            val sourceDataBean: VideoDetailModel.PlayInfoResponse? = videoDetailModel?.playInfo?.get(sourceSelectPos)
            if (sourceDataBean?.url != null) {
                val url: String? = sourceDataBean.url
                return url != null && url.contains("youtube")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 查询当前播放源是否是锁定源
     *
     * @return
     */
    fun isLockItem(): Boolean {
        // Subscribed users are never locked.
        if (SPUtils.getInstance().isSubscribed) {
            return false
        }
        try {
            val model: VideoDetailModel? = videoDetailModel ?: return false
            if (model!!.lockEps == null) {
                return false
            }
            val lockCount: Int = model.lockEps ?: 0
            // Category "3" locks the first lockCount episodes: lockEps 2 locks indices 0 and 1.
            // Other categories lock the last lockCount: with 10 episodes and lockEps 3, 10 - index
            // <= 3 holds from index 7 on.
            if ("3" == model.category) {
                return lockCount > 0 && episodeIndex < lockCount
            } else if (lockCount > 0) {
                val episodes: List<EpisodesResponse>? = model.playInfo?.get(sourceSelectPos)?.episodes
                val tmpCount: Int = episodes?.size ?: 0
                return tmpCount - episodeIndex <= lockCount
            } else {
                return false
            }
        } catch (e: Exception) {
            // Any exception, such as a source index out of range, leaves the item unlocked.
            e.printStackTrace()
            return false
        }
    }

    /**
     * 将解析得到的数据转换为按高度升序排列的清晰度列表
     */
    private fun initQualityData(dataList: ArrayList<VimeoDataBean>?): ArrayList<VimeoQualityBean>? {
        // Returning null makes requestSourceAndParse emit an error instead of a list.
        if (dataList == null || dataList.isEmpty()) {
            LogCat.d("initQualityData 获取的用于投屏的dataList为空 dataList" + dataList)
            return null
        }
        val videoSource: ArrayList<VimeoQualityBean> = ArrayList<VimeoQualityBean>()
        for (config in dataList) {
            val source: VimeoQualityBean = VimeoQualityBean()
            source.url = config.url
            source.height = config.height
            videoSource.add(source)
        }
        // Sorts by ascending height, e.g. 720, 360, 1080 becomes 360, 720, 1080.
        videoSource.sortWith(Comparator<VimeoQualityBean> { o1, o2 -> o1.height!! - o2.height!! })
        return videoSource
    }

    /**
     * Meant to run inside Observable.create. It emits either one quality list or an error and
     * never calls onComplete. Each emission first checks isDisposed, so a cancelled subscriber
     * gets nothing. An IOException from parsing leaves this method uncaught.
     */
    @Throws(IOException::class)
    fun requestSourceAndParse(url: String, httpResult: ObservableEmitter<ArrayList<VimeoQualityBean>>) {
        val sourceData: ArrayList<VimeoDataBean>? = VimeoVideoParse.parseVimeoSourceData(url)
        if (sourceData == null) {
            if (!httpResult.isDisposed) {
                httpResult.onError(Throwable("requestSourceAndParse sourceData 为null"))
            }
            return
        }
        val qualityList: ArrayList<VimeoQualityBean>? = initQualityData(sourceData)
        if (qualityList == null || qualityList.isEmpty()) {
            if (!httpResult.isDisposed) {
                httpResult.onError(Throwable("requestSourceAndParse initQualityData 为null"))
            }
        } else {
            if (!httpResult.isDisposed) {
                httpResult.onNext(qualityList)
            }
        }
    }

    /**
     * Returns at once when no model is loaded. Otherwise it trims and inserts on the computation
     * scheduler, marks the row for upload and then calls HistoryCommitModel.commitHistory(false).
     */
    fun saveLocalPlayHistory(sourceIndex: Int, episode: Int, progress: Long) {
        LogCat.d("VideoDetailPresenter,saveLocalPlayHistory sourceIndex=$sourceIndex，episode=$episode,progress$progress")
        val model: VideoDetailModel = videoDetailModel ?: return
        Observable.create(ObservableOnSubscribe<Boolean> { e ->
            checkHistoryLimit()
            val entity: VideoHistoryEntity = VideoHistoryEntity()
            entity.videoId = model.movieId
            entity.playTimestamp = System.currentTimeMillis()
            entity.progress = progress
            entity.albumTitle = model.name
            entity.albumImg = model.pic_v
            entity.episodes = episode
            entity.isNeedUpload = 1
            val playInfo: MutableList<VideoDetailModel.PlayInfoResponse>? = videoDetailModel?.playInfo
            // Uses the URL of playInfo[sourceIndex] when the index is below the list size and that
            // URL is non-null, else null: with 3 sources, index 3 gives null. It reads the field
            // at run time, so a clear before the task runs also gives null.
            entity.sourcePlatform = if ((if (playInfo == null) null else if (sourceIndex < playInfo.size) playInfo.get(sourceIndex).url else null) != null) playInfo!!.get(sourceIndex).url else null
            RoomDatabaseUtils.getInstance().videoHistoryDao().insert(entity)
            e.onNext(true)
        }).
                subscribeOn(Schedulers.computation()).
                observeOn(Schedulers.computation()).
                subscribe({ aBoolean -> HistoryCommitModel.commitHistory(false) }, { throwable -> throwable.printStackTrace() }).isDisposed
    }

    /**
     * The rows awaiting upload and the rows not awaiting upload are capped separately. When a
     * group holds 100 or more rows, the first row its query returns is deleted, one per call, so a
     * group at 100 drops to 99 before the insert.
     */
    private fun checkHistoryLimit() {
        val videoHistoryDao: VideoHistoryDao = RoomDatabaseUtils.getInstance().videoHistoryDao()
        val list1: List<VideoHistoryEntity>? = videoHistoryDao.queryAllNeedUpload()?.filterNotNull()
        val list2: List<VideoHistoryEntity>? = videoHistoryDao.queryAllNotNeedUpload()?.filterNotNull()
        if (list1 != null && list1.size >= 100) {
            videoHistoryDao.delete(list1[0])
        }
        if (list2 != null && list2.size >= 100) {
            videoHistoryDao.delete(list2[0])
        }
    }

    /**
     * Records the stay time and sends the play-count event only when a model is loaded.
     */
    fun statisticVideoRemain(videoRemain: AnalysisEntity) {
        if (videoDetailModel != null) {
            VideoDetailStatistic.endVideoRemainMills(videoRemain)
            appsFlyerPlayCount()
        }
    }

    /**
     * An empty stored URL or no match gives 0. A stored URL equal to playInfo[2].url gives 2, and
     * the first match wins.
     */
    private fun fetchSourceIndex(sourcePlatform: String?, videoDetailModel: VideoDetailModel): Int {
        if (TextUtils.isEmpty(sourcePlatform)) {
            return 0
        }
        val infos: List<VideoDetailModel.PlayInfoResponse>? = videoDetailModel.playInfo
        if (infos != null) {
            for (index in infos.indices) {
                val info: VideoDetailModel.PlayInfoResponse = infos[index]
                if (!TextUtils.isEmpty(info.url) && info.url == sourcePlatform) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * The signature covers token, platform, channel and albumId but not the timestamp sent as
     * index. A failed request is shown as not favorited.
     */
    fun getHasFavoriteLiveData(albumId: Long) {
        val videoDetailActivity: VideoDetailActivity? = videoView?.get()
        if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
            return
        }
        val params: HashMap<String, String> = HashMap<String, String>()
        params.put("token", SPUtils.getInstance().getToken())
        params.put("platform", "mobile-android")
        params.put("albumId", albumId.toString())
        params.put("index", System.currentTimeMillis().toString())
        params.put("channel", AppUtils.getChannelValue())
        val sign: String = MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android",
                AppUtils.getChannelValue(), albumId.toString())
        params.put("sign", sign)
        FavoriteModel.getHasFavoriteLiveData(params, object : RetrofitCallback<Boolean> {
            override fun onFailed(ex: Throwable) {
                if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
                    return
                }
                videoDetailActivity.setFavoriteStatus(false)
            }

            override fun onSuccess(result: Boolean) {
                if (videoDetailActivity == null || videoDetailActivity.isFinishing) {
                    return
                }
                videoDetailActivity.setFavoriteStatus(result)
            }

        })
    }

    /**
     * Without a model, the id falls back to 0 and the title and image to empty strings. The
     * signature adds title and image to the four fields used by the query. The result is not
     * reported back to the screen.
     */
    fun addFavoriteLiveData() {
        val params: HashMap<String, String> = HashMap<String, String>()
        val albumId = videoDetailModel?.movieId ?: 0L
        val albumTitle = videoDetailModel?.name ?: ""
        val albumImg = videoDetailModel?.pic_v ?: ""
        params.put("token", SPUtils.getInstance().getToken())
        params.put("platform", "mobile-android")
        params.put("albumId", albumId.toString())
        params.put("albumTitle", albumTitle)
        params.put("albumImg", albumImg)
        params.put("index", System.currentTimeMillis().toString())
        val channel = AppUtils.getChannelValue()
        params.put("channel", channel)
        val sign: String = MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android",
                AppUtils.getChannelValue(), albumId.toString(), albumTitle, albumImg)
        params.put("sign", sign)
        FavoriteModel.addFavoriteLiveData(params)
    }

    /**
     * Signed over the same four fields as the favorite query.
     */
    fun cancelFavoriteLiveData() {
        val params: HashMap<String, String> = HashMap<String, String>()
        val albumId = videoDetailModel?.movieId ?: 0L
        params.put("token", SPUtils.getInstance().getToken())
        params.put("platform", "mobile-android")
        params.put("albumId", albumId.toString())
        params.put("index", System.currentTimeMillis().toString())
        val channel = AppUtils.getChannelValue()
        params.put("channel", channel)
        val sign: String = MD5Utils.sign(SPUtils.getInstance().getToken(), "mobile-android",
                AppUtils.getChannelValue(), albumId.toString())
        params.put("sign", sign)
        FavoriteModel.cancelFavoriteLiveData(params)
    }

    fun isContainInterstitialAd(): Boolean {
        return interstitialAdInfo != null
    }

    /**
     * Skips the request when the gold system is off, the activity is gone, the token is empty, or
     * a count was already fetched. Without a token, a daily max that is not positive is first
     * filled from getMaxDayGoldCount, and then only the UI is refreshed. Otherwise it signs token,
     * platform, channel and time.
     */
    fun loadGoldCount() {
        if (!GoldCoinUtils.isOpenGoldSys()) {
            return
        }
        val videoDetailActivity: VideoDetailActivity? = videoView?.get() ?: return
        val token: String = SPUtils.getInstance().getToken()
        if (TextUtils.isEmpty(token) || GoldCoinUtils.isExcHttpGoldCount) {
            if (TextUtils.isEmpty(token) && GoldCoinUtils.goldDayMaxCount <= 0) {
                GoldCoinUtils.goldDayMaxCount = GoldCoinUtils.getMaxDayGoldCount()
            }
            Log.e("gold", "不执行操作 -> " + GoldCoinUtils.goldDayMaxCount)
            //仅仅更新UI
            videoView?.get()?.initGoldCoinUI()
            return
        }
        val idfa: String = AppUtils.getChannelValue()
        val time: String? = System.currentTimeMillis().toString()
        val platform: String? = "mobile-android"
        val sign: String = MD5Utils.sign(token, platform, idfa, time)
        val body: GoldRequestBody = GoldRequestBody(token, platform, idfa, time, null, null, sign)
        // The request runs on the io scheduler and its result is handled on the main thread.
        goldDisposable = RetrofitUtils.getInstance().getUserApi(GoldApi::class.java).
                queryVideoGold(token, body).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe({ videoGoldModel ->
                    GoldCoinUtils.isExcHttpGoldCount = true
                    // The fetched flag is set before this check, so later calls skip the network
                    // even when the count is 0. A null response counts as 0, and the UI refreshes
                    // only for a positive count while the activity is alive.
                    GoldCoinUtils.goldDayMaxCount = if (videoGoldModel == null) 0L else videoGoldModel.coins
                    Log.e("gold", "maxCount=" + GoldCoinUtils.goldDayMaxCount)
                    if (GoldCoinUtils.goldDayMaxCount <= 0) {
                        return@subscribe
                    }
                    val activity: VideoDetailActivity = videoView?.get() ?: return@subscribe
                    if (activity.isFinishing) {
                        return@subscribe
                    }
                    videoView?.get()?.initGoldCoinUI()
                }, { throwable ->
                    throwable?.printStackTrace()
                    // On failure the flag stays false, so the next call requests again.
                    Log.e("gold", "执行失败")
                })
    }
}
