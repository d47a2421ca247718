/*
 * Plays a downloaded video found in the download database through the downloadUrl extra, and
 * finishes with an alert if the extra or the row is missing. Entries with dlVersion 1 play as a
 * single local file, which also allows casting: the activity subscribes to EventBus, has the view
 * model connect to the picked device and, once connected, casts the file. Other versions go
 * through the player's downloaded-m3u8 path. On pause the position is written back to the same
 * row.
 */
package com.sollano.main.down

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.ThrowTvC
import com.sollano.common.base.BaseActivity
import com.sollano.common.share.LelinkHelper
import com.sollano.common.share.ThrowConncetEvent
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.m3u8download.db.AppDownloadDb
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.R
import com.sollano.main.down.tools.DownloadUtils
import com.sollano.videoplayer.VideoPlayerView
import kotlinx.android.synthetic.main.activity_download_player.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

@Route(path = "/activity/downloadPlayer")
class DownloadPlayerActivity: BaseActivity(){
    private var downloadUrl: String? = null
    /**
     * This download id is handed to LelinkHelper as throwDownloadId once a cast connects.
     */
    private var videoid: Long = 0
    /**
     * Assigned only in playLocalFile, the same path that registers with EventBus, so both
     * subscribers can rely on it being set.
     */
    lateinit var viewModel : DownloadPlayerViewModle
    private var videoTitle: String? = ""
    /**
     * Absolute path of the local file to cast. It is set just before EventBus registration, which
     * is why the non-null assertion in onLeConnectEvent holds.
     */
    private var throwPath: String? = null

    companion object {
        const val TAG = "DownloadPlayer"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_download_player)
        ScreenUtils.hideBottomBar(this,true)

        downloadUrl = intent.getStringExtra("downloadUrl")
        if (TextUtils.isEmpty(downloadUrl)) {
            AlertUtils.alert("缓存文件出错，无法正常播放！")
            finish()
            return
        }
        val downloadEntity = AppDownloadDb.getInstance().downloadDao().querySingle(downloadUrl!!)
        if (downloadEntity == null) {
            AlertUtils.alert("缓存文件出错，无法正常播放！")
            finish()
            return
        }
        videoid = downloadEntity.videoIdNew
        videoPlayer.initVideoAd(downloadEntity.videoIdNew)
        videoPlayer.onVideoReadyToPlayListener = object : VideoPlayerView.OnVideoReadyToPlayListener {
            override fun onVideoReadyToPlay() { videoPlayer.start() }
        }
        // Category "1" keeps the bare name. Otherwise the zero-based episodeIndex is shown
        // one-based, so index 0 gives "Name 1".
        videoTitle = if (downloadEntity.category.toString() == "1") {
            downloadEntity.videoName
        } else {
            var index = downloadEntity.episodeIndex
            downloadEntity.videoName + " " + (++index).toString()
        }
        // Version 1 means a single local file; 2 and any other value take the m3u8 path.
        when(downloadEntity.dlVersion){
            1 -> playLocalFile(downloadEntity)
            2 -> performPlay(downloadEntity)
            else -> performPlay(downloadEntity)
        }

    }

    private fun performPlay(downloadEntity: DownloadEntity) {
        val path = downloadEntity.filePath
        if (TextUtils.isEmpty(path)){
            AlertUtils.alert("下载文件出错，无法正常播放！")
            return
        }
        // The SD-card check decides both whether the file's existence is verified and the last
        // argument handed to playDownloadM3u8.
        if (DownloadUtils.isSDVideo(path!!)){
            if (downloadEntity.filePath == null || !File(downloadEntity.filePath!!).exists()) {
                AlertUtils.alert(AppUtils.getLocalString(R.string.play_download_error1))
            }
        }
        videoPlayer.playDownloadM3u8(downloadEntity.downloadUrl, videoTitle, downloadEntity.playProgress, true,DownloadUtils.isSDVideo(path))
        videoPlayer.cancelFullScreen()
        videoPlayer.start()
    }


    private fun playLocalFile(downloadEntity: DownloadEntity) {
        if (TextUtils.isEmpty(downloadEntity.filePath)) {
            AlertUtils.alert("下载文件出错，无法正常播放！")
            finish()
            return
        }
        val file = File(downloadEntity.filePath)
        // A zero-length file is treated like a missing one: alert and finish.
        if (file.exists() && file.length() != 0L) {

            videoPlayer.onVideoCompleteListener = object : VideoPlayerView.OnVideoCompleteListener {
                override fun onVideoComplete() = false   //回调
            }
            viewModel = getViewModel(DownloadPlayerViewModle::class.java)
            // A local file can be cast: the device chosen in SearchTvActivity comes back through EventBus.
            throwPath = file.absolutePath
            EventBus.getDefault().register(this)
            videoPlayer.play(file.absolutePath, videoTitle, downloadEntity.playProgress, false, false, true)
            videoPlayer.cancelFullScreen()
            videoPlayer.start()

        }else {
            AlertUtils.alert("下载文件出错，无法正常播放！")
            finish()
        }
    }


    /**
     * Re-reads the row by downloadUrl rather than keeping the entity from onCreate, then
     * overwrites only playProgress with the player's current position. A missing row is ignored.
     */
    private fun update() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return
        }
        val downloadDao = AppDownloadDb.getInstance().downloadDao()
        val downloadEntity = downloadDao.querySingle(downloadUrl!!)
        if (downloadEntity != null) {
            downloadEntity.playProgress =  videoPlayer.getCurrentProgress()
            downloadDao.update(downloadEntity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens only on the local-file path, so the check keeps the activity from
        // unregistering a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        videoPlayer.stopPlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThrowClickEvent(event: LelinkServiceInfo) {
        // Stores the chosen device's name first; the view model connects after a short delay.
        LelinkHelper.getInstance().tvName = event.name
        viewModel.connectTv(event)
    }

    /** Once connected (type 100), local playback stops and the file is cast from its position. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeConnectEvent(event: ThrowConncetEvent) {
        if (event.type != ThrowTvC.EVENT_CONNECT_SUCCESS) return
        LelinkHelper.getInstance().throwDownloadId = videoid
        // Local playback stops before casting. The position passed on comes from
        // fetchCurrentProgress4Throw, and performThrowTv skips the seek when it is zero or less.
        videoPlayer.stop()
        viewModel.performThrowTv(throwPath!!, videoPlayer.fetchCurrentProgress4Throw())
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved before pausing, so leaving the screen keeps the point where the user
        // stopped.
        update()
        videoPlayer.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // Repeats the bottom-bar hiding from onCreate, because the activity is coming back from
        // the stopped state.
        ScreenUtils.hideBottomBar(this,true)
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.resume()
    }
}
