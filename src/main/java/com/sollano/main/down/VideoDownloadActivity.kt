/*
 * Shows the episode list of one video and queues downloads for the episodes the user picks.
 * onCreate reads the video id, loadVideoDetail gets the detail through the view model's LiveData,
 * and parseDetailLiveData builds responseMap and may first fetch a Vimeo source before
 * checkDownloadSource and initUIData build the rows. A click on a row goes through a permission
 * check, doDownloadM3u8 and realDownloadM3u8. That path either opens a YouTube or quality dialog,
 * whose choice comes back through the IYoutubeListener callbacks, or calls commonDownload
 * directly. commonDownload writes a DownloadEntity, and later state changes come back as EventBus
 * events or are reloaded from the database in onResume. The state shared across this path is
 * webUrl, currentM3u8Response, responseMap, leftStoreSize and finishCount.
 */
package com.sollano.main.down

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.widget.RewardedAdPlayView
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.MathUtils
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.PicUtils
import com.sollano.common.tools.StoreUtils
import com.sollano.common.widget.LoadingDownloadView
import com.sollano.m3u8download.bean.DownloadEvent
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.m3u8download.manager.CommonManager
import com.sollano.m3u8download.utils.DSPUtils
import com.sollano.main.R
import com.sollano.main.databinding.ActivityVideoDownloadBinding
import com.sollano.main.down.ParseDownload.Quality
import com.sollano.main.down.adapter.DownloadAdapter
import com.sollano.main.down.adapter.QualityAdapter
import com.sollano.main.down.fragment.IYoutubeListener
import com.sollano.main.down.fragment.QualitySelectDialog
import com.sollano.main.down.fragment.YoutubeDialog
import com.sollano.main.down.mvvm.VideoDownloadViewModel
import com.sollano.main.down.mvvm.VideoPlayBean
import com.sollano.main.down.mvvm.VideoPlayBean.VideoUrlInfo
import com.sollano.main.down.mvvm.YoutubeListener
import com.sollano.main.down.tools.ClaryDialog
import com.sollano.main.down.tools.DownloadUtils
import com.sollano.main.down.tools.PermissionTools
import com.sollano.main.down.tools.Tools
import com.sollano.main.down.tube.YoutubeData
import com.vimeo.networking.model.Video
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.bean.VideoDetailModel.PlayInfoResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached by this route path through ARouter and started with a long "videoId" extra. As an
 * IYoutubeListener it receives the choices made in YoutubeDialog and QualitySelectDialog.
 */
@Route(path = "/dl_activity/video_download")
class VideoDownloadActivity : BaseActivity(), OnClickListener, IYoutubeListener  {

    private lateinit var binding: ActivityVideoDownloadBinding
    private lateinit var viewModel: VideoDownloadViewModel



    /**
     * Comes from the view model's LiveData and is read by many methods with safe calls.
     * checkDownloadSource dereferences it with !!, because both paths into that method set it
     * first.
     */
    private var videoDetailModel: VideoDetailModel? = null
    private var videoPlayList = ArrayList<VideoPlayBean>()
    private var downloadAdapter: DownloadAdapter? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * The source whose episodes are on screen. initUIData sets it to the first map entry, and
     * performSwitchUI replaces it when the user picks another source.
     */
    private var currentM3u8Response: PlayInfoResponse? = null

    /**
     * Stays false until network data has been turned into rows. updateDownloadsUI checks it
     * because onResume runs before loading finishes, when webUrl is still null.
     */
    private var isFetchNetDataFinish: Boolean = false

    private var videoQualityDialog: ClaryDialog? = null
    /**
     * Rebuilt on every performQuality call. The quality dialog's listener indexes into this list
     * by the position the user clicked.
     */
    private var videoQualityList: ArrayList<VideoUrlInfo> = ArrayList()
    private var rewardedAdContent: AdContentEntity? = null


    /**
     * Set from the intent in onCreate. A value of zero or less stops initialisation.
     */
    private var videoIdNew = 0L

    /**
     * Insertion order matters because initUIData takes the first entry as the default source.
     * performSwitchUI looks entries up by VideoUrlInfo.m3u8WebUrl, which is a simplified URL, so a
     * lookup only hits when the keys use that same form.
     */
    private var responseMap: LinkedHashMap<String, PlayInfoResponse> = LinkedHashMap()
    /**
     * The simplified URL of the current source. realDownloadM3u8 branches on it, commonDownload
     * stores it as sourceWebUrl, and isSameSource and updateDownloadsUI use it to find this
     * source's tasks.
     */
    private var webUrl: String? = null
    /**
     * The number of stored tasks for this video and source. updateDownloadsUI resets it from the
     * database, and commonDownload adds one for each newly queued task.
     */
    private var finishCount = 0
    /**
     * A value of 0 means the size is not yet computed, so setLeftStoreSize computes it from disk.
     * The leftStoreData observer may also overwrite it.
     */
    private var leftStoreSize = 0L
    /**
     * Selects a five-column grid when true and a plain list when false. It is also passed to
     * DownloadAdapter.
     */
    private var isAlbum = false
    private fun initData() {
        // The loading view stays up until checkDownloadSource or a failure branch of
        // parseDetailLiveData hides it.
        binding.loadingView.showLoading(false)
        loadVideoDetail()
    }

