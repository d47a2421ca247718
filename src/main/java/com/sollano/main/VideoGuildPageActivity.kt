/*
 * Shows the video guide as a route-reachable activity that closes when the know button is tapped.
 * Each time it starts, it removes the decor padding and stretches the window to match the parent
 * in both directions, so the guide fills the screen. It also records in preferences that the video
 * detail guide has been shown.
 */
package com.sollano.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.tools.SPUtils

@Route(path = "/activity/video_guild_page")
class VideoGuildPageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_guild)
        findViewById<ImageView>(R.id.ivKnow).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // Saved on every start, so the flag is set even if the user leaves without tapping the
        // button.
        SPUtils.instance.setVideoDetailGuild(true)
    }
}
