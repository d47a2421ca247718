/*
 * Shows a full-screen download guide. When the user leaves by the back key or by tapping the know
 * image, it stores the current app version code in shared preferences as openDownloadVersion.
 */
package com.sollano.main.down

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.R

@Route(path = "/dl_activity/download_show_guide")
class DownloadGuildActivity : Activity(){

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the version is recorded while the activity is already
        // finishing; both exits store the same value.
        SPUtils.getInstance().openDownloadVersion = AppUtils.getVersionCode(BaseApplication.getApplication())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_downlod_guide)
        findViewById<ImageView>(R.id.know_iv).setOnClickListener {
            SPUtils.getInstance().openDownloadVersion = AppUtils.getVersionCode(BaseApplication.getApplication())
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = this.window
        // Clearing the decor padding and forcing MATCH_PARENT lets the guide layout cover the
        // whole screen. It is done in onStart so it applies each time the activity becomes
        // visible.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
    }
}
