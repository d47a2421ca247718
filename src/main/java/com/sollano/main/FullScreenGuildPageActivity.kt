/*
 * Shows a guide page reached through its ARouter route. Tapping the back button or anywhere on the
 * root layout closes it, and showing it records in SPUtils that the guide was opened.
 */
package com.sollano.main

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.tools.SPUtils

@Route(path = "/activity/full_screen_guild_page")
class FullScreenGuildPageActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_guild)
        findViewById<Button>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<ConstraintLayout>(R.id.root).setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the decor padding and setting both window dimensions to MATCH_PARENT make the
        // layout cover the whole screen rather than the default window size.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // Saved in onStart, so the flags are set as soon as the page becomes visible, even if the
        // user leaves without tapping; 100 is written as the stored version.
        SPUtils.instance.openFullScreenGuild = true
        SPUtils.instance.fullScreenVersion = 100
    }
}
