/*
 * Test screen that inflates a VideoPlayerView through data binding and lets the player decide
 * whether Back leaves the screen. It stops playback in onStop and logs one formatted time value at
 * startup.
 */
package com.sollano.videoplayer.test

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.TimeUtils
import com.sollano.common.tools.statusBar.StatusBarUtil
import com.sollano.videoplayer.R
import com.sollano.videoplayer.VideoPlayerView
import com.sollano.videoplayer.databinding.ActvivityVideoTestBinding

class VideoActivity : BaseActivity() {

    private lateinit var binding: ActvivityVideoTestBinding

    override fun onBackPressed() {
        val videoPlayer = findViewById<VideoPlayerView>(R.id.videoPlayer)
        // Back reaches the default handling, which finishes the activity, only when
        // isOnBackPressed returns true; otherwise the activity stays open.
        if(videoPlayer.isOnBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // binding has to be set here, because onStop reads binding.videoPlayer.
        binding = DataBindingUtil.setContentView(this, R.layout.actvivity_video_test)
        setProgress()
    }

    override fun onStop() {
        super.onStop()
        // Stopping here ends playback whenever the screen stops being visible.
        binding.videoPlayer.stopPlayback()
    }

    /**
     * Logs what TimeUtils.getHMSTime returns for a fixed input.
     */
    fun setProgress() {
        val hmsTime = TimeUtils.getHMSTime(5714000)
        LogCat.e("time: ${hmsTime.toString()}")
    }
}