    private fun bindEvent() {
        binding.linearQuality.setOnClickListener(this)
        binding.linearToDownload.setOnClickListener(this)
    }

    /**
     * Reuses the view model's current value when it already carries playInfo. Otherwise it
     * requests the detail and waits for the observer.
     */
    private fun loadVideoDetail() {
        videoDetailModel = viewModel.videoDetailLiveData.value
        if (videoDetailModel?.playInfo == null) {
            // The hasActiveObservers check keeps a retry from the retry dialog from registering a
            // second observer. A second observer would parse the same detail twice.
            if (!viewModel.videoDetailLiveData.hasActiveObservers()) {
                viewModel.videoDetailLiveData.observe(this, object : Observer<VideoDetailModel> {
                    override fun onChanged(it: VideoDetailModel?) {
                        videoDetailModel = it
                        parseDetailLiveData(it)
                    }
                })
            }
            // The result arrives asynchronously in the observer above and then goes to
            // parseDetailLiveData.
            viewModel.getVideoDetailLiveData(videoIdNew)
        } else {
            parseDetailLiveData(videoDetailModel)
        }
    }

    private fun parseDetailLiveData(it: VideoDetailModel?) {
        // Both a missing detail and a missing playInfo end in the retry dialog instead of the
        // error dialog, so the user can reload.
        if (it == null){
            binding.loadingView.hideLoading()
            showRetryDialog()
            return
        }
        val playList = it.playInfo
        if (playList == null){
            binding.loadingView.hideLoading()
            showRetryDialog()
            return
        }

        responseMap = viewModel.fetchM3u8ResponseList(playList)
        val vimeoResponse = ArrayList<PlayInfoResponse>()
        // Collects the entries that carry a non-empty source_id. Only the first of them is used
        // later, as the Vimeo source.
        for (playInfoResponse in playList) {
            if (! TextUtils.isEmpty(playInfoResponse.source_id)){
                vimeoResponse.add(playInfoResponse)
            }
        }

        // The category is compared as text: "3" or "1" gives a list, and any other value, for
        // example 2 or a null that prints as "null", gives the grid.
        isAlbum = it.category.toString() != "3" && it.category.toString() != "1"
        // GridLayoutManager extends LinearLayoutManager, so both branches fit the declared type.
        val layoutManager : LinearLayoutManager = if(isAlbum){
            GridLayoutManager(this,5)
        }else{
            LinearLayoutManager(this)
        }


        binding.recyclerEpisode.layoutManager = layoutManager
        binding.recyclerEpisode.setHasFixedSize(true)

        // These defaults are used only when the detail lacks the value, and both values are passed
        // on to fetchVimeoSource.
        val eps = videoDetailModel?.eps?.toInt() ?: 100
        val category = videoDetailModel?.category?.toInt() ?: 2
        val viemoId = isViemoOK(vimeoResponse)
        if (viemoId != null) {
            // The four lambdas handle the item, the error, completion and subscription. The
            // subscription is added to compositeDisposable, so onDestroy cancels a request that is
            // still running.
            val vimeoSourceDisposable = viewModel.fetchVimeoSource(viemoId, eps,category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    checkDownloadSource(it, vimeoResponse[0])
                }, Consumer {
                    LogCat.d("获取vimeo视频源失败，信息 it=$it")
                    // On failure the flow continues with a null list, so the m3u8 sources in
                    // responseMap can still be shown.
                    checkDownloadSource(null, vimeoResponse[0])
                }, Action {

                }, Consumer {
                    compositeDisposable.add(it)
                })

            vimeoSourceDisposable.isDisposed
        } else {//没有vimeo数据源
            // With no Vimeo id, only responseMap decides whether anything can be shown.
            checkDownloadSource(null, null)
        }

    }

    /**
     * Returns the first entry's source_id, or null for a null or empty list or a blank id.
     */
    private fun isViemoOK(vimeoResponse: List<PlayInfoResponse>?): String? {
        if (vimeoResponse.isNullOrEmpty()) {
            return null
        }

        if (TextUtils.isEmpty(vimeoResponse[0].source_id)) {
            return null
        }

        return vimeoResponse[0].source_id
    }

    private fun checkDownloadSource(
        videoList: ArrayList<Video>?,
        vimeoResponse: PlayInfoResponse?
    ) {
        // The error dialog appears only when there is neither a Vimeo result nor any m3u8 source.
        // Otherwise the view model merges the data and the rows are built.
        binding.loadingView.hideLoading()
        if (videoList == null) {
            if (responseMap.isNullOrEmpty()) {
                showErrorDialog()
                return
            }
        }
        viewModel.handleVimeoDownData(videoList,vimeoResponse, videoDetailModel!!,responseMap)
        initUIData()
    }

    /**
     * The flag is set first so that the updateDownloadsUI call inside showM3u8Ui does its work.
     * Clicks are bound only here, so the source and storage views do nothing before data exists.
     */
    private fun initUIData() {
        isFetchNetDataFinish = true
        bindEvent()
        val mutableRes = responseMap.entries.iterator().next()
        currentM3u8Response = mutableRes.value
        if (currentM3u8Response == null) {
            return
        }
        // The simplified URL is kept in webUrl, which is what download tasks and queries use to
        // name the source.
        webUrl = DownloadUtils.fetchSimpleWebUrl(currentM3u8Response!!.url)
        LogCat.d("m3u8有数据，展示m3u8界面")
        showM3u8Ui()
        // Passing 0 only triggers the first computation of free space, with no download subtracted
        // yet.
        setLeftStoreSize(0L)
        showGuideDialog()
        // When a rewarded ad is set up, each download uses up a per-user count, as checked in
        // commonDownload.
        rewardedAdContent = AdUtils.getRewardedAd()
        if (rewardedAdContent != null) {
            findViewById<RewardedAdPlayView>(R.id.rewardedAdView).show()
        }
    }

    /**
     * Opens the guide screen only when the view model says it should be shown, and never while the
     * activity is finishing or destroyed.
     */
    private fun showGuideDialog() {
        if (!viewModel.isDownloadGuideShow()) {
            return
        }

        if (isFinishing || isDestroyed) {
            return
        }

        ARouter
            .getInstance()
            .build("/dl_activity/download_show_guide")
            .navigation()
    }

    /**
     * Has a single button, which closes the activity, because no source could be found.
     */
    private fun showErrorDialog() {
        val strTip = getString(R.string.dl_dialog_tip)
        val strNet = getString(R.string.download_list_failed)
        val dlLeft = getString(R.string.dl_dialog_back)
        errorDialog = DialogUtils.showCommonConfirmDialog(this,
            strTip,
            strNet,
            dlLeft,
            object :View.OnClickListener{
                override fun onClick(v: View?) {
                    errorDialog?.dismiss()
                    finish()
                }

            })
    }
    /**
     * Shown from onCreate when the intent carries no usable video id. Its only button closes the
     * activity.
     */
    private fun showErrorDialogVideoId() {

        val strTip = getString(R.string.dl_dialog_tip)
        val strNet = getString(R.string.dl_dialog_videoId_null)
        val dlLeft = getString(R.string.dl_dialog_back)

        errorDialog = DialogUtils.showCommonConfirmDialog(this
            ,strTip
            ,strNet
            ,dlLeft
            ,object :View.OnClickListener {
                override fun onClick(v: View?) {
                    errorDialog?.dismiss()
                    finish()
                }
            })
    }

    /**
     * Retry shows the loading view again and reloads after a 1000 ms delay. Cancel only closes the
     * dialog and leaves the screen empty.
     */
    private fun showRetryDialog() {
        val strTip = getString(R.string.dl_dialog_tip)
        val strNet = getString(R.string.service_faild)
        val dlRetry = getString(R.string.dl_dialog_retry)
        val dlCancel = getString(R.string.dl_dialog_cancel)

        errorDialog = DialogUtils.showCommonDialog(this, strTip, strNet, dlRetry,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    errorDialog?.dismiss()
                    binding.loadingView.showLoading(false)
                    binding.loadingView.postDelayed({
                        //重试
                        loadVideoDetail()
                    }, 1000L)
                }
            },
            dlCancel,
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    errorDialog?.dismiss()
                }
            })
    }

    /**
     * Checks the whole map, not currentM3u8Response.
     */
    private fun isHasM3u8Source(): Boolean {
        return !responseMap.isNullOrEmpty()
    }

    /**
     * Rebuilds videoPlayList from the current source's episodes and installs a new adapter, so
     * switching source replaces every row. A row's position equals the episodeIndex later stored
     * in its download task.
     */
    private fun showM3u8Ui() {
        if (!isHasM3u8Source()) {
            LogCat.d("showM3u8Ui currentM3u8Response 或则集合episodes居然为null，检查！！！")
            return
        }
        val episodeMaps = currentM3u8Response!!.episodes
        videoPlayList.clear()
        episodeMaps?.let {
            for (episode in episodeMaps) {
                var videoPlayBean = VideoPlayBean()
                videoPlayBean.url = episode.url
                videoPlayBean.m3u8WebUrl = currentM3u8Response!!.url
                videoPlayBean.isM3u8 = true
                videoPlayBean.title = episode.title
                // Every row uses the video's pic_h image, not a per-episode image.
                videoPlayBean.imageUrl = videoDetailModel?.pic_h
                videoPlayList.add(videoPlayBean)
            }
        }

        downloadAdapter = DownloadAdapter(isAlbum,videoPlayList)
        downloadAdapter?.onItemClickListener = OnM3u8EpisodeClickListener()
        binding.recyclerEpisode.adapter = downloadAdapter

        initResourceTitle()

        binding.linearQuality.visibility = View.VISIBLE
        binding.rootSelect.visibility = View.VISIBLE
        binding.tvVideoQuality.visibility = View.VISIBLE
        binding.tvVideoQualityTitle.visibility = View.VISIBLE

        // After the rows are rebuilt, this lays the stored task states for this video and source
        // over them.
        updateDownloadsUI()
    }

    private fun initResourceTitle() {
        binding.tvVideoQuality.text = viewModel.fetchQualityTitle(webUrl)
        ImageUtils.loadImageNormal(
            binding.resourceIconIv,
            viewModel.fetchWebIconUrl(currentM3u8Response)
        )
    }

    /**
     * Asks for storage permission first when Tools says it is needed, then continues in
     * doDownloadM3u8. A denial only shows an alert.
     */
    private inner class OnM3u8EpisodeClickListener :
        DownloadAdapter.OnItemClickListener {
        override fun onItemClick(pos: Int, videoPlayBean: VideoPlayBean) {
            if (Tools.isNeedRequestPermission(this@VideoDownloadActivity)) {
                PermissionTools.checkPermission(this@VideoDownloadActivity, object :PermissionTools.OnPermissionCallback{
                    override fun onPermission(allGranted: Boolean) {
                        if (!allGranted) {
                            AlertUtils.alert(getString(R.string.alert_allow_sd_permission))
                            return
                        }
                        doDownloadM3u8(videoPlayBean, pos)
                    }

                })
            }else {
                doDownloadM3u8(videoPlayBean, pos)
            }
        }

        /**
         * Checks in order the network, the m3u8 flag, the episode URL, webUrl and the download
         * path. The first check that fails shows an alert, and nothing is queued.
         */
        private fun doDownloadM3u8(videoPlayBean: VideoPlayBean, pos: Int) {
            if (!NetworkUtils.isNetworkConnected()) {
                AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                return
            }
            if (!videoPlayBean.isM3u8) {
                LogCat.d("doDownloadM3u8 要下载的不是M3u8的视频！！！")
                AlertUtils.alert(getString(R.string.alert_video_canont_dl))
                return
            }
            if (TextUtils.isEmpty(videoPlayBean.url)) {
                AlertUtils.alert(getString(R.string.alert_video_canont_dl))
                return
            }
            if (TextUtils.isEmpty(webUrl)) {
                AlertUtils.alert(getString(R.string.alert_video_canont_dl))
                return
            }
            if (!viewModel.checkDownloadPath()) {
                AlertUtils.alert(getString(R.string.local_storage_error))
                return
            }

            // On mobile data the download goes ahead only when the stored setting allows it.
            // Otherwise the warning dialog is shown and the click is dropped.
            if (NetworkUtils.isNetMobile()) {
                if (DSPUtils.getInstance().isMobileDownload) {
                    realDownloadM3u8(videoPlayBean.url!!, videoPlayBean.title, pos)
                } else {
                    showMobileWarningDialog()
                }
            } else {
                realDownloadM3u8(videoPlayBean.url!!, videoPlayBean.title, pos)
            }
        }

    }

    private fun showMobileWarningDialog() {
        // An earlier dialog, this one or another, is dismissed and the warning is built again. The
        // settings button leads to where mobile-data downloads can be enabled.
        if (isFinishing) {
            return
        }
        errorDialog?.dismiss()
        val dl_no_wifi = AppUtils.getLocalString(R.string.dl_dialog_tip)
        val no_wifi_tips = AppUtils.getLocalString(R.string.phone_download_tips)
        val forward = AppUtils.getLocalString(R.string.forward)
        val btn_cancel = AppUtils.getLocalString(R.string.btn_cancel)
        // These listeners are the project's OnClickListener, not View.OnClickListener, and each
        // first calls the interface's own onClick.
        errorDialog = DialogUtils.showCommonDialog(this, dl_no_wifi, no_wifi_tips, forward,
            object : OnClickListener {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    errorDialog?.dismiss()
                    ARouter.getInstance().build("/me_activity/settings")
                        .navigation()
                }
            }, btn_cancel, object : OnClickListener {
                override fun onClick(v: View?) {
                    super.onClick(v)
                    errorDialog?.dismiss()
                }
            }
        )
    }

    /**
     * Falls back to the row position as the title, so an empty title at position 3 becomes "3",
     * and cuts titles longer than 200 characters down to 200. It then branches on webUrl.
     */
    private fun realDownloadM3u8(url: String, title: String?, pos: Int) {
        var showTitle: String? = title
        if (TextUtils.isEmpty(showTitle)) {
            showTitle = pos.toString()
        }
        showTitle = showTitle!!
        if (showTitle.length > 200){
            showTitle = showTitle.substring(0,200)
        }

        // Any source whose simplified URL contains "youtube" first has its formats fetched. The
        // user's choice comes back through onYoutubeClickDownload.
        if (webUrl!!.contains("youtube")) {
            findViewById<LoadingDownloadView>(R.id.loadingView).showLoading(true)
            viewModel.fetchYoutube(pos,
                showTitle,
                currentM3u8Response,
                url,
                object : YoutubeListener {
                    override fun onFailed() {
                        findViewById<LoadingDownloadView>(R.id.loadingView).hideLoading()
                        AlertUtils.alert(getString(R.string.service_faild))
                    }

                    override fun onSuccess(youtubeDataList: List<YoutubeData>) {
                        findViewById<LoadingDownloadView>(R.id.loadingView).hideLoading()
                        showYoutubeDialog(youtubeDataList)
                    }
                })
            return
        }

        // Every source except this one constant is queued directly, with an unknown length of 0
        // and a height of 720.
        if (webUrl != "httpswwwzuikaicloudcf") {
            commonDownload(pos, url, showTitle, webUrl!!, 0L, 720)
            return
        }

        findViewById<LoadingDownloadView>(R.id.loadingView).showLoading(true)
        // The observer is registered only once. Each fetchM3u8Quality result hides the loading
        // view, and a non-null result opens the quality dialog.
        if (!viewModel.m3u8ParseData.hasActiveObservers()) {
            viewModel.m3u8ParseData.observe(this,
                object : Observer<ParseDownload> {
                    override fun onChanged(it: ParseDownload?) {
                        findViewById<LoadingDownloadView>(R.id.loadingView).hideLoading()
                        if (it == null) {
                            return
                        }
                        showM3u8Dialog(it)

                    }

                })
        }
        viewModel.fetchM3u8Quality(pos, showTitle, webUrl!!, url)
    }

    private fun showYoutubeDialog(youtubeDataList: List<YoutubeData>) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("fragment_youtube")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        // The chosen format comes back through onYoutubeClickDownload.
        YoutubeDialog.instance(youtubeDataList)
            .show(supportFragmentManager, "fragment_youtube")
    }


    private fun showM3u8Dialog(parseDownload: ParseDownload) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("fragment_m3u8")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        // The selected quality comes back through onM3u8ClickDownload, which queues it with that
        // quality's height.
        QualitySelectDialog.instance(parseDownload)
            .show(supportFragmentManager, "fragment_m3u8")
    }

    /**
     * Colours the text from index 6 to its end. If the formatted text is shorter than 6
     * characters, getColorSpan gets start > end and returns it without colour.
     */
    private fun setCacheCount() {
        val selectCount = getString(R.string.tv_cache_file)
        val cach = String.format(selectCount, finishCount)
        binding.tvSelectCount.text = getColorSpan(cach, 6, cach.length, "#4488f0")

    }

    /**
     * Computes the figure once: free space on the download path minus the total length of
     * unfinished tasks. Later calls only subtract the new download and clamp at zero. For example,
     * 10 GB free with 2 GB pending and a 1 GB download gives 7 GB. After a clamp to 0, the next
     * call computes the figure from disk again.
     */
    private fun setLeftStoreSize(downloadSize: Long) {
        if(!viewModel.checkDownloadPath()){
            return
        }
        if (leftStoreSize == 0L) {
            leftStoreSize =
                StoreUtils.getAvailableMemorySize(File(DSPUtils.getInstance().downloadPath))
            // A null total from the database, as when there are no tasks, counts as zero.
            var undoSize = AppDownloadDb.getInstance().downloadDao().queryTaskTotalLength()
            if (undoSize == null) {
                undoSize = 0L
            }
            LogCat.e("未完成的下载所占空间 -> $undoSize")
            leftStoreSize -= undoSize
        }

        leftStoreSize -= downloadSize

        if(leftStoreSize < 0){
            leftStoreSize = 0
        }

        val usedSize = getString(R.string.tv_download_store_space)
        val rom = String.format(usedSize, MathUtils.getStoreSize(leftStoreSize))

        // Only the last six characters of the formatted text are coloured.
        binding.tvRomSize.text = getColorSpan(rom, rom.length - 6, rom.length, "#4488f0")
    }

    /**
     * Colours the range [start, end) with a colour parsed from the hex string, and returns the
     * text unchanged when start > end.
     */
    private fun getColorSpan(
        des: String,
        start: Int,
        end: Int,
        color: String
    ): SpannableString {
        val storeSpan = SpannableString(des)
        if (start > end) {
            return storeSpan
        }
        storeSpan.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return storeSpan
    }


    /**
     * The single place where all three paths queue a task. It checks for a duplicate, the storage
     * space, the row position and the rewarded quota, then updates the row and the counters, and
     * finally stores the task and reports it.
     */
    private fun commonDownload(pos: Int, downloadUrl: String, fileNameOriginal: String, sourceUrl: String, contentLengthSize: Long, downloadHeight: Int) {
        var contentLength = contentLengthSize
        //判断一下该m3u8是否添加了

        val task = AppDownloadDb.getInstance().downloadDao().querySingle(downloadUrl)
        // A task already stored for the same download URL makes the call return silently, so a
        // second click on a row does not queue it twice.
        if (task != null) {
            LogCat.d("任务已经添加,downloadName=${task.episodeName}")
            return
        }

        // An unknown length is replaced by a random value between the first constant and the first
        // plus the second. This keeps the storage check and the stored contentLength from being
        // zero.
        if (contentLength <= 0L) {
            contentLength =
                (283115520 + Math.random() * 104857600).toLong()
        }
        // The check is strict, so 500 left against a length of 500 is rejected as well.
        if ((leftStoreSize - contentLength) <= 0) {
            AlertUtils.alert(getString(R.string.dl_left_no_store))
            return
        }

        if (pos >= videoPlayList.size) {
            AlertUtils.alert(getString(R.string.alert_video_canont_dl))
            return
        }

        // With a rewarded ad, an empty quota shows the ad dialog and stops the download. Otherwise
        // one unit of the user's quota is used up here.
        if (rewardedAdContent != null) {
            if (checkAvaliableDlNum()) {
                return
            }
            findViewById<RewardedAdPlayView>(R.id.rewardedAdView).cutUserDlNum()
        }

        val bean = videoPlayList[pos]
        // Marks the row with state 0 straight away, before any event from the download manager
        // arrives.
        bean.state = 0
        downloadAdapter?.notifyItemChanged(pos)
        setLeftStoreSize(contentLength)

        finishCount++
        setCacheCount()
        val downloadDir = DSPUtils.getInstance().downloadPath
        val down = DownloadEntity()
        down.filePath = downloadDir
        down.downloadUrl = downloadUrl
        down.episodeName = fileNameOriginal
        down.videoName = videoDetailModel?.name
        down.contentLength = contentLength
        // Links the task to its row. onDownloadEvent and updateStatus match tasks to rows by this
        // index.
        down.episodeIndex = pos
        down.category = videoDetailModel?.category?.toInt() ?: 0
        down.videoIdNew = videoIdNew
        // Every caller passes webUrl here, which is what isSameSource and updateDownloadsUI
        // compare against later.
        down.sourceWebUrl = sourceUrl
        down.albumImage = viewModel.fetchPicUrl(videoDetailModel)
        down.downloadHeight = downloadHeight

        CommonManager.getInstance().insetTask(down)
        viewModel.analyseData(videoIdNew, videoDetailModel, pos, down,downloadHeight)
        viewModel.insertDownInfo(videoDetailModel, pos, down,downloadHeight)
    }


    /**
     * Runs on the main thread and receives events only between onResume and onStop. It keeps the
     * tasks for this video and current source and refreshes only the rows whose state changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(event: DownloadEvent) {
        val it = event.download
        val iterator = it.iterator()
        val tmpList = ArrayList<DownloadEntity>()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj.videoIdNew == videoIdNew && isSameSource(obj)) {
                tmpList.add(obj)
            }
        }
        if (tmpList.isEmpty()) {
            return
        }
        // If several tasks share an episode index, the last one in the event decides the row's
        // state.
        for ((index, bean) in videoPlayList.withIndex()) {
            for (task in tmpList) {
                if (task.episodeIndex == index) {
                    if (task.state != bean.state) {
                        bean.state = task.state
                        downloadAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Tasks stored under "vimeo" count as the current source only when webUrl is the same Vimeo
     * constant that updateDownloadsUI queries. A null webUrl never matches.
     */
    private fun isSameSource(downloadEntity: DownloadEntity): Boolean {
        if (downloadEntity.sourceWebUrl == "vimeo") {
            return webUrl == "httpsvimeocom"
        }
        return if (webUrl == null) {
            false
        } else {
            downloadEntity.sourceWebUrl == webUrl
        }
    }

    /**
     * Reads the quota from the ad record with this fixed id, and treats a missing record as zero.
     * A quota of zero or less shows the ad dialog and returns true, which blocks the download.
     */
    private fun checkAvaliableDlNum(): Boolean {
        val adContent = RoomDatabaseUtils.getInstance().adContentDao().query(1600000008L)
        val avaliableDlNum = adContent?.userNum ?: 0
        return if (avaliableDlNum <= 0) {
            findViewById<RewardedAdPlayView>(R.id.rewardedAdView).showRewardedAdDialog()
            true
        } else {
            false
        }
    }

    /**
     * Queued with length 0, so commonDownload estimates the size, and with the height of the
     * chosen quality.
     */
    override fun onM3u8ClickDownload(quality: Quality) {
        commonDownload(
            quality.sPos,
            quality.sDownloadUrl!!,
            quality.sFileName!!,
            webUrl!!,
            0L,
            quality.height
        )
    }

    /**
     * An empty URL, file name or webUrl drops the choice silently. Otherwise the real content
     * length is passed, and a value of zero or less is still replaced by an estimate.
     */
    override fun onYoutubeClickDownload(youtubeData: YoutubeData) {
        if (TextUtils.isEmpty(youtubeData.downloadUrl)) {
            return
        }
        if (TextUtils.isEmpty(youtubeData.fileName)) {
            return
        }
        if (TextUtils.isEmpty(webUrl)) {
            return
        }
        commonDownload(
            youtubeData.pos,
            youtubeData.downloadUrl!!,
            youtubeData.fileName!!,
            webUrl!!,
            youtubeData.contentLength,
            youtubeData.height
        )
    }

    /**
     * With an invalid id, initView and initData are skipped, so isFetchNetDataFinish stays false
     * and onResume's refresh returns early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_download)
        viewModel = getViewModel(VideoDownloadViewModel::class.java)
        // A missing intent or missing extra both give -1.
        videoIdNew = intent?.getLongExtra("videoId", -1L) ?: -1
        if (videoIdNew <=0){
            showErrorDialogVideoId()
            return
        }
        initView()
        initData()
    }

    private fun initView() {
        binding.toolbar.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setTitle(AppUtils.getLocalString(R.string.select_download_index))
    }


    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Handles only the two views bound in bindEvent: the source selector and the link to the
     * download list.
     */
    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        if(v == binding.linearQuality){
            performQuality()
        }else if(v == binding.linearToDownload){
            ARouter.getInstance().build("/dl_activity/download_detail").navigation()
        }
    }

    /**
     * Builds one entry per source, all with a fixed height of 720. The dialog and its listener are
     * created only on the first call, and the listener reads videoQualityList, which is rebuilt on
     * every call.
     */
    private fun performQuality() {
        if (!isHasM3u8Source()) {
            return
        }
        videoQualityList.clear()
        for (mutableRes in responseMap.entries) {
            val m3u8Response = mutableRes.value
            var videoUrlInfo = VideoUrlInfo()
            videoUrlInfo.height = 720
            videoUrlInfo.iconUrl = PicUtils.fetchIcon(m3u8Response.url)
            videoUrlInfo.isM3u8 = true
            videoUrlInfo.m3u8WebUrl = DownloadUtils.fetchSimpleWebUrl(m3u8Response.url)
            videoQualityList.add(videoUrlInfo)
        }
        if (videoQualityDialog == null) {
            videoQualityDialog = ClaryDialog(this)
            videoQualityDialog?.showClary(videoQualityList, object :QualityAdapter.OnItemClickListener {
                override fun onItemClick(pos: Int) {
                    if (isFinishing){
                        return
                    }
                    // A click outside the list's range still closes the dialog.
                    if (videoQualityList.isNotEmpty() && videoQualityList.size > pos) {
                        performSwitchUI(videoQualityList[pos])
                        // Reads webUrl after performSwitchUI, so the title shows the newly chosen
                        // source.
                        binding.tvVideoQuality.text = viewModel.fetchQualityTitle(webUrl)
                        ImageUtils.loadImageNormal(
                            binding.resourceIconIv,
                            videoQualityList[pos].iconUrl
                        )
                    }
                    videoQualityDialog?.dismiss()
                }
            })
        }
        videoQualityDialog?.show()
    }

    /**
     * Picking the current source again does nothing. Otherwise the entry is looked up by its
     * simplified URL, and on a hit webUrl is updated and the rows are rebuilt.
     */
    private fun performSwitchUI(videoUrlInfo: VideoUrlInfo) {
        if (!TextUtils.isEmpty(webUrl) && TextUtils.equals(
                webUrl,
                videoUrlInfo.m3u8WebUrl
            )
        ) {
            LogCat.d("当前已经是m3u8WebUrl的M3u8模式了:m3u8WebUrl=${videoUrlInfo.m3u8WebUrl}")
            return
        }
        LogCat.d("当前不是m3u8WebUrl的M3u8模式了 m3u8WebUrl=${videoUrlInfo.m3u8WebUrl}")
        currentM3u8Response = responseMap[videoUrlInfo.m3u8WebUrl]
        if (currentM3u8Response != null) {
            webUrl = DownloadUtils.fetchSimpleWebUrl(currentM3u8Response!!.url)
            showM3u8Ui()
        }
    }




    /**
     * Registers again on each resume because onStop unregisters. It then reloads the row states
     * and storage and starts the download manager's timer.
     */
    override fun onResume() {
        super.onResume()
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        updateDownloadsUI()
        setResumeLeftStore()
        CommonManager.getInstance().setSendTimer(true)
    }

    /**
     * Stops the timer while the screen is not in the foreground, and onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
       CommonManager.getInstance().setSendTimer(false)
    }

    /**
     * The observer is added once. Negative values are ignored, and any other value replaces
     * leftStoreSize. The text is updated only when the formatted string is longer than 7
     * characters.
     */
    private fun setResumeLeftStore() {
        if (!viewModel.leftStoreData.hasActiveObservers()) {
            viewModel.leftStoreData.observe(this, object : Observer<Long> {
                override fun onChanged(it: Long?) {
                    it?.let {
                        if (it < 0) {
                            return
                        }
                        leftStoreSize = it
                        val rom = AppUtils.getLocalString(R.string.tv_download_store_space)
                        val romPrint = String.format(rom, MathUtils.getStoreSize(it))

                        if (TextUtils.isEmpty(romPrint)) {
                            return
                        }

                        if (romPrint.length <= 7) {
                            return
                        }

                        binding.tvRomSize.text = getColorSpan(
                            romPrint, romPrint.length - 6,
                            romPrint.length, "#4488f0"
                        )
                    }
                }

            })
        }

        // Asks the view model to recompute free space, and the result arrives in the observer
        // above.
        viewModel.setResumeLeftStore()
    }


    /**
     * 更新当前的数据
     */
    private fun updateDownloadsUI() {
        // Before initUIData, webUrl is unset and no rows exist, so there is nothing to match tasks
        // against.
        if (!isFetchNetDataFinish) {
            LogCat.d("getAlbumDownloads 初始化未完成,无法判定当前是show哪个界面,不执行逻辑")
            return
        }
        var downloadList: List<DownloadEntity>? = null

        // For the Vimeo source, tasks stored under the simplified URL and under the plain "vimeo"
        // name are merged into one list.
        if (webUrl == "httpsvimeocom") {
            downloadList =
                AppDownloadDb.getInstance().downloadDao().queryBySource("httpsvimeocom", videoIdNew)
            val oldDownloadList =
                AppDownloadDb.getInstance().downloadDao().queryBySource("vimeo", videoIdNew)
            if (downloadList == null) {
                downloadList = ArrayList()
            }
            if (oldDownloadList != null && oldDownloadList.isNotEmpty()) {
                (downloadList as ArrayList<DownloadEntity>).addAll(oldDownloadList)
            }
        } else {
            downloadList =
                AppDownloadDb.getInstance().downloadDao().queryBySource(webUrl!!, videoIdNew)
        }

        // Counts every stored task for this video and source, whatever its state.
        finishCount = downloadList?.size ?: 0



        setCacheCount()
        updateStatus(downloadList)
    }


    /**
     * Clears every row and then copies in the state of any task whose episodeIndex equals the
     * row's position. When several tasks match, the last one wins. A null or empty list leaves all
     * rows cleared.
     */
    private fun updateStatus(downloadList: List<DownloadEntity>?) {
        resetAllState()
        if (downloadList.isNullOrEmpty()) {
            downloadAdapter?.notifyDataSetChanged()
            return
        }
        for ((index, bean) in videoPlayList.withIndex()) {
            var newDownloadList = ArrayList<DownloadEntity>()
            for (task in downloadList) {
                if (task.episodeIndex == index) {
                    newDownloadList.add(task)
                }
            }
            for (task in newDownloadList) {
                bean.state = task.state
            }
        }
        downloadAdapter?.notifyDataSetChanged()
    }

    /**
     * -1 marks a row as having no download task.
     */
    private fun resetAllState() {
        for (bean in videoPlayList) {
            bean.state = -1
        }
    }


    /**
     * Unregistering here pairs with the isRegistered check in onResume.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a Vimeo source request that is still running.
        compositeDisposable.dispose()
    }

}
