package com.sollano.main

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.sollano.common.WifiDisableEvent
import com.sollano.common.base.BaseVideoActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetworkUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.main.adapter.EpisodeListAdapter
import com.sollano.main.adapter.SourceListAdapter
import com.sollano.main.databinding.ActivityVideoDetail1Binding
import com.sollano.main.interfaces.OnEpisodeClickListener
import com.sollano.main.mvvm.VideoDetailPresenter
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 视频详情页
 *
 */
@Route(path = "/activity/videoDetail")
class VideoDetailActivity : BaseVideoActivity(), OnEpisodeClickListener,
    EpisodeListAdapter.OnShowMoreEpisodeListener, OnClickListener {
    // 为 true 时本次 onPause 跳过播放记录与投屏状态的保存
    private var isInterstitialShowThrow = false

    //失败源ID
    private var errorSourceList: ArrayList<Int>? = null
    // 是否手动更换视频源
    var isManualChangeSource: Boolean = false
    private var version: Long = 0
    override fun onNoDoubleClick(v: View?) {
        when (v) {
            videoBinding.relativeSource -> {
                onSourceTipClick()
            }
            videoBinding.linearDes -> {
                showDesFragment()
            }
            videoBinding.btnFavorite -> favorite()
            videoBinding.btnShare -> share()
            videoBinding.btnDl -> performDownload()
        }
    }


    // 是否暂停播放
    private var isVideoPause = false

    override fun onPause() {
        super.onPause()
        isVideoPause = true
        videoBinding.videoPlayer.pause()
        // This records when the page went to the background. onRestart uses it to work out how
        // long the page stayed away.
        videoActivityPauseTime = System.currentTimeMillis()
        LogCat.d("VideoDetailActivity,onPause isInterstitialShowThrow=$isInterstitialShowThrow,isCurrentThrowUI=${videoBinding.videoPlayer.isCurrentThrowUI()}")
        // The flag covers a single pause only. It is cleared here, so the next onPause saves
        // history and cast state as usual.
        if (isInterstitialShowThrow) {
            isInterstitialShowThrow = false
        } else {
            // While the player shows the cast UI, local progress is not saved to play history.
            if (!videoBinding.videoPlayer.isCurrentThrowUI()) {
                // A progress of 0 means nothing was watched, so no history entry is written.
                if (videoBinding.videoPlayer.currentProgress > 0L) {
                    LogCat.d("VideoDetailActivity,onPause saveLocalPlayHistory")
                    val sourcePos = videoPresenter.getSourceSelectPos()
                    val episodeIndex = videoPresenter.getEpisodeIndex()
                    videoPresenter.saveLocalPlayHistory(sourcePos, episodeIndex, videoBinding.videoPlayer.currentProgress)
                }
            }
            // 保存当前是否在投屏播放状态
            saveCurrentThrowVimeoInfo()
            // The quality, connect state and play state are copied into the shared LelinkHelper so
            // the cast session state outlives this pause.
            LelinkHelper.getInstance().currentQualityStr = videoBinding.videoPlayer.currentQualityStr()
            LelinkHelper.getInstance().currentConnectState = videoBinding.videoPlayer.fetchConnectState()
            LelinkHelper.getInstance().playState = videoBinding.videoPlayer.fetchPlayState()
        }
        videoBinding.goldCoinView.pause()
    }

    // 应用退到后台时间
    private var videoActivityPauseTime = 0L
    // 从后台恢复时间
    private var videoActivityResumeTime = 0L
    // 后台停留时间
    private var backGroundTime = 0L
    override fun onRestart() {
        super.onRestart()
        // This runs only when coming back from the stopped state, so a pause that only reaches
        // onPause leaves the previous backGroundTime unchanged.
        backGroundTime = System.currentTimeMillis() - videoActivityPauseTime
    }

    override fun onResume() {
        super.onResume()
        isVideoPause = false
        // The resume time is set only the first time. After that, each background stay is added to
        // it, so it is pushed forward by total background time rather than reset.
        if (videoActivityResumeTime <= 0) {
            videoActivityResumeTime = System.currentTimeMillis()
        }
        // backGroundTime is not cleared after use. If onResume runs again without an onRestart,
        // the same duration is added a second time.
        videoActivityResumeTime += backGroundTime

        // While the gold coin dialog is showing, playback and the gold UI stay paused.
        if (!videoBinding.goldCoinView.isShowGoldDialog()) {
            videoBinding.videoPlayer.resume()
            startGoldUI()
        }

        // The bottom bar is hidden only in full screen and shown again otherwise, because the
        // window flags can be lost while in the background.
        if (videoBinding.videoPlayer.isFullScreen()) {
            ScreenUtils.hideBottomBar(this, true)
        } else {
            ScreenUtils.hideBottomBar(this, false)
        }
    }


    override fun onShowMoreEpisode() {
        showEpisodeFragment()
    }

    /**
     * 选择投屏设备后连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThrowClickEvent(event: LelinkServiceInfo) {
        LogCat.d("onThrowClickEvent")
        // Any current TV connection is released before the new device's name and video id are
        // recorded and the connection is made.
        releaseLelinkTv()
        LelinkHelper.getInstance().tvName = event.name
        LelinkHelper.getInstance().videoID = detailVideoId

        // Local playback stops before connecting, so the phone and the TV do not play at the same
        // time.
        videoBinding.videoPlayer.stop()
        videoBinding.videoPlayer.hideTitle4Throw()
        videoPresenter.connectTv(event)
    }

    /**
     * wifi断开
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWifiStateEvent(event: WifiDisableEvent) {
        // The Wi-Fi event is broadcast, so only the page whose video is the one being cast reacts
        // to it.
        if (LelinkHelper.getInstance().videoID != detailVideoId) {
            LogCat.d("onWifiStateEvent \u5f53\u524d\u4e0d\u662f\u6b63\u5728\u6295\u5c4f\u7684\u89c6\u9891\uff0c\u4e0d\u5904\u7406")
            return
        }

        LogCat.d("wifi,\u8fde\u63a5\u65ad\u5f00,\u663e\u793a\u65ad\u5f00\u8fde\u63a5")
        // State 3 is passed to the player here when the Wi-Fi connection drops, before the cast
        // session is stopped, disconnected and released.
        videoBinding.videoPlayer.changeConnectState(3)
        LelinkHelper.getInstance().stop()
        LelinkHelper.getInstance().disConnectAll()
        LelinkHelper.getInstance().release()
    }

    var isFavoriteStatus = false

    fun setFavoriteStatus(isFavorite: Boolean?) {
        // A null value counts as not favorited.
        isFavoriteStatus = isFavorite?:false
        if (isFavoriteStatus) {
            videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_video_favorited)
        } else {
            videoBinding.btnFavorite.setBackgroundResource(R.drawable.ic_favorite)
        }
    }

    fun setVersion(version: Long) {
        this.version = version
    }

    fun showErrorDialog(error: Int) {
        if (isFinishing) return
        // Only errors 3 and 5 can trigger an automatic source switch. Every other code goes
        // straight to the dialog.
        if (error == 3 || error == 5) {
            if (!isManualChangeSource) {
                val videoDetailModel = videoPresenter.getVideoDetailModel()
                val size = videoDetailModel?.getPlayInfo()?.size ?: 0
                val sourceSize = errorSourceList?.size?:0
                // Auto-switching happens only while the list of failed sources is shorter than the
                // source count. With a single source (size <= 1), or once every source has failed,
                // it falls through to the dialog instead. With 3 sources and 3 recorded failures
                // the dialog is shown.
                if (size <= 1 || (errorSourceList != null && sourceSize >= size)) {
                    LogCat.d("\u89c6\u9891\u6e90\u90fd\u5c1d\u8bd5\u8fc7\u4e86\u3002\u3002\u3002")
                } else {
                    LogCat.d("vimeo\u64ad\u653e\u5931\u8d25\uff0c\u81ea\u52a8\u5207\u6362\u89c6\u9891\u6e90\u3002\u3002\u3002")
                    // Return so no error dialog appears while another source is being tried.
                    autoChangeSource()
                    return
                }
            }else{
                // After a manual change fails, the selection goes back to the previous source, and
                // the adapter is refreshed so the list highlights it again.
                videoPresenter.setSourceSelectPos(videoPresenter.getOldVimeoSource())
                sourceAdapter?.setSelectPos(videoPresenter.getSourceSelectPos())
                sourceAdapter?.notifyDataSetChanged()
            }

        }
        try {
            hideLoading()
            val title = getString(R.string.dialog_title_tip)
            var message: String
            var btnText: String
            var listener: View.OnClickListener
            var cancelBtnText: String? = null
            var cancelListener: View.OnClickListener? = null
            when (error) {
                // Codes 0 and else close the page. Code 4 goes back instead.
                0 -> {
                    message = getString(R.string.error_id_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                4 -> {
                    message = getString(R.string.error_video_no_id)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            onBackPressed()
                        }
                    }
                }
                // For code 1 the message depends on whether the network is up. Retry reloads only
                // the video detail after a 1 s delay.
                1 -> {
                    message = if (!NetworkUtils.isNetworkConnected()) {
                        getString(R.string.error_no_network)
                    } else {
                        getString(R.string.error_video_null)
                    }
                    btnText = getString(R.string.btn_retry)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            showLoading()
                            videoBinding.loadingView.postDelayed(object : Runnable {
                                override fun run() {
                                    loadVideoDetail()
                                }
                            }, 1000L)
                        }
                    }
                    cancelBtnText = getString(R.string.btn_back)
                    cancelListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                // Code 7 retries all three loads, detail, recommendations and favorite state,
                // after a 1 s delay.
                7 -> {
                    message = getString(R.string.error_no_network)
                    btnText = getString(R.string.btn_retry)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            showLoading()
                            videoBinding.loadingView.postDelayed(object : Runnable {
                                override fun run() {
                                    loadVideoDetail()
                                    loadRecommend()
                                    loadHasFavorite()
                                }
                            }, 1000L)
                        }
                    }
                    cancelBtnText = getString(R.string.btn_cancel)
                    cancelListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
                5 -> {
                    message = getString(R.string.error_video_source_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                3 -> {
                    message = getString(R.string.error_vimeo_info_null)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                6 -> {
                    message = getString(R.string.error_video_all_source_failed)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                        }
                    }
                }
                else -> {
                    message = getString(R.string.error_net)
                    btnText = getString(R.string.btn_confirm)
                    listener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            errorDialog?.dismiss()
                            finish()
                        }
                    }
                }
            }

            // The dialog is built once and then reused. A later call with a different error code
            // only calls show() on the existing dialog, so the message and buttons from the first
            // build stay.
            if (errorDialog == null) {
                // Check again before building, because the activity may have started finishing
                // while the dialog contents were prepared.
                if (isFinishing) return
                errorDialog =
                    DialogUtils.showCommonDialog(this, title, message, btnText, listener, cancelBtnText, cancelListener)
            } else {
                if (isFinishing) return
                errorDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoading() {
        videoBinding.loadingView.showLoading()
    }

    companion object

    lateinit var videoPresenter: VideoDetailPresenter
    lateinit var videoBinding: ActivityVideoDetail1Binding

    // 源适配器
    private var sourceAdapter: SourceListAdapter? = null

}
