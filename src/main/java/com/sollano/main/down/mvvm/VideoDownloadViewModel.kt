/*
 * Backs the video download screen. It fetches a video's detail and posts it through LiveData, then
 * turns the per-source play entries into downloadable quality lists: m3u8 track parsing, a YouTube
 * stream lookup and Vimeo video lists. It also records download analytics and download history
 * rows. Network work runs through RxJava subscriptions collected in one CompositeDisposable and
 * through coroutines on a main-dispatched scope with a SupervisorJob, and onCleared tears both
 * down. Results reach the screen as LiveData posts (detail, m3u8 qualities, remaining storage) or
 * through caller-supplied callbacks and Observables, and m3u8 and YouTube quality lists are
 * thinned so each height bucket keeps only its first entry.
 */
package com.sollano.main.down.mvvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.sollano.analyse.utils.AnalyseHttpUtils
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.IVideoDetailResult
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.common.tools.PicUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.StoreUtils
import com.sollano.common.tools.VideoDetailUtils
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.IParseListener
import com.sollano.m3u8download.phone.DownloadApp
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.m3u8download.utils.NetworkUtils
import com.sollano.main.R
import com.sollano.main.down.ParseDownload
import com.sollano.main.down.tools.DownloadUtils
import com.sollano.main.down.tools.VideoUtils
import com.sollano.main.down.tube.SimpleYoutubeResponse
import com.sollano.main.down.tube.YoutubeData
import com.sollano.main.down.tube.YoutubeParseUtils
import com.sollano.retrofit.RetrofitCallback
import com.sollano.vimeo.VimeoCallback
import com.sollano.vimeo.VimeoUtils
import com.vimeo.networking.model.Video
import com.vimeo.networking.model.VideoList
import com.vimeo.networking.model.error.VimeoError
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.entity.AnalysisEntity
import com.obleza.db.entity.DownloadBiBean
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class VideoDownloadViewModel : ViewModel() {

    /**
     * Holds the YouTube request still in flight, so a new fetchYoutube call can dispose the
     * previous one before starting another; the same reference is also added to the shared
     * composite.
     */
    private var youtubeDispose: Disposable? = null

    /**
     * SupervisorJob, so one failing child coroutine does not cancel the others launched on
     * uiScope; onCleared cancels it.
     */
    private val viewmodelJob: CompletableJob = SupervisorJob()
    /**
     * Coroutines start on the main thread and move to Default or IO inside async blocks for the
     * heavy work.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewmodelJob)
    /**
     * Collects the detail and YouTube subscriptions; onCleared disposes it once, and RxJava
     * immediately disposes anything added to an already disposed composite.
     */
    var disposable = CompositeDisposable()


    /**
     * Receives whatever getVideoDetail posts, null included; getVideoDetailLiveData reads its
     * playInfo to decide whether to fetch again.
     */
    var videoDetailLiveData: MutableLiveData<VideoDetailModel> = MutableLiveData()
    /**
     * Free space for downloads in bytes, as computed by setResumeLeftStore: -1 when the download
     * path is unset or missing, otherwise never below 0.
     */
    var leftStoreData: MutableLiveData<Long> = MutableLiveData()
    /**
     *   获取m3u8下载地址失败，成功都会通知，一个个解析通知导致
     *   太过繁琐好像
     */
    var m3u8ParseData: MutableLiveData<ParseDownload> = MutableLiveData()


    fun getVideoDetailLiveData(videoId: Long) {
        // The fetch starts only while no value with play info has been posted yet; a result that
        // posted null or a detail without play info allows another fetch later.
        if (videoDetailLiveData.value?.playInfo == null) {
            val disposable = getVideoDetail(videoId, videoDetailLiveData)
            // A null subscription from getVideoDetail is simply not tracked; a non-null one is
            // disposed together with the ViewModel.
            if (disposable != null) {
                this.disposable.add(disposable)
            }
        }
    }

    /**
     *  解析内容长度，为空或无法解析时返回270M~370M之间的随机值
     */
    private fun fetchLength(lengthStr: String?): Long {
        // Null or empty input, and any string that toLong rejects, yields 283115520 plus a random
        // part below 104857600, so a value between 283115520 and 387973120 bytes; each call draws
        // afresh, so the same missing length differs from call to call.
        if (TextUtils.isEmpty(lengthStr)) {
            return (283115520 + Math.random() * 104857600).toLong()
        }
        val length: Long
        try {
            // The !! cannot fail here because TextUtils.isEmpty already returned early for null;
            // zero or negative numeric strings are returned unchanged.
            length = lengthStr!!.toLong()
        } catch (ex: Exception) {
            return (283115520 + Math.random() * 104857600).toLong()
        }
        return length
    }

    private fun fetchSourceStr(sourceWebUrl: String): String {

        // Maps each source key matched in the cases to the label sent with analytics and history
        // rows; the result depends only on the key string.
        return when (sourceWebUrl) {
            "httpsapiiokzycom" -> {
                "api.iokzy.com"
            }
            "httpsvimeocom" -> {
                "com.vimeo"
            }
            "httpwwwzdziyuancom" -> {
                "www.zdziyuan.com"
            }
            "httpswwwzuikaicloudcf" -> {
                "www.zuikaicloud.cf"
            }
            else -> {
                // This is a substring check, so any key containing youtube matches; every other
                // unmatched key, including an empty one, gets the same label as the first case.
                if (sourceWebUrl.contains("youtube"))
                    "www.youtube.com"
                else
                    "api.iokzy.com"
            }
        }

    }


    /**
     * 过滤所有清晰度的youtube数据
     * 过滤条件：清晰度一样的话，留前面的
     */
    private fun filterYoutube(
        adaptiveFormats: ArrayList<SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse>,
        icon: String,
        pos: Int,
        fileName: String
    ): ArrayList<YoutubeData> {

        // Thins the caller's list in place before mapping, so the list passed in from fetchYoutube
        // also loses its duplicate-height entries; zero-height formats are never removed.
        excYoutubeQuality(adaptiveFormats)

        val qualityList = arrayListOf<YoutubeData>()

        // Each surviving format becomes one YoutubeData carrying the shared icon, episode position
        // and file name; the output keeps response order and is not sorted by height.
        adaptiveFormats.forEach {
            val data = YoutubeData()
            data.apply {
                downloadUrl = it.url
                this.icon = icon
                height = it.height
                this.pos = pos
                this.fileName = fileName
                quality = MathUtils.getVideoQuality(it.height)
                // A missing or unparseable length gets the random estimate from fetchLength.
                contentLength = fetchLength(it.contentLength)
                qualityList.add(this)
            }
        }
        return qualityList
    }

    /**
     * 埋点：下载解析
     */
    fun analyseData(
        videoId: Long,
        videoDetailModel: VideoDetailModel?,
        pos: Int,
        resource: DownloadEntity?,
        videoHeight: Int
    ) {
        // Any missing input skips the event without notice: zero id, negative position, null
        // detail, null resource or empty name.
        if (videoId == 0L) {
            return
        }
        if (pos < 0) {
            return
        }
        if (videoDetailModel == null) {
            return
        }

        if (resource == null) {
            return
        }
        if (TextUtils.isEmpty(videoDetailModel.name)) {
            return
        }
        val data = AnalysisEntity()

        data.apply {
            movie_id = videoId
            // The episode is reported 1-based, so pos 0 becomes 1.
            movie_set = pos + 1
            movie_name = videoDetailModel.name
            movie_source = fetchSourceStr(resource.sourceWebUrl)
            // Reports 0 when NetworkUtils says the network is mobile and 1 in every other case.
            is_wifi = if (NetworkUtils.isNetMobile(BaseApplication.application)) {
                "0"
            } else {
                "1"
            }
            clarity = MathUtils.getVideoHeight(videoHeight).toString()
            multiple = "100"
            timer = 1
            httpRequestType = AnalyseHttpUtils.HTTP_TYPE_DOWNLOAD
        }

        AnalyseUtils.analyse(data)

    }

    /**
     * 检查设置的下载路径是否生效
     */
    fun checkDownloadPath(): Boolean {
        // False when the configured path is empty or no longer exists on disk; setResumeLeftStore
        // checks this before it measures free space.
        if (TextUtils.isEmpty(DSPUtils.getInstance().downloadPath)) {
            return false
        }
        if (!File(DSPUtils.getInstance().downloadPath).exists()) {
            return false
        }

        return true
    }

    /**
     * Removes, in place, every entry after the first in each height bucket (≥2160, ≥1440, ≥1080,
     * ≥720, ≥480, ≥360, and one bucket for all other nonzero heights), leaving the rest in order.
     * Height 0 is never removed or counted. Example: heights 1080, 720, 1088, 0, 0 become 1080,
     * 720, 0, 0, because 1088 falls into the already taken 1080 bucket. Which entry survives
     * depends on input order.
     */
    fun excM3u8Quality(qualityList: ArrayList<ParseDownload.Quality>) {

        var checked2160 = false
        var checked1440 = false
        var checked1080 = false
        var checked720 = false
        var checked480 = false
        var checked360 = false
        var checked0 = false

        // An explicit iterator is used because removing through the list inside a for loop would
        // throw ConcurrentModificationException; iterator.remove() is the allowed way.
        val iterator: MutableIterator<ParseDownload.Quality> = qualityList.iterator()
        while (iterator.hasNext()) {
            val quality: ParseDownload.Quality = iterator.next()
            if (quality.height == 0) {
                continue
            }
            // Thresholds are checked from highest to lowest and each branch ends in continue, so
            // every height lands in exactly one bucket.
            if (quality.height >= 2160) {
                if (checked2160) {
                    iterator.remove()
                } else {
                    checked2160 = true
                }
                continue
            }
            if (quality.height >= 1440) {
                if (checked1440) {
                    iterator.remove()
                } else {
                    checked1440 = true
                }
                continue
            }
            if (quality.height >= 1080) {
                if (checked1080) {
                    iterator.remove()
                } else {
                    checked1080 = true
                }
                continue
            }
            if (quality.height >= 720) {
                if (checked720) {
                    iterator.remove()
                } else {
                    checked720 = true
                }
                continue
            }
            if (quality.height >= 480) {
                if (checked480) {
                    iterator.remove()
                } else {
                    checked480 = true
                }
                continue
            }
            if (quality.height >= 360) {
                if (checked360) {
                    iterator.remove()
                } else {
                    checked360 = true
                }
                continue
            }
            // Only nonzero heights below 360 reach this point, so for example 240 and 144 share
            // this single slot.
            if (checked0) {
                iterator.remove()
            } else {
                checked0 = true
            }
        }

    }

    /**
     * Applies the same bucketing as excM3u8Quality to YouTube formats, mutating the list that is
     * passed in.
     */
    fun excYoutubeQuality(downloadUrls: ArrayList<SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse>) {

        var checked2160 = false
        var checked1440 = false
        var checked1080 = false
        var checked720 = false
        var checked480 = false
        var checked360 = false
        var checked0 = false

        val iterator: MutableIterator<SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse> =
            downloadUrls.iterator()
        while (iterator.hasNext()) {
            val quality: SimpleYoutubeResponse.StreamingDataResponse.FormatsResponse =
                iterator.next()
            if (quality.height == 0) {
                continue
            }
            if (quality.height >= 2160) {
                if (checked2160) {
                    iterator.remove()
                } else {
                    checked2160 = true
                }
                continue
            }
            if (quality.height >= 1440) {
                if (checked1440) {
                    iterator.remove()
                } else {
                    checked1440 = true
                }
                continue
            }
            if (quality.height >= 1080) {
                if (checked1080) {
                    iterator.remove()
                } else {
                    checked1080 = true
                }
                continue
            }
            if (quality.height >= 720) {
                if (checked720) {
                    iterator.remove()
                } else {
                    checked720 = true
                }
                continue
            }
            if (quality.height >= 480) {
                if (checked480) {
                    iterator.remove()
                } else {
                    checked480 = true
                }
                continue
            }
            if (quality.height >= 360) {
                if (checked360) {
                    iterator.remove()
                } else {
                    checked360 = true
                }
                continue
            }
            if (checked0) {
                iterator.remove()
            } else {
                checked0 = true
            }
        }
    }

    /**
     * Asks the download tracker to prepare the stream. On success it collects every format with a
     * height into a ParseDownload and posts it to m3u8ParseData; on failure it posts null, so
     * observers must handle null. Each call posts its own result, and LiveData delivers only the
     * latest pending value, so quick successive calls can overwrite one another before observers
     * run.
     */
    fun fetchM3u8Quality(pos: Int, fileName: String, sourceId: String, downloadUrl: String) {

        DownloadApp.downloadTracker.parseDownload(downloadUrl, object : IParseListener {
            override fun onPrepareError() {
                m3u8ParseData.postValue(null)
                LogCat.d("startDownloadTask 解析失败 $downloadUrl")
            }

            override fun onPrepareSuccess(tracks: MappingTrackSelector.MappedTrackInfo) {
                // Launched on uiScope so it is cancelled with the ViewModel; the async body runs
                // on Default to keep the track walk off the main thread, and postValue is allowed
                // from that thread.
                uiScope.launch {
                        async(Dispatchers.Default) {
                            val item = ParseDownload()
                            val qualityList = arrayListOf<ParseDownload.Quality>()
                            item.qualityList = qualityList
                            item.source_id = sourceId
                            item.fileName = fileName
                            item.downloadUrl = downloadUrl
                            item.pos = pos
                            // Walks every renderer, every track group in it and every format in
                            // each group; formats whose height is not positive are skipped.
                            val numberExt: Int = tracks.rendererCount
                            for (i in 0 until numberExt) {
                                val trackGroups = tracks.getTrackGroups(i)
                                for (i2 in 0 until trackGroups.length) {
                                    val trackGroup = trackGroups[i2]
                                    for (i3 in 0 until trackGroup.length) {
                                        val format = trackGroup.getFormat(i3)
                                        if (format.height > 0) {
                                            val quality = ParseDownload.Quality()
                                            quality.height = format.height
                                            quality.width = format.width
                                            quality.quality =
                                                MathUtils.getVideoQuality(format.height)
                                            qualityList.add(quality)
                                        }
                                    }
                                }
                            }

                            // 过滤muxed相同清晰度
                            excM3u8Quality(item.qualityList!!)

                            // Deduplication runs before sorting, so the first-listed format in
                            // each bucket wins; the list is then ordered by ascending height.
                            // Example: 1080, 720, 1088 becomes 720, 1080.
                            val sortedList = item.qualityList?.sortedBy {
                                it.height
                            }
                            val tempArr = ArrayList<ParseDownload.Quality>()
                            sortedList?.let {
                                tempArr.addAll(it)
                            }
                            item.qualityList = tempArr
                            m3u8ParseData.postValue(item)
                            Log.d("videoDownloadActivity", "startDownloadTask 解析成功" + downloadUrl)
                        }

                }
            }

        })

    }

    /** 获取所有m3u8的资源 */
    fun fetchM3u8ResponseList(play_info: ArrayList<VideoDetailModel.PlayInfoResponse>)
            : LinkedHashMap<String, VideoDetailModel.PlayInfoResponse> {

        // Keeps only play entries whose source_id is empty and that have both episodes and a url,
        // keyed by DownloadUtils.fetchSimpleWebUrl(url). When two entries share a key, the later
        // one replaces the value but LinkedHashMap keeps the key's first insertion position.
        val map = LinkedHashMap<String, VideoDetailModel.PlayInfoResponse>()

        val filterList = arrayListOf<VideoDetailModel.PlayInfoResponse>()
        play_info.forEach {
            if (TextUtils.isEmpty(it.source_id)) {
                filterList.add(it)
            }
        }
        if (filterList.isNotEmpty()) {
            val it: MutableIterator<VideoDetailModel.PlayInfoResponse> = filterList.iterator()
            while (it.hasNext()) {
                val response = it.next()
                // Kotlin's infix or on Boolean is not short-circuiting, so both checks always run;
                // either one being true drops the entry.
                if (response.episodes.isNullOrEmpty().or(TextUtils.isEmpty(response.url))) {
                    it.remove()
                    continue
                }
                map[DownloadUtils.fetchSimpleWebUrl(response.url)] = response
            }
        }

        return map
    }

    /** 获取视频封面 */
    fun fetchPicUrl(videoDetailModel: VideoDetailModel?): String? {
        // Prefers the horizontal picture, and an empty pic_h falls back to pic_v even if that is
        // empty too. A null model is treated as horizontal with an empty url and movie id 0, and
        // PicUtils decides what that yields.
        val isHorizontal: Boolean
        val url = if (videoDetailModel == null) {
            isHorizontal = true
            ""
        } else {
            if (TextUtils.isEmpty(videoDetailModel.pic_h)) {
                isHorizontal = false
                videoDetailModel.pic_v
            } else {
                isHorizontal = true
                videoDetailModel.pic_h
            }
        }

        return if (isHorizontal)
            PicUtils.fetchVideoPicH(videoDetailModel?.movieId ?: 0L, url)
        else
            PicUtils.fetchVideoPicV(videoDetailModel?.movieId ?: 0L, url)

    }

    /**
     * Picks the header string for the quality chooser from the current source key: null falls to
     * the first default, any key containing youtube gets the YouTube text, and other unmatched
     * keys get quality_title.
     */
    fun fetchQualityTitle(currentSimpleUrl: String?): String {
        if (currentSimpleUrl == null) {
            return AppUtils.getLocalString(R.string.quality_3)
        }
        return when (currentSimpleUrl) {
            "httpsapiiokzycom" -> {
                AppUtils.getLocalString(R.string.quality_3)
            }
            "httpsvimeocom" -> {
                AppUtils.getLocalString(R.string.quality_title)
            }
            "httpwwwzdziyuancom" -> {
                AppUtils.getLocalString(R.string.quality_3)
            }
            "httpswwwzuikaicloudcf" -> {
                AppUtils.getLocalString(R.string.quality_title)
            }
            else -> {
                if (currentSimpleUrl.contains("youtube")) {
                    AppUtils.getLocalString(R.string.youtube_text)
                } else {
                    AppUtils.getLocalString(R.string.quality_title)
                }
            }
        }

    }

    /** 获取所有vimeo实际下载地址 */
    fun fetchVimeoSource(
        sourceId: String,
        episodeCount: Int,
        category: Int
    ): Observable<ArrayList<Video>> {

        // Observable.create is cold, so no request is made until subscription and each
        // subscription makes a fresh Vimeo call. It emits at most one non-empty list or one error,
        // and it skips emitting once the subscriber has disposed.
        return Observable.create {

            // An empty sourceId fails at once without any network call.
            if (TextUtils.isEmpty(sourceId)) {
                if (!it.isDisposed) {
                    it.onError(Throwable("sourceId empty"))
                }
                return@create
            }
            // The token is read from a string resource and passed to both Vimeo calls.
            val token = AppUtils.getLocalString(R.string.secret)
            // Comparing the string form is equivalent to category == 1. Category 1 fetches a
            // single movie, and any other value fetches an album of episodeCount videos in
            // alphabetical order.
            if (category.toString() == "1") {
                VimeoUtils.getInstance().getVimeoMovie(token, sourceId, object : VimeoCallback {

                    override fun onSuccess(videoList: VideoList?) {

                        // A null response or empty data is reported as an error rather than
                        // emitted, so subscribers never receive an empty list.
                        if (videoList?.data == null || videoList.data.isEmpty()) {
                            if (!it.isDisposed) {
                                it.onError(Throwable("videoList?.data == null"))
                            }
                            return
                        }
                        if (!it.isDisposed) {
                            it.onNext(videoList.data)
                        }
                        return

                    }

                    override fun onFailed(error: VimeoError?) {
                        if (!it.isDisposed) {
                            it.onError(Throwable("VimeoError"))
                        }
                        return
                    }

                })
            } else {
                VimeoUtils.getInstance().getVimeoAlbum(
                    token,
                    sourceId,
                    episodeCount,
                    "alphabetical", object : VimeoCallback {

                        override fun onSuccess(videoList: VideoList?) {
                            if (videoList?.data == null || videoList.data.isEmpty()) {
                                if (!it.isDisposed) {
                                    it.onError(Throwable("videoList?.data == null"))
                                }
                                return
                            }
                            if (!it.isDisposed) {
                                it.onNext(videoList.data)
                            }
                            return
                        }

                        override fun onFailed(error: VimeoError?) {
                            if (!it.isDisposed) {
                                it.onError(Throwable("VimeoError"))
                            }
                            return
                        }

                    })
            }
        }
    }

    /**
     * A null response yields an empty string; otherwise PicUtils derives the icon from the entry's
     * url.
     */
    fun fetchWebIconUrl(currentM3u8Response: VideoDetailModel.PlayInfoResponse?): String {
        return if (currentM3u8Response == null) {
            ""
        } else {
            PicUtils.fetchIcon(currentM3u8Response.url)
        }
    }

    /**
     * Looks up YouTube streams for youVideoId and gives the listener the filtered quality list, or
     * calls onFailed when the request fails or the response has no non-empty
     * streamingData.formats. Only the newest request is kept. With a null listener the request
     * still runs, but its result is dropped.
     */
    fun fetchYoutube(
        pos: Int,
        fileName: String,
        currentResponse: VideoDetailModel.PlayInfoResponse?,
        youVideoId: String,
        youtubeListener: YoutubeListener?
    ) {
        // Read before the request starts, so every YoutubeData carries the icon as it was when the
        // call was made.
        val localIcon = currentResponse?.icon ?: ""

        // Disposing a still-running earlier lookup keeps a stale response from reaching its
        // listener after a newer episode was requested.
        if (youtubeDispose != null) {
            if (!youtubeDispose!!.isDisposed) {
                youtubeDispose?.dispose()
                youtubeDispose = null
            }
        }

        youtubeDispose =
            YoutubeParseUtils.parseTubeVideo(
                youVideoId,
                object : RetrofitCallback<SimpleYoutubeResponse> {
                    override fun onFailed(ex: Throwable) {
                        LogCat.e("youtube 请求失败")
                        if (youtubeListener != null) {
                            youtubeListener.onFailed()
                        }
                        return
                    }

                    override fun onSuccess(t: SimpleYoutubeResponse) {
                        LogCat.e("youtube 请求成功")
                        // Three guards run in turn (no streamingData, no formats list, empty
                        // formats), and each reports onFailed and returns, so formats is known to
                        // be non-empty when it is filtered.
                        if (t.streamingData == null) {
                            if (youtubeListener != null) {
                                youtubeListener.onFailed()
                            }
                            return
                        }
                        if (t.streamingData?.formats == null) {
                            if (youtubeListener != null) {
                                youtubeListener.onFailed()
                            }
                            return
                        }
                        if (t.streamingData?.formats?.isEmpty()!!) {
                            if (youtubeListener != null) {
                                youtubeListener.onFailed()
                            }
                            return
                        }
                        if (youtubeListener != null) {
                            youtubeListener.onSuccess(
                                filterYoutube(
                                    t.streamingData?.formats!!,
                                    localIcon,
                                    pos,
                                    fileName
                                )
                            )
                        }
                    }

                })

        // Also tracked in the composite so onCleared cancels it; the dispose at the top only
        // covers replacing one request with another.
        if (youtubeDispose != null) {
            disposable.add(youtubeDispose!!)
        }
    }


    /**
     * 获取视频详情并通知到传入的liveData
     */
    fun getVideoDetail(
        videoId: Long,
        videoDetailLiveData: MutableLiveData<VideoDetailModel>?
    ): Disposable? {
        // Posts whatever VideoDetailUtils delivers, null included, to the given LiveData. A
        // missing video posts nothing, so observers keep their previous value. With a null
        // liveData the request still runs and its result is dropped.
        return VideoDetailUtils.fetchVideoDetail(
            videoId,
            object : IVideoDetailResult {
                override fun onVideoMissing() {
                }

                override fun OnVideoDetail(videoDetailModel: VideoDetailModel?) {
                    videoDetailLiveData?.postValue(videoDetailModel)
                }
            }
        )
    }

    /**
     * Stores the Vimeo download list in the map under the Vimeo source key, replacing any existing
     * entry in place. A null videoList changes nothing; when videoList is present, vimeoResponse
     * must be non-null or the !! throws.
     */
    fun handleVimeoDownData(
        videoList: ArrayList<Video>?,
        vimeoResponse: VideoDetailModel.PlayInfoResponse?,
        videoDetailModel: VideoDetailModel,
        m3u8ResponseMap: LinkedHashMap<String, VideoDetailModel.PlayInfoResponse>
    ) {
        if (videoList != null) {
            // Category 3 reverses the list in place, so the caller's list order changes too;
            // because category is compared by its string form, a null category never matches.
            if (videoDetailModel.category.toString() == "3") {
                videoList.reverse()
            }
            m3u8ResponseMap["httpsvimeocom"] =
                VideoUtils.getVideoUrlList(
                    videoDetailModel.category?.toInt() ?: 0,
                    videoDetailModel.name,
                    videoList,
                    vimeoResponse!!
                )
        }
    }


    /**
     * 存入db：已下载记录
     */
    fun insertDownInfo(
        videoDetailModel: VideoDetailModel?,
        pos: Int,
        resource: DownloadEntity?,
        videoHeight: Int
    ) {
        // Returns without writing on a null detail or name, a null resource, a negative
        // videoIdNew, or a null or empty download url.
        if (videoDetailModel == null || videoDetailModel.name == null) {
            return
        }
        if (resource == null) {
            return
        }
        if (resource.videoIdNew < 0) {
            return
        }
        if (videoDetailModel.name == null) {
            return
        }

        val downloadUrl = resource.downloadUrl ?: return
        if (TextUtils.isEmpty(resource.downloadUrl)) {
            return
        }
        // 判断是否已存在
        /**原因：如果同一个集数的相同清晰度的视频地址如果重复的话，就要删除，表里只保留一个就行了*/
        val downloadBiDao = RoomDatabaseUtils.getInstance().downloadBiDao()
        // Any row already stored for the same url is deleted and a fresh one inserted, so the
        // table keeps one row per url and a repeat download resets num and speed to 0 and updates
        // episode, clarity and source.
        var bean = downloadBiDao.querySingle(downloadUrl)
        if (bean != null) {
            downloadBiDao.delete(bean)
        }
        bean = DownloadBiBean()
        bean.apply {
            // The episode index is stored 1-based, matching analyseData.
            videoIndex = pos + 1;
            videoIdNew = resource.videoIdNew;
            clarity = MathUtils.getVideoHeight(videoHeight);
            this.downloadUrl = downloadUrl;
            num = 0;
            videoName = videoDetailModel.name;
            speed = 0;
            movie_source = fetchSourceStr(resource.sourceWebUrl)

        }
        downloadBiDao.insert(bean)

    }

    fun isDownloadGuideShow(): Boolean {
        val openDownloadVersion = SPUtils.getInstance().getOpenDownloadVersion()

        // True while the installed version code is above the one stored in preferences. Example:
        // app 42 with stored 40 shows the guide, and stored 42 does not.
        return if (AppUtils.getVersionCode(BaseApplication.application) > openDownloadVersion) {
            true
        } else {
            false
        }
    }

    override fun onCleared() {
        // Rx subscriptions are disposed first, and then the scope is cancelled so its coroutines
        // stop.
        disposable.dispose()
        super.onCleared()
        uiScope.cancel()
    }

    /**
     * Computes the space left for new downloads on IO and posts it to leftStoreData: -1 when the
     * download path is unusable, otherwise free space on that volume minus the total length of
     * unfinished tasks, clamped at 0. Example: 5,000,000,000 free with 6,000,000,000 pending posts
     * 0, and 8,000,000,000 free with 3,000,000,000 pending posts 5,000,000,000.
     */
    fun setResumeLeftStore() {
        uiScope.launch {
            /**
             * 第一步：所占空间
             */
            val memory = async(Dispatchers.IO) {
                if (!checkDownloadPath()) {
                    return@async -1L
                }

                val availableSize =
                    StoreUtils.getAvailableMemorySize(File(DSPUtils.getInstance().downloadPath))

                /**
                 * 第二步： 检查未完成的下载任务所占用空间大小
                 */
                val downloadDao = AppDownloadDb.getInstance().downloadDao()
                // A null total, as SQL SUM gives when there are no rows, counts as 0.
                val taskTotalLength = downloadDao.queryTaskTotalLength() ?: 0L
                LogCat.e("未完成的下载所占空间 -> $taskTotalLength")

                val result = availableSize - taskTotalLength
                if (result < 0) 0L else result
            }
            val result = memory.await()
            leftStoreData.postValue(result)
        }
    }


}
