/*
 * Plays a live TV channel, taking the channel list, the chosen channel and its index from the
 * launching intent. initView turns the chosen channel's live sources into LiveTvData and starts
 * the player on source 0. The player then calls back through ILiveTvUrlChange to switch sources
 * within the channel or to step to another channel. Every play call reads the shared channelList,
 * currentPlayChannel, playChannelPosition and liveTvSources, and the listener is registered only
 * after initView has set them. The lifecycle methods pause, resume and stop the player.
 */
package com.sollano.main.live

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.FireBaseUtils
import com.sollano.main.R
import com.sollano.main.databinding.ActivityLivePlayBinding
import com.sollano.videoplayer.liveBean.LiveTvData

@Route(path = "/activity/live_play")
class LivePlayActivity : BaseActivity(), ILiveTvUrlChange {

    lateinit var binding : ActivityLivePlayBinding

    private var currentPlayChannel: ChannelListBean? = null
    private var channelList: List<ChannelListBean>? = null
    private var playChannelPosition : Int = 0

    private var liveTvSources: ArrayList<LiveTvData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_play)
        FireBaseUtils.analytics("tv_play_times", null)
        initView()
    }

    /**
     * Copies title and url in the same order, so a source index used by the player matches the
     * index into live_sources; an empty input gives an empty list.
     */
    private fun fetchLiveDataBean(liveResources: List<LiveSourcesBean>): ArrayList<LiveTvData> {
        val results = ArrayList<LiveTvData>(liveResources.size)
        for (liveSources in liveResources) {
            val liveTvData = LiveTvData()
            liveTvData.title = liveSources.title
            liveTvData.url = liveSources.url
            results.add(liveTvData)
        }

        return results
    }

    private fun initView() {

        if (!intent.hasExtra("live_list_data")) {
            finish()
            return
        }

        val channelBean = intent.getSerializableExtra("live_list_data") as ListDataBean
        currentPlayChannel = intent.getSerializableExtra("live_play_data") as ChannelListBean
        playChannelPosition = intent.getIntExtra("live_play_position", -1)
        // Without a position extra, the method returns without finishing the activity or starting
        // playback.
        if (playChannelPosition == -1) {
            return
        }

        if (channelBean.channel_list.isNullOrEmpty()) {
            finish()
            return
        }

        channelList = channelBean.channel_list!!
        val liveSources = currentPlayChannel!!.live_sources
        if (liveSources == null || liveSources.isEmpty()) {
            return
        }

        liveTvSources = fetchLiveDataBean(liveSources)
        // Starts on source 0 and passes the full source list, the source index, the channel index
        // and the channel count; the listener is set only once playback has started.
        binding.videoPlayer.play(liveSources[0].url, currentPlayChannel!!.name, 0, liveTvSources!!, 0, playChannelPosition, channelList!!.size)
        binding.videoPlayer.setLiveTvListener(this)

    }

    /**
     * isOK false means the player reports no further channel. The range checks keep the current
     * channel, so with 5 channels a position of 5 or -1 only shows the alert.
     */
    override fun onLiveTvNextOrPre(isOK: Boolean, channelPosition: Int) {
        if (!isOK) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_more_live_tv))
            return
        }
        println("LivePlayActivity onLiveTvNextOrPre,channelPosition$channelPosition")
        if (channelPosition > channelList!!.size - 1) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_more_live_tv))
            return
        }
        if (channelPosition < 0) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_more_live_tv))
            return
        }
        currentPlayChannel = channelList!![channelPosition]
        val liveSource = currentPlayChannel!!.live_sources
        if (liveSource == null || liveSource.isEmpty()) {
            return
        }

        val liveTvUrl = liveSource[0].url
        if (TextUtils.isEmpty(liveTvUrl)) {
            return
        }

        // The position is stored only after a non-empty url is found.
        this.playChannelPosition = channelPosition
        liveTvSources = fetchLiveDataBean(liveSource)
        FireBaseUtils.analytics("tv_play_times", null)
        binding.videoPlayer.play(liveTvUrl, currentPlayChannel!!.name, 0, liveTvSources!!, 0, playChannelPosition, channelList!!.size)
    }

    override fun onBackPressed() {
        // The activity closes only when the player's isOnBackPressed returns true.
        if (binding.videoPlayer.isOnBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Switches to source pos of the current channel while keeping the channel index and the source
     * list.
     */
    override fun onLiveTvUrlChanged(url: String, pos: Int) {
        println("LivePlayActivity $url")
        if (TextUtils.isEmpty(url)) {
            return
        }
        binding.videoPlayer.play(url, currentPlayChannel!!.name, 0, liveTvSources!!, pos, playChannelPosition, channelList!!.size)
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.stopPlayback()
    }
}
